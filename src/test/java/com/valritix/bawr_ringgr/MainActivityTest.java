/*
 * Robolectric tests of the list screen. videoItems and currentVideo are static, so
 * clearSharedState empties them before each test; otherwise items left by one test would skip the
 * server request in the next. Most tests seed the list directly to avoid the network. The first
 * test runs once with nothing on the port and once with a local HttpServer serving files from
 * stubs/server. The download test swaps the static DownloadManager for a wrapper that records
 * cursors, to check that the receiver closes them.
 */
package com.valritix.bawr_ringgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared fixture; its fileName and extension decide the download path asserted later.
     */
    private final VideoItem red = new VideoItem("Red", "", "http://127.0.0.1:8080/clip1.mp4", "clip1", "mp4");

    @Before
    public void clearSharedState() {
        MainActivity.videoItems.clear();
        MainActivity.currentVideo = null;
    }

    private static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs create, start and resume; idling the main looper then runs any work those
        // steps posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Volley answers on the main looper: runs it until the loading view is hidden, for a few seconds at most. */
    private static MainActivity startMainAndWaitForList() throws InterruptedException {
        MainActivity activity = startMain();
        // Up to 100 rounds of 50 ms, about five seconds. The sleep gives Volley's worker threads
        // time to finish, and idle then delivers their result on the main looper.
        for (int i = 0; i < 100 && activity.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        return activity;
    }

    private static View row(MainActivity activity, int position) {
        // Binds a fresh row without convertView, so each call reflects the item's current state.
        return activity.adapter.getView(position, null, activity.findViewById(R.id.lvVideos));
    }

    @Test
    public void listShowsTheServersVideosAndStaysEmptyWhenTheServerIsDown() throws Exception {
        // Nothing listens on the port yet, so the request fails and the list has zero rows, with
        // the loading view still hidden.
        MainActivity down = startMainAndWaitForList();
        assertEquals(0, down.adapter.getCount());

        // A backlog of 0 makes HttpServer use the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            // Serves the file under stubs/server that matches the request path; the list file
            // there is expected to hold three entries, the second titled Blue.
            byte[] body = Files.readAllBytes(Paths.get("stubs/server", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The list is still empty after the failed run, so this onCreate requests it again.
            MainActivity activity = startMainAndWaitForList();
            assertEquals(3, activity.adapter.getCount());
            assertEquals("Blue", ((TextView) row(activity, 1).findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void tappingARowPlaysThatVideo() {
        MainActivity.videoItems.add(red);
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.lvVideos);
        // Reaches MainActivity.onItemClick with position 0.
        list.performItemClick(null, 0, 0);
        assertSame(red, MainActivity.currentVideo);
        assertEquals(VideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadAsksThenEnqueuesAndMarksTheRowWhenComplete() {
        MainActivity.videoItems.add(red);
        MainActivity activity = startMain();
        // Each click uses a freshly bound row whose button carries tag 0 and has MainActivity as
        // its listener.
        row(activity, 0).findViewById(R.id.ibDownload).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
        // Exit must not enqueue anything, so the id keeps its default of 0.
        assertEquals(0L, red.getDownloadId());

        row(activity, 0).findViewById(R.id.ibDownload).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        long id = red.getDownloadId();
        // Robolectric's DownloadManager shadow keeps enqueued requests by id, which lets the test
        // check the requested URI.
        DownloadManager.Request request = shadowOf(MainActivity.downloadManager).getRequest(id);
        assertEquals(Uri.parse(red.getVideoUrl()), shadowOf(request).getUri());

        // Marks the request successful so the receiver's query sees a finished download.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        DownloadManager real = MainActivity.downloadManager;
        List<Cursor> cursors = new ArrayList<>();
        // Records every cursor handed to the receiver. This only works because the receiver reads
        // MainActivity.downloadManager at broadcast time.
        MainActivity.downloadManager = new DownloadManager(activity) {
            @Override
            public Cursor query(Query query) {
                cursors.add(real.query(query));
                return cursors.get(cursors.size() - 1);
            }
        };
        // A broadcast for a different id (id + 1) must leave the item untouched.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(red.isDownloaded());

        // The matching id must mark the item downloaded, store a path ending in
        // Documents/BawrRinggr/clip1.mp4 and show a toast built from the title.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(red.isDownloaded());
        assertTrue(red.getPath().endsWith("/Documents/BawrRinggr/clip1.mp4"));
        assertEquals("Red is downloaded.", ShadowToast.getTextOfLatestToast());
        View row = row(activity, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvDownloaded).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ibDownload).getVisibility());
        // One query per broadcast gives two cursors, and the receiver must close both.
        assertEquals(2, cursors.size());
        assertTrue(cursors.get(0).isClosed() && cursors.get(1).isClosed());
    }

    @Test
    public void voteDialogAnimatesStarsAndRateOpensTheStoreOrShowsAnError() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.ibVote).performClick();
        // Idling lets the star animation start before its running state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you like Bawr Ringgr? Please rate it.",
                ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        assertTrue(((AnimationDrawable) ((ImageView) dialog.findViewById(R.id.ivStars)).getDrawable()).isRunning());
        // With nothing able to open the store link, rate closes the dialog and shows the error
        // toast instead of starting an activity.
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.valritix.bawr_ringgr"));
        // Registering a resolver for the store intent lets the second rate start it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        activity.findViewById(R.id.ibVote).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void bannerContainerShowsWhenLoadedAndHidesWhenFailed() {
        MainActivity activity = startMain();
        View container = activity.findViewById(R.id.containerAds);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Calls the failure callback directly with error code 3; the visible container must become
        // hidden.
        new BannerAdListener(activity, activity.findViewById(R.id.containerAds)).onAdFailedToLoad(3);
        assertEquals(View.GONE, container.getVisibility());
    }
}
