package com.valritix.bawr_ringgr;

import android.media.MediaPlayer;
import android.widget.Toast;

/**
 * On a player error, shows the error string and returns to the video list; the error is handled.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoActivity activity;

    VideoErrorListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
        activity.returnToMain();
        return true;
    }
}
