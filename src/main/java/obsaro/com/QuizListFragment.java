/*
 * Lists the four quizzes, each with its stored score, and opens QuizFragment for the one tapped.
 * Scores are floats read from the activity's preferences under "dataset 1" to "dataset 4". A
 * stored 0 counts as no result and shows "-". Other scores show with a percent sign, in red below
 * 70 and in green from 70 upward. onResume resets the shared action bar in MainActivity whenever
 * the list comes back into view.
 */
package obsaro.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QuizListFragment extends Fragment {
	
	LinearLayout quiz1, quiz2, quiz3, quiz4;
	TextView tv1, tv2, tv3, tv4;

	@Override
    public void onResume()
    {
        super.onResume();
        // The icon and title are statics on MainActivity, set here in onResume so they are
        // restored each time this list becomes visible again.
        MainActivity.actionBarIcon.setImageResource(R.drawable.quiz);
        MainActivity.actionBarTitle.setText("Quiz");
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz_list, container, false);
        
        // These preferences belong to the host activity, so scores are only seen if they were
        // saved through that same activity.
        SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        pref.getString("facebook_id", "empty");
        
        quiz1 = (LinearLayout) rootView.findViewById(R.id.quiz1);
        quiz2 = (LinearLayout) rootView.findViewById(R.id.quiz2);
        quiz3 = (LinearLayout) rootView.findViewById(R.id.quiz3);
        quiz4 = (LinearLayout) rootView.findViewById(R.id.quiz4);
        
        // tv1 to tv4 show the scores of quizzes 1 to 4 in that order.
        tv1 = (TextView) rootView.findViewById(R.id.TextView06);
        tv2 = (TextView) rootView.findViewById(R.id.TextView04);
        
        tv3 = (TextView) rootView.findViewById(R.id.tvAnswer2);
        tv4 = (TextView) rootView.findViewById(R.id.tvQuestion);
        
        
        
        // For example, a stored 85.5 shows "85.5%" in green, 60.0 shows "60.0%" in red, and a
        // missing key or 0 shows "-".
        if (pref.getFloat("dataset 1", 0) != 0) {
			tv1.setText(pref.getFloat("dataset 1", 0) + "%");
			// For quiz 1, the colour test parses the number back out of the label by dropping the
			// final '%', so "65.0%" becomes 65.0, which is below 70 and turns red; this gives the
			// same result as comparing the stored float.
			if (Float.parseFloat(tv1.getText().subSequence(0, tv1.getText().length()-1).toString()) < 70 ) {
				tv1.setTextColor(Color.parseColor("#e84d3b"));
				
			} else {
				tv1.setTextColor(Color.parseColor("#27ae61"));
			}
		}
        else {
        	tv1.setText("-");
        }
        
        if (pref.getFloat("dataset 2", 0) != 0) {
			tv2.setText(pref.getFloat("dataset 2", 0) + "%");
			// Quizzes 2 to 4 compare the stored float directly with the threshold of 70.
			if (pref.getFloat("dataset 2", 0) < 70 ) {
				tv2.setTextColor(Color.parseColor("#e84d3b"));
				
			} else {
				tv2.setTextColor(Color.parseColor("#27ae61"));
			}
		}
        else {
        	tv2.setText("-");
        }
        
        if (pref.getFloat("dataset 3", 0) != 0) {
			tv3.setText(pref.getFloat("dataset 3", 0) + "%");
			if (pref.getFloat("dataset 3", 0) < 70 ) {
				tv3.setTextColor(Color.parseColor("#e84d3b"));
				
			} else {
				tv3.setTextColor(Color.parseColor("#27ae61"));
			}
		}
        else {
        	tv3.setText("-");
        }
        
        if (pref.getFloat("dataset 4", 0) != 0) {
			tv4.setText(pref.getFloat("dataset 4", 0) + "%");
			if (pref.getFloat("dataset 4", 0) < 70 ) {
				tv4.setTextColor(Color.parseColor("#e84d3b"));
				
			} else {
				tv4.setTextColor(Color.parseColor("#27ae61"));
			}
		}
        else {
        	tv4.setText("-");
        }
        
        // Each tile opens a new QuizFragment whose "dataset" argument is the number of that tile,
        // the key QuizFragment reads to pick its question set; the transaction replaces this
        // fragment and does not add it to the back stack.
        quiz1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment fragment = new QuizFragment();
				FragmentManager fragmentManager = getFragmentManager();
				Bundle arguments = new Bundle();
				arguments.putInt("dataset", 1);
				fragment.setArguments(arguments);
				fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
			}
		});
        
        quiz2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment fragment = new QuizFragment();
				FragmentManager fragmentManager = getFragmentManager();
				Bundle arguments = new Bundle();
				arguments.putInt("dataset", 2);
				fragment.setArguments(arguments);
				fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
			}
		});
        
        quiz3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment fragment = new QuizFragment();
				FragmentManager fragmentManager = getFragmentManager();
				Bundle arguments = new Bundle();
				arguments.putInt("dataset", 3);
				fragment.setArguments(arguments);
				fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
			}
		});
        
        quiz4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment fragment = new QuizFragment();
				FragmentManager fragmentManager = getFragmentManager();
				Bundle arguments = new Bundle();
				arguments.putInt("dataset", 4);
				fragment.setArguments(arguments);
				fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
			}
		});
        
        
        
		return rootView;
        
        
	}

}
