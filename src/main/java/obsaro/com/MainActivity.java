/*
 * Builds the drawer from the nav_drawer_items titles and, on a fresh start, opens row 0.
 * displayView maps a row index to a screen placed in frame_container; rows 13 and 16 instead start
 * the gallery activity or the purchase flow. The public static views, flags and fragmentManager
 * are shared state. displayView clears the flags whenever it places a screen, and onBackPressed
 * reads them in a fixed order to pick the screen one level up. onDaySelected is the callback
 * DaysFragment uses to open a stored day on the day screen.
 */
package obsaro.com;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.BillingService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import obsaro.com.adapter.NavDrawerListAdapter;
import obsaro.com.model.NavDrawerItem;

/**
 * The app's start: a drawer menu whose rows open their screens in frame_container, under a
 * custom action bar whose icon and title every screen sets through the static views here.
 */
public class MainActivity extends FragmentActivity implements onDaySelectedListener {

	/**
	 * Product id handed to the billing flow that drawer row 16 starts.
	 */
	static final String SKU_REMOVE_ADS = "remove_ads";

	public static ImageView actionBarIcon;
	public static TextView actionBarTitle;
	public static DrawerLayout mDrawerLayout;
	public static ListView mDrawerList;
	public static NavDrawerListAdapter adapter;
	public static FragmentManager fragmentManager;
	/**
	 * These are static, so they outlive one activity instance: they are null until the first
	 * onCreate, and each recreate assigns them again.
	 */
	public static SharedPreferences sPref;

	/** Action bar icon per drawer row; index 11 is the video icon. */
	public static int[] titleIcons = { R.drawable.home,
			R.drawable.omapopleski_active, R.drawable.faq_active,
			R.drawable.apps_active, R.drawable.produkter_active,
			R.drawable.goderad1_active, R.drawable.tilparorende_active,
			R.drawable.facebook_active, R.drawable.overlser_active,
			R.drawable.links_active, R.drawable.journal_active,
			R.drawable.yt_active, R.drawable.quiz, R.drawable.gallery_active,
			R.drawable.treatment, R.drawable.feedback_active,
			R.drawable.ic_iap_no_active };

	// Where the screens are; onBackPressed reads them to go back one level.
	public static int AddDayVisible = 0;
	/**
	 * AddDayVisible is an int rather than a boolean because it takes both 1 and 2, and
	 * onBackPressed treats those values differently.
	 */
	public static int GraphVisible = 0;
	public static int PlayerVisible = 0;
	public static boolean isCurrentQuizDetail = false;
	public static boolean isCurrentTestStart = false;
	public static boolean isCurrentTestScore = false;
	public static boolean isCurrentTreatment = false;

	/**
	 * Indexed by the same row position as titleIcons, so both need an entry for every row that
	 * places a screen.
	 */
	private String[] navMenuTitles;
	private BillingService billingService = new BillingService();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		fragmentManager = getSupportFragmentManager();

		// The custom layout must be set before its icon and title views can be looked up below.
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setCustomView(R.layout.actionbar);
		actionBarIcon = (ImageView) getActionBar().getCustomView().findViewById(R.id.actionBarIcon);
		actionBarTitle = (TextView) getActionBar().getCustomView().findViewById(R.id.actionBarTitle);

