/*
 * Plots every stored day's pain value against its date as a line chart on a fixed 1 to 5 Y axis,
 * in the order the database returns the days. The arrays are filled from index 0 but have one
 * extra slot, so their last entry stays null. Pain strings become integers in addSampleData, and
 * any entry that fails to parse, the trailing null included, is left out. The chart is kept in
 * fields and reused when the view is recreated.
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

public class PainGraphFragment extends Fragment {
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final String KEY_POSITION = "position";
    private GraphicalView mChart;
    private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
    private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
    private XYSeries mCurrentSeries;
    private XYSeriesRenderer mCurrentRenderer;
    HashMap myMap;
    private Button btn;
    FrameLayout container;
    List<Day> data;
    String[] dates;
    String[]  points_array;

    /**
     * Puts the position into the argument bundle under KEY_POSITION.
     */
    public static PainGraphFragment newInstance(int position) {
        PainGraphFragment frag = new PainGraphFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        myMap = new HashMap();

        View rootView = inflater.inflate(R.layout.fragment_overall_graph, container, false);

        DatabaseHandler db = new DatabaseHandler(getActivity());

        data = db.getAllDailyJourneyDays();

        // One slot longer than data, but the loop fills from index 0, so the last element of each
        // array stays null.
        dates = new String[(data.size()) + 1];
        points_array = new String[(data.size()) + 1];

        // The days are not sorted, so the x order is the order getAllDailyJourneyDays returns them
        // in.
        for (int i = 0; i < data.size(); i++) {
            dates[i] = data.get(i).getDate();
            points_array[i] = data.get(i).getPain();
        }

		final LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.Chart_layout);

        // The chart is built once per fragment instance; on later calls it is moved into the new
        // layout and repainted.
        if (mChart == null) {
            initChart();
            addSampleData();
            mChart = ChartFactory.getLineChartView(getActivity(), mDataset, mRenderer);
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
        mRenderer.setMarginsColor(Color.argb(0x00, 0x01, 0x01, 0x01)); // transparent margins / kontajner

        mRenderer.setXLabels(0); // only the text labels below are shown on the X axis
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
        // The Y range is fixed at 1 to 5 and is not taken from the data.
        mRenderer.setYAxisMin(1);
        mRenderer.setYAxisMax(5);
        mRenderer.setPanEnabled(false, false);
        mRenderer.setZoomEnabled(false);

        mDataset.addSeries(mCurrentSeries);
        mRenderer.addSeriesRenderer(mCurrentRenderer);

        // Adds an X label at x = i + 1 for every slot, the trailing unfilled one included.
        for(int i=0 ; i< dates.length ; i++)
            mRenderer.addXTextLabel(i + 1, dates[i]);
    }

    private void addSampleData() {
        // Each pain string that parses is added at x = i + 1, under its date label; for example
        // "3" at index 0 becomes the point (1, 3). Integer.parseInt throws NumberFormatException
        // for null or non-numeric text, so that slot gets no point and the loop goes on.
        for (int i = 0 ; i < points_array.length ; i++) {
            try {
                // The log call parses too, so when it throws, the add below is skipped for that
                // entry as well.
                Log.v("PARSING", "       " + i + "         " + Integer.parseInt(points_array[i]));
                mCurrentSeries.add(i + 1, Integer.parseInt(points_array[i]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
