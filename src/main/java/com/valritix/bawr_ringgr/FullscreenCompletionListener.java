package com.valritix.bawr_ringgr;

import android.media.MediaPlayer;

/**
 * At the end of the video, marks it completed, rewinds the saved position and shows the interstitial if it is loaded.
 */
class FullscreenCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoFullscreenActivity activity;

    FullscreenCompletionListener(VideoFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Rewinding to 0 makes the next play start from the beginning. With no loaded
        // interstitial, nothing is shown.
        activity.completed = true;
        MainActivity.currentVideo.setPosition(0);
        if (activity.adMobInterstitial.isLoaded()) {
            activity.adMobInterstitial.show();
        }
    }
}
