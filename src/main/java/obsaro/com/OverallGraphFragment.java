/*
 * Reads each day's point total and its date string from the database, parses the dates and sorts
 * both arrays together by date, then draws the points as a line chart. onCreateView prepares the
 * arrays before initChart and addSampleData read them, so both must run after the sort. The chart
 * view, dataset and renderer are fields of the fragment, so a recreated view reuses the same chart
 * instead of building a new one.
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
import java.util.HashMap;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import obsaro.com.model.DatabaseHandler;

public class OverallGraphFragment extends Fragment {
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
    private Date[] dates_array;
    String[] dates;
    int[]  points;
    SimpleDateFormat sdf;
    private int[] points_array_real;

    /**
     * Puts the position into the argument bundle under KEY_POSITION, so it is kept when the system
     * recreates the fragment.
     */
    public static OverallGraphFragment newInstance(int position) {
        OverallGraphFragment frag = new OverallGraphFragment();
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
        // The points are read by the same indices as the dates, so this array must be at least as
        // long as the date array.
        points = db.getDailyJouneyPoints();
        dates = db.getDailyJourneyDates();

        dates_array = new Date[dates.length];
        points_array_real = new int[dates.length];
        // The pattern must match the stored date strings exactly, spaces included; for example "05
        // / 03 / 2020".
        sdf = new SimpleDateFormat("dd / MM / yyyy");
        for(int i =0 ; i<dates.length ; i++){
            try {
                dates_array[i] = sdf.parse(dates[i]);
                points_array_real[i] = points[i];
            } catch (ParseException e) {
                // When parsing fails, the date entry keeps its default and the matching point is
                // not copied, so that point stays 0.
                e.printStackTrace();
            }
        }

        for ( int i=0 ; i<dates_array.length ; i++ ){
            Log.v("DATES", "" + dates_array[i]);
        }

        // Sorting has to come before the chart is built, because initChart and addSampleData give
        // each point its x position from its array index.
        InsertionSort(dates_array, points_array_real);


		final LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.Chart_layout);

        // The chart is built only once per fragment instance; later view creations move it into
        // the new layout and repaint it.
        if (mChart == null) {
            // Renderer settings and labels go in first, then the series values, and only after
            // that is the view created from the dataset and renderer.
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

    /**
     * Configures one blue line series with filled circle points and value labels. It fixes the Y
     * range and turns off pan and zoom, then adds the series and its renderer as a pair so the
     * dataset and renderer stay in step.
     */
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

        // The Y range is fixed at 9 to 46 and is not taken from the data.
        mRenderer.setYAxisMin(9);
        mRenderer.setYAxisMax(46);
        mRenderer.setPanEnabled(false, false);
        mRenderer.setXLabelsAngle(45);
        mRenderer.setZoomEnabled(false);

        mDataset.addSeries(mCurrentSeries);
        mRenderer.addSeriesRenderer(mCurrentRenderer);

        // Each date gets an X label at x = i + 1, the same x that addSampleData uses, so after
        // sorting index 0 (the earliest date) is labelled at x = 1. Each point value also gets a Y
        // label at its own height, so equal values share one label.
        for(int i=0 ; i < dates_array.length ; i++){
            mRenderer.addXTextLabel(i + 1, sdf.format(dates_array[i]));
            mRenderer.addYTextLabel(points_array_real[i], String.valueOf(points_array_real[i]));
        }
    }

    private void addSampleData() {
        // Uses 1-based x positions so that every point sits above its date label.
        for (int i = 0 ; i < dates_array.length ; i++)
            mCurrentSeries.add(i + 1, points_array_real[i]);
    }

    // Sorts the dates ascending and moves the matching points along with them
    public void InsertionSort(Date[] niz, int[] niz2) {
        // Moves each date left past all later dates and shifts the point array in the same steps,
        // so the pairs stay matched. Because after() is strict, equal dates keep their order. For
        // example, dates [3rd, 1st, 2nd] with points [30, 10, 20] become [1st, 2nd, 3rd] with [10,
        // 20, 30].
        for (int i=1; i<niz.length; i++) {
            Date pom = niz[i];
            int poms = niz2[i];
            int j=i;
            while (j>0 && niz[j-1].after(pom)) {
                niz[j]=niz[j-1];
                niz2[j]=niz2[j-1];
                j--;
            }
            niz[j] = pom;
            niz2[j] = poms;
        }
    }
}
