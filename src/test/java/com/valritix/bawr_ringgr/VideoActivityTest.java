/*
 * Tests the video screen and the fullscreen video screen under Robolectric. Each test picks a
 * video through the static MainActivity.currentVideo and opens a screen with start. It then calls
 * the VideoView's prepared, error and completion listeners by hand. Checks cover what the screen
 * shows, the playback position stored on the shared VideoItem, and which screen opens next. The
 * position on that one VideoItem is how playback carries between the two screens.
 */
package com.valritix.bawr_ringgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valritix.bawr_ringgr.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test begins with a fresh item at its
     * default position.
     */
    private final VideoItem red = new VideoItem("Red", "Two seconds of red.", "http://127.0.0.1:8080/clip1.mp4", "clip1", "mp4");

    @Before
    public void selectVideo() {
        // currentVideo is static and outlives each test, so a null or another item set by an
        // earlier test would leak in without this reset.
        MainActivity.currentVideo = red;
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup() runs the activity through create, start and resume.
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Idling runs anything posted to the main looper during setup, so posted callbacks have
        // run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertOpened(Activity activity, Class<?> screen) {
        // getNextStartedActivity takes the next started intent off the queue. It returns null when
        // none was started, so this then fails with a NullPointerException.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static float contentSize(VideoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvContent)).getTextSize();
    }

    @Test
    public void videoScreenShowsTheItemAndPlaysFromTheSavedPositionOncePrepared() {
        VideoActivity activity = start(VideoActivity.class);
        assertEquals("Red", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TextView content = activity.findViewById(R.id.tvContent);
        assertEquals("Two seconds of red.", content.getText().toString());
        ShadowVideoView player = shadowOf(activity.videoView);
        assertEquals("http://127.0.0.1:8080/clip1.mp4", player.getVideoURIString());
        assertFalse(activity.videoView.isPlaying());
        // The position is set only after the screen has started, which shows the seek happens when
        // playback is prepared, not when the screen opens.
        red.setPosition(1500);
        // The listener gets a null MediaPlayer, so it must not use its argument.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(1500, activity.videoView.getCurrentPosition());
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerAds).getVisibility());

        MainActivity.currentVideo = new VideoItem("Blue", "", "http://127.0.0.1:8080/clip2.mp4", "clip2", "mp4");
        // An item with empty content text hides the content view altogether.
        assertEquals(View.GONE, start(VideoActivity.class).findViewById(R.id.tvContent).getVisibility());
    }

    @Test
    public void formatButtonFlipsTextSizeAndKeepsTheChoice() {
        VideoActivity activity = start(VideoActivity.class);
        assertEquals(18f, contentSize(activity), 0f);
        activity.findViewById(R.id.ibFormat).performClick();
        // One click takes the text from 18 to 22, and the choice is stored; the click at 77 takes
        // it back to 18 and clears it.
        assertEquals(22f, contentSize(activity), 0f);
        assertTrue(new AppPrefs(activity).isLargeText());
        // The new screen reads the stored choice, so it opens at 22.
        VideoActivity reopened = start(VideoActivity.class);
        assertEquals(22f, contentSize(reopened), 0f);
        reopened.findViewById(R.id.ibFormat).performClick();
        assertEquals(18f, contentSize(reopened), 0f);
        assertFalse(new AppPrefs(activity).isLargeText());
    }

    @Test
    public void fullscreenResumesAtTheSavedPositionAndBackReturnsToTheVideoScreen() {
        VideoActivity activity = start(VideoActivity.class);
        activity.videoView.seekTo(2000);
        activity.findViewById(R.id.ibFullscreen).performClick();
        // Leaving for fullscreen saves the current position, 2000, onto the item.
        assertEquals(2000, red.getPosition());
        assertOpened(activity, VideoFullscreenActivity.class);

        VideoFullscreenActivity fullscreen = start(VideoFullscreenActivity.class);
        assertEquals(2000, fullscreen.videoView.getCurrentPosition());
        assertTrue(fullscreen.videoView.isPlaying());
        red.setPosition(2500);
        // Preparing again seeks to whatever the item holds now, 2500, not to the position at
        // launch.
        shadowOf(fullscreen.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(2500, fullscreen.videoView.getCurrentPosition());
        fullscreen.videoView.seekTo(3000);
        fullscreen.onBackPressed();
        // Back from fullscreen saves the position, 3000, and reopens the normal screen.
        assertEquals(3000, red.getPosition());
        assertOpened(fullscreen, VideoActivity.class);
    }

    @Test
    public void backErrorsAndAMissingVideoReturnToTheList() {
        VideoActivity activity = start(VideoActivity.class);
        activity.onBackPressed();
        assertNull(MainActivity.currentVideo);
        assertOpened(activity, MainActivity.class);
        // With currentVideo now null, both screens finish at once and open the list.
        assertOpened(start(VideoActivity.class), MainActivity.class);
        assertOpened(start(VideoFullscreenActivity.class), MainActivity.class);

        MainActivity.currentVideo = red;
        activity = start(VideoActivity.class);
        // Returning true marks the error handled, so VideoView shows no error dialog of its own.
        assertTrue(shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0));
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.currentVideo);
        assertOpened(activity, MainActivity.class);

        MainActivity.currentVideo = red;
        VideoFullscreenActivity fullscreen = start(VideoFullscreenActivity.class);
        assertTrue(shadowOf(fullscreen.videoView).getOnErrorListener().onError(null, 1, 0));
        assertNull(MainActivity.currentVideo);
        assertOpened(fullscreen, MainActivity.class);
    }

    @Test
    public void completionRewindsAndShowsTheLoadedInterstitial() {
        VideoActivity activity = start(VideoActivity.class);
        red.setPosition(2000);
        shadowOf(activity.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(activity.completed);
        assertEquals(0, red.getPosition());
        // Only show() sets shown, so true means completion showed the interstitial.
        assertTrue(activity.adMobInterstitial.shown);

        VideoFullscreenActivity fullscreen = start(VideoFullscreenActivity.class);
        red.setPosition(2000);
        shadowOf(fullscreen.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(fullscreen.completed);
        assertEquals(0, red.getPosition());
        assertTrue(fullscreen.adMobInterstitial.shown);
    }
}
