package com.valritix.bawr_ringgr;

import android.animation.ValueAnimator;

/**
 * Fades the Send and Legal buttons in: their alpha follows the 0 to 1 fraction.
 */
class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashActivity activity;

    FadeUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Both buttons share one fraction. Alpha 0 before focus, exactly 1 at the end.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = (float) animator.getAnimatedValue();
        activity.btnSend.setAlpha(fraction);
        activity.btnLegal.setAlpha(fraction);
    }
}
