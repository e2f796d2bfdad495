/*
 * Lists every stored daily journey day as a date and its fatigue value, read through
 * DatabaseHandler into two parallel arrays whose row 0 is a header. Tapping a day row passes its
 * date to the host activity through onDaySelectedListener, which onAttach takes from that
 * activity.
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

/**
 * Row 0 of both arrays is a header; Journal2Adapter sorts the rest by date, so row p shows dates[p].
 */
public class FatigueFragment extends Fragment {
	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	private static final String KEY_POSITION = "position";
	public ListView list;
	List<Day> data;
	String[] dates, points_array;
	public Journal2Adapter adapter;
	onDaySelectedListener mCallback;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// If the activity does not implement onDaySelectedListener, the cast failure is only
			// printed and mCallback stays null.
			mCallback = (onDaySelectedListener) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}

	}

	public static FatigueFragment newInstance(int position) {
		FatigueFragment frag = new FatigueFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, position);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_days, container,
				false);
		DatabaseHandler db = new DatabaseHandler(getActivity());
		data = db.getAllDailyJourneyDays();
		// Both arrays get one extra slot for the header, so with three days each holds four
		// entries and day i lands at index i + 1.
		dates = new String[data.size() + 1];
		points_array = new String[data.size() + 1];

		// First row is the header
		dates[0] = getActivity().getResources().getString(R.string.date);
		points_array[0] = "Point";
		int j = 1;
		for (int i = 0; i < data.size(); i++) {

			dates[j] = data.get(i).getDate();
			points_array[j] = data.get(i).getFatigue();
			j++;
		}

		list = (ListView) rootView.findViewById(R.id.ytList);
		adapter = new Journal2Adapter(getActivity(), dates, points_array);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 is the header and carries no day, so taps on it are ignored.
				if (position != 0) {
					mCallback.onDaySelected(dates[position]);
				}
			}
		});
		return rootView;
	}
}
