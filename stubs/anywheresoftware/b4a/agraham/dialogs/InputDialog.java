// Stand-in for the Dialogs library's InputDialog: a modal dialog with one line of text to fill in.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
	private String input = "";
	private String hint = "";

	public String getInput() {
		return input;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	/** Waits for a button and gives its DialogResponse; Input then holds the text as it was left. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText edit = new EditText(ba.activity);
		edit.setHint(hint);
		edit.setText(input);
		int result = Common.ShowModal(new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setView(edit),
				positive, cancel, negative, null, 0);
		input = edit.getText().toString();
		return result;
	}
}
