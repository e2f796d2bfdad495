/*
 * Lists each stored day's date beside its sleep value under a header row, and reports a tapped
 * day's date to the host activity. Days come from DatabaseHandler.getAllDailyJourneyDays and are
 * copied into two parallel arrays shifted by one to make room for the header, which
 * Journal2Adapter then displays.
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

public class SleepFragment extends Fragment {
	
	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	private static final String KEY_POSITION = "position";
    /**
     * Factory that stores position in the arguments under KEY_POSITION.
     */
    public static SleepFragment newInstance(int position) 
    {

        SleepFragment frag = new SleepFragment();
        
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        frag.setArguments(args);
        
        return frag;
    }


	public ListView list;
    public Journal2Adapter adapter;
    List<Day> data;
    String[] dates, points_array;
 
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
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_days,
                container, false);
		
		DatabaseHandler db = new DatabaseHandler(getActivity());
        data = db.getAllDailyJourneyDays();
        
        // Arrays have one slot more than there are days: index 0 holds the header and days fill 1
        // to n, so three days give arrays of length 4.
        dates = new String[data.size()+1];
        points_array = new String[data.size()+1];
        
        dates[0] = getActivity().getResources().getString(R.string.date);
        points_array[0] ="Point";
        
        // j runs one ahead of i, so a list position equals the array index of that row.
        int j = 1;
        
        for (int i=0; i<data.size(); i++)
        {
        	dates[j] = data.get(i).getDate();
        	points_array[j] = data.get(i).getSleep();
                       
            j++;
        }

        
        list = (ListView)rootView.findViewById(R.id.ytList);
        
         
        adapter = new Journal2Adapter(getActivity(), dates, points_array);
  
        list.setAdapter(adapter);
        
        // The adapter receives the arrays in order, so position indexes straight into dates.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                    int position, long id) {
                // row 0 is the header
                if(position != 0)
                mCallback.onDaySelected(dates[position]);
            }

        });
        
		
		return rootView;
		

	}
	
}
