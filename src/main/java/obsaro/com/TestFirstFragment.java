/*
 * Shows the "before you start" text for one of three tests, chosen by the integer "dataset"
 * argument: 1 is Berg balance, 2 is dizziness and 3 is fatigue. The HTML intro is rendered into a
 * TextView, and a Bundle carrying the same dataset number is prepared. Tapping the start image
 * replaces frame_container with TestSliderFragment for the fatigue test or with TestFragment for
 * the others, handing that Bundle on. Tapping the about image replaces the same container with
 * TestListFragment.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class TestFirstFragment extends Fragment {
	
	ImageView imageViewStartTest, imageViewAbout;
	/**
	 * Written in onCreateView and read again by the start click listener, which picks the next
	 * fragment from it.
	 */
	int dataSet = 0;
	/**
	 * Assigned only for dataset values 1 to 3. For any other value it is not set here, yet the
	 * start button still passes it on.
	 */
	Bundle args;
	/**
	 * Entry i holds the HTML intro for dataset i+1, so textShowList[0] is shown for dataset 1.
	 */
	String textShowList[]={
			// Balance test
			"<p><b>" + "Bergs Balance Scale" + "</b></p>"
			+ "<p>The test is designed to assess development in the ability to balance through various exercises at a standstill or in motion. It is important to use caution when testing balance, in order to avoid falling or bumping into things.</p>"
			+ "<p>Performing the test requires</p>"
			+ "<p>- An assistant</p>"
			+ "<p>- Stopwatch with second hand</p>"
			+ "<p>- A standard (8.5\u201dx11\u201d) sheet of paper where thick lines have been drawn at 5 cm, 12 cm, and 25 cm</p>"
			+ "<p>- Tape</p>"
			+ "<p>- A shoe or slipper</p>"
			+ "<p>- A chair of standard height (44-47 cm tall) with armrest</p>"
			+ "<p>- A chair/bed/etc. of standard height without armrest</p>"
			+ "<p>- A step or a stool (18-20 cm high)</p>"
			+ "<p>Before starting each task, it is important to clarify how the task should be performed. Discuss it with the assistant, so you agree. If you have done the test before, it is <b>important that you not see the results from previous tests</b> before the taking the new test. The assistant must always read aloud the instructions for each task. </p>"
			+ "<p>Always score the <b>first</b> <b>attempt!</b></p>"
			+ "<p>In many of the tasks, the stroke patient holds a certain position for a length of time. The assistant must provide progressively lower points if various criteria for time and distance are not met, if the patient requires monitoring, or if he/she is leaning on something or needs human assistance. By monitoring is meant that the assistant believes that there is a real risk of the stroke patient losing his or her balance and needing support. By \"aid\" and \"assistance\" is meant physical contact between the patient and another person or piece of furniture in the room. </p>"
			+ "<p>The patient chooses which leg he/she will stand on, or how far he/she will reach forward. This means, for example, that in task 8 the patient gets 0 points if he/she reaches forward too far and loses balance. Thus the insight of the patient into his or her own abilities affects task performance and, as a result, the scores. If in doubt about the point value that best matches the ability of the afflicted, always choose <b>the lowest alternative</b>. This implies that the afflicted overcame at least this difficulty, but not the next higher one. If the patient scores 1 point in task 2 (\"needs several tries to stand 30 seconds. Outside support\"), you can stop the test after task 5 and give \"0 points\" for the remaining tasks.</p>",
			// Vertigo test
			"<p><b>" + "Dizziness Handicap Inventory" + "</b></p>"
			+ "<p>The purpose of this test is to evaluate the development and degree of dizziness.</p>"
			+ "<p><b>Important: Only answer the questions with regards to your dizziness.</b></p>",
			// Fatigue Test
			"<p><b>" + "Fatigue Symptom Inventory" + "</b></p>"
			+ "<p>The purpose of this test it to assess the development, frequency and degree of fatigue as well as fatigue impact on the quality of life. The test consists of 14 questions in total.</p>"
			+ "<p>Please note that the questions must be answered only in regards to the past 7 days. You can re-take the test once a week or once a month.</p>",};
	
	 @Override
     public View onCreateView(LayoutInflater inflater,ViewGroup container,	Bundle savedInstanceState) {
		 // Sets a static flag on MainActivity each time this view is created, before the layout is
		 // inflated.
		 MainActivity.isCurrentTestStart = true;
	View rootView = inflater.inflate(R.layout.fragment_test_first_dialog,container, false);
	 
		TextView textViewBeforeYouStartContent = (TextView) rootView.findViewById(R.id.textViewBeforeYouStartContent);
		// The fragment must be created with an arguments Bundle, or getArguments() returns null.
		// If the key is absent, getInt yields 0, which falls to the default case.
		dataSet = getArguments().getInt("dataset");
		
		// a switch depend on the test selected 
			switch (dataSet) {
			// Berg Test
			case 1:
			textViewBeforeYouStartContent.setText(Html.fromHtml(textShowList[0]));
			// Bundle to activate the appropriate test in the next screen 
			args = new Bundle();
			args.putInt("dataset", 1);
			break;
			// Dizziness Test 
			case 2:
			textViewBeforeYouStartContent.setText(Html.fromHtml(textShowList[1]));
			// Bundle to activate the appropriate test in the next screen 
			args = new Bundle();
			args.putInt("dataset", 2);
			break;
			// Fatigue Test 
			case 3:
			textViewBeforeYouStartContent.setText(Html.fromHtml(textShowList[2]));
			// Bundle to activate the appropriate test in the next screen 
			args = new Bundle();
			args.putInt("dataset", 3);
			break;

			// Any other value leaves the text view with its layout content and args unassigned.
			default:
			break;
			}
			
			imageViewStartTest = (ImageView) rootView.findViewById(R.id.imageViewStartTest);
			imageViewAbout = (ImageView) rootView.findViewById(R.id.imageViewAbout);
			
			imageViewStartTest.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View arg0) {
				
				// if the user select the fatigue test
				if(dataSet==3){
					Fragment fragment = new TestSliderFragment();
					FragmentManager fragmentManager = getFragmentManager();
					// The Bundle tells the next screen which test to run, using the same dataset
					// number this screen received.
					fragment.setArguments(args);
					// Without addToBackStack, this replacement is not recorded on the back stack,
					// so Back does not return to this screen.
					fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
				}else{
					Fragment fragment = new TestFragment();
					FragmentManager fragmentManager = getFragmentManager();
					fragment.setArguments(args);
					fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
				}
				}
				});
			
			imageViewAbout.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View arg0) {
				// TestListFragment is given no arguments, unlike the test screens.
				Fragment fragment = new TestListFragment();
				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
				}
				});
			
			return rootView;
	 }
}
