/*
 * Draws an AChartEngine line chart of each stored day's activity value, with the day's date as the
 * text label under its point. onCreateView loads the days into dates and points_array. On first
 * use, initChart configures the renderer and an empty series and adds the labels, then
 * addSampleData parses each activity string into a y value. The dataset, renderer and chart view
 * are fields, so a later view on the same instance reuses the chart built the first time.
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

public class ActivityGraphFragment extends Fragment 
{
	public final static String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	List<Day> data;

	String[] dates;
	String[] points_array;
	
	HashMap myMap;
	
	FrameLayout container;
	/**
	 * Fragments need a public no-argument constructor, which the framework calls when it
	 * re-creates the fragment.
	 */
	public ActivityGraphFragment() {
	}
	
	
	
	
	
	private GraphicalView mChart;
	private Button btn;

	/**
	 * Created once per instance and reused when the view is rebuilt; initChart adds the single
	 * series and its renderer to them.
	 */
	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();	
			 
	private XYSeries mCurrentSeries;
	private XYSeriesRenderer mCurrentRenderer;

	private static final String KEY_POSITION = "position";

	public static ActivityGraphFragment newInstance(int position) {
		ActivityGraphFragment frag = new ActivityGraphFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, position);
		frag.setArguments(args);
		return frag;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		myMap = new HashMap(); ;

 		View rootView = inflater.inflate(R.layout.fragment_overall_graph, container, false);

		DatabaseHandler db = new DatabaseHandler(getActivity());
		data = db.getAllDailyJourneyDays()  ;
		// There is no header row here, so indexes 0 to size - 1 are filled and the extra last slot
		// stays null.
		dates = new String[ data.size() + 1 ];
		 points_array = new String[ data.size() + 1 ];		
		for(int i =0; i < data.size(); i++)
		{
			dates[i] = data.get(i).getDate();
			points_array[i] = data.get(i).getActivity();
			
		}
		 LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.Chart_layout);

		 // On a new instance mChart is null and the chart is built. A later onCreateView on the
		 // same instance moves the existing chart into the new layout and repaints it.
		 if (mChart == null) 
		 {
			 // initChart must run before addSampleData, because it creates mCurrentSeries, which
			 // addSampleData fills.
			 initChart();						//initialize the chart 
			 addSampleData();					//add the data to the chart
			 
			    //create the line chart view
			 mChart = ChartFactory.getLineChartView(getActivity(), mDataset, mRenderer);
				  //add the chart to the layout
			  layout.addView(mChart);
		 } 
		 else 
		 {	
			 ((ViewGroup) mChart.getParent()).removeView(mChart);
			 layout.addView(mChart);
			 mChart.repaint();
		 }
		return rootView;
	}
	           
	private void initChart() 
	{
		mCurrentSeries = new XYSeries("Sample Data");
		
		mCurrentRenderer = new XYSeriesRenderer();
		mRenderer.setLabelsTextSize(15);
		mRenderer.setShowLegend(false);
		mCurrentRenderer.setLineWidth(7);
		// AChartEngine reads the margins as top, left, bottom, right.
		mRenderer.setMargins(new int[] {40,40, 50, 40});
	    mRenderer.setApplyBackgroundColor(true);
	    mRenderer.setMarginsColor(Color.TRANSPARENT);
	    mRenderer.setBackgroundColor(Color.TRANSPARENT);
	    // An alpha of 0 makes the margins fully transparent. This overrides the setMarginsColor
	    // call above it.
	    mRenderer.setMarginsColor(Color.argb(0, 1, 1, 1));
	    // Zero automatic x labels, so only the date text labels added below appear on the x axis.
	    mRenderer.setXLabels(0);
	    mRenderer.setXLabelsPadding(25f);
	    mRenderer.setYLabelsPadding(-15);
	    mRenderer.setXLabelsColor(Color.BLACK);
	    mRenderer.setYLabelsColor(0,Color.BLACK);
	    mCurrentRenderer.setPointStyle(PointStyle.CIRCLE);
	    mCurrentRenderer.setColor(Color.BLUE);
	    mCurrentRenderer.setFillPoints(true);
	    mRenderer.setPointSize(10);
	    mCurrentRenderer.setDisplayChartValues(true);
	    mCurrentRenderer.setChartValuesSpacing(30);
	    mCurrentRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
	    mCurrentRenderer.setChartValuesTextSize(15);
	    mRenderer.setXLabelsAngle(45);
	    // The y axis is fixed to 1 through 5 whatever the data, and the disabled pan and zoom keep
	    // it there.
	    mRenderer.setYAxisMin(1);
	    mRenderer.setYAxisMax(5);
	    mRenderer.setPanEnabled(false, false);
	    mRenderer.setZoomEnabled(false);
		mDataset.addSeries(mCurrentSeries);
		mRenderer.addSeriesRenderer(mCurrentRenderer);
		
		// Label i goes at x = i + 1, the same x that addSampleData gives point i. With 3 days the
		// loop runs 4 times, and the last label comes from the null slot.
		for(int i = 0; i < dates.length; i ++){
			mRenderer.addXTextLabel(i+1, dates[i]);
		}
	}
	
	private void addSampleData() 
	{
		for(int i = 0; i < points_array.length; i ++)
		{
			try {
				// parseInt runs first inside the log call. A value that does not parse, including
				// the null last slot, throws there, and the point is skipped. Later points keep
				// their own x, so they stay under their labels.
				Log.v("PARSING", "       " + i + "         " + Integer.parseInt(points_array[i]));
				mCurrentSeries.add(i+1, Integer.parseInt(points_array[i]));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
}
