/*
 * Lists every daily journal day in two columns, date and dizziness value, under a header row, and
 * passes the date of a tapped day to the host activity. onAttach keeps the activity as the
 * listener. onCreateView reads all days from the database into two parallel arrays, gives them to
 * the list adapter and sends row clicks to that listener.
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

public class DizzinessFragment extends Fragment {

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	private static final String KEY_POSITION = "position";
	public ListView list;
	 public  Journal2Adapter adapter;
	 String[] dates;
	 List<Day> data;
	 String[] points_array;
	 
	/**
	 * Set in onAttach and read by the row click handler below.
	 */
	onDaySelectedListener mCallback;
	    
	    @Override
	    public void onAttach(Activity activity) {
	        super.onAttach(activity);
	     
	        // If the activity does not implement onDaySelectedListener, the cast fails, the
	        // exception is only printed and mCallback keeps its earlier value.
	        try {
	        	mCallback = (onDaySelectedListener) activity;
	        } catch (ClassCastException e) {
	            
	        	e.printStackTrace();
	        }
	    }

	public static DizzinessFragment newInstance(int position) {
		DizzinessFragment frag = new DizzinessFragment();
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

		// Row 0 holds the column headers
		dates = new String[data.size() + 1];
		points_array= new String[data.size() +1];
		dates[0] = getActivity().getResources().getString(R.string.date);
		points_array[0] = "Point";
		// Row j is one past day i because of the header, so three days give four-slot arrays with
		// day 0 in row 1.
		int j = 1;
		for (int i = 0; i < data.size(); i++) {

			dates[j] = data.get(i).getDate();
			points_array[j] = data.get(i).getDizziness();
			j++;

		}
		list = (ListView) rootView.findViewById(R.id.ytList);
		adapter = new Journal2Adapter(getActivity(), dates, points_array);
		
		list.setAdapter(adapter);

		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) 
            {	
				// Position 0 is the header and sends nothing; any other position indexes dates
				// directly, since list rows and array slots line up.
				if(arg2!=0)mCallback.onDaySelected(dates[arg2]);
            	
            }
		});
		
		return rootView;
	}

}
