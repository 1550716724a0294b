/*
 * Tests layout files, draggableview, sounds, listfuncs and CallSubExtended on the guest home
 * screen. Layouts are loaded into a panel of a chosen size that is added to the activity, and
 * views found by tag are measured against worked numbers. The media player shadow reports every
 * source as 1000 ms long with no preparation delay, so playback can start.
 */
package raldadex.shuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldadex.shuffle.Dialogs.startAsGuest;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import flm.b4a.callsubextended.CallSubExtended;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
	private main m;

	@Before
	public void home() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		m = startAsGuest();
	}

	/**
	 * The panel gets its size before LoadLayout, and the expected positions below are worked from
	 * that width and height.
	 */
	private PanelWrapper load(String layout, int width, int height) throws Exception {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(main.processBA, "");
		m._activity.AddView(p.getObject(), 0, 0, width, height);
		p.LoadLayout(layout, main.processBA);
		return p;
	}

	private static ConcreteViewWrapper view(PanelWrapper p, String name) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(p.getObject().findViewWithTag(name));
		return w;
	}

	private static int right(ConcreteViewWrapper v) {
		return v.getLeft() + v.getWidth();
	}

	private static int bottom(ConcreteViewWrapper v) {
		return v.getTop() + v.getHeight();
	}

	@Test
	public void puzzleTopFramesThePuzzle() throws Exception {
		PanelWrapper p = load("puzzletop", 320, 800);
		ConcreteViewWrapper top = view(p, "imgpuzzletop"), score = view(p, "score"), label = view(p, "scorelabel");
		// The top image sits 5 px down, full 320 width and 80 high; the score ends 5 px above its
		// bottom and starts at 200, half the width plus 40, with the label ending 5 px before
		// that.
		assertEquals(Arrays.asList(5, 320, 80), Arrays.asList(top.getTop(), top.getWidth(), top.getHeight()));
		assertEquals(bottom(top) - 5, bottom(score));
		assertEquals(160 + 40, score.getLeft());
		assertEquals(score.getLeft() - 5, right(label));
		ConcreteViewWrapper ul = view(p, "imgful"), t = view(p, "imgft"), ur = view(p, "imgfur"), l = view(p, "imgfl"),
				r = view(p, "imgfr"), bl = view(p, "imgfbl"), b = view(p, "imgfb"), br = view(p, "imgfbr");
		// Frame pieces: the top row ends at 104, the side pieces run from 104 for 617 px down to
		// 721, the bottom row spans 721 to 740, and the inner edges lie at 19 and 301 (320 - 19).
		assertEquals(Arrays.asList(0, 104, 320), Arrays.asList(ul.getLeft(), bottom(t), right(ur)));
		assertEquals(Arrays.asList(19, 301), Arrays.asList(t.getLeft(), right(t)));
		assertEquals(Arrays.asList(104, 617, 301), Arrays.asList(l.getTop(), l.getHeight(), r.getLeft()));
		assertEquals(Arrays.asList(721, 721, 721, 740), Arrays.asList(bl.getTop(), b.getTop(), br.getTop(), bottom(b)));
		assertEquals(Arrays.asList(19, 301, 301), Arrays.asList(b.getLeft(), right(b), br.getLeft()));
	}

	@Test
	public void listItemIsScaledAndCentred() throws Exception {
		PanelWrapper p = load("lstitem", 320, 100);
		ConcreteViewWrapper bg = view(p, "imgbg"), frame = view(p, "imgframe"), pic = view(p, "lstimageview1"),
				one = view(p, "lstlabel1"), two = view(p, "lstlabel2");
		// A window of 320 + 480 = 800 gives s = 1 and an 80 px frame; a sum of 1000 gives 1.075
		// and an 86 px frame.
		double s = 1 + 0.3 * ((m._activity.getWidth() + m._activity.getHeight()) / 800.0 - 1);
		assertEquals((int) (80 * s), frame.getHeight());
		assertEquals(Arrays.asList(320, 100), Arrays.asList(bg.getWidth(), bg.getHeight()));
		// The frame is centred vertically with an equal left margin, the picture is centred in the
		// frame, and the two labels split the 100 px height into halves of 50.
		assertEquals((100 - frame.getHeight()) / 2, frame.getTop());
		assertEquals(frame.getTop(), frame.getLeft());
		assertEquals(frame.getTop() + (frame.getHeight() - pic.getHeight()) / 2, pic.getTop());
		assertEquals(frame.getLeft() + (frame.getWidth() - pic.getWidth()) / 2, pic.getLeft());
		assertEquals(Arrays.asList(right(frame), 0, 320, 50), Arrays.asList(one.getLeft(), one.getTop(), right(one), one.getHeight()));
		assertEquals(Arrays.asList(right(frame), 50, 320, 50), Arrays.asList(two.getLeft(), two.getTop(), right(two), two.getHeight()));
	}

	@Test
	public void dragMovesTheViewAndItsPanel() throws Exception {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(new View(m));
		m._activity.AddView(v.getObject(), 20, 30, 50, 50);
		draggableview d = new draggableview();
		d._initialize(main.processBA, m._activity, v);
		View panel = d._panel1.getObject();
		// The finger moves by 15 and 2 from (40, 10), so the view at (20, 30) goes to (35, 32),
		// and the panel moves with it.
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 10, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 55, 12, 0));
		assertEquals(Arrays.asList(35, 32), Arrays.asList(v.getLeft(), v.getTop()));
		assertEquals(Arrays.asList(35, 32), Arrays.asList(d._panel1.getLeft(), d._panel1.getTop()));
	}

	@Test
	public void soundsPlayOnlyWhenSwitchedOnAndFailuresAreRecorded() throws Exception {
		// The intro sound started by activity_create is still playing.
		assertTrue(sounds._mp.getObject().isPlaying());
		sounds._mp.getObject().reset();
		sounds._play_click(main.processBA);
		sounds._play_finale(main.processBA);
		sounds._play_win_sound(main.processBA);
		assertTrue(sounds._mp.getObject().isPlaying());
		sounds._mp.getObject().reset();
		// With _sound at 0 the intro sound does not play.
		main._sound = 0;
		sounds._play_intro_sound(main.processBA);
		assertFalse(sounds._mp.getObject().isPlaying());
		main._sound = 1;
		// A missing file is recorded in processBA.lastException instead of thrown.
		sounds._playfile(main.processBA, "missing.wav");
		assertTrue(main.processBA.lastException instanceof java.io.FileNotFoundException);
	}

	@Test
	public void searchFindsTheLastMatch() throws Exception {
		List l = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {"a", "b", "a"});
		// "a" is at 0 and 2 and the search gives 2; an absent value gives -1.
		assertEquals(2, listfuncs._search_list(main.processBA, l, "a"));
		assertEquals(1, listfuncs._search_list(main.processBA, l, "b"));
		assertEquals(-1, listfuncs._search_list(main.processBA, l, "z"));
	}

	@Test
	public void callSubExtendedReachesModulesAndInstances() throws Exception {
		probe p = new probe(main.processBA);
		Object[] back = {android.view.KeyEvent.KEYCODE_BACK};
		// The module can be named as text or as its class; the Back key press returns false.
		assertEquals(false, CallSubExtended.CallSubX(main.processBA, "Main", "Activity_KeyPress", back));
		assertEquals(false, CallSubExtended.CallSubX(main.processBA, main.class, "Activity_KeyPress", back));
		assertEquals("x", CallSubExtended.CallSubX(main.processBA, p, "Record", new Object[] {"x"}));
		assertNotNull(CallSubExtended.ReturnViewX(main.processBA, p, "View", null).getObject());
		CallSubExtended csx = new CallSubExtended();
		// Runs on another thread at background priority until the latch is released, then is
		// polled for up to 5 seconds, 500 times 10 ms.
		int id = csx.AsyncCallSubX(main.processBA, p, "Wait", null, android.os.Process.THREAD_PRIORITY_BACKGROUND);
		assertTrue(csx.IsRunning(id));
		p.release.countDown();
		for (int i = 0; i < 500 && csx.IsRunning(id); i++)
			Thread.sleep(10);
		assertFalse(csx.IsRunning(id));
		assertFalse(csx.IsRunning(0));
		// Called from another thread, the sub is posted to the main looper and only runs on
		// idle(), which is why every record shows the test thread's name.
		Thread other = new Thread(() -> csx.RunOnMainThread(p.getBA(), "Record", new Object[] {"m"}, false));
		other.start();
		other.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("x on " + Thread.currentThread().getName(), "waited at priority 10", "m on " + Thread.currentThread().getName()), p.events);
	}
}
