/*
 * Robolectric tests of the daily journal, reached through drawer row 10. They cover rating a day's
 * nine fields through their dialogs, saving it, the refusals, opening a stored day from a list
 * page, the "always" mark, the chart screen and a restore from saved state. Days are written and
 * read directly through DatabaseHandler, so a test can seed rows and check what was stored
 * regardless of the screens. Every tap is followed by idling the main looper, so fragment
 * transactions and dialog handlers have run before anything is asserted.
 */
package obsaro.com;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;
import static obsaro.com.MainActivityTest.click;
import static obsaro.com.MainActivityTest.rebuildView;
import static obsaro.com.MainActivityTest.start;
import static obsaro.com.MainActivityTest.tapRow;
import static obsaro.com.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import obsaro.com.model.DatabaseHandler;
import obsaro.com.model.Day;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyJournalTest {

	/**
	 * Same pattern as the day text the app stores, so a Calendar formatted here compares equal to
	 * a stored date.
	 */
	private static final SimpleDateFormat SDF = new SimpleDateFormat("dd / MM / yyyy");
	/**
	 * The nine rating buttons, memory last; loops that stop at ROWS.length - 1 leave exactly
	 * memory unrated.
	 */
	private static final int[] ROWS = { R.id.btnMood, R.id.btnSleep, R.id.btnPain, R.id.btnFatigue,
			R.id.btnActivity, R.id.btnDizziness, R.id.btnBalancee, R.id.btnSpeaking, R.id.btnMemory };

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps a field's row on the day screen and picks an option of its dialog. */
	private static void rate(MainActivity activity, int row, int option) {
		click(activity, row);
		// The dialog opened by the row tap is the latest one; option is the id of one of its
		// choices.
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
		idle();
	}

	private static void pickDate(MainActivity activity, Calendar day) {
		click(activity, R.id.editText1);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Both Calendar.MONTH and DatePickerDialog.updateDate count months from zero, so the value
		// passes straight through.
		picker.updateDate(day.get(YEAR), day.get(MONTH), day.get(DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void store(MainActivity activity, String date, String mark) {
		// Stores one day with all nine field marks set to the same text.
		new DatabaseHandler(activity).addDailyJourneyDay(
				new Day(date, mark, mark, mark, mark, mark, mark, mark, mark, mark), "");
	}

	private static List<Day> days(MainActivity activity) {
		return new DatabaseHandler(activity).getAllDailyJourneyDays();
	}

	/** The list of journal page N (0 overall, 1 mood ...). */
	private static ListView page(MainActivity activity, int n) {
		// Journal pages are child fragments of the shown screen, told apart by their "position"
		// argument. Null entries are skipped, and an absent page fails the test with its number.
		for (Fragment page : shown().getChildFragmentManager().getFragments()) {
			if (page != null && page.getArguments().getInt("position") == n) {
				return (ListView) page.getView().findViewById(R.id.ytList);
			}
		}
		throw new AssertionError("no page " + n);
	}

	private static void tapDay(MainActivity activity, int n, int row) {
		ListView list = page(activity, n);
		// A row view is built from the adapter because performItemClick needs one. Position and id
		// are both the row; row 0 is the header, so row 1 is the first date.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		idle();
	}

	@Test
	public void aRatedDayIsSavedAndListedWithItsTotal() throws Exception {
		// With nothing stored, row 10 shows NoDaysFragment, and btnTryAgain then opens an empty
		// day screen.
		MainActivity activity = start();
		tapRow(activity, 10);
		assertTrue(shown() instanceof NoDaysFragment);

		click(activity, R.id.btnTryAgain);
		for (int row : ROWS) {
			// Option RelativeLayout01 stores mark 3 in each field, so nine fields give the total
			// of 27 checked below.
			rate(activity, row, R.id.RelativeLayout01);
		}
		// Parsing and reformatting the prefilled date puts it in SDF form for the comparison with
		// the stored text.
		String date = SDF.format(SDF.parse(text(activity.getWindow().getDecorView(), R.id.editText1)));
		click(activity, R.id.saveButton);

		assertTrue(shown() instanceof DailyJournalFragment);
		List<Day> days = days(activity);
		assertEquals(1, days.size());
		assertEquals(date, days.get(0).getDate());
		assertEquals("3", days.get(0).getMemory());
		ListView overall = page(activity, 0);
		View row = overall.getAdapter().getView(1, null, overall);
		assertEquals(date, text(row, R.id.tvDate));
		assertEquals("27", text(row, R.id.tvPoints));
	}

	@Test
	public void aDayIsRefusedWhenAFieldIsUnratedTheDateIsAheadOrAlreadyStored() {
		MainActivity activity = start();
		tapRow(activity, 10);
		click(activity, R.id.btnTryAgain);
		for (int i = 0; i < ROWS.length - 1; i++) {
			// Only eight of the nine fields are rated, so saving must be refused with the rate-all
			// notice and nothing stored.
			rate(activity, ROWS[i], R.id.RelativeLayout03);
		}
		click(activity, R.id.saveButton);
		View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals(activity.getString(R.string.notice_rate_all), text(notice, R.id.textView2));
		assertTrue(shown() instanceof AddDayFragment);
		assertTrue(days(activity).isEmpty());

		rate(activity, R.id.btnMemory, R.id.RelativeLayout03);
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(DAY_OF_MONTH, 1);
		// With all fields rated, a date one day ahead is refused by an alert instead.
		pickDate(activity, tomorrow);
		click(activity, R.id.saveButton);
		assertEquals("You can not save a day in the future",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(days(activity).isEmpty());

		Calendar stored = Calendar.getInstance();
		stored.add(DAY_OF_MONTH, -3);
		// A day three days back is stored with mood 1. Picking that date warns at once by toast,
		// and saving shows the same notice, leaving the stored mood at 1.
		store(activity, SDF.format(stored.getTime()), "1");
		pickDate(activity, stored);
		assertEquals(activity.getString(R.string.duplicated_data), ShadowToast.getTextOfLatestToast());
		click(activity, R.id.saveButton);
		notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals(activity.getString(R.string.duplicated_data), text(notice, R.id.textView2));
		assertEquals(1, days(activity).size());
		assertEquals("1", days(activity).get(0).getMood());
	}

	@Test
	public void aTappedRowOpensTheDayItShowsAndSavingOverwritesThatDay() {
		MainActivity activity = start();
		// As text, "05 / 01 / 2026" sorts before "10 / 12 / 2025", while by date it is the later
		// one.
		store(activity, "05 / 01 / 2026", "5");
		store(activity, "10 / 12 / 2025", "2");
		tapRow(activity, 10);

		// rows are in date order, the stored text order is the other way round
		tapDay(activity, 1, 1);
		// Row 1 of the mood page holds the earlier date, so the opened day shows December 2025
		// with its mood mark 2.
		assertTrue(shown() instanceof AddDayFragment);
		View day = shown().getView();
		assertEquals("10 / 12 / 2025", text(day, R.id.editText1));
		assertEquals("2", text(day, R.id.tvMoodPoints));

		activity.onBackPressed();
		idle();
		// Back from a day opened from the list returns to the journal list.
		assertTrue(shown() instanceof DailyJournalFragment);
		// On the overall page the later date is row 2.
		tapDay(activity, 0, 2);
		assertEquals("05 / 01 / 2026", text(shown().getView(), R.id.editText1));
		// RelativeLayout2 gives mood mark 1. The save overwrites that day, keeping its other marks
		// at 5 and adding no row.
		rate(activity, R.id.btnMood, R.id.RelativeLayout2);
		click(activity, R.id.saveButton);

		List<Day> days = days(activity);
		assertEquals(2, days.size());
		assertEquals("05 / 01 / 2026", days.get(0).getDate());
		assertEquals("1", days.get(0).getMood());
		assertEquals("5", days.get(0).getSleep());
		assertEquals("2", days.get(1).getMood());
	}

	@Test
	public void alwaysFiveRatesTheFieldOnLaterVisitsUntilAPlainMarkIsChosen() {
		MainActivity activity = start();
		tapRow(activity, 10);
		click(activity, R.id.btnTryAgain);
		// The always choice on sleep presets that field on every later new day.
		rate(activity, R.id.btnSleep, R.id.LinearLayoutCheckAlways);

		activity.onBackPressed();
		idle();
		// With no day stored, back from the day screen lands on NoDaysFragment, not the journal
		// list.
		assertTrue(shown() instanceof NoDaysFragment);
		click(activity, R.id.btnTryAgain);
		View day = shown().getView();
		// Only the field marked always is prefilled; mood stays empty.
		assertEquals("5", text(day, R.id.tvSleepPoints));
		assertEquals("", text(day, R.id.tvMoodPoints));

		// Choosing the plain option sf drops the always flag, so the next new day shows sleep
		// empty.
		rate(activity, R.id.btnSleep, R.id.sf);
		activity.onBackPressed();
		idle();
		click(activity, R.id.btnTryAgain);
		assertEquals("", text(shown().getView(), R.id.tvSleepPoints));
	}

	@Test
	public void theGraphButtonShowsTenChartsAndBackReturnsToTheList() {
		MainActivity activity = start();
		store(activity, "10 / 12 / 2025", "4");
		tapRow(activity, 10);
		// imageView4 opens the chart screen.
		click(activity, R.id.imageView4);
		assertTrue(shown() instanceof DailyJournaGraphlFragment);

		// the second round rebuilds each page's view, as the pager does for a page it leaves
		FragmentManager pages = shown().getChildFragmentManager();
		// Round 0 checks the views as first built, and round 1 checks them again after
		// rebuildView, so a chart must be added each time a page view is made.
		for (int round = 0; round < 2; round++) {
			int charts = 0;
			for (Fragment page : pages.getFragments()) {
				if (round == 1) {
					rebuildView(pages, page);
				}
				ViewGroup chart = (ViewGroup) page.getView().findViewById(R.id.Chart_layout);
				// Each of the ten pages must hold exactly one achartengine GraphicalView in
				// Chart_layout.
				if (chart.getChildCount() == 1 && chart.getChildAt(0) instanceof GraphicalView) {
					charts++;
				}
			}
			assertEquals(10, charts);
		}

		// Back from the charts returns to the journal list.
		activity.onBackPressed();
		idle();
		assertTrue(shown() instanceof DailyJournalFragment);
	}

	@Test
	public void aDayScreenRestoredFromSavedStateKeepsItsRatingsPickerAlwaysFlagAndSave() {
		// The controller is kept so the same activity can be recreated from its saved state later.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		tapRow(activity, 10);
		click(activity, R.id.btnTryAgain);
		for (int i = 0; i < ROWS.length - 1; i++) {
			rate(activity, ROWS[i], R.id.RelativeLayout01);
		}
		// After the recreate, the day screen comes back with its marks; for example, mood is still
		// 3.
		activity = controller.recreate().get();
		idle();
		assertTrue(shown() instanceof AddDayFragment);
		assertEquals("3", text(shown().getView(), R.id.tvMoodPoints));

		Calendar earlier = Calendar.getInstance();
		earlier.add(DAY_OF_MONTH, -3);
		pickDate(activity, earlier);
		rate(activity, R.id.btnMemory, R.id.LinearLayoutCheckAlways);
		// The always choice for memory is kept as 1 under "memory" in the activity's private
		// preferences, and the saved day gets mark 5 for that field.
		assertEquals(1, activity.getPreferences(0).getInt("memory", 0));
		click(activity, R.id.saveButton);

		assertTrue(shown() instanceof DailyJournalFragment);
		List<Day> days = days(activity);
		assertEquals(1, days.size());
		assertEquals(SDF.format(earlier.getTime()), days.get(0).getDate());
		assertEquals("5", days.get(0).getMemory());
	}
}
