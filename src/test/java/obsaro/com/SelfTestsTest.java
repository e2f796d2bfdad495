/*
 * Robolectric tests of the self-tests on drawer row 8. Each test has an intro screen, then one
 * question per screen answered by a row or a slider; Next moves on only after a choice. The result
 * screen shows the score, which DatabaseHandler stores with today's date. The score board lists
 * one test's stored scores and opens a graph, and Back from any of these screens returns to the
 * test list. The helpers wrap MainActivityTest's, and expected texts come from TestQuestionBase.
 */
package obsaro.com;

import static obsaro.com.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.achartengine.GraphicalView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import obsaro.com.model.DatabaseHandler;
import obsaro.com.model.TestModel;
import obsaro.com.model.TestQuestionBase;

/** Drawer row 8: the three self-tests, their stored scores, score board, graph and Back. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestsTest {

	/**
	 * Up to five answer rows; the dizziness test hides the last two.
	 */
	static final int[] ROWS = { R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4, R.id.answer5 };

	MainActivity activity;

	@Before
	public void start() {
		// A fresh activity for every test.
		activity = MainActivityTest.start();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Row 8, then the start button of test n and the intro's start button. */
	void startTest(int startButton) {
		MainActivityTest.tapRow(activity, 8);
		click(startButton);
		assertTrue(shown() instanceof TestFirstFragment);
		click(R.id.imageViewStartTest);
	}

	void assertStored(int set, int points) {
		List<TestModel> tests = new DatabaseHandler(activity).getAllTest(set);
		// Exactly one stored result for the set, so a run that stores twice fails here.
		assertEquals(1, tests.size());
		assertEquals(today(), tests.get(0).getDate());
		assertEquals(points, tests.get(0).getPoints());
	}

	static String today() {
		// Same pattern as the stored dates, such as "03 / 02 / 2026", taken in the default time
		// zone and locale.
		return new SimpleDateFormat("dd / MM / yyyy").format(new Date());
	}

	@Test
	public void balanceTestScoresRows4To0AndStoresTheScore() {
		MainActivityTest.tapRow(activity, 8);
		click(R.id.imageViewStartTest1);
		assertTrue(text(R.id.textViewBeforeYouStartContent).startsWith("Bergs Balance Scale"));
		click(R.id.imageViewStartTest);
		assertTrue(shown() instanceof TestFragment);

		click(R.id.buttonReadMore);
		// Read more opens a dialog holding the hint for question 1.
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.textView2);
		assertEquals(TestQuestionBase.set1Hint[0], ((TextView) dialog).getText().toString());

		// rows 1..5 in turn: 4+3+2+1+0 +4+3+2+1+0 +4+3+2+1 = 30
		for (int q = 0; q < 14; q++) {
			assertEquals(TestQuestionBase.set1Question[q], text(R.id.tvQuestion));
			// Row k (from 0) scores 4 - k, so cycling the five rows gives the sum in the comment
			// above; the maximum is 14 x 4 = 56.
			click(ROWS[q % 5]);
			click(R.id.nextBtn);
		}
		assertTrue(shown() instanceof TestResultFragment);
		assertEquals("You scored 30 out of 56", text(R.id.textViewTesttResult).replaceAll("\\s+", " "));
		assertStored(1, 30);
	}

	@Test
	public void dizzinessTestOffersThreeAnswersScored4_2_0() {
		startTest(R.id.imageViewStartTest2);
		// Only three rows are shown and there is no Read more; the maximum of 100 is 25 questions
		// x 4.
		assertEquals(View.GONE, activity.findViewById(R.id.answer4).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.answer5).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.buttonReadMore).getVisibility());

		// rows 1, 2, 3 in turn over 25 questions: 9 x 4 + 8 x 2 + 8 x 0 = 52
		for (int q = 0; q < 25; q++) {
			click(ROWS[q % 3]);
			click(R.id.nextBtn);
		}
		assertEquals("You scored 52 out of 100", text(R.id.textViewTesttResult).replaceAll("\\s+", " "));
		assertStored(2, 52);
	}

	@Test
	public void fatigueTestSumsItsInterferenceSlidersAndEndsOnItsLastQuestion() {
		startTest(R.id.imageViewStartTest3);
		assertTrue(shown() instanceof TestSliderFragment);
		SeekBar slider = (SeekBar) activity.findViewById(R.id.seekBarAnswerPoint);

		// only the seven interference questions (5 to 11) count: 7 x 5 = 35
		for (int q = 0; q < 13; q++) {
			assertEquals(TestQuestionBase.set3Question[q], text(R.id.tvQuestion));
			// Moving the slider is the choice a slider question needs before Next moves on.
			slider.setProgress(5);
			click(R.id.nextBtn);
		}
		// The fourteenth question leaves the slider for the row screen with its own five answers.
		assertTrue(shown() instanceof TestFragment);
		assertEquals("Question 14 of 14", text(R.id.questionNumber));
		assertEquals(TestQuestionBase.set3Question[13], text(R.id.tvQuestion));
		assertEquals(TestQuestionBase.set3AnswerDetail[13][4], text(R.id.tvAnswer5));
		click(R.id.answer2);
		// The second answer here adds nothing to the 35 the test expects.
		click(R.id.nextBtn);
		assertEquals("You scored 35 out of 70", text(R.id.textViewTesttResult).replaceAll("\\s+", " "));
		assertStored(3, 35);
	}

	@Test
	public void nextDoesNothingUntilAnAnswerIsChosen() {
		startTest(R.id.imageViewStartTest1);
		click(R.id.nextBtn);
		// Next with nothing chosen stays on question 1.
		assertEquals("Question 1 of 14", text(R.id.questionNumber));
		click(R.id.answer1);
		click(R.id.nextBtn);
		click(R.id.nextBtn);
		// The second Next was ignored because question 2 starts with no choice, and CheckBox03
		// shows as not selected.
		assertEquals("Question 2 of 14", text(R.id.questionNumber));
		assertFalse(activity.findViewById(R.id.CheckBox03).isSelected());

		startTest(R.id.imageViewStartTest3);
		SeekBar slider = (SeekBar) activity.findViewById(R.id.seekBarAnswerPoint);
		click(R.id.nextBtn);
		assertEquals("Question 1 of 14", text(R.id.questionNumber));
		slider.setProgress(3);
		click(R.id.nextBtn);
		click(R.id.nextBtn);
		// Only the first Next after the slider moved advances, so the slider's choice is also
		// cleared for the next question.
		assertEquals("Question 2 of 14", text(R.id.questionNumber));
	}

	@Test
	public void scoreBoardListsItsOwnTestsScoresByDateAndChartsThem() {
		DatabaseHandler db = new DatabaseHandler(activity);
		// Two scores for test 1 and one for test 2; the test 1 scores are inserted out of date
		// order.
		db.insertNewTest("03 / 02 / 2026", 1, 20);
		db.insertNewTest("25 / 12 / 2025", 1, 12);
		db.insertNewTest("01 / 01 / 2026", 2, 40);

		MainActivityTest.tapRow(activity, 8);
		click(R.id.imageViewScoreBoard1);
		ListView list = (ListView) activity.findViewById(R.id.ytList);
		// A header row plus the two test 1 scores; the test 2 score is left out.
		assertEquals(3, list.getAdapter().getCount());
		String[] rows = new String[3];
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows[i] = ((TextView) row.findViewById(R.id.tvDate)).getText() + " " + ((TextView) row.findViewById(R.id.tvPoints)).getText();
		}
		assertEquals("Date Point", rows[0]);
		// Ordered by date, not by text: 25 / 12 / 2025 comes before 03 / 02 / 2026, though "03"
		// sorts first as a string.
		assertEquals("25 / 12 / 2025 12", rows[1]);
		assertEquals("03 / 02 / 2026 20", rows[2]);

		click(R.id.buttonGraph);
		assertTrue(shown() instanceof TestGraphFragment);
		LinearLayout chart = (LinearLayout) activity.findViewById(R.id.Chart_layout);
		assertTrue(chart.getChildAt(0) instanceof GraphicalView);

		// the same screen with its view rebuilt shows its chart again
		Fragment graph = shown();
		// Rebuilding the view means the chart must be added to the new layout again; reading
		// through graph.getView() makes sure the new view is the one checked.
		MainActivityTest.rebuildView(MainActivity.fragmentManager, graph);
		chart = (LinearLayout) graph.getView().findViewById(R.id.Chart_layout);
		assertTrue(chart.getChildAt(0) instanceof GraphicalView);
	}

	@Test
	public void backFromATestTheScoreBoardOrTheGraphGoesToTheTestList() {
		startTest(R.id.imageViewStartTest2);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof TestListFragment);

		click(R.id.imageViewScoreBoard2);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof TestListFragment);

		click(R.id.imageViewScoreBoard2);
		click(R.id.buttonGraph);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof TestListFragment);

		// Back on the list itself ends the app.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
