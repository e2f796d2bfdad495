/*
 * Callback for a chosen day, given either as a date string or as a Date.
 */
package obsaro.com;

import java.util.Date;

public interface onDaySelectedListener {
	public void onDaySelected(String date);
	public void onDaySelected(Date date);
}
