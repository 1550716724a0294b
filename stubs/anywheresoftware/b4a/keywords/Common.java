// Stand-in for the Basic-for-Android runtime's keywords (Common): the built-in subs that the modules call.
// Written from its callers in this project; dialogs, intents and sizes go through Android.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Set from the screen when the first BA is made. */
	public static float Density = 1;
	public static final Colors Colors = null;
	public static final android.view.Gravity Gravity = null;
	public static final android.graphics.Typeface Typeface = null;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	public static final DateTime DateTime = null;
	public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
	private static final Random random = new Random();
	private static final int NO_ANSWER = Integer.MIN_VALUE;
	private static Method nextMessage;

	public static class Colors {
		public static final int Gray = 0xFF888888;
		public static final int DarkGray = 0xFF444444;
		public static final int White = 0xFFFFFFFF;
		public static final int Transparent = 0;

		public static int ARGB(int alpha, int r, int g, int b) {
			return android.graphics.Color.argb(alpha, r, g, b);
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}

		/**
		 * The pattern is fixed here. The runtime formats with DateTime.DateFormat, which can be
		 * changed and only defaults to this pattern.
		 */
		public static String Date(long ticks) {
			return new SimpleDateFormat("MM/dd/yyyy", BA.cul).format(new java.util.Date(ticks));
		}
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	private static DisplayMetrics screen(BA ba) {
		return ba.context.getResources().getDisplayMetrics();
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return Math.round(screen(ba).widthPixels * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return Math.round(screen(ba).heightPixels * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		lv.Width = PerXToCurrent(100, ba);
		lv.Height = PerYToCurrent(100, ba);
		lv.Scale = Density;
		return lv;
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	/** A random whole number from min up to, not including, max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * This stub accepts only an Intent; any other argument fails the cast. The runtime's
	 * StartActivity also takes an activity module or its name.
	 */
	public static void StartActivity(BA ba, Object intent) {
		Intent i = (Intent) intent;
		if (!(ba.context instanceof android.app.Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	/** The BA of a module's class, a class instance, or a module named in BA.packageName. */
	private static BA componentBA(Object component) throws Exception {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		Class<?> c = component instanceof Class ? (Class<?>) component
				: Class.forName(BA.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
		return (BA) c.getField("processBA").get(null);
	}

	public static boolean SubExists(BA mine, Object component, String sub) throws Exception {
		BA ba = componentBA(component);
		return ba != null && ba.subExists(sub);
	}

	public static Object CallSubNew(BA mine, Object component, String sub) throws Exception {
		return componentBA(component).raiseEvent2(mine, false, sub, true);
	}

	/** Runs the main thread's due messages, or waits a moment for one from another thread. */
	public static void DoEvents() {
		MessageQueue q = Looper.myQueue();
		if (q.isIdle()) {
			android.os.SystemClock.sleep(1);
			return;
		}
		try {
			if (nextMessage == null) {
				nextMessage = MessageQueue.class.getDeclaredMethod("next");
				nextMessage.setAccessible(true);
			}
			while (!q.isIdle()) {
				Message m = (Message) nextMessage.invoke(q);
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Shows the dialog with the buttons that have text and waits, running events, until it is answered. */
	public static int ShowModal(AlertDialog.Builder b, String positive, String cancel, String negative, CharSequence[] items, int checked) {
		final int[] answer = {NO_ANSWER};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				answer[0] = which;
			}
		};
		if (items != null)
			b.setSingleChoiceItems(items, checked, l);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				answer[0] = anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
			}
		});
		AlertDialog dialog = b.show();
		while (answer[0] == NO_ANSWER)
			DoEvents();
		dialog.dismiss();
		return answer[0];
	}

	/**
	 * The icon argument is ignored in this stub, so the dialog shows no icon, unlike the runtime's
	 * Msgbox2.
	 */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, android.graphics.Bitmap icon, BA ba) {
		return ShowModal(new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message), positive, cancel, negative, null, 0);
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Gives the chosen item's index, or DialogResponse.CANCEL. */
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		return ShowModal(new AlertDialog.Builder(ba.activity).setTitle(title), "", "", "", texts, checkedItem);
	}
}
