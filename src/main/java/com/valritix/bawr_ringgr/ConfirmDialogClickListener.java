/*
 * Holds the activity that starts the chooser and the dialog it closes. The chooser wraps a
 * plain-text ACTION_SEND whose only extra is the link, and the null title leaves the chooser's
 * heading to the system.
 */
package com.valritix.bawr_ringgr;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link through a chooser, then closes the send dialog.
 */
class ConfirmDialogClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final Dialog dialog;

    ConfirmDialogClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.valritix.bawr_ringgr");
        activity.startActivity(Intent.createChooser(send, null));
        // Dismissing only after startActivity means that if starting the chooser throws, the
        // dialog stays open.
        dialog.dismiss();
    }
}
