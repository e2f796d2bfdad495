/*
 * Shows the end-of-test score from the integer arguments "totalPoints" and "scoredPoints" and
 * raises MainActivity's isCurrentTestStart flag each time its view is built. One button replaces
 * this screen in the shared frame container with the test list.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TestResultFragment extends Fragment {
	
	Bundle args;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MainActivity.isCurrentTestStart = true;
		View rootView = inflater.inflate(
				R.layout.fragment_test_result_dialog, container,
				false);
		// The fragment must be created with an arguments Bundle. getInt returns 0 for a missing
		// key, so absent values show as 0 out of 0.
		int totalPoints = getArguments().getInt("totalPoints");
		int scoredPoints = getArguments().getInt("scoredPoints");
		((TextView)rootView.findViewById(R.id.textViewTesttResult)).setText(Html.fromHtml("You scored <br/>"+scoredPoints+"<br/> out of <br/>"+totalPoints));
		rootView.findViewById(R.id.imageViewBackToTest).setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The back button builds a fresh TestListFragment on each tap rather than reusing
				// an existing one.
				Fragment fragment = new TestListFragment();
				FragmentManager fragmentManager = getFragmentManager();
				fragment.setArguments(args);
				fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
			}
		});
		return rootView;
	}
	
	
}
