/*
 * Shows the result of a finished quiz from the arguments "true", "false" and "dataset". It stores
 * the success rate in the activity's preferences under "dataset " plus the dataset number, and
 * offers buttons that either go back to QuizListFragment or restart QuizFragment with the same
 * dataset.
 */
package obsaro.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class QuizDoneFragment extends Fragment {

	TextView tvCorrect, tvIncorrect, tvPercent;
	ImageView exit, tryAgain;
	int dataset;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_quiz_page,
				container, false);
		
		Bundle bundle = this.getArguments();
		// Bundle.getInt returns 0 for a missing key, so absent counts show as 0.
		int correct = bundle.getInt("true");
		int incorrect = bundle.getInt("false");
		// a quiz has 15 questions
		float percent =(correct * 100)/15;
		dataset = bundle.getInt("dataset");
		tvCorrect = (TextView) rootView.findViewById(R.id.tvCorrectAnswers);
		tvIncorrect = (TextView) rootView.findViewById(R.id.tvWrongAnswers);
		tvPercent = (TextView) rootView.findViewById(R.id.tvSuccessRate);
		exit = (ImageView) rootView.findViewById(R.id.btnExit);
		tryAgain = (ImageView) rootView.findViewById(R.id.btnTryAgain);
		
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment fragment = new QuizListFragment();

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.frame_container, fragment).commit();
			}
		});
		tryAgain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment fragment = new QuizFragment();
				Bundle bundle = new Bundle();
				// Passing the same dataset lets the retry load the same question set again.
				bundle.putInt("dataset", dataset);
				fragment.setArguments(bundle);
				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.frame_container, fragment).commit();
			}
		});
		tvCorrect.setText(""+correct);
		tvIncorrect.setText(""+incorrect);
		tvPercent.setText(percent+"%");
		
		SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
		 
		 SharedPreferences.Editor edt = pref.edit();
		 // Each time the view is created, the new rate replaces any earlier one stored for this
		 // dataset.
		 edt.putFloat("dataset "+dataset, percent);
		 edt.commit();
		
		
		return rootView;
	}
}
