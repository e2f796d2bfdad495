/*
 * Same journal list as Journal2Adapter, but it loads the days itself. The constructor reads every
 * day from DatabaseHandler into header-prefixed dates and points arrays. It then parses and sorts
 * a separate copy, and that copy feeds getView and getDates. The public static dates array keeps
 * database order with the header at index 0, and each new adapter replaces it.
 */
package obsaro.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obsaro.com.R;
import obsaro.com.model.DatabaseHandler;
import obsaro.com.model.Day;

public class JournalAdapter extends BaseAdapter {
	
	private Activity activity;
	private static LayoutInflater inflater=null;
	private FragmentManager mFragmentManager;
	private int[] menuStripes = {R.drawable.purple,R.drawable.red,R.drawable.orange,R.drawable.yellow,R.drawable.green,R.drawable.blue};
	List<Day> data;
	
	public static String[] dates;
	Date[] dates_array;
	String[] points_array_real;
	String[] points_array;


	public JournalAdapter(Activity a,FragmentManager fm) {

		activity = a;
		data = new ArrayList<Day>();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DatabaseHandler db = new DatabaseHandler(a);
		// Days arrive in whatever order the handler returns them; sorting happens below.
		data = db.getAllDailyJourneyDays();
		this.mFragmentManager = fm;

		// Index 0 holds the header row
		dates = new String[data.size()+1];
		points_array = new String[data.size()+1];
		dates[0] = a.getResources().getString(R.string.date);
		points_array[0] = "Point";
		// j stays one ahead of i, so day i lands in slot i+1, after the header.
		int j = 1;
		for(int i = 0; i < data.size();i++){
			dates[j] = data.get(i).getDate();
			points_array[j] = data.get(i).getPoints();
			j++;
		}


		dates_array = new Date[dates.length-1];
		points_array_real = new String[dates.length-1];
		// Convert to Date
		SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy");
		// dates.length-1 equals data.size(), so each day is parsed once, read from data rather
		// than from dates.
		for(int i=0;i < dates.length-1;i++){
			try {
				Log.i("Date data",data.get(i).getDate());
				dates_array[i] = sdf.parse(data.get(i).getDate());
				points_array_real[i] = data.get(i).getPoints();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// Only the copies are sorted; dates and points_array keep database order.
		InsertionSort(dates_array, points_array_real);
	}

	@Override
	public int getCount() {
		// Header plus one row per day, which matches 1 + dates_array.length.
		return 1 +data.size();
	}
	
	public Date[] getDates(){
		// Returns the internal sorted array itself, so a caller's changes show up in getView.
		return dates_array;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused; a fresh row is inflated each time.
		View vi = inflater.inflate(R.layout.journal_list_item, null);

		TextView date = (TextView) vi.findViewById(R.id.tvDate);
		TextView points = (TextView) vi.findViewById(R.id.tvPoints);

		ImageView stripe = (ImageView) vi.findViewById(R.id.journalStripe);

		LinearLayout container = (LinearLayout) vi.findViewById(R.id.container);

		int stripePos = position % 5;
		SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy");

		// Setting all values in listview
		points.setText(points_array[position]);
		stripe.setImageResource(menuStripes[stripePos]);

		// Header row
		if(position == 0){
			stripe.setImageResource(R.drawable.gray);
			date.setTextColor(Color.parseColor("#757575"));
			points.setTextColor(Color.parseColor("#757575"));
			date.setText(R.string.date);
			points.setText("Point");

		}

		if(position % 2 == 1){
			container.setBackgroundColor(Color.parseColor("#ededed"));
		}

		if(position != 0){
			// Row p shows sorted entry p-1, not the database-ordered dates array.
			date.setText(sdf.format(dates_array[position-1]));
			points.setText(points_array_real[position-1]);
		}
		return vi;
	}

	// Sorts dates ascending, moving the matching points along
	public void InsertionSort(Date[] niz, String[] niz2){
		// Starts at 1 because the single element at index 0 is already sorted.
		for(int i = 1; i < niz.length; i++){
			Date pom = niz[i];
			String poms = niz2[i];
			int j;
			for (j = i; (j > 0) && (niz[j-1].after(pom)) ; j--){
				niz[j] = niz[j-1];
				niz2[j] = niz2[j-1];
			}
			niz[j] = pom;
			niz2[j] = poms;
		}
	}

}
