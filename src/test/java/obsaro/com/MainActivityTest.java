/*
 * Robolectric tests drive MainActivity the way a user does. start() builds and resumes it,
 * tapRow() clicks a drawer row and click() taps a view, and each then idles the main looper so
 * posted fragment work finishes before shown() reads frame_container. The helpers read
 * MainActivity's static drawer list and fragment manager, and QuizTest, SelfTestsTest and
 * VideoTest reuse them. The tests cover the home screen and drawer, the billing paid flag, Back on
 * list screens and a push broadcast.
 */
package obsaro.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.BillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void unpaid() {
		// The paid flag is static on BillingService, so it is cleared after every test; otherwise
		// a test that sets it true would make later purchases succeed.
		BillingService.setPaidForTest(false);
	}

	static MainActivity start() {
		// setup() runs create, start, resume and visible; the idle after it runs work the activity
		// posted to the main looper, such as fragment commits.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps drawer row N as the user does, and lets the screen settle. */
	static void tapRow(MainActivity activity, int row) {
		ListView list = MainActivity.mDrawerList;
		// The row index is passed both as position and as id, and getView builds a fresh row view
		// for the click listener to receive.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen shown in frame_container. */
	static Fragment shown() {
		return MainActivity.fragmentManager.findFragmentById(R.id.frame_container);
	}

	@Test
	public void startsToHomeWithTheIntroAndTheSeventeenRows() {
		MainActivity activity = start();

		assertTrue(shown() instanceof LauncherFragment);
		String intro = ((TextView) activity.findViewById(R.id.launcherTextView)).getText().toString();
		assertTrue(intro.startsWith("Dear victim and relatives."));
		// Seventeen rows are expected and row 14 carries "Treatment process", so adding or
		// reordering rows shifts every row number the tests tap.
		assertEquals(17, MainActivity.mDrawerList.getAdapter().getCount());
		TextView title = (TextView) MainActivity.mDrawerList.getAdapter().getView(14, null, MainActivity.mDrawerList).findViewById(R.id.title);
		assertEquals("Treatment process", title.getText().toString());

		// The drawer is opened first so the last assertion proves that choosing a row closes it,
		// even when the row's screen is already shown.
		MainActivity.mDrawerLayout.openDrawer(GravityCompat.START);
		tapRow(activity, 0);
		assertTrue(shown() instanceof LauncherFragment);
		assertFalse(MainActivity.mDrawerLayout.isDrawerOpen(MainActivity.mDrawerList));
	}

	@Test
	public void removeAdsEndsUnpaidFromHomeAndFromTheDrawer() {
		MainActivity activity = start();
		String failed = activity.getString(R.string.purchase_failed);

		activity.findViewById(R.id.buttonIAP).performClick();
		assertEquals(failed, ShadowToast.getTextOfLatestToast());

		// Cleared so the next assertion sees a toast made by the drawer row and not the one left
		// by the home button.
		ShadowToast.reset();
		tapRow(activity, 16);
		assertEquals(failed, ShadowToast.getTextOfLatestToast());

		// With the flag set, the same purchase path ends in the done message instead.
		BillingService.setPaidForTest(true);
		activity.startPurchase();
		assertEquals(activity.getString(R.string.purchase_done), ShadowToast.getTextOfLatestToast());
	}

	/** Destroys and creates again the view of a kept screen, as a pager does for a page it leaves. */
	static void rebuildView(FragmentManager manager, Fragment screen) {
		// Detaching and then attaching the same fragment destroys and recreates its view while the
		// instance stays. executePendingTransactions applies each step at once, so the detach
		// really runs before the attach.
		manager.beginTransaction().detach(screen).commit();
		manager.executePendingTransactions();
		manager.beginTransaction().attach(screen).commit();
		manager.executePendingTransactions();
	}

	/** Taps a view of the shown screen, and lets the screen settle. */
	static void click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void backOnListEndsTheApp(MainActivity activity, Class<?> list) {
		// Back on such a list keeps it shown and finishes the activity, so the screens before it
		// left no step to go back to.
		assertTrue(list.isInstance(shown()));
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isInstance(shown()));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnAListReachedByAScreensOwnButtonEndsTheApp() {
		// a test's introduction, then its "Back to tests"
		MainActivity activity = start();
		tapRow(activity, 8);
		click(activity, R.id.imageViewStartTest1);
		click(activity, R.id.imageViewAbout);
		backOnListEndsTheApp(activity, TestListFragment.class);

		// a finished quiz, then "Back to the quizzes"
		activity = start();
		tapRow(activity, 12);
		click(activity, R.id.quiz1);
		// Fifteen questions, each answered with the first row; the result dialog's next button
		// advances, and after the last one the done screen offers btnExit.
		for (int i = 0; i < 15; i++) {
			click(activity, R.id.answer1);
			click(activity, R.id.nextBtn);
			ShadowDialog.getLatestDialog().findViewById(R.id.nextButton).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		click(activity, R.id.btnExit);
		backOnListEndsTheApp(activity, QuizListFragment.class);

		// the journal's Graph, then the graph's Points
		activity = start();
		DailyJournalTest.store(activity, "10 / 12 / 2025", "4");
		tapRow(activity, 10);
		click(activity, R.id.imageView4);
		assertTrue(shown() instanceof DailyJournaGraphlFragment);
		// The same id on the graph screen leads to the journal list, which is what the following
		// check expects.
		click(activity, R.id.imageView4);
		backOnListEndsTheApp(activity, DailyJournalFragment.class);
	}

	@Test
	public void aPushBroadcastReachesTheReceiverAndIsLogged() {
		Bundle extras = new Bundle();
		extras.putString("com.parse.Channel", "news");
		extras.putString("com.parse.Data", "{\"header\":\"Hello\"}");
		Intent push = new Intent("com.parse.push.intent.RECEIVE").putExtras(extras);
		// Setting the package limits delivery to this app's receivers.
		push.setPackage(RuntimeEnvironment.getApplication().getPackageName());

		RuntimeEnvironment.getApplication().sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();

		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ParsePushReceiver")) {
			log.append(item.msg).append('\n');
		}
		// The joined log is the failure message, so a failing run shows what the receiver actually
		// logged; both the channel line and the raw data must appear.
		assertTrue(log.toString(), log.toString().contains("ParsePushReceiver: news"));
		assertTrue(log.toString(), log.toString().contains("{\"header\":\"Hello\"}"));
	}
}
