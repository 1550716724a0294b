package flm.b4a.callsubextended;

import android.os.SystemClock;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

@BA.Author("Example Author")
@BA.ShortName("CallSubExtended")
@BA.Version(1.25f)
@BA.ActivityObject
public class CallSubExtended {
	private int lastID;

	/**
	 * Resolves the BA of a component.
	 *
	 * Component : a class, an instance of a B4AClass, the name of a module
	 * (string), or Nothing / an empty string for the current BA (mine).
	 *
	 */
	private static BA getComponentBA(BA mine, Object Component) throws ClassNotFoundException, IllegalArgumentException,
			SecurityException, IllegalAccessException, NoSuchFieldException {
		BA ba = null;
		Class<?> c = null;

		// direct class designation
		if (Component instanceof Class<?>) {
			ba = (BA) ((Class<?>) Component).getField("processBA").get(null);

		} else {

			// B4AClass
			if (Component instanceof B4AClass) {
				ba = ((B4AClass) Component).getBA();

			} else {

				// null or empty string: current BA
				if (Component == null || Component.toString().length() == 0) {
					// Any object whose toString() is empty also resolves to the caller's own BA.
					ba = mine;

				} else {

					// Class given as string
					c = Class.forName(BA.packageName + "." + ((String) Component).toLowerCase(BA.cul));
					// A module name is lowercased and prefixed with the package name, so "Main"
					// resolves to packageName + ".main". Any other non-class object fails the
					// String cast, and the callers rethrow that as a RuntimeException.
					ba = (BA) c.getField("processBA").get(null);
				}
			}
		}
		return ba;
	}

	/**
	 * CSX.CallSubX(mine, Component, Sub, Args)
	 *
	 * Raises the event Sub of the given component with the array "Args" as
	 * arguments and returns its result. Exceptions are thrown back to the caller.
	 *
	 */
	public static synchronized Object CallSubX(final BA mine, final Object Component, final String Sub,
			final Object[] Arguments) {
		try {
			BA ba = getComponentBA(mine, Component);
			if (ba != null) {
				// Events may run during pause only when the target is a B4AClass instance.
				return ba.raiseEvent2(null, Component instanceof B4AClass, Sub.toLowerCase(BA.cul), true, Arguments);
			}

		} catch (Exception e) {
			throw new RuntimeException(e);

		} catch (OutOfMemoryError e) {
			// The OutOfMemoryError is not kept as the cause; only the tag in the message
			// identifies the method.
			throw new RuntimeException("Not enough memory (CSX).");

		}
		// Returned only when no BA could be resolved for the component.
		return null;
	}

	public static ConcreteViewWrapper ReturnViewX(final BA mine, final Object Component, final String Sub,
			final Object[] Arguments) {
		try {
			BA ba = getComponentBA(mine, Component);
			if (ba != null) {
				return (ConcreteViewWrapper) ba.raiseEvent2(null, Component instanceof B4AClass,
						Sub.toLowerCase(BA.cul), true, Arguments);
			}

		} catch (Exception e) {
			throw new RuntimeException(e);

		} catch (OutOfMemoryError e) {
			throw new RuntimeException("Not enough memory (RVX).");

		}
		return null;
	}

	/**
	 * CSX.AsyncCallSub(mine, Component, Sub, Priority)
	 *
	 * Asynchronously calls the method of an Activity or a module, without
	 * arguments. See AsyncCallSubX.
	 *
	 */
	public void AsyncCallSub(final BA mine, final Object Component, final String Sub, final int Priority) {
		AsyncCallSubX(mine, Component, Sub, null, Priority);
	}

	/**
	 * CSX.AsyncCallSubX(mine, Component, Sub, Args, Priority)
	 *
	 * Asynchronously calls the method of an Activity or a module on a background
	 * thread.
	 *
	 * Empty string are allowed (call in the current Activity).
	 *
	 * The array "Args" consists of arguments for the event.
	 *
	 * Parameters mine : the current BA (Sender) Component : the name of the
	 * Activity or module (string), or Nothing if calling a method in the current
	 * Activity, or an instance object for a B4AClass.
	 *
	 * Sub : the name of the event to raise (string). Args : an object array with
	 * the event parameters, or Nothing if no arguments. Priority : the thread
	 * priority passed to android.os.Process.setThreadPriority.
	 *
	 * Returns the ID of the task.
	 *
	 */
	public synchronized int AsyncCallSubX(final BA mine, final Object Component, final String Sub,
			final Object[] Arguments, final int Priority) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					BA ba = getComponentBA(mine, Component);
					if (ba != null) {
						boolean allowDuringPause = Component instanceof B4AClass;
						int myTID = android.os.Process.myTid();
						// The priority applies to the worker thread, before the event is raised.
						android.os.Process.setThreadPriority(myTID, Priority);
						ba.raiseEvent2(null, allowDuringPause, Sub.toLowerCase(BA.cul), true, Arguments);
					}

				} catch (Exception e) {
					// This is thrown on the worker thread, so AsyncCallSubX's caller never
					// receives it.
					throw new RuntimeException(e);

				} catch (OutOfMemoryError e) {
					throw new RuntimeException("Not enough memory (ACSX).");

				}
			}
		};

		// The uptime in milliseconds is cast to int, keeping only the low 32 bits, so an uptime of
		// 5000 ms gives ID 5000; a call in the same millisecond as the last one takes the next number.
		// The same value registers the task and is returned for IsRunning.
		int ID = (int) SystemClock.uptimeMillis();
		if (ID <= lastID)
			ID = lastID + 1;
		lastID = ID;
		BA.submitRunnable(r, this, ID);
		return ID;
	}

	/**
	 * CSX.IsRunning(ID)
	 *
	 * Indicates whether the task is running.
	 *
	 * The parameter ID is the ID returned by CSX.AsyncCallSubX.
	 *
	 *
	 * The method returns True while the task is running; else (or if ID is 0) it is
	 * False.
	 *
	 */
	public boolean IsRunning(int ID) {
		// ID 0 is always reported as not running.
		if (ID == 0) {
			return false;
		}
		return BA.isTaskRunning(this, ID);
	}

	/**
	 * CSX.RunOnMainThread(ba, Sub, Args, WithDoEvents)
	 *
	 * Raises the event Sub of the given BA on the main thread from a different
	 * thread, with the array "Args" as arguments.
	 *
	 * If WithDoEvents is True, DoEvents is called afterwards.
	 *
	 */
	public void RunOnMainThread(BA ba, String Sub, Object[] Arguments, boolean WithDoEvents) {
		ba.raiseEventFromDifferentThread(this, null, 0, Sub.toLowerCase(BA.cul), false, Arguments);
		if (WithDoEvents)
			anywheresoftware.b4a.keywords.Common.DoEvents();
	}

}
