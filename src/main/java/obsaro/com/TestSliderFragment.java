/*
 * Runs a slider-answered questionnaire over fixed arrays in TestQuestionBase, one question at a
 * time within a single view. The seek bar listener stores the chosen points in answer and turns
 * the matching scale label red. The Next button adds answer to total, advances questionNumber,
 * reconfigures the scale for the new question and then clears the selection. Passing the
 * second-to-last question hands total and the dataset argument to TestFragment, which replaces
 * this fragment. Because answer is -1 until the slider moves, pressing Next without a selection
 * only clears the labels.
 */
package obsaro.com;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import obsaro.com.model.TestQuestionBase;

public class TestSliderFragment extends Fragment {

	TextView question;
	TextView hint;
	/**
	 * Zero-based index into questionSet and set3AnswerDetail; the user sees it as questionNumber +
	 * 1.
	 */
	int questionNumber = 0;
	ImageView cb1;
	ImageView cb2;
	ImageView cb3;
	ImageView cb4;
	ImageView cb5;
	ImageView btnNext;
	TextView tvAnswer1;
	TextView tvAnswer2;
	TextView tvAnswer3;
	TextView tvAnswer4;
	TextView tvAnswer5;
	TextView textViewAns0;
	TextView textViewAns1;
	TextView textViewAns2;
	TextView textViewAns3;
	TextView textViewAns4;
	TextView textViewAns5;
	TextView textViewAns6;
	TextView textViewAns7;
	TextView textViewAns8;
	TextView textViewAns9;
	TextView textViewAns10;
	TextView textViewAnsDesc1;
	TextView textViewAnsDesc2;
	String[] questionSet;
	String[] hintSet;
	String[][] answersSet;
	String[][] set3AnswerDetail;
	int[] question3AnswerSet;
	/**
	 * Points for the current question, or -1 when no slider move has been seen since the last
	 * Next. Only the seek bar listener sets it to 0 or more.
	 */
	int answer = -1;
	int total;
	int correctAnswers = 0;
	int incorrectAnswers = 0;
	int dataset = 0;
	
