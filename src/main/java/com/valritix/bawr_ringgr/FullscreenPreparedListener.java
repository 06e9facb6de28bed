package com.valritix.bawr_ringgr;

import android.media.MediaPlayer;

/**
 * Once the video is prepared, plays it from the position saved on the current video.
 */
class FullscreenPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoFullscreenActivity activity;

    FullscreenPreparedListener(VideoFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // seekTo takes milliseconds. A saved position of 0 plays from the start.
        activity.videoView.seekTo(MainActivity.currentVideo.getPosition());
        activity.videoView.start();
    }
}
