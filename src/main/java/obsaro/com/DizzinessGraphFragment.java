/*
 * Reads all daily journal days from the database and draws each day's dizziness value as one point
 * of a line chart, with the day's date as its x label. onCreateView fills the dates and
 * points_array fields first. initChart then styles the renderer, registers the one series with its
 * renderer and adds the x labels, and addSampleData parses the values into that series. The chart
 * view is built once per fragment instance and moved into the new layout when the view is
 * recreated.
 */
package obsaro.com;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import obsaro.com.model.DatabaseHandler;
import obsaro.com.model.Day;

public class DizzinessGraphFragment extends Fragment {

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	private static final String KEY_POSITION = "position";
	private GraphicalView mChart;
	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
	private XYSeries mCurrentSeries;
	private XYSeriesRenderer mCurrentRenderer;
	FrameLayout container;
	HashMap myMap;
	private Button btn;
	List<Day> data;
	String[] dates;
	String[] points_array;

	public static DizzinessGraphFragment newInstance(int position) {
		DizzinessGraphFragment frag = new DizzinessGraphFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, position);

		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		myMap = new HashMap();

		View rootView = inflater.inflate(R.layout.fragment_overall_graph,
				container, false);

		DatabaseHandler db = new DatabaseHandler(getActivity());
		// All days are read again on every onCreateView, even when the existing chart is reused
		// below.
		data = db.getAllDailyJourneyDays();

		// Both arrays get one slot more than there are days; the loop fills indexes 0 to size-1,
		// so the last slot of each stays null.
		dates = new String[data.size() + 1];
		points_array= new String[data.size() +1];

		for (int i = 0; i < data.size(); i++) {

			// There is no header row here, so day i goes to index i.
			dates[i] = data.get(i).getDate();
			points_array[i] = data.get(i).getDizziness();

		}

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.Chart_layout);
		// Only the first view creation builds the chart. Later calls move the existing chart
		// into the new layout and repaint it.
		if (mChart == null) {

			// showing a certain series
			initChart();
			// addSampleData writes into mCurrentSeries, which initChart creates, so initChart has
			// to run first.
			addSampleData();
			mChart = ChartFactory.getLineChartView(getActivity(), mDataset,
					mRenderer);
			layout.addView(mChart);
		} else {
			((ViewGroup) mChart.getParent()).removeView(mChart);
			// A view can have only one parent, so the chart is removed from its old layout first.
			// The rows read above are not added on this path, so the chart keeps the values from
			// its first build.
			layout.addView(mChart);
			mChart.repaint();
		}

		return rootView;
	}

	private void initChart() {

		// This is the only series in the chart and addSampleData fills it; its title is hidden
		// because the legend is turned off.
		mCurrentSeries = new XYSeries("Sample Data");
		mCurrentRenderer = new XYSeriesRenderer();

		mRenderer.setLabelsTextSize(15f);
		mRenderer.setShowLegend(false);

		mCurrentRenderer.setLineWidth(7f);
		// AChartEngine reads the margins in the order top, left, bottom, right.
		mRenderer.setMargins(new int[] { 40, 40, 50, 40 });

		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setMarginsColor(Color.TRANSPARENT);
		mRenderer.setBackgroundColor(Color.TRANSPARENT);
		// Alpha 0 makes the margin area transparent. This call replaces the earlier
		// setMarginsColor(Color.TRANSPARENT).
		mRenderer.setMarginsColor(Color.argb(0x00, 0x01, 0x01, 0x01));

		// Zero numeric x labels, so only the date text labels added at the end of this method
		// appear.
		mRenderer.setXLabels(0);
		mRenderer.setXLabelsPadding(25f);
		mRenderer.setYLabelsPadding(-15f);
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setYLabelsColor(0, Color.BLACK);

		mCurrentRenderer.setPointStyle(PointStyle.CIRCLE);
		mCurrentRenderer.setColor(Color.BLUE);
		mCurrentRenderer.setFillPoints(true);
		mRenderer.setPointSize(10.0f);

		mCurrentRenderer.setDisplayChartValues(true);
		mCurrentRenderer.setChartValuesSpacing(30f);
		mCurrentRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
		mCurrentRenderer.setChartValuesTextSize(15f);
		mRenderer.setXLabelsAngle(45f);
		// The y axis is fixed to the range 1 to 5.
		mRenderer.setYAxisMin(1);
		mRenderer.setYAxisMax(5);

		// Touch panning and zooming are both off, so the user cannot change the visible range.
		mRenderer.setPanEnabled(false, false);
		mRenderer.setZoomEnabled(false);
		
		// The dataset and the renderer match series to renderers by position, so each series is
		// added together with its renderer.
		mDataset.addSeries(mCurrentSeries);
		mRenderer.addSeriesRenderer(mCurrentRenderer);

		for (int i = 0; i < dates.length; i++) {
			// Labels go at x = i + 1, the same x that addSampleData gives the point for day i, so
			// each date sits under its own value. The null last slot also gets a label position.
			mRenderer.addXTextLabel(i + 1, dates[i]);
		}

	}

	private void addSampleData() {

		for (int i = 0; i < points_array.length; i++) {
			// A value that is not an integer, including the null in the last slot, throws
			// NumberFormatException in the log call before add, so that day gets no point. For
			// example, "3", "abc" and null give only the point (1, 3).
			try {
				Log.v("PARSING", "       " + i + "         "
						+ Integer.parseInt(points_array[i]));
				mCurrentSeries.add(i + 1, Integer.parseInt(points_array[i]));
				
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			
		}

	
	}

}
