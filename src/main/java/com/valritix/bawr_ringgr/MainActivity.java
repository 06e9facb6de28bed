/*
 * Runs the video list screen. onCreate binds the list to the static videoItems and requests the
 * list from the server only when that list is empty; otherwise it hides the loading view at once.
 * A row tap stores the chosen item in the static currentVideo and hands off to VideoActivity. A
 * row's download button opens a confirm dialog whose confirm calls onDialogConfirmed, which
 * enqueues a DownloadManager request and stores its id on the item. The DownloadCompleteReceiver
 * registered in onCreate and unregistered in onDestroy handles the completion broadcast.
 */
package com.valritix.bawr_ringgr;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.valritix.bawr_ringgr.config.AppConfig;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video list: loaded once from the list server, a tap plays a video and a row's download button downloads it after
 * a confirm dialog.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Static, so the download receiver can query through it and tests can swap it; reassigned on
     * each onCreate.
     */
    static DownloadManager downloadManager;
    /** Static, so a reopened list keeps its items and their download state. */
    static List<VideoItem> videoItems = new ArrayList<>();
    /**
     * Set by onItemClick before the video screen starts; the video screens seek to its saved
     * position and reset it to 0 when playback completes.
     */
    static VideoItem currentVideo;
    VideoAdapter adapter;
    View loadingView;
    private DownloadCompleteReceiver downloadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        loadingView = findViewById(R.id.loadingView);
        adapter = new VideoAdapter(this, videoItems);
        ListView listView = findViewById(R.id.lvVideos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.ibVote).setOnClickListener(new VoteClickListener(this));

        // Only an empty list triggers a request, so items and their download ids survive a new
        // list screen. When the server is down, the tests expect zero rows with the loading view
        // hidden through the HideViewListener error path.
        if (videoItems.isEmpty()) {
            Volley.newRequestQueue(this).add(new JsonArrayRequest(AppConfig.VIDEO_LIST_URL,
                    new VideoListListener(this), new HideViewListener(this)));
        } else {
            loadingView.setVisibility(View.GONE);
        }

        downloadReceiver = new DownloadCompleteReceiver(this);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The system's download service sends it, so the receiver is exported where the platform asks for a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, filter);
        }
        setupAds();
    }

    private void setupAds() {
        RelativeLayout adContainer = findViewById(R.id.containerAds);
        AdView adView = new AdView(this);
        adView.setAdUnitId("ADMOB_BANNER_AD_UNIT_ID");
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adContainer.addView(adView);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Non-personalized ads are requested only when ConsentInformation.a(this).c() is true and
        // the stored status a() is NON_PERSONALIZED; every other case sends a plain request.
        if (ConsentInformation.a(this).c() &&
                ConsentInformation.a(this).a() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // The container starts visible and BannerAdListener hides it on a failed load.
        adView.setAdListener(new BannerAdListener(this, adContainer));
        adView.loadAd(adRequest.build());
    }

    /** A row's download button: asks before downloading that row's video. */
    @Override
    public void onClick(View view) {
        // The adapter tags each download button with its row position as an int.
        // DownloadConfirmListener carries that position and the dialog; in the tests, confirm
        // enqueues and closes the dialog, while exit only closes it.
        int position = (int) view.getTag();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download);
        dialog.findViewById(R.id.btnExit).setOnClickListener(new DismissListener(this, dialog));
        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new DownloadConfirmListener(this, position, dialog));
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selected item reaches the video screen through the static field rather than the
        // intent, and the list screen finishes after starting it.
        currentVideo = videoItems.get(position);
        startActivity(new Intent(this, VideoActivity.class));
        // The video screens return by starting a new list screen.
        finish();
    }

    /** Downloads the video to Documents/DOWNLOAD_FOLDER, where DownloadCompleteReceiver finds it. */
    void onDialogConfirmed(int position) {
        VideoItem item = videoItems.get(position);
        // Example: fileName clip1 and extension mp4 give Documents/BawrRinggr/clip1.mp4 under the
        // public Documents directory.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getVideoUrl()));
        request.setTitle(item.getTitle());
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS,
                AppConfig.DOWNLOAD_FOLDER + File.separator + item.getFileName() + "." + item.getExtension());
        // enqueue returns the id that the completion broadcast carries, so storing it lets the
        // receiver match the broadcast to this item; before this the id is 0.
        item.setDownloadId(downloadManager.enqueue(request));
        // loading_start is a format string that takes the title.
        Toast.makeText(this, String.format(getString(R.string.loading_start), item.getTitle()), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; each onCreate creates a new receiver, so each
        // instance unregisters its own.
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
}
