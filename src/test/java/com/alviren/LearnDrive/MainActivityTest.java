/*
 * Drives MainActivity through Robolectric and checks its paging, sharing, saving, swipe toasts,
 * ads and screen tracking. open builds a started activity at a page index and keeps its
 * controller, so tests can pause and resume it. assertPage checks the label and the images the
 * switcher holds. swipe sends a raw down and up pair. The InterstitialAd and SearchAdView here
 * post their load and close callbacks to the main looper, so tests call idle to let those
 * callbacks run.
 */
package com.alviren.LearnDrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Set by each open call, so pause and resume act on the most recently opened activity.
	 */
	ActivityController<MainActivity> controller;

	/**
	 * setup runs create, start and resume in turn, so the activity is already resumed when it is
	 * returned.
	 */
	MainActivity open(int ind) {
		controller = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("ind", ind)).setup();
		return controller.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The label reads "Page i+1" and one of the switcher's images is drawable a<i>. */
	static void assertPage(MainActivity a, int i) {
		assertEquals("Page " + (i + 1), a.pageno.getText().toString());
		// getIdentifier returns 0 when no drawable a<i> exists.
		int id = a.getResources().getIdentifier("a" + i, "drawable", a.getPackageName());
		boolean shown = false;
		// Every child is checked, because an ImageSwitcher holds two views and either one may hold
		// the new page.
		for (int c = 0; c < a.imageSwitcher.getChildCount(); c++)
			shown |= shadowOf(((ImageView) a.imageSwitcher.getChildAt(c)).getDrawable())
					.getCreatedFromResId() == id;
		assertTrue("drawable a" + i + " shown", shown);
	}

	static void swipe(MainActivity a, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// The down and up events are 50 ms apart at the same y of 200. Only x differs: 300 to 100
		// moves left by 200, and 100 to 300 moves right.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void opensAtTheIndPage() {
		assertPage(open(7), 7);
	}

	@Test
	public void nextAndPrevTurnPages() {
		MainActivity a = open(7);
		a.nextButton.performClick();
		assertPage(a, 8);
		a.prevButton.performClick();
		assertPage(a, 7);
	}

	@Test
	public void pagesStopAtTheFirstAndLast() {
		MainActivity a = open(0);
		a.prevButton.performClick();
		assertPage(a, 0);
		// Pressing next twice from 166 expects 167 to be the last page, so the second press leaves
		// the page as it is.
		a = open(166);
		a.nextButton.performClick();
		a.nextButton.performClick();
		assertPage(a, 167);
	}

	@Test
	public void shareSendsThePageInAChooser() {
		MainActivity a = open(3);
		a.share.performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.parse("android.resource://com.alviren.LearnDrive/drawable/a3"),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveStoresThePage() {
		open(5).save.performClick();
		assertEquals("Image saved successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void swipeToastsEachWayAndKeepsThePage() {
		MainActivity a = open(4);
		swipe(a, 300, 100);
		assertEquals("Next Image", ShadowToast.getTextOfLatestToast());
		swipe(a, 100, 300);
		assertEquals("previous Image", ShadowToast.getTextOfLatestToast());
		assertPage(a, 4);
	}

	@Test
	public void firstInterstitialShowsItselfAndReloadsWhenClosed() {
		MainActivity a = open(0);
		// Expects the first interstitial to be already shown, with its flag cleared, and a
		// replacement loaded by the time setup returns.
		assertFalse(a.showFirstAd);
		assertTrue(a.interstitialAd.isLoaded());
	}

	@Test
	public void resumeShowsALoadedInterstitial() {
		MainActivity a = open(0);
		controller.pause().resume();
		// Expects onResume to show the loaded ad; show here clears loaded at once.
		assertFalse(a.interstitialAd.isLoaded());
	}

	@Test
	public void everyThirdPressPreloadsAnInterstitial() {
		MainActivity a = open(0);
		// A fresh, unloaded ad isolates the count, so only the third press should trigger a load.
		a.interstitialAd = new InterstitialAd(a);
		a.nextButton.performClick();
		a.prevButton.performClick();
		// Lets any posted load callback run before isLoaded is read.
		idle();
		assertFalse(a.interstitialAd.isLoaded());
		a.nextButton.performClick();
		idle();
		assertTrue(a.interstitialAd.isLoaded());
	}

	@Test
	public void bannerShowsOnceItsAdLoads() {
		// Only create is called, so the banner's initial GONE is seen before idle runs the posted
		// onAdLoaded.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).create().get();
		assertEquals(View.GONE, a.mAdView.getVisibility());
		idle();
		assertEquals(View.VISIBLE, a.mAdView.getVisibility());
	}

	@Test
	public void eachResumeTracksTheScreenView() {
		open(0);
		// open resumes once and this line resumes again, so exactly two matching log lines are
		// expected.
		controller.pause().resume();
		int views = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyApplication"))
			if (item.msg.equals("Screen view: com.alviren.LearnDrive : Home Screen"))
				views++;
		assertEquals(2, views);
	}

	@Test
	public void c2dPermissionKeepsItsName() {
		// Manifest here resolves to the app's own class in this package, not android.Manifest.
		assertEquals("com.alviren.LearnDrive.permission.C2D_MESSAGE", Manifest.permission.C2D_MESSAGE);
	}
}
