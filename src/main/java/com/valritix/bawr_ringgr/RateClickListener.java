/*
 * Opens the app's Play Store page from the vote dialog's rate button, or shows an error toast when
 * that is not possible, and closes the dialog either way.
 */
package com.valritix.bawr_ringgr;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateClickListener implements View.OnClickListener {
    final VoteClickListener owner;
    final Dialog dialog;

    RateClickListener(VoteClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent rate = new Intent(Intent.ACTION_VIEW);
        rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valritix.bawr_ringgr"));
        // Asking the package manager first means startActivity is called only when some activity
        // can handle the view intent, so no ActivityNotFoundException is thrown.
        if (owner.activity.getPackageManager().queryIntentActivities(rate, 0).size() > 0)
        {
            owner.activity.startActivity(rate);
        }
        else
        {
            Toast.makeText(owner.activity, owner.activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
