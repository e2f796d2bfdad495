/*
 * Lists test scores for one dataset, chosen by the integer argument "dataset", through a
 * TestScoreAdapter. Two buttons leave this screen by replacing it in the frame container: one goes
 * back to the test list, the other goes on to TestGraphFragment with the same dataset. Each button
 * clears MainActivity's isCurrentTestScore flag after committing its transaction.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Date;

import obsaro.com.adapter.TestScoreAdapter;

public class TestScoreBoardFragment extends Fragment {
	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	public ListView list;
	public TestScoreAdapter adapter;
	onDaySelectedListener mCallback;
	int dataset;
	Date[] dates;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		// Set on every view creation; cleared by the two buttons below, and by MainActivity on a
		// drawer pick or Back.
		MainActivity.isCurrentTestScore = true;
		View rootView = inflater.inflate(
				R.layout.fragment_test_scoreboard, container,
				false);
		list = (ListView) rootView.findViewById(R.id.ytList);
		// getInt yields 0 when "dataset" is absent. The same number is forwarded unchanged to the
		// graph screen.
		dataset = getArguments().getInt("dataset");
		adapter = new TestScoreAdapter(getActivity(), getFragmentManager(), dataset);
		dates = adapter.getDates();
		
		list.setAdapter(adapter);
		// Rows get no item-click handler, so a tap on a row does nothing at the list level.
		list.setOnItemClickListener(null);
		rootView.findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The test list is started without arguments, unlike the graph screen below.
				Fragment fragment = new TestListFragment();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, fragment);
				ft.commit();
				MainActivity.isCurrentTestScore = false;
			}
		});
		rootView.findViewById(R.id.buttonGraph).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment fragment = new TestGraphFragment();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, fragment);
				 // The arguments are attached before commit, so TestGraphFragment can read the
				 // dataset when it is created.
				 Bundle args = new Bundle();
				 args.putInt("dataset", dataset);
				 fragment.setArguments(args);
				ft.commit();
				MainActivity.isCurrentTestScore = false;
			}
		});
		
		return rootView;
	}
}
