/*
 * Shows the test menu. Three start images open TestFirstFragment and three score-board images open
 * TestScoreBoardFragment, each with a "dataset" argument of 1, 2 or 3 that the next screen uses to
 * pick its test. Each click replaces the content of frame_container without adding a back-stack
 * entry. The screen is locked to portrait when this view is created.
 */
package obsaro.com;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class TestListFragment extends Fragment {
	ImageView test1Start, test2Start, test3Start,
	test1ScoreBoard, test2ScoreBoard, test3ScoreBoard;	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// lock the screen to portrait
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// brain page
        View rootView = inflater.inflate(R.layout.fragment_test_list, container, false);	
        
        test1Start = (ImageView) rootView.findViewById(R.id.imageViewStartTest1);
        test2Start = (ImageView) rootView.findViewById(R.id.imageViewStartTest2);
        test3Start = (ImageView) rootView.findViewById(R.id.imageViewStartTest3); 
        
        test1ScoreBoard = (ImageView) rootView.findViewById(R.id.imageViewScoreBoard1);
        test2ScoreBoard = (ImageView) rootView.findViewById(R.id.imageViewScoreBoard2);
        test3ScoreBoard = (ImageView) rootView.findViewById(R.id.imageViewScoreBoard3);
        
        // event for test 1
        test1Start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Fragment fragment;
				FragmentManager fragmentManager;
				Bundle bundle;
				
		        fragment = new TestFirstFragment();
		        fragmentManager = getFragmentManager();
		        bundle = new Bundle();
		        // "dataset" is the same key that TestFragment and TestGraphFragment read with
		        // getInt, which returns 0 when the key is missing.
		        bundle.putInt("dataset", 1);
		        fragment.setArguments(bundle);
		        // commit() is scheduled rather than run at once. Without addToBackStack, the back
		        // button does not return here through the fragment stack.
		        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			}
		});
        // event for test 2
        test2Start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Fragment fragment;
				FragmentManager fragmentManager;
				Bundle bundle;
				
		        fragment = new TestFirstFragment();
		        fragmentManager = getFragmentManager();
		        bundle = new Bundle();
		        bundle.putInt("dataset", 2);
		        fragment.setArguments(bundle);
		        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			}
		});
        // event for test 3
        test3Start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Fragment fragment;
				FragmentManager fragmentManager;
				Bundle bundle;
				
		        fragment = new TestFirstFragment();
		        fragmentManager = getFragmentManager();
		        bundle = new Bundle();
		        bundle.putInt("dataset", 3);
		        fragment.setArguments(bundle);
		        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			}
		});
        
      //event for view score board of 1 test
        test1ScoreBoard.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Fragment fragment;
				FragmentManager fragmentManager;
				Bundle bundle;
		        fragment = new TestScoreBoardFragment();
		        fragmentManager = getFragmentManager();
		        bundle = new Bundle();
		        bundle.putInt("dataset", 1);
		        fragment.setArguments(bundle);
		        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			}
		});
        //event for view score board of 2 test
        test2ScoreBoard.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Fragment fragment;
				FragmentManager fragmentManager;
				Bundle bundle;
		        fragment = new TestScoreBoardFragment();
		        fragmentManager = getFragmentManager();
		        bundle = new Bundle();
		        bundle.putInt("dataset", 2);
		        fragment.setArguments(bundle);
		        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			}
		});
        //event for view score board of 3 test
        test3ScoreBoard.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Fragment fragment;
				FragmentManager fragmentManager;
				Bundle bundle;
		        fragment = new TestScoreBoardFragment();
		        fragmentManager = getFragmentManager();
		        bundle = new Bundle();
		        bundle.putInt("dataset", 3);
		        fragment.setArguments(bundle);
		        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			}
		});
				
		return rootView;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		Log.d("Brain", "Brain on detach test");
	}}
