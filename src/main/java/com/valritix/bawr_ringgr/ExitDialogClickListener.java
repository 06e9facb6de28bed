/*
 * Click listener bound to one dialog at construction; a click only dismisses that dialog and
 * starts no intent.
 */
package com.valritix.bawr_ringgr;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the send dialog without sending.
 */
class ExitDialogClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final Dialog dialog;

    ExitDialogClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
