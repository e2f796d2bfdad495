/*
 * Shows journal days as date and points rows under a header row. The constructor takes parallel
 * date and points arrays whose index 0 is the header. It parses the remaining dates in "dd / MM /
 * yyyy" form, sorts dates and points together in ascending date order, and writes the sorted
 * values back into the caller's arrays. getView draws position 0 as the gray header and every
 * later position p from the sorted arrays at p-1.
 */
package obsaro.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import obsaro.com.R;

public class Journal2Adapter extends BaseAdapter {
	
	String[] description;
	private Activity activity;
	/**
	 * Static, so all adapter instances share whichever inflater was assigned last.
	 */
	private static LayoutInflater inflater=null;

	/**
	 * getView picks a stripe with position % 5; for example, position 7 gives index 2, the orange
	 * drawable.
	 */
	private int[] menuStripes = {R.drawable.purple,R.drawable.red,R.drawable.orange,R.drawable.yellow,R.drawable.green,R.drawable.blue};
	
	String[] dates;
	Date[] dates_array;
	private String[] points_array_real;
	String[] points_array;
	
	public Journal2Adapter(Activity a, String[] dates,String[] points) {

		activity = a;
		this.dates = dates;
		this.dates_array = new Date[dates.length];
		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.points_array = points;
		
		// Index 0 holds the header row, so real entries start at 1
		dates_array = new Date[dates.length-1];
		points_array_real = new String[dates.length-1];
		// Convert to Date
		SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy");
		for(int i=1;i < dates.length;i++){
			try {
				// Caller index i maps to index i-1 here, which skips the header slot.
				dates_array[i-1] = sdf.parse(dates[i]);
				points_array_real[i-1] = points_array[i];
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		// Afterwards dates_array is ascending, and points_array_real[k] still belongs to
		// dates_array[k].
		InsertionSort(dates_array, points_array_real);
		// The caller's arrays now follow the sorted rows, so dates[position] is that row's day.
		for(int i=1;i < dates.length;i++){
			dates[i] = sdf.format(dates_array[i-1]);
			points_array[i] = points_array_real[i-1];
		}
	}

	@Override
	public int getCount() {
		// One extra row for the header.
		return 1 +dates_array.length;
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

		// convertView is not reused; every call inflates a fresh row.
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
		
		// Odd positions get the light gray background, so shading alternates and starts with the
		// first data row.
		if(position % 2 == 1){
			container.setBackgroundColor(Color.parseColor("#ededed"));
		}
		
		// Data row p shows sorted entry p-1.
		if(position != 0){
			date.setText(sdf.format(dates_array[position-1])); 
			points.setText(points_array_real[position-1]); 
		}
		return vi;
	}
	
	// Sorts dates ascending, moving the matching points along
	public void InsertionSort(Date[] niz, String[] niz2){
		 // Each element moves left past every earlier element that is strictly after it, so equal
		 // dates keep their input order. Example with dates a<b<c given as [c,a,b]: i=1 shifts c
		 // right and gives [a,c,b]; i=2 shifts c again and drops b at index 1, giving [a,b,c].
		 for(int i = 0; i < niz.length; i++){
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
