// Stand-in for the Basic-for-Android runtime's check box.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		/**
		 * Only a click is wired in this stub, through init; the runtime's CheckBox also raises
		 * prefix_checkedchange(checked) when its state changes.
		 */
		public void Initialize(BA ba, String eventName) {
			init(ba, new CheckBox(ba.context), eventName);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
