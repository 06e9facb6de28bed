/*
 * Closes the Dialog passed in at construction on any click; VoteClickListener attaches it to the
 * vote dialog's exit button.
 */
package com.valritix.bawr_ringgr;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final VoteClickListener owner;
    final Dialog dialog;

    DismissClickListener(VoteClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
