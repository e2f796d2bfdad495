/*
 * Plots the mood value of each stored day as a single line chart built with AChartEngine.
 * onCreateView loads all days into date and mood arrays. On the first view of this instance it
 * calls initChart, which sets the styling, creates mCurrentSeries and adds one X label per date.
 * It then calls addSampleData, which parses each mood into a point, and wraps both in mChart.
 * initChart must come first because addSampleData writes to the series initChart creates. Later
 * views of the same instance reattach the existing chart instead of building a new one.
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

public class MoodGraphFragment extends Fragment {

    public final static String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final String KEY_POSITION = "position";
    private GraphicalView mChart;
    List<Day> data;
    FrameLayout container;
    HashMap myMap;

    String[] dates;
    String[] points_array;

    /**
     * The dataset and renderer live as long as the fragment instance, not a single view, so they
     * are still filled when mChart is reattached.
     */
    private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
    private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
    private XYSeries mCurrentSeries;
    private XYSeriesRenderer mCurrentRenderer;
    private Button btn;

    public static MoodGraphFragment newInstance(int position) {
        MoodGraphFragment frag = new MoodGraphFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        frag.setArguments(args);
        return frag;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        myMap = new HashMap();

        View rootView = inflater.inflate(R.layout.fragment_overall_graph,
                container, false);

        DatabaseHandler db = new DatabaseHandler(getActivity());
        data = db.getAllDailyJourneyDays();

        // The arrays have one slot more than there are days but are filled from index 0, so the
        // final slot stays null: with 5 days, indices 0 to 4 hold values and index 5 is null.
        dates = new String[data.size() + 1];
        points_array = new String[data.size() + 1];

        for (int i = 0; i < data.size(); i++) {

            dates[i] = data.get(i).getDate();
            points_array[i] = data.get(i).getMood();

        }

        LinearLayout layout = (LinearLayout) rootView
                .findViewById(R.id.Chart_layout);

        // mChart is null only when this instance creates its first view; afterwards the chart
        // built then is reused.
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

        mRenderer.setMargins(new int[]{40, 40, 50, 40});

        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setMarginsColor(Color.TRANSPARENT);
        mRenderer.setBackgroundColor(Color.TRANSPARENT);
        // Alpha 0 makes the margins fully transparent, replacing the margin colour set two lines
        // above.
        int transparentColor = Color.argb(0, 1, 1, 1);
        mRenderer.setMarginsColor(transparentColor);

        // Turning off numeric X labels leaves only the date text labels added at the end of this
        // method.
        mRenderer.setXLabels(0);
        mRenderer.setXLabelsPadding(25.0f);

        mRenderer.setYLabelsPadding(-15.0f);
        mRenderer.setXLabelsColor(Color.BLACK);
        mRenderer.setYLabelsColor(0, Color.BLACK);

        mCurrentRenderer.setPointStyle(PointStyle.CIRCLE);
        mCurrentRenderer.setColor(Color.BLUE);
        mCurrentRenderer.setFillPoints(true);
        // Points here are half the size used in MemoryGraphFragment; every other style setting
        // matches it.
        mRenderer.setPointSize(5.0f);


        mCurrentRenderer.setDisplayChartValues(true);
        mCurrentRenderer.setChartValuesSpacing(30.0f);
        mCurrentRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
        mCurrentRenderer.setChartValuesTextSize(15);

        mRenderer.setXLabelsAngle(45);
        // The Y axis is fixed from 1 to 5, so mood values outside that range fall outside the
        // plotted area.
        mRenderer.setYAxisMin(1);
        mRenderer.setYAxisMax(5);

        mRenderer.setPanEnabled(false, false);
        mRenderer.setZoomEnabled(false);

        mDataset.addSeries(mCurrentSeries);
        mRenderer.addSeriesRenderer(mCurrentRenderer);


        // X positions start at 1 so that each date label lines up with the point addSampleData
        // places at the same i + 1.
        for (int i = 0; i < dates.length; i++) {
            mRenderer.addXTextLabel(i + 1, dates[i]);
        }

    }

    private void addSampleData() {

        for (int i = 0; i < points_array.length; i++) {

            try {
                Log.v("PARSING", "       " + i + "         " + Integer.parseInt(points_array[i]));
                // Integer.parseInt throws NumberFormatException for a non-numeric mood and for the
                // null last slot. The catch skips that entry, leaving a gap at its x position
                // rather than shifting later points left.
                mCurrentSeries.add(i + 1, Integer.parseInt(points_array[i]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

    }

}
