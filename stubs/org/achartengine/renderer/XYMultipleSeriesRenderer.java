/*
 * STAND-IN for the AChartEngine chart API, which no registry serves: how a whole chart is drawn
 * (margins, colours, axis range and labels) and the renderer of each series. The setters keep
 * their values; GraphicalView reads them. Pan, zoom and the legend are kept but not acted on:
 * the stand-in view neither answers touches nor draws a legend.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {

	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
	private final SortedMap<Double, String> xTextLabels = new TreeMap<Double, String>();
	private final SortedMap<Double, String> yTextLabels = new TreeMap<Double, String>();
	private int[] margins = { 20, 30, 10, 20 };
	private int marginsColor = Color.TRANSPARENT;
	private int backgroundColor = Color.BLACK;
	private boolean applyBackgroundColor;
	private float labelsTextSize = 10;
	private boolean showLegend = true;
	private int xLabels = 5;
	private int yLabels = 5;
	private float xLabelsPadding;
	private float yLabelsPadding;
	private float xLabelsAngle;
	private int xLabelsColor = Color.LTGRAY;
	private int yLabelsColor = Color.LTGRAY;
	private float pointSize = 3;
	private double yAxisMin;
	private double yAxisMax;
	private boolean panXEnabled = true;
	private boolean panYEnabled = true;
	private boolean zoomEnabled = true;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return seriesRenderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}

	/** A text shown under the x axis at x; a null text shows nothing. */
	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public SortedMap<Double, String> getXTextLabels() {
		return xTextLabels;
	}

	/** A text shown beside the y axis at y. */
	public void addYTextLabel(double y, String text) {
		yTextLabels.put(y, text);
	}

	public SortedMap<Double, String> getYTextLabels() {
		return yTextLabels;
	}

	/** Top, left, bottom and right, in pixels. */
	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public int[] getMargins() {
		return margins;
	}

	public void setMarginsColor(int marginsColor) {
		this.marginsColor = marginsColor;
	}

	public int getMarginsColor() {
		return marginsColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setApplyBackgroundColor(boolean applyBackgroundColor) {
		this.applyBackgroundColor = applyBackgroundColor;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	public void setLabelsTextSize(float labelsTextSize) {
		this.labelsTextSize = labelsTextSize;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	/** How many numeric labels the x axis gets; 0 shows only the text labels. */
	public void setXLabels(int xLabels) {
		this.xLabels = xLabels;
	}

	public int getXLabels() {
		return xLabels;
	}

	/** How many numeric labels the y axis gets; 0 shows only the text labels. */
	public void setYLabels(int yLabels) {
		this.yLabels = yLabels;
	}

	public int getYLabels() {
		return yLabels;
	}

	/** How far below the x axis the x labels are drawn, in pixels. */
	public void setXLabelsPadding(float xLabelsPadding) {
		this.xLabelsPadding = xLabelsPadding;
	}

	public float getXLabelsPadding() {
		return xLabelsPadding;
	}

	/** Where the y labels start, in pixels right of the y axis (negative: left of it). */
	public void setYLabelsPadding(float yLabelsPadding) {
		this.yLabelsPadding = yLabelsPadding;
	}

	public float getYLabelsPadding() {
		return yLabelsPadding;
	}

	public void setXLabelsAngle(float xLabelsAngle) {
		this.xLabelsAngle = xLabelsAngle;
	}

	public float getXLabelsAngle() {
		return xLabelsAngle;
	}

	public void setXLabelsColor(int xLabelsColor) {
		this.xLabelsColor = xLabelsColor;
	}

	public int getXLabelsColor() {
		return xLabelsColor;
	}

	/** The chart has one y scale, scale 0. */
	public void setYLabelsColor(int scale, int yLabelsColor) {
		this.yLabelsColor = yLabelsColor;
	}

	public int getYLabelsColor(int scale) {
		return yLabelsColor;
	}

	public void setPointSize(float pointSize) {
		this.pointSize = pointSize;
	}

	public float getPointSize() {
		return pointSize;
	}

	public void setYAxisMin(double yAxisMin) {
		this.yAxisMin = yAxisMin;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMax(double yAxisMax) {
		this.yAxisMax = yAxisMax;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setPanEnabled(boolean panXEnabled, boolean panYEnabled) {
		this.panXEnabled = panXEnabled;
		this.panYEnabled = panYEnabled;
	}

	public void setZoomEnabled(boolean zoomEnabled) {
		this.zoomEnabled = zoomEnabled;
	}
}