	LinearLayout linearLayoutAnswer5;
	RelativeLayout relativeLayoutAnswer2;
	TextView questionNo;
	SeekBar seekBarAnswerPoint;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The counters are reset on every view creation. Because the instance is retained (see
		// onCreate), a recreated view starts again at question 1 with a total of 0.
		total = 0;
		questionNumber = 0;
		View rootView = inflater.inflate(R.layout.fragment_test_page_bar,
				container, false);
		dataset = getArguments().getInt("dataset");
		questionSet = TestQuestionBase.set3Question;
		set3AnswerDetail = TestQuestionBase.set3AnswerDetail;
		question3AnswerSet = TestQuestionBase.set3Answer;
		
		questionNo = (TextView) rootView.findViewById(R.id.questionNumber);
		seekBarAnswerPoint = (SeekBar) rootView.findViewById(R.id.seekBarAnswerPoint);
		linearLayoutAnswer5 = (LinearLayout)rootView.findViewById(R.id.linearLayoutAnswer5);
		relativeLayoutAnswer2 = (RelativeLayout)rootView.findViewById(R.id.relativeLayoutAnswer2);
		// This runs before the listener is attached below, so it cannot trigger onProgressChanged,
		// and answer stays -1.
		seekBarAnswerPoint.setProgress(0);
		textViewAns0 = (TextView) rootView.findViewById(R.id.textViewAns0);
		textViewAns1 = (TextView) rootView.findViewById(R.id.textViewAns1);
		textViewAns2 = (TextView) rootView.findViewById(R.id.textViewAns2);
		textViewAns3 = (TextView) rootView.findViewById(R.id.textViewAns3);
		textViewAns4 = (TextView) rootView.findViewById(R.id.textViewAns4);
		textViewAns5 = (TextView) rootView.findViewById(R.id.textViewAns5);
		textViewAns6 = (TextView) rootView.findViewById(R.id.textViewAns6);
		textViewAns7 = (TextView) rootView.findViewById(R.id.textViewAns7);
		textViewAns8 = (TextView) rootView.findViewById(R.id.textViewAns8);
		textViewAns9 = (TextView) rootView.findViewById(R.id.textViewAns9);
		textViewAns10 = (TextView) rootView.findViewById(R.id.textViewAns10);
		textViewAnsDesc1 = (TextView) rootView.findViewById(R.id.textViewAnsDesc1);
		textViewAnsDesc2 = (TextView) rootView.findViewById(R.id.textViewAnsDesc2);
		
		// The label reads "<question string> N of M", where N is questionNumber + 1 and M is the
		// number of questions. It is rebuilt the same way after each Next.
		Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.question) + " " + String.valueOf(questionNumber+1)+ " of "+ questionSet.length);
		//Make text color of orange if between Question and 1
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f1c40f")), 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		questionNo.setText(wordtoSpan);
		
		// Each row of set3AnswerDetail holds at least the two end descriptions for its question,
		// here row 0.
		textViewAnsDesc1.setText(set3AnswerDetail[0][0]);
		textViewAnsDesc2.setText(set3AnswerDetail[0][1]);
		
		
		question = (TextView) rootView.findViewById(R.id.tvQuestion);
		hint = (TextView) rootView.findViewById(R.id.tvHint);
		btnNext = (ImageView) rootView.findViewById(R.id.nextBtn);

		question.setText(questionSet[questionNumber]);

		
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Log.d("Slider", "Answer = " + answer);
				// Go to the next question only if some option is selected
				if (answer != -1) {
					// For example, answers of 3 and then 7 on two scoring questions leave total at
					// 10.
					total = total + answer;
					Log.d("Slider", "total = " + total);
					// On the second-to-last question, hand over to the
					// screen for the last question
					if (questionNumber == questionSet.length - 2) {
						// This question's answer has already been added, so TestFragment receives
						// the sum up to and including it.
						moveToLastQuestion();

					}

					else {

						questionNumber++;
						question.setText(questionSet[questionNumber]);
						
						// Labels hidden by the layouts for questions 11 and 13 are shown again
						// first, so an ordinary question starts from the full 0 to 10 scale.
						textViewAns0.setVisibility(View.VISIBLE);
						textViewAns6.setVisibility(View.VISIBLE);
						textViewAns7.setVisibility(View.VISIBLE);
						textViewAns8.setVisibility(View.VISIBLE);
						textViewAns9.setVisibility(View.VISIBLE);
						textViewAns10.setVisibility(View.VISIBLE);
												
						textViewAnsDesc1.setText(set3AnswerDetail[questionNumber][0]);
						textViewAnsDesc2.setText(set3AnswerDetail[questionNumber][1]);
						linearLayoutAnswer5.setVisibility(View.GONE);
						relativeLayoutAnswer2.setVisibility(View.VISIBLE);
						// setMax and setProgress can fire onProgressChanged when the value
						// changes. The reset after this branch returns answer to -1 and the labels
						// to black, so no position starts out selected.
						seekBarAnswerPoint.setMax(10);
						seekBarAnswerPoint.setProgress(0);
						// Question 11 uses a seven-step scale. The listener adds 1, so progress 0
						// to 6 lights labels 1 to 7; label 0 and labels 8 to 10 are hidden, and
						// the thumb starts at 4, which is label 5.
						if (questionNumber == 11) {
							textViewAns8.setVisibility(View.GONE);
							textViewAns9.setVisibility(View.GONE);
							textViewAns10.setVisibility(View.GONE);
							textViewAns0.setVisibility(View.GONE);
							seekBarAnswerPoint.setMax(6);
							seekBarAnswerPoint.setProgress(4);
						}else if (questionNumber == 13) {
							// Question 13 swaps relativeLayoutAnswer2 for linearLayoutAnswer5 and
							// uses five steps. Progress 0 to 4 lights textViewAns1 to
							// textViewAns5, and the thumb starts at 2, which is label 3.
							textViewAns6.setVisibility(View.GONE);
							textViewAns7.setVisibility(View.GONE);
							textViewAns8.setVisibility(View.GONE);
							textViewAns9.setVisibility(View.GONE);
							textViewAns10.setVisibility(View.GONE);
							textViewAns0.setVisibility(View.GONE);
							relativeLayoutAnswer2.setVisibility(View.GONE);
							linearLayoutAnswer5.setVisibility(View.VISIBLE);
							
							seekBarAnswerPoint.setMax(4);
							seekBarAnswerPoint.setProgress(2);
						}
						Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.question) + " " + String.valueOf(questionNumber+1)+ " of "+ questionSet.length);
						//Make text color of orange if between Question and 1
						wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f1c40f")), 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						
						questionNo.setText(wordtoSpan);

					}
				}
				// reset everything
				answer = -1;
				textViewAns0.setTextColor(Color.BLACK);
				textViewAns1.setTextColor(Color.BLACK);
				textViewAns2.setTextColor(Color.BLACK);
				textViewAns3.setTextColor(Color.BLACK);
				textViewAns4.setTextColor(Color.BLACK);
				textViewAns5.setTextColor(Color.BLACK);	
				textViewAns6.setTextColor(Color.BLACK);		
				textViewAns7.setTextColor(Color.BLACK);
				textViewAns8.setTextColor(Color.BLACK);
				textViewAns9.setTextColor(Color.BLACK);
				textViewAns10.setTextColor(Color.BLACK);
				
			}
			
		});
		
		seekBarAnswerPoint.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// question3AnswerSet is read only by this log line. It reports the step size, the
				// position rounded down to a multiple of it, and the step number.
				Log.d("seekBarAnswerPoint", "seekBarAnswerPoint size " + question3AnswerSet[questionNumber]+ " " + (progress - (progress % question3AnswerSet[questionNumber]))+ " "+ (progress / question3AnswerSet[questionNumber] +1));
				// Each move first turns every label black, so at most one label is red afterwards.
				textViewAns0.setTextColor(Color.BLACK);
				textViewAns1.setTextColor(Color.BLACK);
				textViewAns2.setTextColor(Color.BLACK);
				textViewAns3.setTextColor(Color.BLACK);
				textViewAns4.setTextColor(Color.BLACK);
				textViewAns5.setTextColor(Color.BLACK);	
				textViewAns6.setTextColor(Color.BLACK);		
				textViewAns7.setTextColor(Color.BLACK);
				textViewAns8.setTextColor(Color.BLACK);
				textViewAns9.setTextColor(Color.BLACK);
				textViewAns10.setTextColor(Color.BLACK);
				// The score defaults to 0. Only question indices 4 to 10 score the raw position;
				// for example, progress 7 on question 5 adds 7. Every other index adds nothing to
				// total.
				answer = 0;
				if (questionNumber == 11 || questionNumber == 13) {
					// This shift changes only which label is highlighted, not the score: on
					// question 11, progress 4 lights textViewAns5.
					progress = progress +1 ;		
				}else if (questionNumber < 11 && questionNumber > 3) {
					answer = progress;
				}
				// A progress value outside 0 to 10 matches no case and leaves every label black.
				switch(progress) {
					case 0:
						textViewAns0.setTextColor(Color.RED);
						
						break;
					case 1:
						textViewAns1.setTextColor(Color.RED);
						
						break;
					case 2:
						textViewAns2.setTextColor(Color.RED);
						
						break;
					case 3:
						textViewAns3.setTextColor(Color.RED);
						
						break;
					case 4:
						textViewAns4.setTextColor(Color.RED);
						
						break;
					case 5:
						textViewAns5.setTextColor(Color.RED);
						
						break;
					case 6:
						textViewAns6.setTextColor(Color.RED);
						
						break;
					case 7:
						textViewAns7.setTextColor(Color.RED);
						
						break;
					case 8:
						textViewAns8.setTextColor(Color.RED);
						
						break;
					case 9:
						textViewAns9.setTextColor(Color.RED);
						
						break;
					case 10:
						textViewAns10.setTextColor(Color.RED);
						
						break;
				}
                

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment object survives configuration changes, so fields such as dataset and the
		// question arrays persist. onCreateView still rebuilds the view and resets the counters.
		setRetainInstance(true);
	}

	private void moveToLastQuestion() {
		// TestFragment reads the running total under "total" and the dataset under "dataset". The
		// replace removes this fragment from frame_container, and commit applies the change
		// asynchronously.
		Fragment fragment = new TestFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("total", total);

		bundle.putInt("dataset", dataset);
		fragment.setArguments(bundle);
		FragmentManager fragmentManager = getFragmentManager();
		fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
	}

}
