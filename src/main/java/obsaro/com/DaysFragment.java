package obsaro.com;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import obsaro.com.adapter.JournalAdapter;

/**
 * Page 0 of the journal: every saved day with its total points under a header row. Tapping a day
 * row passes that day to the host activity through mCallback.
 */
public class DaysFragment extends Fragment {

	private static final String KEY_POSITION = "position";
	public ListView list;
	public JournalAdapter adapter;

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

	public static DaysFragment newInstance(int position) {
		DaysFragment frag = new DaysFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, position);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_days, container, false);

		list = (ListView) rootView.findViewById(R.id.ytList);
		adapter = new JournalAdapter(getActivity(), getFragmentManager());
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 is the header; row i shows the sorted date at i - 1.
				if (position != 0) {
					mCallback.onDaySelected(adapter.getDates()[position - 1]);
				}
			}
		});

		return rootView;
	}
}
