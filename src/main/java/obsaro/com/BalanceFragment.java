/*
 * Lists the daily journal days as rows of date and balance points, with a header row on top.
 * onCreateView reads all days through DatabaseHandler and builds parallel date and point arrays,
 * offset by one to leave index 0 for the headers. It then hands these arrays to a Journal2Adapter.
 * Tapping a data row passes its date to the host activity through onDaySelectedListener.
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

public class BalanceFragment extends Fragment{
	
    private static final String KEY_POSITION = "position";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public ListView list;
    public Journal2Adapter adapter;
    String[] dates;
    String[] points_array;
    List<Day> data;
    onDaySelectedListener mCallback;
    
    @Override
    public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    
	    try {
	        // The host activity must implement onDaySelectedListener; otherwise the exception is
	        // only printed and mCallback stays null.
	        mCallback = (onDaySelectedListener) activity;
	    } catch (ClassCastException e) {
	        e.printStackTrace();
	    }
	}
    
    // Factory method, called instead of the constructor.
    public static BalanceFragment newInstance(int position) {
        BalanceFragment frag = new BalanceFragment();
        Bundle args = new Bundle();
        // The position goes into the arguments bundle, which Android keeps when it recreates the
        // fragment.
        args.putInt(KEY_POSITION, position);
        frag.setArguments(args);
        return frag;
    }
        
	   @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {

	        View rootView = inflater.inflate(R.layout.fragment_days, container, false);
	        
	        /* Get Data */
	        DatabaseHandler db = new DatabaseHandler(getActivity());

	        data = db.getAllDailyJourneyDays();
	        
	        // Index 0 holds the column headers
	        dates = new String[data.size() + 1];
	        points_array = new String[data.size() + 1];
	        
	        dates[0] = getActivity().getResources().getString(R.string.date);
	        points_array[0] = "Point";
	        // j runs one ahead of i: with two stored days the arrays have length 3, the days land
	        // at indexes 1 and 2, and index 0 keeps the headers.
	        int j = 1;
	        for (int i = 0; i < data.size(); i++) {
	        	
	        	dates[j] = data.get(i).getDate();
	        	points_array[j] = data.get(i).getBalance();
	        	j++;
	        }
	         
	        
	        
	        list=(ListView)rootView.findViewById(R.id.ytList);
		    adapter = new Journal2Adapter(getActivity(), dates, points_array);
	        list.setAdapter(adapter);
	        
	        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	                    long arg3) {
	            	
	            	// Row 0 is the header row and is ignored; for any other row the position
	            	// indexes dates directly because of the one-slot offset.
	            	if (arg2 != 0) {       
	            	mCallback.onDaySelected(dates[arg2]);
		}}});
		
	        return rootView;
	    }
	    
}