		// One drawer row per title string; the row's position is what displayView switches on.
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
		for (String title : navMenuTitles) {
			navDrawerItems.add(new NavDrawerItem(title));
		}
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		adapter = new NavDrawerListAdapter(this, navDrawerItems);
		mDrawerList.setAdapter(adapter);
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
			}
		});

		// Only on a fresh start: after a recreate the fragment manager restores the screen that
		// was shown, and opening row 0 here would replace it.
		if (savedInstanceState == null) {
			displayView(0);
		}
	}

	/** Opens the screen of a drawer row and closes the drawer. */
	void displayView(int position) {
		// Stays null for rows 13 and 16 and for unknown positions, so those leave the shown
		// screen, the flags and the action bar as they are.
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new LauncherFragment();
			break;
		case 1:
			fragment = new AboutFragment();
			break;
		case 2:
			fragment = new FAQFragment();
			break;
		case 3:
			fragment = new AppsRecommendFragment();
			break;
		case 4:
			fragment = new ProdukterFragment();
			break;
		case 5:
			fragment = new AdviceFragment();
			break;
		case 6:
			fragment = new ForRelativeFragemnt();
			break;
		case 7:
			fragment = new FacebookPageFragment();
			break;
		case 8:
			fragment = new TestListFragment();
			break;
		case 9:
			fragment = new LinksFragment();
			break;
		case 10:
			fragment = new DailyJournalFragment();
			break;
		case 11:
			fragment = new YoutubePlaylistsFragment();
			break;
		case 12:
			fragment = new QuizListFragment();
			break;
		case 13:
			// The gallery is a separate activity, so nothing is placed in frame_container for this
			// row.
			startActivity(new Intent(this, WebViewActivity.class)
					.putExtra(WebViewActivity.EXTRA_IMG_NAME, "gallery_picture.png"));
			break;
		case 14:
			fragment = new TreatmentFragment();
			break;
		case 15:
			fragment = new FeedbackFragment();
			break;
		case 16:
			startPurchase();
			break;
		default:
			break;
		}

		if (fragment != null) {
			// A new top-level screen replaces whatever was shown, so every back-navigation flag is
			// cleared; otherwise onBackPressed would act on a screen that is no longer there.
			AddDayVisible = GraphVisible = PlayerVisible = 0;
			isCurrentQuizDetail = isCurrentTestStart = isCurrentTestScore = isCurrentTreatment = false;
			// Replaced without adding to the back stack, so back from a top-level screen does not
			// return to the screen before it.
			fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			mDrawerList.setItemChecked(position, true);
			actionBarIcon.setImageResource(titleIcons[position]);
			actionBarTitle.setText(navMenuTitles[position]);
		}
		// The drawer closes for every row, including those that start an activity or the purchase.
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	/** Buys the removal of the ads; the user is told how it went. */
	public void startPurchase() {
		// The callback reports whether the item was paid; either way the user gets a long toast.
		billingService.launchPurchaseFlow(this, SKU_REMOVE_ADS,
				new BillingService.OnPurchaseFinishedListener() {
					@Override
					public void onPurchaseFinished(String sku, boolean paid) {
						Toast.makeText(MainActivity.this,
								paid ? R.string.purchase_done : R.string.purchase_failed,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button, enabled in onCreate, toggles the drawer instead of navigating up.
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Branches are tried top to bottom and at most one runs. For example, with AddDayVisible at 1
	 * and the journal list not shown, the journal list replaces the screen and the later branches
	 * are ignored.
	 */
	@Override
	public void onBackPressed() {
		// a step is taken only while its list is not already shown
		Fragment shown = fragmentManager.findFragmentById(R.id.frame_container);
		// If the journal list is already in frame_container, this step is skipped and back falls
		// through to the branches below.
		if ((AddDayVisible == 1 || GraphVisible == 1) && !(shown instanceof DailyJournalFragment)) {
			// from a day's page or the graph mode back to the journal's list mode
			AddDayVisible = GraphVisible = 0;
			fragmentManager.beginTransaction().replace(R.id.frame_container, new DailyJournalFragment()).commit();
		} else if (isCurrentTreatment) {
			// a treatment page goes back to the five pictures
			displayView(14);
		} else if (isCurrentQuizDetail && !(shown instanceof QuizListFragment)) {
			// Cleared before leaving, so a second back from the quiz list goes on to the later
			// branches.
			isCurrentQuizDetail = false;
			fragmentManager.beginTransaction().replace(R.id.frame_container, new QuizListFragment()).commit();
		} else if (PlayerVisible == 1) {
			// the list the player came from is on the back stack
			PlayerVisible = 0;
			fragmentManager.popBackStack();
		} else if (AddDayVisible == 2) {
			// A value of 2 sends back to the video playlists of row 11. It goes through
			// displayView, so the flags are cleared and the title is set.
			displayView(11);
		} else if ((isCurrentTestStart || isCurrentTestScore) && !(shown instanceof TestListFragment)) {
			isCurrentTestStart = isCurrentTestScore = false;
			fragmentManager.beginTransaction().replace(R.id.frame_container, new TestListFragment()).commit();
		} else if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
			// With no screen step pending, back first closes an open drawer before leaving the
			// activity.
			mDrawerLayout.closeDrawer(mDrawerList);
		} else {
			// Default handling pops the fragment back stack if it holds anything, else finishes
			// the activity.
			super.onBackPressed();
		}
	}

	/** Opens a stored day for editing; date is its stored text, "dd / MM / yyyy". */
	@Override
	public void onDaySelected(String date) {
		// The day screen reads its date from the "date" argument; unlike displayView, this path
		// does not reset the flags.
		Fragment fragment = new AddDayFragment();
		Bundle args = new Bundle();
		args.putString("date", date);
		fragment.setArguments(args);
		fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
	}

	@Override
	public void onDaySelected(Date date) {
		// Formats with the same pattern as the stored text, so a picked Date and a stored row open
		// the same day; for example, 10 December 2025 becomes "10 / 12 / 2025".
		onDaySelected(new SimpleDateFormat("dd / MM / yyyy").format(date));
	}
}
