/*
 * Serves the tests as a class module whose subs record the events that reach them. The constructor
 * registers every public method whose name starts with an underscore in its own BA's sub table, so
 * a sub raised by name through that BA runs here and appends a line to events. _wait blocks until
 * a test counts release down.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** A class module of the tests: its subs record the events that reach it. */
public class probe extends B4AClass.ImplB4AClass {
	public static BA processBA;
	/**
	 * Subs may run on worker threads while the test thread reads, so the list must be safe to
	 * share across threads.
	 */
	public final List<String> events = new CopyOnWriteArrayList<>();
	public final CountDownLatch release = new CountDownLatch(1);

	public probe(BA parent) {
		// The sub table passed here is null and is filled on the next line; loadHtSubs keys
		// _ad1_adloaded, for example, as ad1_adloaded.
		ba = new BA(parent, this, null, "raldadex.shuffle.probe");
		ba.loadHtSubs(probe.class);
	}

	public String _ad1_adloaded() {
		events.add("loaded");
		return "";
	}

	public String _ad1_adfailedtoload(String reason) {
		events.add("failed: " + reason);
		return "";
	}

	public String _ad1_adexpanded() {
		events.add("expanded");
		return "";
	}

	public String _ad1_adcollapsed() {
		events.add("collapsed");
		return "";
	}

	public String _ad1_addismissed() {
		events.add("dismissed");
		return "";
	}

	/**
	 * Adds the running thread's name so a test can tell which thread the sub was called on.
	 */
	public String _record(String text) {
		events.add(text + " on " + Thread.currentThread().getName());
		return text;
	}

	public ConcreteViewWrapper _view() {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(new android.view.View(ba.context));
		return v;
	}

	public String _wait() throws InterruptedException {
		release.await();
		// Records the priority of the waiting thread as it stood once it was released.
		events.add("waited at priority " + android.os.Process.getThreadPriority(android.os.Process.myTid()));
		return "";
	}
}
