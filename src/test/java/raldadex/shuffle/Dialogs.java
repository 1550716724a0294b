package raldadex.shuffle;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import java.util.function.Consumer;

import org.robolectric.shadows.ShadowAlertDialog;

/** Answers the app's modal dialogs as a user would: each step waits for the next new dialog, then acts on it. */
final class Dialogs {
	private Dialogs() {
	}

	/** Starts the app in a new process, answering its dialogs with the steps. */
	@SafeVarargs
	static main start(Consumer<AlertDialog>... steps) {
		main.processBA = null;
		answer(steps);
		return org.robolectric.Robolectric.buildActivity(main.class).setup().get();
	}

	/** Starts the app as a guest. */
	static main startAsGuest() {
		return start(item(1), button(AlertDialog.BUTTON_POSITIVE));
	}

	@SafeVarargs
	static void answer(Consumer<AlertDialog>... steps) {
		post(steps, 0, ShadowAlertDialog.getLatestAlertDialog(), 0);
	}

	/** Retries a moment later, so that a modal wait goes on between the tries. */
	private static void post(Consumer<AlertDialog>[] steps, int i, android.app.Dialog previous, int tries) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d == null || d == previous || !d.isShowing()) {
				if (tries < 2000)
					post(steps, i, previous, tries + 1);
				return;
			}
			steps[i].accept(d);
			if (i + 1 < steps.length)
				post(steps, i + 1, d, 0);
		}, 1);
	}

	static Consumer<AlertDialog> item(int index) {
		return d -> shadowOf(d).clickOnItem(index);
	}

	static Consumer<AlertDialog> button(int which) {
		return d -> d.getButton(which).performClick();
	}

	static Consumer<AlertDialog> type(String text) {
		return d -> {
			((EditText) shadowOf(d).getView()).setText(text);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		};
	}

	/** The address of the next activity that the app started, or null. */
	static String started() {
		android.content.Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return i == null ? null : i.getDataString();
	}

	static String message(AlertDialog d) {
		return String.valueOf(shadowOf(d).getMessage());
	}
}
