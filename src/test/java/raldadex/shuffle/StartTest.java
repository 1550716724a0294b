/*
 * Checks how the app picks a player at start. Dialogs.start launches main and answers its dialogs
 * in order: item picks an entry of the player list and type fills the name prompt. Calling start
 * or startAsGuest again within one test launches main again, so the later asserts see what db kept
 * from the earlier run. labels joins the solved and score label texts for comparison.
 */
package raldadex.shuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static raldadex.shuffle.Dialogs.button;
import static raldadex.shuffle.Dialogs.item;
import static raldadex.shuffle.Dialogs.start;
import static raldadex.shuffle.Dialogs.startAsGuest;
import static raldadex.shuffle.Dialogs.type;

import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private static String labels(main m) {
		return m._solved.getObject().getText() + " / " + m._totalscore.getObject().getText();
	}

	@Test
	public void guestIsWarnedAndAskedAgainOnTheNextStart() {
		main m = startAsGuest();
		assertEquals("Guest", db._playername);
		assertEquals("Solved: 0 / Score: 0", labels(m));
		Dialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(Dialogs.message((AlertDialog) warning).startsWith("You will be unable to submit scores"));
		startAsGuest();
		// A different latest dialog means the second start showed a dialog again rather than
		// remembering the guest.
		assertNotSame(warning, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void addedPlayerIsAskedUntilNamedAndRememberedOnTheNextStart() throws Exception {
		// The empty name is answered first, so the prompt has to appear once more before Ann is
		// accepted.
		main m = start(item(0), type(""), type("Ann"));
		assertEquals("Ann", db._playername);
		int id = db._uniqueid;
		assertTrue(id > 0);
		assertEquals("true", db._check_id(main.processBA, String.valueOf(id)));
		db._save_score(main.processBA, "p1", 7);
		Dialog last = ShadowAlertDialog.getLatestAlertDialog();
		m = start();
		// The latest dialog is unchanged, so this start showed no dialog at all: the named player
		// was taken as remembered.
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Ann", db._playername);
		assertEquals(id, db._uniqueid);
		// These totals come from the single save of p1 with 7 made before the restart.
		assertEquals("Solved: 1 / Score: 7", labels(m));
	}

	@Test
	public void backReturnsToTheListWhereAnExistingPlayerCanBeChosen() throws Exception {
		start(item(0), type("Bob"));
		int bob = db._uniqueid;
		// Each negative button backs out of the prompt opened by the item picked just before it,
		// returning to the list; item(2) is the final pick, expected to be the existing Bob.
		Dialogs.answer(item(0), button(AlertDialog.BUTTON_NEGATIVE), item(1), button(AlertDialog.BUTTON_NEGATIVE), item(2));
		db._set_name(main.processBA, false);
		assertEquals("Bob", db._playername);
		assertEquals(bob, db._uniqueid);
	}
}
