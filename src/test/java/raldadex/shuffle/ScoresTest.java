/*
 * Checks how scores are saved locally and sent to a score server, using an in-process HttpServer
 * that records each request body in queries. startServer runs before each test and points the
 * JVM's plain-HTTP proxy at that server, and stopServer removes both afterwards. Each test starts
 * the app through the Dialogs helpers and then calls db's subs directly. The server's reply comes
 * back on a worker thread and is handed to the main looper, so the online tests wait for main's
 * log line with waitForLog instead of asserting at once.
 */
package raldadex.shuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldadex.shuffle.Dialogs.item;
import static raldadex.shuffle.Dialogs.start;
import static raldadex.shuffle.Dialogs.startAsGuest;
import static raldadex.shuffle.Dialogs.type;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The score server is a loopback server that answers 3; the app's address reaches it through the JVM's proxy. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
	private HttpServer server;
	/**
	 * The server's handler thread appends while the test thread reads, so the list must be safe to
	 * share across threads.
	 */
	private final List<String> queries = new CopyOnWriteArrayList<>();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress when the
		// proxy port is set.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/dbconnect2.php", ex -> {
			queries.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// The length of 1 matches the single byte written next, and close ends the exchange so
			// the client's read returns.
			ex.sendResponseHeaders(200, 1);
			ex.getResponseBody().write('3');
			ex.close();
		});
		server.start();
		// With these properties set, HttpURLConnection sends plain-HTTP requests to this server
		// whatever host the app's URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Clearing the properties stops later tests in the same JVM from sending through a stopped
		// server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Tries up to 1000 rounds with a 10 ms sleep each. Every round runs the main looper's pending
	 * work, which delivers posted response events, and then looks for the text in logs tagged B4A,
	 * the tag Common.Log writes under.
	 */
	private static void waitForLog(String text) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains(text)))
				return;
			Thread.sleep(10);
		}
		throw new AssertionError("not logged: " + text);
	}

	@Test
	public void namedPlayersSaveReachesTheServerAndMainsSuccessSub() throws Exception {
		start(item(0), type("O'Neil"));
		db._save_score(main.processBA, "p1", 5);
		waitForLog("online scores 1: 3");
		// Exactly one request is expected, and the apostrophe is doubled in its SQL, so O'Neil is
		// sent as 'O''Neil'.
		assertEquals(Arrays.asList("SELECT COUNT(*) total FROM shuffle WHERE PLAYER='O''Neil' AND UNIQUEID='" + db._uniqueid + "'"), queries);
	}

	@Test
	public void scoreHistoryListsThisPlayersScoresOldestFirst() throws Exception {
		main m = start(item(0), type("Ann"));
		// The second row belongs to another id (uniqueid + 1), so only 9 and 4 are this player's.
		// The expected [4,9] shows they are listed by the third column, not in the order they were
		// inserted.
		Object[][] rows = {{db._uniqueid, 9, "2026-02-01"}, {db._uniqueid + 1, 7, "2026-01-01"}, {db._uniqueid, 4, "2026-01-15"}};
		for (Object[] row : rows)
			db._sql1.ExecNonQuery2("INSERT INTO SCORES VALUES ('Shuffle', ?, 1, ?, ?)", anywheresoftware.b4a.keywords.Common.ArrayToList(row));
		main._scorehistory_click();
		assertTrue(shadowOf(m._dwv._webview1.getObject()).getLastLoadDataWithBaseURL().data.contains("<p>Scores: [4,9]</p>"));
	}

	@Test
	public void unreachableServerReachesMainsErrorSub() throws Exception {
		// try-with-resources closes the socket at once, leaving a port that is no longer listened
		// on, so the app's request is refused.
		try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		start(item(0), type("Ann"));
		db._save_score(main.processBA, "p1", 5);
		// The reason comes from the IOException path of HttpClientWrapper, which passes
		// e.toString(); that text starts with the exception's class name.
		waitForLog("online scores 1 failed: java.net.ConnectException");
	}

	@Test
	public void guestSavesLocallyOnlyAndResavingKeepsOneRow() throws Exception {
		startAsGuest();
		db._save_score(main.processBA, "p1", 5);
		db._save_score(main.processBA, "p2", 3);
		db._save_score(main.processBA, "p1", 9);
		// Three saves on two puzzles leave two SOLVED rows. The guest's GAMERS row (id 0) then
		// reads 2 12, which is 3 + 9: the resave of p1 replaced its 5 rather than adding to it.
		assertEquals("2", db._sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM SOLVED"));
		assertEquals("2 12", db._sql1.ExecQuerySingleResult("SELECT PUZZLESSOLVED || ' ' || SCORE FROM GAMERS WHERE UNIQUEID=0"));
		db._get_scores(main.processBA);
		assertEquals(2, db._totals.solved);
		assertEquals(12, db._totals.total);
		// The totals are checked again after this call to show that listing the completed puzzles
		// leaves db._totals as get_scores set it.
		assertEquals(Arrays.asList("p1^\nScore: 9", "p2^\nScore: 3"), db._get_completed_puzzles(main.processBA).getObject());
		assertEquals(2, db._totals.solved);
		assertEquals(12, db._totals.total);
		assertEquals("false", db._check_id(main.processBA, "999"));
		// The 200 ms pause gives any stray request time to reach the server before asserting that
		// none arrived.
		Thread.sleep(200);
		assertTrue(queries.isEmpty());
	}
}
