/*
 * Declares a public model type with no fields or methods.
 */
package obsaro.com.model;

public class OverallChart {
}
