/*
 * Handles a confirm click for the item at a fixed list position: MainActivity.onDialogConfirmed
 * gets the position first, then the dialog is dismissed.
 */
package com.valritix.bawr_ringgr;

import android.app.Dialog;
import android.view.View;

class DownloadConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final int position;
    final Dialog dialog;

    DownloadConfirmListener(MainActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.onDialogConfirmed(position);
        dialog.dismiss();
    }
}
