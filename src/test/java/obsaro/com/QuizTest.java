/*
 * Robolectric tests of the quizzes on drawer row 12. Each quiz has 15 questions with three
 * answers, Next opens a dialog saying right or wrong, and the done screen shows counts and a
 * success rate. The rate is kept in the activity's preferences and shown, coloured, on the quiz
 * list. answer() followed by next() makes one question step, and expected texts come from
 * QuestionsBase so the tests follow the question data; a last test checks QuizView's answer boxes
 * on their own.
 */
package obsaro.com;

import static obsaro.com.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import obsaro.com.model.QuestionsBase;
import obsaro.com.model.QuizView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Score colours on the quiz list: GREEN from 70 percent up, RED below.
	 */
	static final int GREEN = Color.parseColor("#27ae61"), RED = Color.parseColor("#e84d3b");
	/**
	 * Answer rows in letter order, indexed by letter - 'A', so 'A' is 0 and 'C' is 2.
	 */
	static final int[] ROWS = { R.id.answer1, R.id.answer2, R.id.answer3 };

	MainActivity activity;

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Chooses answer A, B or C of the question shown, taps Next and returns the dialog it opens. */
	private Dialog answer(char letter) {
		click(ROWS[letter - 'A']);
		click(R.id.nextBtn);
		return ShadowDialog.getLatestDialog();
	}

	private static void next(Dialog dialog) {
		dialog.findViewById(R.id.nextButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static char wrong(String right) {
		// Any letter other than the right one is wrong: B is used when A is right, A otherwise.
		return right.equals("A") ? 'B' : 'A';
	}

	@Test
	public void aQuizFromRowTwelveEndsWithItsScoreStoredAndShownInTheList() {
		activity = MainActivityTest.start();
		MainActivityTest.tapRow(activity, 12);
		// "-" marks a quiz with no stored score; TextView04 later shows quiz 2's rate.
		assertEquals("-", text(R.id.TextView04));

		click(R.id.quiz2);
		assertEquals(QuestionsBase.questionSet2[0], text(R.id.tvQuestion));
		for (int i = 0; i < 15; i++) {
			String right = QuestionsBase.correctAnswersSet2[i];
			// Questions 1 to 11 get their right letter and 12 to 15 a wrong one, giving 11 right
			// and 4 wrong.
			next(answer(i < 11 ? right.charAt(0) : wrong(right)));
		}
		assertTrue(shown() instanceof QuizDoneFragment);
		assertEquals("11", text(R.id.tvCorrectAnswers));
		assertEquals("4", text(R.id.tvWrongAnswers));
		// 11 of 15 is 73.3 percent but 73.0% is shown, so the rate is cut to a whole percent
		// first; 1 of 15 later gives 6.0% the same way.
		assertEquals("73.0%", text(R.id.tvSuccessRate));

		click(R.id.btnExit);
		assertTrue(shown() instanceof QuizListFragment);
		assertEquals("73.0%", text(R.id.TextView04));
		assertEquals(GREEN, ((TextView) activity.findViewById(R.id.TextView04)).getCurrentTextColor());
	}

	@Test
	public void nextWaitsForAnAnswerAndRightAndWrongAreCountedWithTheirDialogs() {
		activity = MainActivityTest.start();
		MainActivityTest.tapRow(activity, 12);
		click(R.id.quiz1);

		Dialog before = ShadowDialog.getLatestDialog();
		click(R.id.nextBtn);
		// With no answer chosen, Next opens no dialog, so the latest dialog is still the one from
		// before.
		assertSame(before, ShadowDialog.getLatestDialog());

		Dialog rightDialog = answer('C');
		// The dialog for a right answer has no correct-answer line.
		assertTrue(rightDialog.findViewById(R.id.textCorrect) == null);
		next(rightDialog);
		assertEquals("Question 2 of 15", text(R.id.questionNumber));
		click(R.id.nextBtn);
		// The choice does not carry over: on question 2, Next again opens nothing until an answer
		// is tapped.
		assertSame(rightDialog, ShadowDialog.getLatestDialog());

		Dialog wrongDialog = answer('A');
		// The wrong-answer dialog names the right answer, here the third answer of question 2.
		assertEquals(activity.getString(R.string.correct_ans_is) + " : " + QuestionsBase.answersSet1[1][2],
				((TextView) wrongDialog.findViewById(R.id.textCorrect)).getText().toString());
		next(wrongDialog);
		for (int i = 2; i < 15; i++) {
			next(answer(wrong(QuestionsBase.correctAnswersSet1[i])));
		}
		assertEquals("1", text(R.id.tvCorrectAnswers));
		assertEquals("14", text(R.id.tvWrongAnswers));
		assertEquals("6.0%", text(R.id.tvSuccessRate));

		// Try again restarts quiz 1 at its first question; Back then shows the list with the 6.0%
		// already kept from the finished run.
		click(R.id.btnTryAgain);
		assertEquals("Question 1 of 15", text(R.id.questionNumber));
		assertEquals(QuestionsBase.questionSet1[0], text(R.id.tvQuestion));
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof QuizListFragment);
		assertEquals("6.0%", text(R.id.TextView06));
		assertEquals(RED, ((TextView) activity.findViewById(R.id.TextView06)).getCurrentTextColor());
	}

	@Test
	public void scoresFromSeventyPercentAreGreenAndBelowRed() {
		activity = MainActivityTest.start();
		activity.getPreferences(Context.MODE_PRIVATE).edit()
				.putFloat("dataset 1", 70f).putFloat("dataset 3", 69.9f).putFloat("dataset 4", 70f).commit();
		MainActivityTest.tapRow(activity, 12);

		assertEquals(GREEN, ((TextView) activity.findViewById(R.id.TextView06)).getCurrentTextColor());
		assertEquals("69.9%", text(R.id.tvAnswer2));
		assertEquals(RED, ((TextView) activity.findViewById(R.id.tvAnswer2)).getCurrentTextColor());
		assertEquals(GREEN, ((TextView) activity.findViewById(R.id.tvQuestion)).getCurrentTextColor());
		assertEquals("-", text(R.id.TextView04));
	}

	@Test
	public void quizViewAnswerBoxesActAsOneSingleChoice() {
		activity = MainActivityTest.start();
		// Built directly with an empty attribute set, outside any screen.
		QuizView card = new QuizView(activity, Robolectric.buildAttributeSet().build());
		TextView first = (TextView) card.findViewById(R.id.tvCorrectAnswers);
		TextView third = (TextView) card.findViewById(R.id.TextView3);
		int purple = activity.getResources().getColor(R.color.stripe_purple);
		int yellow = activity.getResources().getColor(R.color.quiz_yellow);

		// A tapped box gets white text on a purple fill.
		card.findViewById(R.id.quizAnswer1).performClick();
		assertEquals(Color.WHITE, first.getCurrentTextColor());
		assertEquals(purple, fill(card, R.id.quizAnswer1));

		// Tapping another box returns the first to black on white and gives the new one white text
		// on yellow, so only one box is chosen at a time.
		card.findViewById(R.id.quizAnswer3).performClick();
		assertEquals(Color.BLACK, first.getCurrentTextColor());
		assertEquals(Color.WHITE, third.getCurrentTextColor());
		assertEquals(Color.WHITE, fill(card, R.id.quizAnswer1));
		assertEquals(yellow, fill(card, R.id.quizAnswer3));
	}

	private static int fill(QuizView card, int box) {
		// Reads the fill colour, which requires each box background to be a GradientDrawable.
		return ((GradientDrawable) card.findViewById(box).getBackground()).getColor().getDefaultColor();
	}
}
