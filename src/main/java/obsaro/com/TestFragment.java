/*
 * Runs one multiple-choice test inside a fragment. The "dataset" argument picks the question, hint
 * and answer arrays from TestQuestionBase. Each click on an answer row marks that row's check
 * image and stores the row's score in answer. The Next button does nothing until a row is
 * selected; then it adds answer to total and shows the next question, or on the last question
 * saves the date, dataset and total through DatabaseHandler and replaces the screen with
 * TestResultFragment. Dataset 3 shows only its last question and starts from a total passed in by
 * the caller, and only dataset 1 has hints and the read-more dialog.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import obsaro.com.model.DatabaseHandler;
import obsaro.com.model.TestQuestionBase;

public class TestFragment extends Fragment{
	/**
	 * onCreateView assigns these arrays from TestQuestionBase. Each answersSet row belongs to one
	 * question and holds five answer strings. hintSet and answersSet stay null for dataset 2.
	 */
	String [] questionSet;
	String [] hintSet;
	String [][] answersSet;
	/**
	 * Zero-based index of the question on screen, used to index all three arrays.
	 */
	int questionNumber = 0;
	int correctAnswers = 0;
	int incorrectAnswers = 0;
	int dataset = 0;
		
	RelativeLayout answer1;
	RelativeLayout answer2;
	RelativeLayout answer3;
	RelativeLayout answer4;
	RelativeLayout answer5;
	
	ImageView cb1;
	ImageView cb2;
	ImageView cb3;
	ImageView cb4;
	ImageView cb5;
	
	TextView question;
	TextView hint;
	TextView tvAnswer1;
	TextView tvAnswer2;
	TextView tvAnswer3;
	TextView tvAnswer4;
	TextView tvAnswer5;
	
	ImageView btnNext;
	
	/**
	 * Score of the last clicked answer row, from 0 to 4. Next does not reset it, but it does clear
	 * the check images, so Next stays inert until a new row is clicked.
	 */
	int answer;
	TextView questionNo;
	
	/**
	 * Running score, reset to 0 in onCreateView; for dataset 3 it is replaced by the "total"
	 * argument.
	 */
	int total;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
								Bundle savedInstanceState) {
		
		// The instance is retained (see onCreate), but both counters restart here, so each time
		// the view is recreated the test begins again from the first question with zero points.
		total = 0;
		questionNumber = 0;
		// inflate the layout
		View rootView = inflater.inflate(R.layout.fragment_test_page, container, false);		
			
		// get which dataset will be used, question base on that dataset
		Bundle bundle = this.getArguments();
		dataset = bundle.getInt("dataset");					
		// Dataset must be 1, 2 or 3; any other value leaves questionSet null, and the first
		// questionSet.length below then throws NullPointerException.
		switch(dataset){
			case 1:
				questionSet = TestQuestionBase.set1Question;
				hintSet = TestQuestionBase.set1Hint;
				answersSet = TestQuestionBase.set1Answer;
				break;
			case 2:
				questionSet = TestQuestionBase.set2Question;
				hintSet = null;
				answersSet = null;
				break;
			case 3:
				questionSet = TestQuestionBase.set3Question;
				hintSet = null;
				answersSet = TestQuestionBase.set3AnswerDetail;
				// Dataset 3 starts from a score gathered before this fragment and passed in the
				// "total" argument.
				total = bundle.getInt("total");				
				break;			
		}
		
		// question number
		questionNo = (TextView) rootView.findViewById(R.id.questionNumber);
		Spannable wordtoSpan;
		// Dataset 3 shows only its last question, so the counter reads "length of length" rather
		// than "1 of length".
		if(dataset == 3){
			wordtoSpan = new SpannableString(this.getResources().getString(R.string.question) + " " + String.valueOf(questionSet.length) + " of "  + questionSet.length);
		} else {
			wordtoSpan = new SpannableString(this.getResources().getString(R.string.question) + " " + String.valueOf((questionNumber + 1)) + " of "  + questionSet.length);	
		}				
		// Colours the fixed character offsets 9 and 10 yellow (end 11 is exclusive), whatever the
		// label's length or the number of digits. setSpan throws IndexOutOfBoundsException if the
		// text is shorter than 11 characters.
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f1c40f")), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);		
		questionNo.setText(wordtoSpan);
			
		// question and hint
		question = (TextView) rootView.findViewById(R.id.tvQuestion);
		hint = (TextView) rootView.findViewById(R.id.tvHint);
		// Only dataset 1 has a non-null hintSet, which the read-more dialog shows.
		if(dataset == 1){
			rootView.findViewById(R.id.buttonReadMore).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.buttonReadMore).setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						createDialogReadmore();
					}
				});
		} else {
			rootView.findViewById(R.id.buttonReadMore).setVisibility(View.GONE);
		}	
		
		// answer text
		tvAnswer1 = (TextView) rootView.findViewById(R.id.tvAnswer1);
		tvAnswer2 = (TextView) rootView.findViewById(R.id.tvAnswer2);
		tvAnswer3 = (TextView) rootView.findViewById(R.id.tvAnswer3);		
		tvAnswer4 = (TextView) rootView.findViewById(R.id.tvAnswer4);
		tvAnswer5 = (TextView) rootView.findViewById(R.id.tvAnswer5);
			
		// answer view
		answer1 = (RelativeLayout) rootView.findViewById(R.id.answer1);
		answer2 = (RelativeLayout) rootView.findViewById(R.id.answer2);
		answer3 = (RelativeLayout) rootView.findViewById(R.id.answer3);
		answer4 = (RelativeLayout) rootView.findViewById(R.id.answer4);
		answer5 = (RelativeLayout) rootView.findViewById(R.id.answer5);
			
		//next button
		btnNext = (ImageView) rootView.findViewById(R.id.nextBtn);
			
		// cb1, cb2 and cb3 are bound to CheckBox03, CheckBox02 and CheckBox01 in that order; each
		// cbN is the image that answerN's listener toggles.
		cb1 = (ImageView) rootView.findViewById(R.id.CheckBox03);
		cb2 = (ImageView) rootView.findViewById(R.id.CheckBox02);
		cb3 = (ImageView) rootView.findViewById(R.id.CheckBox01);
		cb4 = (ImageView) rootView.findViewById(R.id.CheckBox04);
		cb5 = (ImageView) rootView.findViewById(R.id.CheckBox05);
						
		// Row scores from top to bottom are 4, 3, 2, 1, 0. Dataset 2 hides rows 4 and 5 and
		// rescores rows 2 and 3 to 2 and 0, giving 4, 2, 0. Each listener leaves exactly one check
		// image selected, which the Next handler reads as "an answer was chosen".
		answer1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				cb1.setSelected(true);
				cb2.setSelected(false);
				cb3.setSelected(false);
				cb4.setSelected(false);
				cb5.setSelected(false);
				answer = 4;
			}
		});
				
		answer2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				cb1.setSelected(false);
				cb2.setSelected(true);
				cb3.setSelected(false);
				cb4.setSelected(false);
				cb5.setSelected(false);
				answer = 3;	
				// score point
				if(dataset == 2){
					answer = 2;
				}				
			}
		});
				
		answer3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				cb1.setSelected(false);
				cb2.setSelected(false);
				cb3.setSelected(true);
				cb4.setSelected(false);
				cb5.setSelected(false);
				answer = 2;		
				// score point
				if(dataset == 2){
					answer = 0;
				}
			}
		});
				
		answer4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				cb1.setSelected(false);
				cb2.setSelected(false);
				cb3.setSelected(false);
				cb4.setSelected(true);
				cb5.setSelected(false);
				answer = 1;				
			}
		});
			
		answer5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				cb1.setSelected(false);
				cb2.setSelected(false);
				cb3.setSelected(false);
				cb4.setSelected(false);
				cb5.setSelected(true);
				answer = 0;	
			}
		});
		
		// Shows the first question for every dataset; dataset 3 then overwrites it with its last
		// question.
		question.setText(questionSet[questionNumber]);
			
		if (dataset == 3) {
			question.setText(questionSet[questionSet.length - 1]);
			tvAnswer1.setText(answersSet[questionSet.length - 1][0]);
			tvAnswer2.setText(answersSet[questionSet.length - 1][1]);
			tvAnswer3.setText(answersSet[questionSet.length - 1][2]);	
			tvAnswer4.setText(answersSet[questionSet.length - 1][3]);
			tvAnswer5.setText(answersSet[questionSet.length - 1][4]);
		} else if (dataset == 1) {
			hint.setText(hintSet[questionNumber]);
			tvAnswer1.setText(answersSet[questionNumber][0]);
			tvAnswer2.setText(answersSet[questionNumber][1]);
			tvAnswer3.setText(answersSet[questionNumber][2]);	
			tvAnswer4.setText(answersSet[questionNumber][3]);
			tvAnswer5.setText(answersSet[questionNumber][4]);
		} else if (dataset == 2) { 
			answer4.setVisibility(View.GONE);
			answer5.setVisibility(View.GONE);
		}
		
		// press the button Next
		btnNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Spannable wordtoSpan;
								
				// get the result if any answer is selected
				if (cb1.isSelected() || cb2.isSelected() || cb3.isSelected()
						|| cb4.isSelected() || cb5.isSelected()) {

					// Dataset 3 goes to the result on the first confirmed answer and saves the
					// total it was given; the selected row's score is not added.
					if (dataset == 3) {
						moveToResultFromDataSet3();
					} else {
						// On the last question the final score is added before saving. Example: in
						// dataset 1 with three questions, choosing rows 1, 2 and 5 gives 4 + 3 + 0
						// = 7 out of 12.
						if (questionNumber == questionSet.length - 1) {
							total += answer;
							saveTestResult();						
						} else {
							total += answer;
							questionNumber++;
							
							// Hint and answer texts change only for dataset 1; dataset 2 keeps the
							// same three rows and changes only the question.
							question.setText(questionSet[questionNumber]);
							if (dataset == 1) {
								hint.setText(hintSet[questionNumber]);
								tvAnswer1.setText(answersSet[questionNumber][0]);
								tvAnswer2.setText(answersSet[questionNumber][1]);
								tvAnswer3.setText(answersSet[questionNumber][2]);
								tvAnswer4.setText(answersSet[questionNumber][3]);
								tvAnswer5.setText(answersSet[questionNumber][4]);
							}
							// set all answers not selected
							cb1.setSelected(false);
							cb2.setSelected(false);
							cb3.setSelected(false);
							cb4.setSelected(false);
							cb5.setSelected(false);						
							// change question number
							wordtoSpan = new SpannableString(
									TestFragment.this.getResources()
											.getString(R.string.question) + " "
											+ String.valueOf((questionNumber + 1))
											+ " of " + questionSet.length);
							wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f1c40f")), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							questionNo.setText(wordtoSpan);
						}
					}
				} 								
			}
		});
			
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps this fragment instance across configuration changes, but onCreateView still resets
		// questionNumber and total.
		this.setRetainInstance(true);
	}

	// save the test result and move on the result fragment
	private void saveTestResult() {
		Fragment fragment;		
		Bundle bundle;
		FragmentManager fragmentManager;
		
		// TestGraphFragment parses stored dates with this same pattern, so the two must stay equal
		// or saved rows fail to parse on the graph.
		SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy"); 
		Date today = new Date();
		  
		DatabaseHandler helper = new DatabaseHandler(getActivity());
		helper.insertNewTest(sdf.format(today), dataset, total);
				
		fragment = new TestResultFragment();
		bundle = new Bundle();
		bundle.putInt("scoredPoints", total);
		// The maximum is four points per question, the top row score; for example, 10 questions
		// give 40.
		bundle.putInt("totalPoints", questionSet.length * 4);
		bundle.putInt("dataset", dataset);
		fragment.setArguments(bundle);
		fragmentManager = getFragmentManager();
		// replace() swaps out this fragment. commit() is scheduled rather than run at once, and no
		// back-stack entry is added.
		fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
	}

	// after finish final mini test create result fragment and move on it
	private void moveToResultFromDataSet3() {
		Fragment fragment;		
		Bundle bundle;
		FragmentManager fragmentManager;
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy");
		Date today = new Date();
		
		DatabaseHandler helper = new DatabaseHandler(getActivity());
		helper.insertNewTest(sdf.format(today), dataset, total);
		
		fragment = new TestResultFragment();
		bundle = new Bundle();
		bundle.putInt("scoredPoints", total);
		// max points: 70
		bundle.putInt("totalPoints", 70);
		bundle.putInt("dataset", dataset);
		fragment.setArguments(bundle);
		fragmentManager = getFragmentManager();
		fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
	}
	
	//create dialog with more information on current questions
	private void  createDialogReadmore() {
		final Dialog dialog;
		ImageView back;
		WindowManager.LayoutParams lp;
		
		// Translucent theme with no title bar; requestWindowFeature must be called before
		// setContentView.
		dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.notice_dialog);
		
		dialog.findViewById(R.id.RelativeLayout1).setBackgroundColor(
				Color.parseColor("#70ac75c1"));
		dialog.findViewById(R.id.RelativeLayout2).setBackgroundResource(
				R.drawable.round_corners_purple);
		
		((TextView) dialog.findViewById(R.id.tvQuestion)).setText("Instruction");
		((TextView) dialog.findViewById(R.id.textView2)).setText(hintSet[questionNumber]);
				
		lp = new WindowManager.LayoutParams();
		// Copies the window's current attributes so that only width and height change, then
		// applies them after show() to stretch the dialog to the full screen.
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.show();
		dialog.getWindow().setAttributes(lp);

		back = (ImageView) dialog.findViewById(R.id.nextButton);
		back.setImageResource(R.drawable.continue_selector);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});		
	}
}
