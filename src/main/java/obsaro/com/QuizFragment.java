/*
 * Runs a fifteen-question quiz with three choices per question, drawn from one of four question
 * sets chosen by the "dataset" argument, and keeps counts of correct and incorrect answers in
 * fields. onCreateView binds the views and shows the current question. Each answer row selects its
 * own check image and records a letter in answer. The next button checks that letter against the
 * set's correct letter, bumps a counter and opens a full-screen dialog. The dialog's button either
 * advances questionNumber and redraws the screen or, after the fifteenth question, passes the
 * counts and dataset to QuizDoneFragment.
 */
package obsaro.com;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obsaro.com.model.QuestionsBase;

public class QuizFragment extends Fragment{

	/**
	 * questionNumber is a zero-based index into the chosen set and stays within 0 to 14, because
	 * index 14 ends the quiz instead of advancing; dataset is expected to be 1 to 4.
	 */
	int questionNumber = 0,correctAnswers = 0, incorrectAnswers = 0, dataset = 0;
	RelativeLayout answer1, answer2, answer3;
	TextView question, tvAnswer1, tvAnswer2, tvAnswer3, questionNo;
	ImageView btnNext, cb1, cb2, cb3;
	/**
	 * answer holds "A", "B" or "C" from the last tapped row and is null until one is tapped;
	 * answersSet[i] holds the three option texts of question i in the order A, B, C.
	 */
	String answer, questionSet[], correctAnswersSet[], answersSet[][];

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
	    // Static flag on MainActivity, raised every time this view is built.
	    MainActivity.isCurrentQuizDetail = true;
		final View rootView = inflater.inflate(R.layout.fragment_quiz_success, container, false);
		
		// The arguments must carry "dataset", as QuizListFragment puts them; a missing key reads
		// as 0, which matches no case and leaves all three arrays null.
		dataset = getArguments().getInt("dataset");
		
		// Each case binds the question, correct-letter and option arrays of one set, and these
		// share indexes; set 1 reads answersSet1, while sets 2 to 4 read answerSet fields.
		switch (dataset) {
		case 1:
			questionSet = QuestionsBase.questionSet1;
			correctAnswersSet = QuestionsBase.correctAnswersSet1;
			answersSet = QuestionsBase.answersSet1;
			break;
			
		case 2:
			questionSet = QuestionsBase.questionSet2;
			correctAnswersSet = QuestionsBase.correctAnswersSet2;
			answersSet = QuestionsBase.answerSet2;
			break;
			
		case 3:
			questionSet = QuestionsBase.questionSet3;
			correctAnswersSet = QuestionsBase.correctAnswersSet3;
			answersSet = QuestionsBase.answerSet3;
			break;
			
		case 4:
			questionSet = QuestionsBase.questionSet4;
			correctAnswersSet = QuestionsBase.correctAnswersSet4;
			answersSet = QuestionsBase.answerSet4;
			break;
		}
		
		questionNo = (TextView) rootView.findViewById(R.id.questionNumber);
		
