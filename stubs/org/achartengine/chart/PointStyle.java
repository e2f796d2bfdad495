/*
 * STAND-IN for the AChartEngine chart API, which no registry serves: the shape drawn at each
 * point of a series.
 */
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
