/*
 * Drives the home screen's ad banner and the ellaLio_2, LoadNextLevel and
 * InterstitialAmazonAdOptions wrappers under Robolectric, each test starting the app as a guest.
 * Timers are fired by moving the main looper's clock with idleFor instead of sleeping. Banner
 * checks read the adcomadview's web view through its shadow and count log lines under the B4A tag
 * written by main's _ad_ subs; the wrapper tests collect raised events in a probe and compare
 * their order.
 */
package raldadex.shuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldadex.shuffle.Dialogs.startAsGuest;

import android.os.Looper;
import android.webkit.WebView;

import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdTargetingOptions;

import ellaLio.ellaLio_2;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import raldadex.amazoninterstitial.InterstitialAmazonAdOptions;
import raldadex.amazoninterstitial.LoadNextLevel;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private main m;
	private WebView web;

	@Before
	public void home() {
		m = startAsGuest();
		// Fetched once per test, so later loads are compared on this same web view.
		web = m._ad._adcomwebview.getObject();
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Counts exact matches only, so 0 means the line was never logged.
	 */
	private static long logged(String text) {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals(text)).count();
	}

	/**
	 * The record object is compared by identity, so any reload yields a new one.
	 */
	private Object lastLoad() {
		return shadowOf(web).getLastLoadDataWithBaseURL();
	}

	@Test
	public void bannerSitsAlongTheBottomAndAFinishedPageRefreshes() {
		assertEquals(m._adpanel.getObject(), web.getParent());
		// 70 pixels here equals the 70 dip main subtracts, which holds at a density of 1.
		assertEquals(m._activity.getHeight() - 70, m._adpanel.getTop());
		assertEquals(m._activity.getWidth() + 10, m._ad._adcomwebview.getWidth());
		assertEquals(m._ad._sizebanner, shadowOf(web).getLastLoadDataWithBaseURL().data);
		// Calling onPageFinished stands in for a finished page; it must log "ad loaded" once.
		shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
		assertEquals(1, logged("ad loaded"));
		Object first = lastLoad();
		// After 30 seconds the page is reloaded with the cache cleared.
		idle(30);
		assertTrue(shadowOf(web).wasClearCacheCalled());
		assertNotSame(first, lastLoad());
		assertEquals(0, logged("ad failed to load"));
	}

	@Test
	public void noFinishWithinTwentySecondsFails() {
		// Nothing is logged at 19 seconds, one failure at 21, so the limit falls between.
		idle(19);
		assertEquals(0, logged("ad failed to load"));
		idle(2);
		assertEquals(1, logged("ad failed to load"));
	}

	@Test
	public void linkOpensTheBrowserAndStopsRefreshing() {
		shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
		// Returning true means the web view does not open the link itself; an activity with that
		// address is started and a toast shown.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ads.example/x"));
		assertEquals("http://ads.example/x", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
		Object first = lastLoad();
		idle(60);
		// After a click the refresh stops, so 60 seconds bring no new load.
		assertSame(first, lastLoad());
	}

	@Test
	public void removedViewStopsBothTimers() throws Exception {
		m._ad._removeview();
		assertNull(web.getParent());
		// 60 seconds pass both the refresh and the failure time, yet nothing is logged once
		// removed.
		idle(60);
		assertEquals(0, logged("ad failed to load"));
	}

	@Test
	public void bannerWrapperLoadsWithAKeyFailsWithoutAndReportsExpandAndCollapse() throws Exception {
		probe p = new probe(main.processBA);
		ellaLio_2 banner = new ellaLio_2();
		banner.Initialize(p.getBA(), "Ad1", "key-1");
		banner.LoadAd();
		assertTrue(banner.isAdLoading());
		idle(1);
		assertFalse(banner.isAdLoading());
		// Reinitializing with an empty key makes the next load fail with the message asserted
		// below.
		banner.Initialize(p.getBA(), "Ad1", "");
		banner.LoadAd();
		idle(1);
		// The private listener is reached by reflection so expand and collapse can be fired
		// directly.
		java.lang.reflect.Field sdk = ellaLio_2.class.getDeclaredField("listener");
		sdk.setAccessible(true);
		((AdListener) sdk.get(banner)).onAdExpanded(banner.getObject());
		((AdListener) sdk.get(banner)).onAdCollapsed(banner.getObject());
		assertEquals(Arrays.asList("loaded", "failed: No app key is registered.", "expanded", "collapsed"), p.events);
	}

	@Test
	public void interstitialLoadsShowsAndIsDismissed() {
		probe p = new probe(main.processBA);
		LoadNextLevel ad = new LoadNextLevel();
		ad.Initialize(p.getBA(), "Ad1", "", true, true);
		ad.loadAd();
		idle(1);
		ad.showAd();
		idle(1);
		// The earlier showAd after a failed load adds no event; this one with a key yields loaded
		// then dismissed.
		ad.Initialize(p.getBA(), "Ad1", "key-1", false, false);
		ad.loadAd();
		idle(1);
		ad.showAd();
		idle(1);
		assertEquals(Arrays.asList("failed: No app key is registered.", "loaded", "dismissed"), p.events);
	}

	@Test
	public void optionsKeepAdvancedOptionsByKey() {
		InterstitialAmazonAdOptions o = new InterstitialAmazonAdOptions();
		try {
			// Before Initialize there is no backing object, so the call throws
			// NullPointerException.
			o.ContainsAdvancedOption("k");
			throw new AssertionError("worked before Initialize");
		} catch (NullPointerException expected) {
		}
		o.Initialize();
		o.setAdvancedOption("k", "v");
		assertTrue(o.ContainsAdvancedOption("k"));
		assertEquals("v", o.getAdvancedOption("k"));
		assertNull(o.getAdvancedOption("x"));
		AdTargetingOptions before = o.getOptions();
		// setOptions swaps the backing object: the old key is gone and new options do not reach
		// the old one.
		o.setOptions(new AdTargetingOptions());
		o.setAdvancedOption("n", "1");
		assertFalse(o.ContainsAdvancedOption("k"));
		assertFalse(before.containsAdvancedOption("n"));
	}
}
