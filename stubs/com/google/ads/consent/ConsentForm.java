/* Stand-in for Google's ad-consent form: loading tells the listener it has loaded; showing opens a plain dialog with the
   privacy link and one button for each option the builder enabled; a choice stores the status and tells the listener the
   form closed. */
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form. */
    public void a() {
        // Always reports loaded; the SDK's form can fail to load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.listener != null) {
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    /** Shows the loaded form. */
    public void b() {
        // A plain dialog here, where the SDK shows a web-page form.
        Dialog dialog = new Dialog(builder.context);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView privacyLink = new TextView(builder.context);
        privacyLink.setAutoLinkMask(Linkify.WEB_URLS);
        privacyLink.setText(String.valueOf(builder.privacyUrl));
        layout.addView(privacyLink);
        if (builder.personalizedOption) {
            addOption(dialog, layout, ConsentStatus.PERSONALIZED);
        }
        if (builder.nonPersonalizedOption) {
            addOption(dialog, layout, ConsentStatus.NON_PERSONALIZED);
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    private void addOption(Dialog dialog, LinearLayout layout, ConsentStatus status) {
        Button button = new Button(builder.context);
        button.setText(status.name());
        button.setOnClickListener(view -> {
            ConsentInformation.a(builder.context).a(status);
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onConsentFormClosed(status);
            }
        });
        layout.addView(button);
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedOption, nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder a(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder c() {
            personalizedOption = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder b() {
            nonPersonalizedOption = true;
            return this;
        }

        /** Builds the form. */
        public ConsentForm a() {
            return new ConsentForm(this);
        }
    }
}
