package raldadex.shuffle;

import static org.junit.Assert.assertEquals;
import static raldadex.shuffle.Dialogs.answer;
import static raldadex.shuffle.Dialogs.item;
import static raldadex.shuffle.Dialogs.button;
import static raldadex.shuffle.Dialogs.type;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void newProcess() {
		main.processBA = null;
	}

	private static String labels() {
		return main.mostCurrent._solved.getObject().getText() + " / " + main.mostCurrent._totalscore.getObject().getText();
	}

	@Test
	public void guestStartShowsTheHomeScreen() {
		answer(item(1), button(AlertDialog.BUTTON_POSITIVE));
		Robolectric.buildActivity(main.class).setup();
		assertEquals("Guest", db._playername);
		assertEquals("Solved: 0 / Score: 0", labels());
	}
}
