/*
 * STAND-IN for the AChartEngine chart API, which no registry serves. A plain view that draws a
 * line chart from what it is given: each series as a line through its points (in the order they
 * were added), within the renderer's y range, its values beside the points, the x text labels
 * under the x axis (a null label draws nothing), the y text labels and the numeric labels the
 * renderer asks for. The x range spans the points and the labels, half a step wider on each side.
 * It answers no touches and draws no legend.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Map;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float left, top, right, bottom;
	private double xMin, xMax, yMin, yMax;

	GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	/** Draws the chart again with the dataset's and renderer's present values. */
	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int[] margins = renderer.getMargins();
		top = margins[0];
		left = margins[1];
		bottom = getHeight() - margins[2];
		right = getWidth() - margins[3];
		if (right <= left || bottom <= top) {
			return;
		}
		if (renderer.isApplyBackgroundColor()) {
			canvas.drawColor(renderer.getMarginsColor());
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(renderer.getBackgroundColor());
			canvas.drawRect(left, top, right, bottom, paint);
		}
		findRange();
		drawAxesAndLabels(canvas);
		for (int i = 0; i < dataset.getSeriesCount() && i < renderer.getSeriesRendererCount(); i++) {
			drawSeries(canvas, dataset.getSeriesAt(i), renderer.getSeriesRendererAt(i));
		}
	}

	private void findRange() {
		xMin = Double.MAX_VALUE;
		xMax = -Double.MAX_VALUE;
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			XYSeries series = dataset.getSeriesAt(i);
			for (int k = 0; k < series.getItemCount(); k++) {
				xMin = Math.min(xMin, series.getX(k));
				xMax = Math.max(xMax, series.getX(k));
			}
		}
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			if (label.getValue() != null) {
				xMin = Math.min(xMin, label.getKey());
				xMax = Math.max(xMax, label.getKey());
			}
		}
		if (xMin > xMax) {
			xMin = xMax = 0;
		}
		xMin -= 0.5;
		xMax += 0.5;
		yMin = renderer.getYAxisMin();
		yMax = Math.max(renderer.getYAxisMax(), yMin + 1);
	}

	private float toPixelX(double x) {
		return (float) (left + (x - xMin) / (xMax - xMin) * (right - left));
	}

	private float toPixelY(double y) {
		return (float) (bottom - (y - yMin) / (yMax - yMin) * (bottom - top));
	}

	private void drawAxesAndLabels(Canvas canvas) {
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		paint.setTextSize(renderer.getLabelsTextSize());

		paint.setColor(renderer.getXLabelsColor());
		canvas.drawLine(left, bottom, right, bottom, paint);
		float angle = renderer.getXLabelsAngle();
		paint.setTextAlign(angle == 0 ? Paint.Align.CENTER : Paint.Align.LEFT);
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			drawXLabel(canvas, label.getKey(), label.getValue(), angle);
		}
		if (renderer.getXLabels() > 0) {
			double step = step(xMin, xMax, renderer.getXLabels());
			for (double x = Math.ceil(xMin); x <= xMax; x += step) {
				drawXLabel(canvas, x, format(x), angle);
			}
		}

		paint.setColor(renderer.getYLabelsColor(0));
		canvas.drawLine(left, top, left, bottom, paint);
		paint.setTextAlign(Paint.Align.LEFT);
		for (Map.Entry<Double, String> label : renderer.getYTextLabels().entrySet()) {
			drawYLabel(canvas, label.getKey(), label.getValue());
		}
		if (renderer.getYLabels() > 0) {
			double step = step(yMin, yMax, renderer.getYLabels());
			for (double y = Math.ceil(yMin); y <= yMax; y += step) {
				drawYLabel(canvas, y, format(y));
			}
		}
	}

	/** A whole step that gives about count labels over min..max. */
	private static double step(double min, double max, int count) {
		return Math.max(1, Math.round((max - min) / count));
	}

	/** Under the x axis at x, the x labels padding lower, turned by the labels angle. */
	private void drawXLabel(Canvas canvas, double x, String text, float angle) {
		if (text == null || x < xMin || x > xMax) {
			return;
		}
		float px = toPixelX(x);
		float py = bottom + renderer.getXLabelsPadding();
		canvas.save();
		canvas.rotate(angle, px, py);
		canvas.drawText(text, px, py, paint);
		canvas.restore();
	}

	/** Beside the y axis at y; the text starts the y labels padding right of the axis. */
	private void drawYLabel(Canvas canvas, double y, String text) {
		if (text == null || y < yMin || y > yMax) {
			return;
		}
		canvas.drawText(text, left + renderer.getYLabelsPadding(), toPixelY(y) + paint.getTextSize() / 3, paint);
	}

	private void drawSeries(Canvas canvas, XYSeries series, XYSeriesRenderer seriesRenderer) {
		paint.setColor(seriesRenderer.getColor());
		paint.setStrokeWidth(seriesRenderer.getLineWidth());
		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		Path line = new Path();
		for (int k = 0; k < series.getItemCount(); k++) {
			float px = toPixelX(series.getX(k));
			float py = toPixelY(series.getY(k));
			if (k == 0) {
				line.moveTo(px, py);
			} else {
				line.lineTo(px, py);
			}
		}
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(line, paint);
		if (seriesRenderer.getPointStyle() == PointStyle.CIRCLE) {
			paint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
			for (int k = 0; k < series.getItemCount(); k++) {
				canvas.drawCircle(toPixelX(series.getX(k)), toPixelY(series.getY(k)), renderer.getPointSize(), paint);
			}
		}
		canvas.restore();

		if (seriesRenderer.isDisplayChartValues()) {
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(seriesRenderer.getChartValuesTextSize());
			paint.setTextAlign(seriesRenderer.getChartValuesTextAlign());
			for (int k = 0; k < series.getItemCount(); k++) {
				double y = series.getY(k);
				if (y >= yMin && y <= yMax) {
					canvas.drawText(format(y), toPixelX(series.getX(k)),
							toPixelY(y) - seriesRenderer.getChartValuesSpacing(), paint);
				}
			}
		}
	}

	private static String format(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
