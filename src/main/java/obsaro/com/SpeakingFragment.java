/*
 * Lists every stored day with its speaking value in a ListView through Journal2Adapter, with a
 * header row at position 0. When a day row is tapped, its date is passed to the host activity
 * through onDaySelectedListener, which is captured in onAttach.
 */
package obsaro.com;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import obsaro.com.adapter.Journal2Adapter;
import obsaro.com.model.DatabaseHandler;
import obsaro.com.model.Day;

public class SpeakingFragment extends Fragment {

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	private static final String KEY_POSITION = "position";
	public ListView list;
	public Journal2Adapter adapter;
	List<Day> data;
	String[] dates;
	String[] points_array;
	onDaySelectedListener mCallback;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the host activity does not implement onDaySelectedListener, the exception is only
			// printed and mCallback stays null.
			mCallback = (onDaySelectedListener) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}
	
	public SpeakingFragment() {
	}
		
	public static SpeakingFragment newInstance(int position) {
		SpeakingFragment frag = new SpeakingFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, position);
		frag.setArguments(args);
		return frag;
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_days,
				container, false);

		// to access database
		DatabaseHandler db = new DatabaseHandler(getActivity());

		data = db.getAllDailyJourneyDays();
		// Both arrays are one longer than the day list so index 0 can hold the header labels and
		// day i lands at i+1. For example, 3 days give arrays of length 4.
		dates = new String[data.size() + 1];
		points_array = new String[data.size() + 1];
		dates[0] = getActivity().getResources().getString(R.string.date);
		points_array[0] = "Point";

		// j runs one ahead of i to skip the header slot.
		int j = 1;
		for (int i = 0; i < data.size(); i++) {
			dates[j] = data.get(i).getDate();
			points_array[j] = data.get(i).getSpeaking();
			j++;
		}

		list = (ListView) rootView.findViewById(R.id.ytList);
		adapter = new Journal2Adapter(getActivity(), dates, points_array);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 is the header, not a day; other positions index dates directly.
				if (position != 0) {
					mCallback.onDaySelected(dates[position]);
				}
			}
		});

		return rootView;
	}
}
