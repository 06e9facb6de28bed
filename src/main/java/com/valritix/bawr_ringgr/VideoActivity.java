/*
 * Plays MainActivity's static currentVideo in an embedded VideoView with media controls, shows its
 * title and optional text, and carries an AdMob banner and interstitial. The playback position
 * lives in currentVideo: onPause stores it and onResume seeks back to it. The fullscreen button
 * also stores it before handing over to VideoFullscreenActivity, which reads the same object.
 * Leaving by back or returnToMain clears currentVideo and reopens MainActivity.
 */
package com.valritix.bawr_ringgr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.valritix.bawr_ringgr.util.AppPrefs;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

public class VideoActivity extends AppCompatActivity implements View.OnClickListener {
    VideoView videoView;
    private ImageButton fullscreenButton, formatButton;
    private TextView contentView;
    private AppPrefs prefs;
    private AdView adView;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    boolean completed = false;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is opened again with the current video
        // cleared.
        returnToMain();
    }

    final void returnToMain(){
        // With the shared video cleared, a later VideoActivity or VideoFullscreenActivity opened
        // without a new selection goes straight back to MainActivity.
        MainActivity.currentVideo = null;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        prefs = new AppPrefs(this);

        videoView = findViewById(R.id.vvPlayer);
        fullscreenButton = findViewById(R.id.ibFullscreen);
        formatButton = findViewById(R.id.ibFormat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        contentView = findViewById(R.id.tvContent);
        TextView titleView = findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);

        // Without a current video the screen is left at once, but the rest of onCreate, including
        // the ad setup, still runs after returnToMain.
        if(MainActivity.currentVideo!=null){
            fullscreenButton.setOnClickListener(this);
            formatButton.setOnClickListener(this);
            titleView.setText(MainActivity.currentVideo.getTitle());
            // Text size follows the stored preference: 22 for large text and 18 otherwise, the
            // same two values the format button switches between.
            if (prefs.isLargeText()){
                contentView.setTextSize(22f);
            }
            else{
                contentView.setTextSize(18f);
            }
            // A null or empty content string hides the text view instead of leaving an empty
            // block.
            if(MainActivity.currentVideo.getContent()!=null&&!MainActivity.currentVideo.getContent().equals("")){
                contentView.setText(MainActivity.currentVideo.getContent());
            }
            else{
                contentView.setVisibility(View.GONE);
            }
            // Any exception while setting up playback is reduced to a short toast; the activity
            // stays open without a working player.
            try
            {
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(Uri.parse(MainActivity.currentVideo.getVideoUrl()));
                videoView.requestFocus();

                // The error, prepared and completion listeners each receive this activity.
                videoView.setOnErrorListener(new VideoErrorListener(this));

                videoView.setOnPreparedListener(new VideoPreparedListener(this));

                videoView.setOnCompletionListener(new VideoCompletionListener(this));
            }
            catch(Exception e) {
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            returnToMain();
        }

        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
        com.google.android.gms.ads.AdRequest request;
        // A NON_PERSONALIZED status, when ConsentInformation.a(this).c() holds, adds npa=1 to the
        // AdMob request; setupAds builds the banner request by the same rule.
        if(ConsentInformation.a(this).c() &&
                ConsentInformation.a(this).a() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        else{
            request = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        adMobInterstitial.loadAd(request);
        setupAds();
    }

    private void setupAds(){
        RelativeLayout adContainer = findViewById(R.id.containerAds);
        adView = new AdView(this);
        adView.setAdUnitId("ADMOB_BANNER_AD_UNIT_ID");
        // SMART_BANNER sizes the ad to the screen width.
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adContainer.addView(adView);
        com.google.android.gms.ads.AdRequest adRequest;
        if(ConsentInformation.a(this).c() &&
                ConsentInformation.a(this).a() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        else{
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        adView.loadAd(adRequest);
        adView.setAdListener(new VideoAdListener(this, adContainer));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if(view==fullscreenButton){
            if(videoView!=null) {
                // The position is written to the shared video before leaving, so
                // VideoFullscreenActivity's onResume can seek to it.
                MainActivity.currentVideo.setPosition(videoView.getCurrentPosition());
            }
            intent = new Intent(this, VideoFullscreenActivity.class);
            startActivity(intent);
            finish();
        }
        else if(view==formatButton){
            // The toggle is saved in AppPrefs, so the chosen size also applies the next time a
            // video opens.
            if(prefs.isLargeText()){
                prefs.setLargeText(false);
                contentView.setTextSize(18f);
            }
            else{
                prefs.setLargeText(true);
                contentView.setTextSize(22f);
            }
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        if(MainActivity.currentVideo!=null) {
            if (videoView != null) {
                // Saving before pausing lets onResume, here or in the fullscreen player, continue
                // from the same millisecond.
                MainActivity.currentVideo.setPosition(videoView.getCurrentPosition());
                videoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(MainActivity.currentVideo!=null) {
            // A stored position of 0 skips the seek and the forced start; a saved 42000 resumes
            // playback at 42 s.
            if (videoView != null && MainActivity.currentVideo.getPosition() != 0) {
                videoView.seekTo(MainActivity.currentVideo.getPosition());
                videoView.start();
            }
        }
    }
}
