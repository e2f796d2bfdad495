/*
 * Lists every day from DatabaseHandler.getAllDailyJourneyDays as a date and activity value through
 * Journal2Adapter, under a header row. The host activity must implement onDaySelectedListener.
 * onAttach stores it, and a tap on any row below the header sends that row's date string to
 * onDaySelected.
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

public class ActivityFragment extends Fragment {
	public final static String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	List<Day> data;
	public ListView list;
	public Journal2Adapter adapter;
	String[] dates;
	String[] points_array;

	private static final String KEY_POSITION = "position";
	
	onDaySelectedListener mCallback;
	 @Override
	    public void onAttach(Activity activity) {
	        super.onAttach(activity);

	        // The container activity is expected to implement the callback
	        // interface; if it does not, the error is only printed
	        try {
	            mCallback = (onDaySelectedListener) activity;
	        } catch (ClassCastException e) {
	            e.printStackTrace();
	        }
	    }
	 
	 /**
	  * Stores position in the arguments Bundle, which the framework keeps when it re-creates the
	  * fragment.
	  */
	 public static ActivityFragment newInstance(int position) {
			ActivityFragment frag = new ActivityFragment();
			Bundle args = new Bundle();
			args.putInt(KEY_POSITION, position);
			frag.setArguments(args);
			return frag;
		}
	 

	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_days, container, false);	
		
		DatabaseHandler db = new DatabaseHandler(getActivity());
		data = db.getAllDailyJourneyDays()  ;
		// Both arrays are one longer than the day list because index 0 holds the header; with 3
		// days the length is 4 and the days fill indexes 1 to 3.
		dates = new String[ data.size()  + 1];
		
		points_array = new String[ data.size()  + 1];
		
		// First row holds the column headers
		dates[0] = getActivity().getResources().getString(R.string.date);
		points_array[0] = "Point";
		
		// j runs one ahead of i, so day i lands in row i + 1.
		int j=1;
		for(int i =0; i < data.size(); i++)
		{
			dates[j] = data.get(i).getDate();
			points_array[j] = data.get(i).getActivity();
			j++;
		}
			// Locate the ListView
			list = (ListView) rootView.findViewById(R.id.ytList); 		
			adapter = new Journal2Adapter(getActivity(), dates, points_array);
			list.setAdapter(adapter);
		


		// Row positions match the array indexes, so dates[i] is the tapped row's date.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Row 0 is the header row
				if(i != 0 )
					mCallback.onDaySelected(dates[i]);
			}
		});

		return rootView;
	}


}
