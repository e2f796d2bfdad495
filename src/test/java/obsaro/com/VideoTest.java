/*
 * Robolectric tests of the video screens. A YoutubeListFragment given a "playlist" URL downloads a
 * JSON feed, fills a list with one row per video, and a tapped row opens a player screen. Here the
 * feeds come from a JDK HttpServer on loopback, started before each test and stopped after it; the
 * status and feed fields decide what /feed answers, and video() builds one feed item. loaded()
 * waits for the download by idling the main looper until the list gets an adapter.
 */
package obsaro.com;

import static obsaro.com.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The playlist feeds come from a server on loopback; its thumbnails answer 404. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	private HttpServer server;
	private String base;
	private int status = 200;
	private String feed = "";

	@Before
	public void serve() throws IOException {
		// Port 0 takes any free port, and base is read back from the bound address.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = feed.getBytes("UTF-8");
				// Every path gets the feed body, but only /feed gets status; other paths, such as
				// the thumbnails, answer 404.
				exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/feed") ? status : 404, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String video(String id, String title, String likes, long views) {
		// A null likes leaves likeCount out. views is written as a number and likes as a string,
		// and the thumbnail points back at this server.
		return "{\"video\":{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"About " + title
				+ "\",\"viewCount\":" + views + (likes == null ? "" : ",\"likeCount\":\"" + likes + "\"")
				+ ",\"thumbnail\":{\"hqDefault\":\"" + base + "/" + id + ".jpg\"}}}";
	}

	/** Opens the loopback feed as a tile opens its own, and waits for the download. */
	private ListView showFeed() throws InterruptedException {
		Fragment list = new YoutubeListFragment();
		Bundle args = new Bundle();
		// The list reads its feed URL from this argument.
		args.putString("playlist", base + "/feed");
		list.setArguments(args);
		MainActivity.fragmentManager.beginTransaction().replace(R.id.frame_container, list).commit();
		return loaded();
	}

	private ListView loaded() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) shown().getView().findViewById(R.id.ytList);
		// Up to 1000 rounds of 10 ms, about 10 seconds, for the background download to finish and
		// the list to get its adapter.
		for (int i = 0; i < 1000 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The progress dialog must be closed by then.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aPlaylistsRowsPlayTheTappedVideoAndBackStepsOut() throws Exception {
		MainActivity activity = MainActivityTest.start();
		MainActivityTest.tapRow(activity, 11);
		assertEquals("Video", MainActivity.actionBarTitle.getText().toString());

		// a tile opens its own feed; held here, as it is on the internet
		final List<Runnable> held = new ArrayList<Runnable>();
		// Queued tasks are kept and never run, so the tile's real feed is not fetched; reset()
		// brings back the default executor before the loopback feed is used.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(Runnable task) {
				held.add(task);
			}
		});
		activity.findViewById(R.id.playlist2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Checks only which playlist the tile passed on and that exactly one task was queued.
		assertTrue(shown().getArguments().getString("playlist").contains("PLPWVQL0AkJa5BQliNeDptKJXNaYSBSNmh"));
		assertEquals(1, held.size());
		ShadowPausedAsyncTask.reset();

		feed = "{\"data\":{\"items\":[" + video("aaa", "Walking", "37", 1200) + "," + video("bbb", "Speech", null, 50)
				+ "," + video("ccc", "Popular", "30000000", 40000000) + "]}}";
		ListView list = showFeed();
		assertEquals(3, list.getAdapter().getCount());
		View walking = list.getAdapter().getView(0, null, list);
		assertEquals("Walking", text(walking, R.id.TextView1));
		// The rate is likes over views as a whole percent: 37 / 1200 = 3.08 gives 3%, no likes
		// gives "0", and 30000000 / 40000000 gives 75%.
		assertEquals("3%", text(walking, R.id.textView3));
		assertEquals("1200 views", text(walking, R.id.textView4));
		assertEquals("0", text(list.getAdapter().getView(1, null, list), R.id.textView3));
		assertEquals("75%", text(list.getAdapter().getView(2, null, list), R.id.textView3));

		list.getAdapter().getView(1, null, list).findViewById(R.id.gfads).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View player = shown().getView();
		assertEquals("About Speech", text(player, R.id.tvQuestion));
		// The player container's first child is a text view naming the video id.
		assertEquals("Video: bbb", ((TextView) ((ViewGroup) player.findViewById(R.id.video_container)).getChildAt(0)).getText().toString());
		assertEquals("Speech", MainActivity.actionBarTitle.getText().toString());

		activity.onBackPressed();
		// Back from the player shows the list again, which downloads anew; loaded() waits, and the
		// three rows return.
		assertEquals(3, loaded().getAdapter().getCount());
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof YoutubePlaylistsFragment);
		// Back on the playlists ends the app.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFeedThatFailsLeavesAnEmptyListAndABrokenItemEndsIt() throws Exception {
		MainActivityTest.start();
		status = 500;
		feed = "Server error";
		// A 500 answer still gives the list an adapter, but with no rows.
		assertEquals(0, showFeed().getAdapter().getCount());

		// an item without its view count ends the list before it, and its title is not listed
		status = 200;
		feed = "{\"data\":{\"items\":[" + video("aaa", "Walking", "37", 1200) + ","
				+ video("bbb", "Speech", null, 50).replace("\"viewCount\":50,", "") + "]}}";
		assertEquals(1, showFeed().getAdapter().getCount());
	}
}
