package com.valritix.bawr_ringgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.valritix.bawr_ringgr.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static SplashActivity startSplash() {
        // setup runs create, start and resume but not window focus, so the entrance animations
        // have not begun.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The consent form's button for a choice. */
    private static View optionButton(Dialog form, String text) {
        // The content root's first child is taken as the container of option buttons, each a
        // TextView whose text names a choice. A missing option throws, so a renamed choice fails
        // the test.
        ViewGroup options = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (text.equals(((TextView) options.getChildAt(i)).getText().toString())) {
                return options.getChildAt(i);
            }
        }
        throw new AssertionError("no option " + text);
    }

    @Test
    public void startShowsCopyrightWithFakeLabelAndCountsLaunches() {
        SplashActivity activity = startSplash();
        assertEquals("Copyright © Bawr Ringgr version 1.0 ( fake version )",
                ((TextView) activity.findViewById(R.id.tvCopyright)).getText().toString());
        // isOriginal is a static flag. A copy is expected here, which gives the fake label and the
        // Start toast.
        assertFalse(SplashActivity.isOriginal);
        // The count goes from 1 after the first start to 2 after the second, within one test's
        // preferences.
        assertEquals(1, new AppPrefs(activity).getLaunchCount());
        startSplash();
        assertEquals(2, new AppPrefs(activity).getLaunchCount());
    }

    @Test
    public void focusBringsStartInThenSendAndLegalToFullSizeAndAlpha() {
        SplashActivity activity = startSplash();
        // Before focus, Start is at scale 0 and the other buttons are at alpha 0.
        assertEquals(0f, activity.btnStart.getScaleX(), 0f);
        assertEquals(0f, activity.btnSend.getAlpha(), 0f);
        activity.onWindowFocusChanged(true);
        // Two seconds of looper time runs both animators to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The bounce settles a hair above 1.
        assertEquals(1f, activity.btnStart.getScaleX(), 0.001f);
        assertEquals(1f, activity.btnStart.getScaleY(), 0.001f);
        assertEquals(1f, activity.btnSend.getAlpha(), 0f);
        assertEquals(1f, activity.btnLegal.getAlpha(), 0f);
    }

    @Test
    public void startButtonOfACopyOnlyShowsTheFakeVersionToast() {
        SplashActivity activity = startSplash();
        // A copy's Start shows the toast and neither starts an activity nor finishes.
        activity.btnStart.performClick();
        assertEquals("fake version", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sendDialogExitClosesAndConfirmSharesTheStoreLink() {
        SplashActivity activity = startSplash();
        activity.btnSend.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Exit closes the dialog without starting the chooser.
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.btnSend.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as EXTRA_INTENT, and its text is the store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valritix.bawr_ringgr",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void consentFormShowsUntilAChoiceAndNonPersonalizedAddsNpa() {
        startSplash();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // Choosing NON_PERSONALIZED stores the choice and closes the form.
        optionButton(form, "NON_PERSONALIZED").performClick();
        assertFalse(form.isShowing());

        // With a choice stored, a second start opens no new form, so the latest dialog is still
        // the first one.
        startSplash();
        assertSame(form, ShadowDialog.getLatestDialog());

        // VideoActivity's listeners read currentVideo, so it is set before building; the
        // interstitial request must carry npa set to "1".
        MainActivity.currentVideo = new VideoItem("Red", "", "http://127.0.0.1:8080/clip1.mp4", "clip1", "mp4");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals("1", video.adMobInterstitial.request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void legalReopensTheFormOnlyInTheEeaOrAnUnknownPlace() {
        SplashActivity activity = startSplash();
        Dialog first = ShadowDialog.getLatestDialog();
        // While the stored place is in the EEA or unknown, Legal opens a fresh, showing form even
        // after a choice.
        optionButton(first, "PERSONALIZED").performClick();
        activity.btnLegal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Writes the consent store's in_eea_or_unknown flag directly, using commit so the next
        // click already sees it.
        activity.getSharedPreferences("consent", Context.MODE_PRIVATE).edit()
                .putBoolean("in_eea_or_unknown", false).commit();
        Dialog second = ShadowDialog.getLatestDialog();
        activity.btnLegal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Outside that area, Legal opens no dialog and only shows the toast.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertEquals("The consent form applies only in the EEA.", ShadowToast.getTextOfLatestToast());
    }
}
