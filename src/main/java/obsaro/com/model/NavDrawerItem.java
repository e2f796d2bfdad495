package obsaro.com.model;

/**
 * One row of the navigation drawer: its title and an optional counter.
 */
public class NavDrawerItem {

	private String title;
	private String count = "0";
	private boolean isCounterVisible = false;

	public NavDrawerItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String getCount() {
		return count;
	}

	public boolean getCounterVisibility() {
		return isCounterVisible;
	}
}
