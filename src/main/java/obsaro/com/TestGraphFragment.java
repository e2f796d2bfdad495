/*
 * Draws a line chart of the saved scores for one test dataset. It loads the rows through
 * DatabaseHandler, parses their stored date strings, and sorts dates and points together in date
 * order. Each score is plotted at x = 1, 2, 3 and so on, with its date as the x label, on a y axis
 * from 0 to the dataset's maximum score. The chart view is built once per fragment instance and
 * reattached to the new layout when the view is created again.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import obsaro.com.model.DatabaseHandler;
import obsaro.com.model.TestModel;
import obsaro.com.model.TestQuestionBase;

public class TestGraphFragment extends Fragment {

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

	FrameLayout container;

	private GraphicalView mChart;
	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

	private Date dates_array[];
	private int[] points_array_real;

	private XYSeries mCurrentSeries;
	private XYSeriesRenderer mCurrentRenderer;

	private Button btn;

	String[] dates;

	int dataSet = 0;
	int maxPoint = 0;
	int [] points;
	int totalPoints;
	
	SimpleDateFormat sdf;
	List<TestModel> data;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		MainActivity.isCurrentTestStart = true;
		dataSet = getArguments().getInt("dataset");
		
		// Y-axis maximum: four points per question for datasets 1 and 2 (10 questions give 40),
		// and a fixed 77 for dataset 3.
		switch(dataSet) {
		case 1: totalPoints = TestQuestionBase.set1Question.length * 4;
				break;
		case 2: totalPoints = TestQuestionBase.set2Question.length * 4;
				break;
		case 3: totalPoints = 77;
				break;
		}

		View rootView = inflater.inflate(R.layout.fragment_overall_graph,
				container, false);

		rootView.findViewById(R.id.overallgraph).setBackgroundResource(R.drawable.brain_background);

		DatabaseHandler db = new DatabaseHandler(getActivity());
		data = db.getAllTest(dataSet);
		
		points = new int[data.size()];
		dates = new String[data.size()];
		
		// points and dates are parallel arrays, kept in the order the database returns the rows.
		for (int i = 0; i < data.size(); i++) {
			points[i] = data.get(i).getPoints();
			dates[i] = data.get(i).getDate();
			if (maxPoint < points[i])
				maxPoint = points[i];
		}

		
		dates_array = new Date[dates.length];
		points_array_real = new int[dates.length];

		// Same pattern as the date saved with each test. A row that fails to parse keeps a null
		// date and 0 points in the parallel arrays.
		sdf = new SimpleDateFormat("dd / MM / yyyy");

		for (int i = 0; i < (dates.length); i++) {
			try {
				dates_array[i] = sdf.parse(dates[i]);
				points_array_real[i] = points[i];
			} catch (ParseException e) {

				e.printStackTrace();
			}
		}

		for (int i = 0; i < (dates_array.length); i++)
			Log.v("DATES", "" + dates_array[i]);
		// Must run before initChart and addSampleData, which read dates_array and
		// points_array_real by index.
		InsertionSort(dates_array, points_array_real);

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.Chart_layout);
		// On a later onCreateView the existing chart is detached from its old parent and reused,
		// so the data loaded above is not added to it.
		if (mChart == null) {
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

		mRenderer.setLabelsTextSize(15);
		mRenderer.setShowLegend(false);

		mCurrentRenderer.setLineWidth(7);

		mRenderer.setMargins(new int[] { 40, 40, 50, 40 });
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setMarginsColor(Color.TRANSPARENT);
		mRenderer.setBackgroundColor(Color.TRANSPARENT);
		mRenderer.setMarginsColor(Color.argb(0, 1, 1, 1));

	    // 0 hides the numeric x labels; the date text labels added at the end of this method take
	    // their place.
	    mRenderer.setXLabels(0);
		mRenderer.setXLabelsPadding(25);
		mRenderer.setYLabelsPadding(-15);
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setYLabelsColor(0, Color.BLACK);

		// Points visible
		mCurrentRenderer.setPointStyle(PointStyle.CIRCLE);
		mCurrentRenderer.setColor(Color.BLUE);
		mCurrentRenderer.setFillPoints(true);
		mRenderer.setPointSize(10);

		mCurrentRenderer.setDisplayChartValues(true);
		mCurrentRenderer.setChartValuesSpacing(30);
		mCurrentRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
		mCurrentRenderer.setChartValuesTextSize(15);

		// Access graph boundaries
		mRenderer.setYAxisMin(0);
		mRenderer.setYAxisMax(totalPoints);
		mRenderer.setYLabels(10);
		mRenderer.setPanEnabled(false, false);
		mRenderer.setXLabelsAngle(45);
		// lock zooming
		mRenderer.setZoomEnabled(false);

		// Adding values for X axis
		mDataset.addSeries(mCurrentSeries);
		mRenderer.addSeriesRenderer(mCurrentRenderer);

		// x positions start at 1, matching the x values in addSampleData, so each date label sits
		// under its score.
		for (int i = 0; i < (dates_array.length); i++) {
			mRenderer.addXTextLabel((i + 1), sdf.format(dates_array[i]));
		}

	}

	/**
	 * Must run after initChart, which creates mCurrentSeries.
	 */
	private void addSampleData() {

		for (int i = 0; i < (dates_array.length); i++) {
			mCurrentSeries.add((i + 1), points_array_real[i]);	
		}

	}

	/**
	 * Insertion sort of niz into ascending date order that moves each niz2 entry with its date, so
	 * scores stay paired with their dates. Example: dates [D2, D1] with points [8, 12], where D1
	 * is earlier, become [D1, D2] and [12, 8]. Equal dates keep their order because only a
	 * strictly later date is shifted.
	 */
	public void InsertionSort(Date[] niz, int[] niz2) {
		for (int i = 1; i < niz.length; i++) {
			Date pom = niz[i];
			int poms = niz2[i];

			int j = i;
			while (j > 0 && niz[j - 1].after(pom)) {
				niz[j] = niz[j - 1];
				niz2[j] = niz2[j - 1];
				j--;
			}
			niz[j] = pom;
			niz2[j] = poms;
		}
	}
}
