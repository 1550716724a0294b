// Stand-in for the Basic-for-Android runtime's LayoutBuilder: loads res/layout/NAME.xml, whose views are
// named by android:tag, hands them to the layout's designer script and binds them to the loading module.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static double screenSum;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by 1 + rate * ((width + height of the screen) / (320 + 480 dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * (screenSum / Common.Density / (320 + 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * s));
			w.setTop((int) (w.getTop() * s));
			w.setWidth((int) (w.getWidth() * s));
			w.setHeight((int) (w.getHeight() * s));
		}
	}

	public static void LoadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
		Context c = ba.context;
		int first = parent.getChildCount();
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			String n = String.valueOf(v.getTag());
			ConcreteViewWrapper w = new ConcreteViewWrapper();
			w.init(ba, v, n);
			views.put(n, new ViewWrapperAndAnchor(w));
			bind(ba, n, v);
		}
		screenSum = Common.PerXToCurrent(100, ba) + Common.PerYToCurrent(100, ba);
		Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	/** Sets the module's field _name, where it has one of a wrapper type, to the view. */
	@SuppressWarnings("unchecked")
	private static void bind(BA ba, String name, View v) throws Exception {
		Field f;
		try {
			f = Class.forName(ba.className).getField("_" + name);
		} catch (NoSuchFieldException e) {
			return;
		}
		if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
			AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			f.set(ba.target, w);
		}
	}
}
