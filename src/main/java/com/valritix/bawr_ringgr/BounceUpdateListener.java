package com.valritix.bawr_ringgr;

import android.animation.ValueAnimator;

/**
 * Brings the Start button in: its scale follows the bouncing 0 to 1 fraction.
 */
class BounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashActivity activity;

    BounceUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Scale 0 keeps the button invisible until the animation starts. The bounce can end a hair
     * above 1.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = (float) animator.getAnimatedValue();
        activity.btnStart.setScaleX(fraction);
        activity.btnStart.setScaleY(fraction);
    }
}