		// Builds the counter label from the question string, the one-based number and a fixed " of
		// 15", whatever the length of the set.
		Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.question) + " " + (questionNumber+1) + " of 15");        
		// The colour span covers the fixed offsets 9 and 10, so which characters turn yellow
		// depends on the length of R.string.question; with an eight-letter word, "… 12 of 15"
		// colours both digits, while "… 3 of 15" colours the digit and the space after it.
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f1c40f")), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		 questionNo.setText(wordtoSpan);

		question = (TextView) rootView.findViewById(R.id.tvQuestion);
		tvAnswer1 = (TextView) rootView.findViewById(R.id.tvAnswer1);
		tvAnswer2 = (TextView) rootView.findViewById(R.id.tvAnswer2);
		tvAnswer3 = (TextView) rootView.findViewById(R.id.tvAnswer3);

		answer1 = (RelativeLayout) rootView.findViewById(R.id.answer1);
		answer2 = (RelativeLayout) rootView.findViewById(R.id.answer2);
		answer3 = (RelativeLayout) rootView.findViewById(R.id.answer3);

		btnNext = (ImageView) rootView.findViewById(R.id.nextBtn);
		
		// cb1 to cb3 belong to answer rows 1 to 3, although their ids run in reverse order.
		cb1 = (ImageView) rootView.findViewById(R.id.CheckBox03);
		cb2 = (ImageView) rootView.findViewById(R.id.CheckBox02);
		cb3 = (ImageView) rootView.findViewById(R.id.CheckBox01);
		
		// Each row selects only its own check image and clears the other two, so at most one image
		// is selected and it agrees with answer.
		answer1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(true);
				cb2.setSelected(false);
				cb3.setSelected(false);
				
				answer = "A";
			}
		});
		
		answer2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(false);
				cb2.setSelected(true);
				cb3.setSelected(false);
				
				answer = "B";
			}
		});
		
		answer3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(false);
				cb2.setSelected(false);
				cb3.setSelected(true);
				
				answer = "C";
			}
		});

		// Because the instance is retained, questionNumber survives re-creation, and this draws
		// the question in progress rather than always the first.
		question.setText(questionSet[questionNumber]);

		tvAnswer1.setText(answersSet[questionNumber][0]);
		tvAnswer2.setText(answersSet[questionNumber][1]);
		tvAnswer3.setText(answersSet[questionNumber][2]);

		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Nothing happens until a row is picked; this guard also keeps answer from being
				// null in the equals call below.
				if (cb1.isSelected() || cb2.isSelected() || cb3.isSelected()) {

				 // This is an exact, case-sensitive match, so a correct letter is only recognised
				 // if it is stored as "A", "B" or "C"; the wrong-answer branch compares ignoring
				 // case.
				 if(answer.equals(correctAnswersSet[questionNumber])) //true
				 {

					 // The score is counted as soon as the answer is judged, before the dialog
					 // opens.
					 correctAnswers ++;

					 // The translucent theme combined with MATCH_PARENT width and height makes the
					 // dialog a full-screen overlay.
					 final Dialog dialog = new Dialog(getActivity(),android.R.style.Theme_Translucent);
					 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					 dialog.setContentView(R.layout.true_question_dialog);

					 LayoutParams lp = new LayoutParams();
					 lp.copyFrom(dialog.getWindow().getAttributes());
					 lp.width = LayoutParams.MATCH_PARENT;
					 lp.height = LayoutParams.MATCH_PARENT;

					 dialog.show();

					 // The copied attributes, widened to fill the screen, are applied to the
					 // window once the dialog is showing.
					 dialog.getWindow().setAttributes(lp);


					 ImageView next = (ImageView) dialog.findViewById(R.id.nextButton);
					 next.setOnClickListener(new View.OnClickListener() {

						 @Override
						 public void onClick(View arg0) {
							 // Index 14 is the fifteenth question, so the results go to
							 // QuizDoneFragment under "true", "false" and "dataset" and replace
							 // this fragment in frame_container.
							 if(questionNumber == 14)
							 {
								 Fragment fragment = new QuizDoneFragment();
								 Bundle bundle = new Bundle();
								 bundle.putInt("true", correctAnswers);
								 bundle.putInt("false", incorrectAnswers);
								 bundle.putInt("dataset", dataset);
								 fragment.setArguments(bundle);
								 FragmentManager fragmentManager = getFragmentManager();
								 fragmentManager.beginTransaction()
								 .replace(R.id.frame_container, fragment).commit();
							 }
							 else
							 {
								 // Otherwise the quiz advances: the question and options are
								 // redrawn, the three check images are cleared, and the counter is
								 // rebuilt. answer keeps its old letter, but the selection guard
								 // on next stops it being reused.
								 questionNumber ++;

								 question.setText(questionSet[questionNumber]);
								 tvAnswer1.setText(answersSet[questionNumber][0]);
								 tvAnswer2.setText(answersSet[questionNumber][1]);
								 tvAnswer3.setText(answersSet[questionNumber][2]);
								 cb1.setSelected(false);
								 cb2.setSelected(false);
								 cb3.setSelected(false);
								 
								 Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.question) + " " + (questionNumber+1) + " of 15");        
								 wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f1c40f")), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
								 questionNo.setText(wordtoSpan);

							 }

							 // The dialog closes in both cases, after the replacement is committed
							 // on the last question.
							 dialog.dismiss();
						 }
					 });

				 }
				 else // false
				 {
					 // Counted before the dialog opens, just as in the correct branch.
					 incorrectAnswers ++;

					 final Dialog dialog = new Dialog(getActivity(),android.R.style.Theme_Translucent);
					 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					 dialog.setContentView(R.layout.false_question_dialog);


					 LayoutParams lp = new LayoutParams();
					 lp.copyFrom(dialog.getWindow().getAttributes());
					 lp.width = LayoutParams.MATCH_PARENT;
					 lp.height = LayoutParams.MATCH_PARENT;

					 dialog.show();

					 dialog.getWindow().setAttributes(lp);

					 ImageView next = (ImageView) dialog.findViewById(R.id.nextButton);
					 // Shows the text of the correct option by mapping the stored letter a, b or
					 // c, ignoring case, to option column 0, 1 or 2; any other letter leaves the
					 // view with the layout's own text.
					 TextView dialotcorrect = (TextView) dialog.findViewById(R.id.textCorrect);
					 if(correctAnswersSet[questionNumber].equalsIgnoreCase("a"))
					 {
						 dialotcorrect.setText(getResources().getString(R.string.correct_ans_is) + " : " + answersSet[questionNumber][0]);
					 }
					 else if(correctAnswersSet[questionNumber].equalsIgnoreCase("b"))
					 {
						 dialotcorrect.setText(getResources().getString(R.string.correct_ans_is) + " : " + answersSet[questionNumber][1]);
					 }
					 else if(correctAnswersSet[questionNumber].equalsIgnoreCase("c"))
					 {
						 dialotcorrect.setText(getResources().getString(R.string.correct_ans_is) + " : " + answersSet[questionNumber][2]);
					 }
					 


					 next.setOnClickListener(new View.OnClickListener() {

						 @Override
						 public void onClick(View arg0) {
							 // Same finish-or-advance steps as the correct-answer dialog; a change
							 // to one should be made to both.
							 if(questionNumber == 14)
							 {
								 Fragment fragment = new QuizDoneFragment();
								 Bundle bundle = new Bundle();
								 bundle.putInt("true", correctAnswers);
								 bundle.putInt("false", incorrectAnswers);
								 bundle.putInt("dataset", dataset);
								 fragment.setArguments(bundle);
								 FragmentManager fragmentManager = getFragmentManager();
								 fragmentManager.beginTransaction()
								 .replace(R.id.frame_container, fragment).commit();
							 }
							 else
							 {
								 questionNumber ++;

								 question.setText(questionSet[questionNumber]);
								 tvAnswer1.setText(answersSet[questionNumber][0]);
								 tvAnswer2.setText(answersSet[questionNumber][1]);
								 tvAnswer3.setText(answersSet[questionNumber][2]);
								 cb1.setSelected(false);
								 cb2.setSelected(false);
								 cb3.setSelected(false);
								 
								 Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.question) + " " + (questionNumber+1) + " of 15");        
								 wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f1c40f")), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
								 questionNo.setText(wordtoSpan);

							 }

							 dialog.dismiss();
						 }
					 });


				 }
				}
			 }
		});

		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Keeps this instance, and with it the counters and questionNumber, when the activity is
	// re-created, so the quiz resumes rather than restarting.
	setRetainInstance(true);
	}

}
