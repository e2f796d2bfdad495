/*
 * Lists every stored day as a row of date and memory value, read from
 * DatabaseHandler.getAllDailyJourneyDays each time the view is created. The values go into two
 * parallel arrays whose index 0 holds column headers, and Journal2Adapter draws the list from
 * them. onAttach takes the host activity as onDaySelectedListener, and a tap on any row but the
 * header passes that row's date to it.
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

public class MemoryFragment extends Fragment {

	public final static String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	private static final String KEY_POSITION = "position";
	public Journal2Adapter adapter;
	public ListView list;
	List<Day> data;
	String[] dates;
	String[] points_array;

	onDaySelectedListener mCallback;

	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The container activity is expected to implement the callback
		// interface; if it does not, the error is only logged
		try {
			mCallback = (onDaySelectedListener) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the pager position in the arguments bundle under KEY_POSITION, which the system keeps
	 * if it recreates the fragment.
	 */
	public static MemoryFragment newInstance(int position) {
		MemoryFragment frag = new MemoryFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, position);
		frag.setArguments(args);
		return frag;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater
				.inflate(R.layout.fragment_days, container, false);

		DatabaseHandler db = new DatabaseHandler(getActivity());
		data = db.getAllDailyJourneyDays();

		// One extra slot for the header row: with 3 stored days both arrays have length 4, and day
		// i lands at index i + 1.
		dates = new String[data.size() + 1];
		points_array = new String[data.size() + 1];

		// first row holds the column headers
		dates[0] = getActivity().getResources().getString(R.string.date);
		points_array[0] = "Point";

		// i walks the stored days while j stays one ahead, skipping the header slot.
		for (int i = 0, j = 1; i < data.size(); i++, j++) {
			dates[j] = data.get(i).getDate();
			points_array[j] = data.get(i).getMemory();
		}

		list = (ListView) rootView.findViewById(R.id.ytList);
		adapter = new Journal2Adapter(getActivity(), dates, points_array);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int pos,
					long id) {

				// pos indexes the same arrays the adapter was given, so dates[pos] is the tapped
				// row's date; pos 0 is the header row and does nothing.
				if (pos != 0) {
					// go to daily journal of that day

					mCallback.onDaySelected(dates[pos]);

				}
			}

		});

		return rootView;
	}

}
