/*
 * Draws the stored daily balance values as a line chart with achartengine. onCreateView reads
 * every day through DatabaseHandler into date and point arrays. On the first call, initChart
 * configures the renderers and date labels and addSampleData turns each point into a chart point,
 * both before the chart view is created. Point k, counted from 1, sits at x = k under the k-th
 * date. Later onCreateView calls keep the existing chart and only move it into the new layout.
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

public class BalanceGraphFragment extends Fragment{
	
	private static final String KEY_POSITION = "position";
	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	
	HashMap myMap;
	List<Day> data;
	
	private Button btn;
	
	FrameLayout container;
	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();

	private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
	
	private XYSeries mCurrentSeries;

	private XYSeriesRenderer mCurrentRenderer;
	
	private GraphicalView mChart;
	
	
	String[] dates;
	String[] points_array;

	// Factory method, called instead of the constructor.
	public static BalanceGraphFragment newInstance(int position) {
		BalanceGraphFragment frag = new BalanceGraphFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, position);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		myMap =  new HashMap();
		
		View rootView = inflater.inflate(R.layout.fragment_overall_graph,
				container, false);
		
		/* Get data */
        DatabaseHandler db = new DatabaseHandler(getActivity());

        data = db.getAllDailyJourneyDays();
        
        // The arrays get one slot more than there are days and are filled from index 0, so the
        // last slot stays null; with two days, indexes 0 and 1 hold data and index 2 is null.
        dates = new String[data.size() + 1];
        points_array = new String[data.size() + 1];
        
        for (int i = 0; i < data.size(); i++) {
        	
        	dates[i] = data.get(i).getDate();
        	points_array[i] = data.get(i).getBalance();
        	
        }


		// Creates the line chart.
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.Chart_layout);
		
		// The chart is built only once per fragment instance. Later calls move the existing view
		// into the new layout and repaint it.
		if (mChart == null) {
			// initChart must run first: it creates mCurrentSeries, which addSampleData adds to,
			// and both read the arrays filled above.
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
		mRenderer.setLabelsTextSize(15.f);
		mRenderer.setShowLegend(false);
		mCurrentRenderer.setLineWidth(7.0f);
		mRenderer.setMargins(new int[] {40, 40, 50, 40});
			mRenderer.setApplyBackgroundColor(true);
		mRenderer.setMarginsColor(Color.TRANSPARENT); // Make the background transparent
		mRenderer.setBackgroundColor(Color.TRANSPARENT);
		mRenderer.setMarginsColor(Color.argb(0x00, 0x01, 0x01,
		0x01));
		// No numeric x labels, so the x axis shows only the date text labels added below.
		mRenderer.setXLabels(0);
		mRenderer.setXLabelsPadding(25.0f);
		mRenderer.setYLabelsPadding(-15);
		mRenderer.setXLabelsColor(Color.BLACK); //X Axis
		mRenderer.setYLabelsColor(0, Color.BLACK); // Y axis
		mCurrentRenderer.setPointStyle(PointStyle.CIRCLE);
		mCurrentRenderer.setColor(Color.BLUE);
		mCurrentRenderer.setFillPoints(true);
		mRenderer.setPointSize(10);
		mCurrentRenderer.setDisplayChartValues(true);
		mCurrentRenderer.setChartValuesSpacing(30);
		mCurrentRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
		mCurrentRenderer.setChartValuesTextSize(15);
		mRenderer.setXLabelsAngle(45);
		// The visible y range is fixed at 1 to 5 and panning and zooming are off, so points
		// outside that range cannot be brought into view.
		mRenderer.setYAxisMin(1);
		mRenderer.setYAxisMax(5);
		mRenderer.setPanEnabled(false,false);
		mRenderer.setZoomEnabled(false);
		
		mDataset.addSeries(mCurrentSeries);
		mRenderer.addSeriesRenderer(mCurrentRenderer);
		
		for ( int i = 0; i < dates.length; i++) {
		// Labels start at x = 1 to line up with addSampleData, which plots point i at i + 1; the
		// trailing array slot is passed here as well.
		mRenderer.addXTextLabel(i+1, dates[i]);
		  }
	}
	

	private void addSampleData() {
		
		    
		    for (int i = 0; i < points_array.length; i++) {
		    	try {
		    		// The parse happens first in this log call, so a value that is not an integer
		    		// throws before add and that day is left out of the series; the null trailing
		    		// slot ends the same way, because Integer.parseInt(null) throws
		    		// NumberFormatException.
		    		Log.v("PARSING", "       " +i+ "         " + Integer.parseInt(points_array[i]));
		   mCurrentSeries.add(i+1,Integer.parseInt(points_array[i]));
		} catch (NumberFormatException ex) {

	        	ex.printStackTrace();
	     }
	}}
}
