/*
 * Starts the star AnimationDrawable from the dialog's show callback, so the frames begin only once
 * VoteClickListener's dialog is on screen rather than while it is still being built.
 */
package com.valritix.bawr_ringgr;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;

class ShowAnimationStarter implements DialogInterface.OnShowListener {
    final VoteClickListener owner;
    final AnimationDrawable drawable;

    ShowAnimationStarter(VoteClickListener owner, AnimationDrawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void onShow(DialogInterface di) {
        drawable.start();
    }
}
