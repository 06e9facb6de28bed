/*
 * Entry screen that animates its logo, checks whether the running package is the expected one and,
 * if it is, preloads ads before the user moves on to MainActivity. onCreate bumps a launch count
 * and rotates an interstitial index, both kept in AppPrefs, then loads a Facebook interstitial, an
 * AdMob interstitial and a Facebook banner. onClick later reads the same launch count to pick
 * which interstitial to show. The consent form opens at start while the status is unknown, and
 * again from the legal button.
 */
package com.valritix.bawr_ringgr;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valritix.bawr_ringgr.config.AppConfig;
import com.valritix.bawr_ringgr.util.AppPrefs;
import com.facebook.ads.AdSettings;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the click listener for its three image buttons; onClick tells them apart
 * by reference.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {
    private AppPrefs prefs;
    ImageButton btnStart, btnSend, btnLegal;
    private com.facebook.ads.AdView bannerAd;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Public and static, so other classes can read the package check result; it is written again
     * on every onCreate.
     */
    public static boolean isOriginal;
    ConsentForm consentForm;

    static {
        // Lets vector drawables from resources be used in compat widgets; as a static block it
        // runs once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs each time the window gains focus, so coming back to this screen replays the
        // animation; the SDK check keeps the JELLY_BEAN-targeted animator code off older releases.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 1. 애니메이션 생성
            ValueAnimator bounceAnim = createBounceAnimator();
            ValueAnimator fadeAnim = createFadeAnimator();
            // 2. 수행 시간 설정
            bounceAnim.setDuration(800);
            fadeAnim.setDuration(1000);
            // 3. 차례대로 수행
            AnimatorSet animatorSet = new AnimatorSet();
            // Sequential play means the fade starts only after the 800 ms bounce ends, 1.8 s in
            // all.
            animatorSet.playSequentially(bounceAnim, fadeAnim);
            // 4. 애니메이션 시작
            animatorSet.start();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    ValueAnimator createBounceAnimator() {
        // Both animators produce a value from 0 to 1 that their update listeners receive on each
        // frame; here the BounceInterpolator shapes the progress.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new BounceUpdateListener(this));
        return animator;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    ValueAnimator createFadeAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new FadeUpdateListener(this));
        return animator;
    }

    @Override
    public void onClick(View view) {
        Toast toast;
        if(view==btnStart){
            if(isOriginal){
                if(isNetworkConnected()){
                    // Navigation happens whether or not an ad is ready; the checks below only
                    // decide if one is shown.
                    startMainActivity();
                    // The launch count alternates the network: an even count such as 4 tries the
                    // Facebook interstitial, an odd one such as 5 the AdMob one; an ad that has
                    // not finished loading is skipped.
                    if(prefs.getLaunchCount() % 2 == 0){
                        if(fbInterstitial!=null) {
                            if (fbInterstitial.isAdLoaded()) {
                                fbInterstitial.show();
                            }
                        }
                    }
                    else{
                        if(adMobInterstitial!=null) {
                            if (adMobInterstitial.isLoaded()) {
                                adMobInterstitial.show();
                            }
                        }
                    }

                }
                else{
                    // Offline, no ad is tried and the user goes straight to MainActivity.
                    startMainActivity();
                }
            }
            else {
                // When the package check failed, the start button never leaves this screen and
                // only shows the fake_version message.
                toast = Toast.makeText(this, getString(R.string.fake_version), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        else if(view==btnSend){
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside taps leave the dialog open.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_send);
            Button btnExit = dialog.findViewById(R.id.btnExit);
            Button btnConfirm = dialog.findViewById(R.id.btnConfirm);

            btnExit.setOnClickListener(new ExitDialogClickListener(this, dialog));
            btnConfirm.setOnClickListener(new ConfirmDialogClickListener(this, dialog));

            dialog.show();
        }
        else if(view==btnLegal){
            // The legal button opens the form only when ConsentInformation.a(this).c() is true;
            // otherwise it shows the gdpr_error toast.
            if(ConsentInformation.a(this).c()){
                showConsentForm();
            }else{
                toast = Toast.makeText(this, getString(R.string.gdpr_error), Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        prefs = new AppPrefs(this);
        // The count is increased before anything reads it, so onClick sees this launch's value: a
        // stored 3 becomes 4, and the Facebook interstitial is chosen.
        prefs.setLaunchCount(prefs.getLaunchCount() + 1);

        MobileAds.initialize(getApplicationContext(), "ADMOB_APP_ID");

        TextView tvCopyright = findViewById(R.id.tvCopyright);
        btnStart = findViewById(R.id.ibStart);
        btnSend = findViewById(R.id.ibSend);
        btnLegal = findViewById(R.id.ibLegal);
        btnLegal.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        // The package check compares a reversed literal with the package name stripped of its
        // dots, ignoring case; a package under any other name fails it.
        String packageReverse = new StringBuilder("rggnir_rwabanalssabmoc").reverse().toString();
        String packageForward = getApplicationContext().getPackageName().replace(".","");

        String original = packageReverse.equalsIgnoreCase(packageForward) ? getString(R.string.original_version) : getString(R.string.fake_version);
        if(packageReverse.equalsIgnoreCase(packageForward)){
            isOriginal = true;
        }
        else{
            isOriginal = false;
        }
        tvCopyright.setText(String.format("%s ( %s )", String.format(getString(R.string.copyright), getString(R.string.app_name)
                + " " + getString(R.string.version) + " " + "1.0"), original));

        if(isOriginal){
            // Rotate through the interstitial placements on each launch
            switch (prefs.getAdIndex()) {
                // Although it is listed first, default runs only when no case matches. The stored
                // index walks from 1 to 5: index 2 loads placement 2 and stores 3, index 5 loads
                // placement 5 and stores 1, and any other value, including one never set, loads
                // placement 1 and stores 2.
                default:
                    prefs.setAdIndex(2);
                    fbInterstitial = new com.facebook.ads.InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID_1");
                    break;
                case 2:
                    prefs.setAdIndex(3);
                    fbInterstitial = new com.facebook.ads.InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID_2");
                    break;
                case 3:
                    prefs.setAdIndex(4);
                    fbInterstitial = new com.facebook.ads.InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID_3");
                    break;
                case 4:
                    prefs.setAdIndex(5);
                    fbInterstitial = new com.facebook.ads.InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID_4");
                    break;
                case 5:
                    prefs.setAdIndex(1);
                    fbInterstitial = new com.facebook.ads.InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID_5");
                    break;
            }

            // addTestDevices is called with a List, so the AppConfig array is copied into one.
            List<String> testDevices = new ArrayList<>();
            for (int i = 0; i < AppConfig.TEST_DEVICES.length; i++) {
                testDevices.add(AppConfig.TEST_DEVICES[i]);
            }
            // Test devices are registered before fbInterstitial.loadAd() and bannerAd.loadAd(), so
            // their requests are made with the list set.
            AdSettings.addTestDevices(testDevices);
            fbInterstitial.loadAd();
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
            com.google.android.gms.ads.AdRequest admobRequest;
            // When ConsentInformation.a(this).c() holds and the status is NON_PERSONALIZED, the
            // request carries npa=1 in the AdMob adapter extras to ask for non-personalized ads;
            // any other case sends a plain request.
            if(ConsentInformation.a(this).c() &&
                    ConsentInformation.a(this).a() == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                admobRequest = new com.google.android.gms.ads.AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }
            else{
                admobRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            }

            adMobInterstitial.loadAd(admobRequest);

            // The banner view is placed in the container before loading, and
            // SplashBannerAdListener gets that same container.
            final RelativeLayout adContainer = findViewById(R.id.containerAds);
            bannerAd = new com.facebook.ads.AdView(this, "FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adContainer.addView(bannerAd);

            List<String> testDevicesTop = new ArrayList<>();
            for (int i = 0; i < AppConfig.TEST_DEVICES.length; i++) {
                testDevicesTop.add(AppConfig.TEST_DEVICES[i]);
            }
            AdSettings.addTestDevices(testDevicesTop);

            // The listener is attached before bannerAd.loadAd(), so it already handles the first
            // result.
            bannerAd.setAdListener(new SplashBannerAdListener(this, adContainer));
            bannerAd.loadAd();
        }

        // At start the form opens only when ConsentInformation.a(this).c() holds and the status is
        // still UNKNOWN; this runs whether or not the package check passed.
        if(ConsentInformation.a(this).c() &&
                ConsentInformation.a(this).a() == ConsentStatus.UNKNOWN) {
            showConsentForm();
        }
    }

    //Start MainActivity
    private void startMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // bannerAd stays null when isOriginal is false, so the null check is needed before destroy.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    //Check internet
    private boolean isNetworkConnected(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void showConsentForm() {
        // If the URL were malformed, the stack trace would be printed and the builder would
        // receive null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example/gdpr-privacy-notice.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .a(new ConsentFormListener(this))
                .c()
                .b()
                .a();
        consentForm.a();
    }
}
