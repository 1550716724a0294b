/*
 * Tests the dialogwebview pop-up and the reviewbugger rating prompt against the settings
 * statemanager keeps, starting the app as a guest before each test. Because these dialogs wait
 * modally, answers are queued beforehand with Dialogs.answer, whose posted steps run during the
 * wait. Outcomes are read back as settings, the address of the next started activity and dialog
 * messages.
 */
package raldadex.shuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldadex.shuffle.Dialogs.answer;
import static raldadex.shuffle.Dialogs.button;
import static raldadex.shuffle.Dialogs.startAsGuest;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
	private main m;

	@Before
	public void home() {
		m = startAsGuest();
	}

	/**
	 * A key never set reads as "".
	 */
	private static String setting(String key) throws Exception {
		return statemanager._getsetting(main.processBA, key);
	}

	private dialogwebview show(String key) throws Exception {
		dialogwebview d = new dialogwebview();
		// Non-modal HTML content with the rate and show-again options on; the last argument is the
		// settings key for show-again.
		d._initialize(main.processBA, m._activity, "<b>hi</b>", "Title", false, "OK", false, true, true, key);
		return d;
	}

	@Test
	public void dialogShowsContentAndUntickedShowAgainHidesItForGood() throws Exception {
		dialogwebview d = show("key1");
		View back = d._backpnl.getObject();
		// A second call while the dialog is visible changes nothing: the same back panel stays and
		// the first HTML remains loaded.
		d._initialize(main.processBA, m._activity, "<b>again</b>", "Title", false, "OK", false, true, true, "key1");
		assertSame(back, d._backpnl.getObject());
		assertTrue(d._visible);
		assertEquals("Title", d._titlelabel.getObject().getText().toString());
		assertEquals("<b>hi</b>", shadowOf(d._webview1.getObject()).getLastLoadDataWithBaseURL().data);
		assertSame(d._frontpnl.getObject(), d._showagaincheck.getObject().getParent());
		// With few plays counted the rate button is not attached.
		assertNull(d._ratebtn.getObject().getParent());
		// OK with show-again unticked stores "false" under the key, so the next show for that key
		// stays hidden.
		d._okbtn.getObject().performClick();
		assertFalse(d._visible);
		assertNull(d._backpnl.getObject().getParent());
		assertEquals("false", setting("key1"));
		d = show("key1");
		assertFalse(d._visible);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scoreHistoryDialogIsDrawnOverTheMenuButton() throws Exception {
		main._scorehistory_click();
		shadowOf(Looper.getMainLooper()).idle();
		// Samples a pixel 3 px in from the lower left corner of imgmenu after a full draw; it must
		// not be 0xFFFFA000 when the dialog lies over the button.
		View menu = m.findViewById(android.R.id.content).findViewWithTag("imgmenu");
		View screen = m.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		int[] at = new int[2];
		menu.getLocationInWindow(at);
		assertNotEquals(0xFFFFA000, shot.getPixel(at[0] + 3, at[1] + menu.getHeight() - 3));
	}

	@Test
	public void modalDialogWaitsForItsButtonAndLoadsAUrl() throws Exception {
		final dialogwebview d = new dialogwebview();
		// Posted before the modal call, so it runs during the wait: it ticks show-again and
		// presses OK, which lets _initialize return.
		new Handler(Looper.getMainLooper()).post(() -> {
			d._showagaincheck.getObject().setChecked(true);
			d._okbtn.getObject().performClick();
		});
		// A modal call whose content is an address, so the web view loads the URL instead of data.
		d._initialize(main.processBA, m._activity, "http://example.com/", "Title", false, "OK", true, false, true, "key2");
		assertEquals("http://example.com/", shadowOf(d._webview1.getObject()).getLastLoadedUrl());
		assertFalse(d._visible);
		// With show-again ticked nothing is written, so the key still reads "".
		assertEquals("", setting("key2"));
	}

	@Test
	public void frequentPlayersWhoHaveNotRatedGetTheRateButton() throws Exception {
		// A play count of 21 brings the rate button; pressing it stores rated as yes, and the next
		// dialog leaves it out.
		statemanager._setsetting(main.processBA, "playcount", "21");
		dialogwebview d = show("key3");
		assertNotNull(d._ratebtn.getObject().getParent());
		d._ratebtn.getObject().performClick();
		assertEquals("yes", setting("rated"));
		assertEquals("market://details?id=raldadex.mindgames", Dialogs.started());
		assertNull(show("key4")._ratebtn.getObject().getParent());
	}

	/**
	 * Returns the newly shown dialog, or null when the latest one is the same object as before.
	 */
	private static Dialog ask() throws Exception {
		Dialog before = ShadowAlertDialog.getLatestAlertDialog();
		new reviewbugger()._initialize(main.processBA, "Shuffle", 2, 3);
		Dialog after = ShadowAlertDialog.getLatestAlertDialog();
		return after == before ? null : after;
	}

	@Test
	public void feedbackYesThenRateOpensTheStore() throws Exception {
		// The first call shows no dialog.
		assertNull(ask());
		// Answers are queued before the asking call because it blocks: yes to the enjoyment
		// question, then yes to rating.
		answer(button(AlertDialog.BUTTON_POSITIVE), button(AlertDialog.BUTTON_POSITIVE));
		assertTrue(Dialogs.message((AlertDialog) ask()).startsWith("We hope you can take a moment"));
		assertEquals("yes", setting("rated"));
		assertEquals("yes", setting("love"));
		assertEquals("market://details?id=raldadex.shuffle", Dialogs.started());
	}

	@Test
	public void laterAsksOnALaterDayAndDontAskAgainDeclines() throws Exception {
		statemanager._setsetting(main.processBA, "playcount", "5");
		answer(button(AlertDialog.BUTTON_POSITIVE), button(AlertDialog.BUTTON_NEGATIVE));
		assertNotNull(ask());
		assertEquals("", setting("rated"));
		// Asking again on the same day shows nothing; setting rateshown to an old date lets it ask
		// once more.
		assertNull(ask());
		statemanager._setsetting(main.processBA, "rateshown", "01/01/2000");
		// The neutral button records rated as declined and opens no store page.
		answer(button(AlertDialog.BUTTON_NEUTRAL));
		assertTrue(Dialogs.message((AlertDialog) ask()).startsWith("We hope you can take a moment"));
		assertEquals("declined", setting("rated"));
		assertNull(Dialogs.started());
	}

	@Test
	public void feedbackNoDeclinesAndThanksAndResetStartsOver() throws Exception {
		statemanager._setsetting(main.processBA, "playcount", "5");
		// No to the enjoyment question leads to a thank-you and rated as declined.
		answer(button(AlertDialog.BUTTON_NEGATIVE), button(AlertDialog.BUTTON_POSITIVE));
		assertEquals("Thank you", Dialogs.message((AlertDialog) ask()));
		assertEquals("declined", setting("rated"));
		reviewbugger rb = new reviewbugger();
		rb._initialize(main.processBA, "Shuffle", 100, 3);
		// Reset puts rated, playcount and rateshown back to their starting values.
		rb._reset();
		assertEquals("no", setting("rated"));
		assertEquals("0", setting("playcount"));
		assertEquals("0", setting("rateshown"));
	}

	@Test
	public void startsAreCountedAndTheSixthStartAsks() throws Exception {
		for (int i = 0; i < 5; i++) {
			// Clearing processBA makes each build count as a new process start; pause writes the
			// settings the next start reads.
			main.processBA = null;
			answer(Dialogs.item(1), button(AlertDialog.BUTTON_POSITIVE));
			org.robolectric.Robolectric.buildActivity(main.class).setup().pause();
		}
		main.processBA = null;
		// On the sixth start a third dialog follows the guest steps: the enjoyment question, which
		// is then cancelled.
		answer(Dialogs.item(1), button(AlertDialog.BUTTON_POSITIVE), d -> {
			assertEquals("Have you enjoyed your experience with Shuffle so far?", Dialogs.message(d));
			d.cancel();
		});
		org.robolectric.Robolectric.buildActivity(main.class).setup();
		assertEquals("1", setting("rateaskcount"));
	}

	@Test
	public void noAskPastTheAskLimit() throws Exception {
		statemanager._setsetting(main.processBA, "playcount", "5");
		// With rateaskcount already at 3 no dialog appears.
		statemanager._setsetting(main.processBA, "rateaskcount", "3");
		assertNull(ask());
	}
}
