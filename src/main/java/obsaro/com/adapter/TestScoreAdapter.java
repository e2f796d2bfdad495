/*
 * Lists saved test scores of one test type from the database as a journal table: a gray header row
 * followed by one row per result, ordered by date. The constructor loads the results, parses each
 * stored date string, and sorts the parsed dates and their points together. getView then reads row
 * N from index N-1 of those sorted arrays, reserving position 0 for the header.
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
import obsaro.com.model.TestModel;

public class TestScoreAdapter extends BaseAdapter {

	private Activity activity;
	List<TestModel> data;
	private static LayoutInflater inflater = null;
	private int menuStripes[] = { R.drawable.purple, R.drawable.red,
			R.drawable.orange, R.drawable.yellow, R.drawable.green,
			R.drawable.blue };
	/**
	 * Static and sized one larger than the result list, with index 0 holding the header label;
	 * each construction replaces it for all readers, and it stays in database order.
	 */
	public static String[] dates;
	Date[] dates_array;
	String[] points_array;
	SimpleDateFormat sdf;
	String points_array_real[];
	private FragmentManager mFragmentManager;

	public TestScoreAdapter(Activity act, FragmentManager fm, int TEST_TYPE) {
		activity = act;
		data = new ArrayList<TestModel>();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DatabaseHandler db = new DatabaseHandler(act);

		// Test podaci
		data = db.getAllTest(TEST_TYPE);
		this.mFragmentManager = fm;
		// Index 0 is reserved for the header text, so result i is stored at index i+1; with 3
		// results each array has 4 entries.
		dates = new String[data.size() + 1];
		points_array = new String[data.size() + 1];
		dates[0] = act.getResources().getString(R.string.date);
		points_array[0] = "Point";
		int i;
		int j = 1;
		for (i = 0; i < data.size(); i++) {

			dates[j] = data.get(i).getDate();
			points_array[j] = data.get(i).getPoints() + "";
			j++;
		}

		dates_array = new Date[dates.length - 1];
		points_array_real = new String[dates.length - 1];

		// Stored dates must match this pattern, spaces included; a string that fails to parse is
		// logged and its slot in both arrays stays null.
		sdf = new SimpleDateFormat("dd / MM / yyyy");
		for (i = 0; i < dates.length - 1; i++) {
			try {
				Log.i("Date data", data.get(i).getDate());
				dates_array[i] = sdf.parse(data.get(i).getDate());
				points_array_real[i] = data.get(i).getPoints() + "";
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		InsertionSort(dates_array, points_array_real);

	}

	@Override
	public int getCount() {
		return data .size() + 1;
	}

	public Date[] getDates() {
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
		View vi = inflater.inflate(R.layout.journal_list_item, null);
		TextView date = (TextView) vi.findViewById(R.id.tvDate);
		TextView points = (TextView) vi.findViewById(R.id.tvPoints);
		ImageView stripe = (ImageView) vi.findViewById(R.id.journalStripe);
		LinearLayout container = (LinearLayout) vi
				.findViewById(R.id.container);

		int stripePos = position % 5;
		// This unsorted value is always overwritten below, either by the header label or by the
		// sorted points.
		points.setText(points_array[position]);
		stripe.setImageResource(menuStripes[stripePos]);
		if (position == 0) {
			stripe.setImageResource(R.drawable.gray);
			date.setTextColor(Color.parseColor("#757575"));
			points.setTextColor(Color.parseColor("#757575"));
			date.setText(R.string.date);
			points.setText("Point");
		}
		if (position % 2 == 1)
			container.setBackgroundColor(Color.parseColor("#ededed"));

		// Position N shows element N-1 of the sorted arrays, so the earliest date sits directly
		// under the header.
		if (position != 0) {
			
			Log.d("checknull", "sdf==null"+(sdf==null));
			Log.d("checknull", "points_array_real==null"+(points_array_real==null));
			Log.d("checknull", (position-1)+"dates_array[position - 1]==null"+(dates_array[position - 1] == null));
			
			date.setText(sdf.format(dates_array[position - 1]));
			points.setText(points_array_real[position - 1]);
		}

		return vi;
	}

	/**
	 * Sorts niz ascending in place, moving each niz2 entry with its date so points stay paired.
	 * Since after() is strict, equal dates keep their order. Days 3, 1, 2 with points a, b, c
	 * become 1, 2, 3 with b, c, a.
	 */
	public void InsertionSort(Date[] niz, String[] niz2) {
		int i, j;
		Date pom;
		String poms;
		for (i = 1; i < niz.length; i++) {
			pom = niz[i];
			poms = niz2[i];
			for (j = i; j > 0 && (niz[j - 1].after(pom)); j--) {
				niz[j] = niz[j - 1];
				niz2[j] = niz2[j - 1];
			}
			niz[j] = pom;
			niz2[j] = poms;

		}
	}

}
