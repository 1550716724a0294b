/*
 * Tests the modularmenu on the home screen, plus the store addresses and asset pages built by
 * misc, each test starting as a guest. The menu opens and closes with an animation, so choose()
 * lets 400 ms pass on the main looper before checking _menuisshow. Items run main's _click subs,
 * whose effects are read from labels, the web view's loaded data and the address of the next
 * started activity.
 */
package raldadex.shuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldadex.shuffle.Dialogs.item;
import static raldadex.shuffle.Dialogs.startAsGuest;
import static raldadex.shuffle.Dialogs.type;

import android.os.Looper;
import android.view.KeyEvent;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.time.Duration;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private main m;

	@Before
	public void home() {
		m = startAsGuest();
	}

	private void menuKey() {
		// Goes through onKeyDown, so the path via activity_keypress is exercised as well.
		m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
	}

	private static void animate() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	private void choose(int index) {
		menuKey();
		animate();
		assertTrue(m._menu._menuisshow);
		// Position and id are the same index; the item's sub runs before the closing animation.
		m._menu._menulist.getObject().performItemClick(null, index, index);
		animate();
		assertFalse(m._menu._menuisshow);
	}

	@Test
	public void eachItemDoesItsJob() throws Exception {
		db._save_score(main.processBA, "p1", 5);
		main._show_scores();
		// Queued for the Change Player dialogs: item 0, then the name Zed typed and confirmed.
		Dialogs.answer(item(0), type("Zed"));
		choose(0);
		assertEquals("Zed", db._playername);
		// The new player's solved count shows as 0 after the switch.
		assertEquals("Solved: 0", m._solved.getObject().getText().toString());
		choose(1);
		assertTrue(shadowOf(m._dwv._webview1.getObject()).getLastLoadDataWithBaseURL().data.contains("<h3>Shuffle score history</h3>"));
		choose(2);
		assertEquals("market://details?id=raldadex.shuffle", Dialogs.started());
		// The More Apps address searches the store by publisher.
		choose(3);
		assertEquals("market://search?q=pub:Sample Apps LLC", Dialogs.started());
	}

	@Test
	public void menuButtonOpensAndOutsideTapClosesWithoutAnItem() {
		m.findViewById(android.R.id.content).findViewWithTag("imgmenu").performClick();
		animate();
		assertTrue(m._menu._menuisshow);
		// A tap on _pnlsfondo closes the menu without choosing an item, so no activity starts.
		m._menu._pnlsfondo.getObject().performClick();
		animate();
		assertFalse(m._menu._menuisshow);
		assertNull(Dialogs.started());
	}

	@Test
	public void keyDoesNothingWhileLockedOrAnimating() throws Exception {
		// While locked the key starts no animation.
		m._menu._menulock();
		menuKey();
		assertFalse(m._menu._animationinprogress);
		m._menu._menuunlock();
		menuKey();
		// A second press during the opening animation is ignored, so the menu ends up open instead
		// of closed again.
		menuKey();
		animate();
		assertTrue(m._menu._menuisshow);
	}

	@Test
	public void emptyMenuSaysSoAndItemsAreKeptAsTriples() throws Exception {
		modularmenu e = new modularmenu();
		e._initialize(main.processBA, 6, 48, m._activity, main.getObject());
		// An empty menu shows a toast instead of opening.
		e._keymenupress();
		assertEquals("No item in the list.", ShadowToast.getTextOfLatestToast());
		e._addmenuitem("A", new BitmapWrapper(), "a");
		e._addmenuitem("C", new BitmapWrapper(), "c");
		e._addmenuitemat("B", new BitmapWrapper(), "b", 1);
		// Each item is kept as three entries, text, bitmap and event name, and _addmenuitemat put
		// B at index 1.
		assertEquals(java.util.Arrays.asList("A", null, "a", "B", null, "b", "C", null, "c"), e._saveitem().getObject());
		assertEquals(3, e._size());
		// _removeat and _removeall return false before the menu has been opened.
		assertFalse(e._removeat(0));
		assertFalse(e._removeall());
		e._openmenu();
		assertEquals(3, e._menulist.getSize());
		// Index 3 is past the end of three items, so it returns false.
		assertFalse(e._removeat(3));
		assertTrue(e._removeat(1));
		assertEquals(java.util.Arrays.asList("A", null, "a", "C", null, "c"), e._saveitem().getObject());
		List saved = new List();
		saved.Initialize();
		saved.AddAll(e._saveitem());
		assertTrue(e._removeall());
		assertEquals(0, e._size());
		// An empty list loads nothing and returns false; the saved triples give back two items.
		assertFalse(e._loaditem(new List()));
		assertTrue(e._loaditem(saved));
		assertEquals(2, e._size());
	}

	@Test
	public void storeAddressesFollowTheMarketplaceAndThePro() throws Exception {
		db._marketplace = "Amazon";
		misc._rateapp(main.processBA);
		assertEquals("amzn://apps/android?p=raldadex.shuffle", Dialogs.started());
		misc._moreapps(main.processBA);
		assertEquals("amzn://apps/android?s=Sample Apps LLC", Dialogs.started());
		// With ads switched off, the rate address points at the pro package.
		main._adsenabled = "false";
		misc._rateapp(main.processBA);
		assertEquals("amzn://apps/android?p=raldadex.mindgamespro", Dialogs.started());
		db._marketplace = "Google";
		misc._rateapp(main.processBA);
		assertEquals("market://details?id=raldadex.mindgamespro", Dialogs.started());
	}

	@Test
	public void pagesAreFilledFromAssets() throws Exception {
		// A guest gets the unavailable page; with a player name the score history page is filled
		// in.
		assertTrue(misc._ts_html(main.processBA, "Shuffle").startsWith("<HTML><BODY>Score history is unavailable when playing as Guests."));
		db._playername = "Ann";
		assertEquals("<html>\n<body>\n<h3>Shuffle score history</h3>\n<p>Scores: []</p>\n</body>\n</html>\n", misc._ts_html(main.processBA, "Shuffle"));
		Map vars = new Map();
		vars.setObject(new LinkedHashMap<>(java.util.Map.of("*GAME", "X")));
		vars.getObject().put("X", "Y");
		// With *GAME mapped to X and X to Y, the page shows Y where the game name goes.
		assertTrue(misc._replacevar(main.processBA, "percentile.html", vars).contains("<h3>Y score history</h3>"));
		// A missing asset gives "" and leaves a FileNotFoundException in processBA.lastException
		// instead of throwing.
		assertEquals("", misc._replacevar(main.processBA, "missing.html", vars));
		assertTrue(main.processBA.lastException instanceof java.io.FileNotFoundException);
	}
}
