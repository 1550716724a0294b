// Stand-in for the Reflection library: here, a touch listener on the Target view that raises a sub with
// (view tag, action, x, y, motion event) and consumes the touch when the sub returns True.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public void SetOnTouchListener(final BA ba, final String sub) {
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				return Boolean.TRUE.equals(ba.raiseEvent(v, sub, v.getTag(), e.getAction(), e.getX(), e.getY(), e));
			}
		});
	}
}
