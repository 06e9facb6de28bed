/*
 * Click handler that dismisses the Dialog given at construction, whatever view was clicked; it
 * also takes a MainActivity.
 */
package com.valritix.bawr_ringgr;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
