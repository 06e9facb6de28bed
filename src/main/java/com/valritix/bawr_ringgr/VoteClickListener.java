/*
 * Builds and shows a new rating dialog on each click: a frameless, untitled, non-cancelable Dialog
 * with an animated star image and two buttons. It hands itself to the helper listeners, which
 * reach MainActivity through its activity field. ShowAnimationStarter runs the stars,
 * DismissClickListener closes the dialog, and RateClickListener opens the store page.
 */
package com.valritix.bawr_ringgr;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class VoteClickListener implements View.OnClickListener {

    final MainActivity activity;

    VoteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its two buttons, both of which dismiss
        // it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_vote);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        Button btnExit = dialog.findViewById(R.id.btnExit);
        Button btnEnter = dialog.findViewById(R.id.btnConfirm);
        ImageView ivStars = dialog.findViewById(R.id.ivStars);
        ivStars.setImageResource(R.drawable.stars_list);
        // The cast holds only if stars_list is an animation-list drawable; otherwise a
        // ClassCastException is thrown here.
        final AnimationDrawable drawable =(AnimationDrawable) ivStars.getDrawable();
        dialog.setOnShowListener(new ShowAnimationStarter(this, drawable));
        tvContent.setText(String.format(activity.getString(R.string.vote_message), activity.getString(R.string.app_name)));
        btnExit.setOnClickListener(new DismissClickListener(this, dialog));
        btnEnter.setOnClickListener(new RateClickListener(this, dialog));
        dialog.show();
    }
}
