/*
 * Lists every stored day's date and pain value below a header row, and passes the date of a tapped
 * day to the hosting activity through onDaySelectedListener. Clicks depend on onAttach having
 * already set mCallback.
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

public class PainFragment extends Fragment {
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

        // The container activity is expected to implement the callback interface;
        // if it does not, the error is only logged.
        try {
            mCallback = (onDaySelectedListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts the position into the argument bundle under KEY_POSITION.
     */
    public static PainFragment newInstance(int position) {
        PainFragment frag = new PainFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_days, container, false);

        DatabaseHandler db = new DatabaseHandler(getActivity());

        data = db.getAllDailyJourneyDays();

        // Both arrays have one extra slot so that index 0 holds the header, which means list row n
        // shows data item n - 1.
        dates = new String[(data.size()) + 1];
        points_array = new String[(data.size()) + 1];

        dates[0] = getActivity().getResources().getString(R.string.date);
         // Header text for the points column.
         points_array[0] = "Point";

        // The write index starts at 1 so the header is not overwritten.
        int j = 1;
        for (int i = 0; i < data.size(); i++) {
            dates[j] = data.get(i).getDate();
            points_array[j++] = data.get(i).getPain();
        }

        list = (ListView) rootView.findViewById(R.id.ytList);
        // The adapter gets the two parallel arrays, header row included.
        adapter = new Journal2Adapter(getActivity(), dates, points_array);

        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // row 0 is the header
                if(!(position==0))
                    mCallback.onDaySelected(dates[position]);
            }
        });

        return rootView;
    }

}
