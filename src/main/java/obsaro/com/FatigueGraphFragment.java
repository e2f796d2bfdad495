/*
 * Draws each stored daily journey day's fatigue value as an achartengine line chart, with the
 * dates as x-axis labels. onCreateView loads the days into two arrays. On first use, initChart
 * sets up the renderer, series and labels from dates, and addSampleData fills the series from
 * points_array, so both arrays must be filled before either runs. The built GraphicalView is kept
 * in mChart and reused on later view creations.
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

public class FatigueGraphFragment extends Fragment {
	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	private static final String KEY_POSITION = "position";
	private Button btn;
	private GraphicalView mChart;

	private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
	private XYSeriesRenderer mCurrentRenderer;
	private XYSeries mCurrentSeries;

	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
	FrameLayout container;
	List<Day> data;
	String[] dates, points_array;
	HashMap myMap;

	public static FatigueGraphFragment newInstance(int position) {
		FatigueGraphFragment frag = new FatigueGraphFragment();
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
		data = db.getAllDailyJourneyDays();
		// Both arrays get one slot more than there are days, but the loop fills only indices 0 to
		// size - 1, so the last slot stays null.
		dates = new String[data.size() + 1];
		points_array = new String[data.size() + 1];

		for (int i = 0; i < data.size(); i++) {
			dates[i] = data.get(i).getDate();
			points_array[i] = data.get(i).getFatigue();

		}

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.Chart_layout);

		// The chart is built once per fragment instance. Later view creations move it into the
		// new layout and repaint it, so initChart's addSeries does not add a second series.
		if (mChart == null) {
			initChart();
			addSampleData();
			mChart = ChartFactory.getLineChartView(getActivity(), mDataset,
					mRenderer);
			layout.addView(mChart);
		} else {
			((ViewGroup) mChart.getParent()).removeView(mChart);
			// addView requires the chart to have no parent, which the removal above ensures;
			// otherwise Android throws IllegalStateException.
			layout.addView(mChart);
			mChart.repaint();
		}

		return rootView;
	}

	private void initChart() {
		mCurrentSeries = new XYSeries("Sample Data");
		mCurrentRenderer = new XYSeriesRenderer();
		mRenderer.setLabelsTextSize(15);
		mRenderer.setShowLegend(false);
		mCurrentRenderer.setLineWidth(7);
		mRenderer.setMargins(new int[] { 40, 40, 50, 40 });
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setMarginsColor(Color.TRANSPARENT);
		mRenderer.setBackgroundColor(Color.TRANSPARENT);
		// This later call replaces the margin color set above; its alpha of 0 keeps the margins
		// invisible.
		mRenderer.setMarginsColor(Color.argb(0, 1, 1, 1));
		// Zero numeric x labels leaves only the date text labels added at the end of this method.
		mRenderer.setXLabels(0);
		mRenderer.setXLabelsPadding(25);
		mRenderer.setYLabelsPadding(-15);
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setYLabelsColor(0, Color.BLACK);

		mCurrentRenderer.setPointStyle(PointStyle.CIRCLE);
		mCurrentRenderer.setColor(Color.BLUE);
		mCurrentRenderer.setFillPoints(true);
		mRenderer.setPointSize(10);
		mCurrentRenderer.setDisplayChartValues(true);
		mCurrentRenderer.setChartValuesSpacing(30);
		mCurrentRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
		mCurrentRenderer.setChartValuesTextSize(15);
		mRenderer.setXLabelsAngle(45);
		// The y axis is fixed to the range 1 to 5, and panning and zoom are off, so the view never
		// shifts.
		mRenderer.setYAxisMin(1);
		mRenderer.setYAxisMax(5);
		mRenderer.setPanEnabled(false, false);
		mRenderer.setZoomEnabled(false);

		mDataset.addSeries(mCurrentSeries);
		mRenderer.addSeriesRenderer(mCurrentRenderer);
		for (int i = 0; i < dates.length; i++) {
			// Date i is labelled at x = i + 1, the same x that addSampleData gives that day's
			// value; the trailing null date gets a label at size + 1.
			mRenderer.addXTextLabel(i + 1, dates[i]);
		}
	}

	private void addSampleData() {
		for (int i = 0; i < points_array.length; i++) {
			try {
				Log.v("PARSING",
						"       " + i + "         "
								+ Integer.parseInt(points_array[i]));
				// With fatigue values "2", "x" and "4", the series gets the points (1, 2) and (3,
				// 4), leaving x = 2 empty. The trailing null slot is skipped too, since
				// Integer.parseInt(null) throws NumberFormatException.
				mCurrentSeries.add(i + 1, Integer.parseInt(points_array[i]));
			} catch (NumberFormatException e) {
				// Entries without a numeric value are skipped
				e.printStackTrace();
			}

		}
	}

}
