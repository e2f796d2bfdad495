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

/**
 * Line chart of each saved day's speaking value, with the day's date as its x label.
 */
public class SpeakingGraphFragment extends Fragment {

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	private static final String KEY_POSITION = "position";
	List<Day> data;
	String[] dates;
	String[] points_array;
	FrameLayout container;
	private GraphicalView mChart;

	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();

	private XYSeries mCurrentSeries;
	private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

	private XYSeriesRenderer mCurrentRenderer;
	private Button btn;
	HashMap myMap;

	public SpeakingGraphFragment() {
	}

	/**
	 * Position travels in the argument Bundle, which survives re-creation through the no-arg
	 * constructor.
	 */
	public static SpeakingGraphFragment newInstance(int position) {
		SpeakingGraphFragment frag = new SpeakingGraphFragment();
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

		// to access database
		DatabaseHandler db = new DatabaseHandler(getActivity());

		data = db.getAllDailyJourneyDays();
		// One slot larger than data; the loop fills indices 0 to size-1 and leaves the last slot
		// null.
		dates = new String[data.size() + 1];
		points_array = new String[data.size() + 1];

		for (int i = 0; i < data.size(); i++) {
			dates[i] = data.get(i).getDate();
			points_array[i] = data.get(i).getSpeaking();

		}

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.Chart_layout);
		// Built once per instance: repeating initChart and addSampleData would add another series
		// and renderer to mDataset and mRenderer.
		if (mChart == null) {
			// initChart reads dates, so it runs after the arrays are filled, and before
			// addSampleData, which needs mCurrentSeries.
			initChart();
			addSampleData();
			mChart = ChartFactory.getLineChartView(getActivity(), mDataset,
					mRenderer);
			layout.addView(mChart);
		} else {
			((ViewGroup) mChart.getParent()).removeView(mChart);
			layout.addView(mChart);
			mChart.repaint();
		}

		return rootView;
	}

	private void initChart() {

		mCurrentSeries = new XYSeries("Sample Data");
		mCurrentRenderer = new XYSeriesRenderer();
		// the size of all graph titles
		mRenderer.setLabelsTextSize(15);
		// no legend
		mRenderer.setShowLegend(false);
		// graph line width
		mCurrentRenderer.setLineWidth(7);

		// graph margin
		mRenderer.setMargins(new int[] { 40, 40, 50, 40 });
		// background color
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setMarginsColor(Color.TRANSPARENT);
		mRenderer.setBackgroundColor(Color.TRANSPARENT);
		// Alpha 0 keeps the margins transparent and replaces the earlier margin color.
		mRenderer.setMarginsColor(Color.argb(0, 1, 1, 1));
		// this renderer will not draw x axis labels at the beginning
		mRenderer.setXLabels(0);
		// distance between x axis labels
		mRenderer.setXLabelsPadding(25);
		// distance between Y axis labels
		mRenderer.setYLabelsPadding(-15);
		// color of x labels
		mRenderer.setXLabelsColor(Color.BLACK);
		// color of Y labels
		mRenderer.setYLabelsColor(0, Color.BLACK);
		// point style and type
		mCurrentRenderer.setPointStyle(PointStyle.CIRCLE);
		// color of the line caculating the points ;
		mCurrentRenderer.setColor(Color.BLUE);
		// fill points
		mCurrentRenderer.setFillPoints(true);
		// points size
		mRenderer.setPointSize(10);
		// make chart values are displayed
		mCurrentRenderer.setDisplayChartValues(true);

		// set spacing from other display items in the graph
		mCurrentRenderer.setChartValuesSpacing(30f);
		// text align
		mCurrentRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
		// text font size
		mCurrentRenderer.setChartValuesTextSize(15);
		mRenderer.setXLabelsAngle(45);
		// The y range is fixed at 1 to 5; speaking values outside it are not in view.
		mRenderer.setYAxisMin(1);
		mRenderer.setYAxisMax(5);
		// disable panning and zooming of graph
		mRenderer.setPanEnabled(false, false);
		mRenderer.setZoomEnabled(false);
		// add the series to the dataset and renderer
		mDataset.addSeries(mCurrentSeries);
		mRenderer.addSeriesRenderer(mCurrentRenderer);
		// dates[i] is labeled at x = i+1, the same x addSampleData uses for points_array[i].
		for (int i = 0; i < dates.length; i++) {
			mRenderer.addXTextLabel((i + 1), dates[i]);

		}
	}

	// add points/days and points to the graph
	private void addSampleData() {
		// Null or non-integer entries, including the null last slot, throw NumberFormatException
		// and are skipped, leaving that x without a point.
		for (int i = 0; i < points_array.length; i++) {
			try {
				Log.v("PARSING",
						"       " + i + "         "
								+ Integer.parseInt(points_array[i]));
				mCurrentSeries
						.add((i + 1), Integer.parseInt(points_array[i]));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}
	}
}
