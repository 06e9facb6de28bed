/*
 * Full-screen counterpart of VideoActivity: it plays the same shared MainActivity.currentVideo
 * without title, text or banner, and loads an AdMob interstitial. The position travels through
 * currentVideo. Back stores it and reopens VideoActivity, which seeks to it on resume, while a
 * missing video sends the user to MainActivity with currentVideo cleared.
 */
package com.valritix.bawr_ringgr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

public class VideoFullscreenActivity extends AppCompatActivity {
    VideoView videoView;

    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    boolean completed = false;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so back always saves the position and reopens
        // VideoActivity instead of just closing this screen.
        if(videoView!=null) {
            MainActivity.currentVideo.setPosition(videoView.getCurrentPosition());
        }
        backToVideo();
    }
    /**
     * VideoActivity is started again and this one is finished, since VideoActivity finished itself
     * when it opened fullscreen.
     */
    private void backToVideo(){
        Intent intent = new Intent(this, VideoActivity.class);
        startActivity(intent);
        finish();
    }

    final void returnToMain(){
        MainActivity.currentVideo = null;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed and the fullscreen flags set before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_fullscreen);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoView = findViewById(R.id.vvPlayer);

        // With no current video, returnToMain runs but onCreate continues, so the interstitial
        // below is still created and requested.
        if(MainActivity.currentVideo!=null){
            try
            {
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(Uri.parse(MainActivity.currentVideo.getVideoUrl()));
                videoView.requestFocus();

                videoView.setOnErrorListener(new FullscreenErrorListener(this));

                videoView.setOnPreparedListener(new FullscreenPreparedListener(this));

                videoView.setOnCompletionListener(new FullscreenCompletionListener(this));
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
        // Same consent rule as VideoActivity: npa=1 only for NON_PERSONALIZED status when
        // ConsentInformation.a(this).c() holds.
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
    }

    @Override
    public void onPause(){
        super.onPause();
        if(MainActivity.currentVideo!=null) {
            if (videoView != null) {
                // Storing the position here also covers leaving by the home button or the screen
                // turning off, not only by back.
                MainActivity.currentVideo.setPosition(videoView.getCurrentPosition());
                videoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(MainActivity.currentVideo!=null) {
            // Position 0 means there is nothing to restore; any other saved value is sought and
            // playback restarts.
            if (videoView != null && MainActivity.currentVideo.getPosition() != 0) {
                videoView.seekTo(MainActivity.currentVideo.getPosition());
                videoView.start();
            }
        }
    }
}
