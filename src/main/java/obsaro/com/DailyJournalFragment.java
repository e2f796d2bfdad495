/*
 * Shows the daily journal as a list of points per measure, or replaces itself with NoDaysFragment
 * when the database check fails. When there is data, a ViewPager from MyPageAdapter drives a title
 * and ten checkboxes so that only the box for the current page is checked. Arrow images, an
 * add-day button and a graph button, DailyJournaGraphlFragment, also navigate. A tutorial overlay
 * inside the layout appears on the first two view creations, counted in MainActivity.sPref.
 * hideTutorial, which uses roView, closes it as soon as the user navigates anywhere.
 */
package obsaro.com;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import obsaro.com.model.DatabaseHandler;

public class DailyJournalFragment extends Fragment {

	ViewPager pager;
	MyPageAdapter pageAdapter;
	/**
	 * Static and separate from the graph fragment's field of the same name; onPageSelected writes
	 * the page title through it.
	 */
	public static TextView tvTitle;
	ImageView btnAddDay, btnGraph;
	/**
	 * Assigned only at the end of onCreateView; hideTutorial reads it, which works because it is
	 * only called from listeners that fire after the view is returned.
	 */
	View roView;
	CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10;
	ImageView prev, prev2, next, next2;

	FrameLayout container;
	
	/**
	 * Sets up the in-layout tutorial overlay and decides whether it stays visible. The saved count
	 * goes 0 to 1, then 1 to 2, with the overlay shown each time; once the count is 2 or more it
	 * is hidden and no longer incremented.
	 */
	private void initialTutorialDialog(final View rootView) 
	{
		final View custom_dialog = rootView.findViewById(R.id.custom_dialog_tutorial);
		custom_dialog.setVisibility(View.VISIBLE);
		
		TextView tvNotice = (TextView) rootView.findViewById(R.id.textViewTutorial);
		tvNotice.setText(R.string.tutorial_daily_journey_list_edit);
		final View orient = custom_dialog.findViewById(R.id.imageViewDirection);
		// The direction arrow is not used for this tutorial.
		orient.setVisibility(View.GONE);
		custom_dialog.findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				custom_dialog.setVisibility(View.GONE);
				
			}
		});
		
		
		int tempCount = MainActivity.sPref.getInt("TUTORIAL_DAILY_LIST_EDIT", 0);
		if (tempCount >= 2)
			custom_dialog.setVisibility(View.GONE);
		else 
		{
			custom_dialog.setVisibility(View.VISIBLE);
			// commit() writes the new count synchronously, so the next creation sees the updated
			// value.
			MainActivity.sPref.edit()
			.putInt("TUTORIAL_DAILY_LIST_EDIT",
					tempCount + 1).commit();
		}	
	}
	public void hideTutorial(){roView.findViewById(R.id.custom_dialog_tutorial).setVisibility(View.GONE);}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		final View rootView = inflater.inflate(R.layout.fragment_daily_journal,
				container, false);
		// Called before the database check, so the counter also goes up on creations that redirect
		// to NoDaysFragment.
		initialTutorialDialog(rootView);
		
		final DatabaseHandler db = new DatabaseHandler(getActivity());
		if (!db.checkDB()) {
			Fragment fragment = new NoDaysFragment();
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();

		} else {
			// Unlike the counted overlay, this dialog appears on every creation that has data.
			initialNoteDialog();
			tvTitle = (TextView) rootView.findViewById(R.id.tvDialogTitle);
			btnGraph = (ImageView) rootView.findViewById(R.id.imageView4);
			cb1 = (CheckBox) rootView.findViewById(R.id.CheckBox08);
			// Matches the pager's starting page 0.
			cb1.setChecked(true);
			cb2 = (CheckBox) rootView.findViewById(R.id.CheckBox07);
			cb3 = (CheckBox) rootView.findViewById(R.id.CheckBox06);
			cb4 = (CheckBox) rootView.findViewById(R.id.CheckBox05);
			cb5 = (CheckBox) rootView.findViewById(R.id.CheckBox04);
			cb6 = (CheckBox) rootView.findViewById(R.id.CheckBox03);
			cb7 = (CheckBox) rootView.findViewById(R.id.CheckBox02);
			cb8 = (CheckBox) rootView.findViewById(R.id.CheckBox01);
			cb9 = (CheckBox) rootView.findViewById(R.id.checkBox1);
			cb10 = (CheckBox) rootView.findViewById(R.id.CheckBox09);
			final CheckBox[] boxes = { cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8,
					cb9, cb10 };

			pager = (ViewPager) rootView.findViewById(R.id.journalContainer);
			pageAdapter = new MyPageAdapter(getChildFragmentManager());
			pager.setAdapter(pageAdapter);
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageSelected(int arg0) 
				{
					// Leaving page 0 closes the tutorial for good; returning to page 0 does not
					// show it again.
					if (arg0 != 0)
						hideTutorial();
					// Page n sets its title and checks only boxes[n]; for example, page 1 shows
					// mood_progress with boxes[1] checked. Indices outside 0 to 9 change nothing.
					switch (arg0) {
					case 0:
						tvTitle.setText(R.string.overall);
						for (int i = 0; i < boxes.length; i++)
							if (i == 0)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 1:
						tvTitle.setText(R.string.mood_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 1)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 2:
						tvTitle.setText(R.string.sleep_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 2)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 3:
						tvTitle.setText(R.string.pain_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 3)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 4:
						tvTitle.setText(R.string.fatigue_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 4)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 5:
						tvTitle.setText(R.string.activity_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 5)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 6:
						tvTitle.setText(R.string.dizziness_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 6)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 7:
						tvTitle.setText(R.string.balance_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 7)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 8:
						tvTitle.setText(R.string.speaking_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 8)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;
					case 9:
						tvTitle.setText(R.string.memory_progress);
						for (int i = 0; i < boxes.length; i++)
							if (i == 9)
								boxes[i].setChecked(true);
							else
								boxes[i].setChecked(false);
						break;

					}

				}
				
				

			});

			// ARROW CLICK LISTENERS
			next2 = (ImageView) rootView.findViewById(R.id.next_black);
			next = (ImageView) rootView.findViewById(R.id.next_white);
			prev2 = (ImageView) rootView.findViewById(R.id.prev_black);
			prev = (ImageView) rootView.findViewById(R.id.prev_white);
			next2.setOnClickListener(new ImageView.OnClickListener() {

				@Override
				public void onClick(View v) {
					MoveNext();

				}
			});
			next.setOnClickListener(new ImageView.OnClickListener() {

				@Override
				public void onClick(View v) {
					MoveNext();

				}
			});
			prev.setOnClickListener(new ImageView.OnClickListener() {

				@Override
				public void onClick(View v) {
					MovePrevious();

				}
			});
			prev2.setOnClickListener(new ImageView.OnClickListener() {

				@Override
				public void onClick(View v) {
					MovePrevious();

				}
			});

			btnAddDay = (ImageView) rootView.findViewById(R.id.btnAddDay);
			btnAddDay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Hidden before the swap so the overlay is not left showing.
					hideTutorial();
					Fragment fragment = new AddDayFragment();
					FragmentManager fragmentManager = getFragmentManager();
					fragmentManager.beginTransaction()
							.replace(R.id.frame_container, fragment).commit();

				}
			});
			btnGraph.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					hideTutorial();
					// Switches to the graph version, which inflates the same layout.
					Fragment fragment = new DailyJournaGraphlFragment();
					FragmentManager fragmentManager = getFragmentManager();
					fragmentManager.beginTransaction()
							.replace(R.id.frame_container, fragment).commit();

				}
			});

		}
		// Set on both branches, so hideTutorial has a view even after a redirect.
		roView = rootView;
		return rootView;
	}

	
	
	private void initialNoteDialog() {
		final Dialog dialog = new Dialog(getActivity(),
				android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.notice_dialog);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.show();
		// Set after show() so the full-screen size applies to the displayed window.
		dialog.getWindow().setAttributes(lp);
		View relativeContainer = dialog.findViewById(R.id.RelativeLayout1);
		// Fully transparent, unlike the tinted backdrop in the graph fragment's dialog.
		relativeContainer.setBackgroundColor(Color.TRANSPARENT);
		View middleContainer = dialog.findViewById(R.id.RelativeLayout2);
		middleContainer.setBackgroundResource(R.drawable.round_corners_purple);

		TextView info = (TextView) dialog.findViewById(R.id.textView2);
		info.setText(R.string.tutorial_daily_journey_swipe);

		ImageView back = (ImageView) dialog.findViewById(R.id.nextButton);
		back.setImageResource(R.drawable.continue_selector);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void MoveNext() {
		// Navigation counts as leaving the tutorial, so it is closed before the page moves.
		hideTutorial();
		// ViewPager clamps an index past the last page, so this stays on the last page.
		pager.setCurrentItem(pager.getCurrentItem() + 1);

	}

	public void MovePrevious() {
		hideTutorial();
		pager.setCurrentItem(pager.getCurrentItem() - 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes the navigation drawer each time the fragment comes back into view.
		MainActivity.mDrawerLayout.closeDrawer(MainActivity.mDrawerList);
		// Resource id 0 clears any background the title had.
		MainActivity.actionBarTitle.setBackgroundResource(0);
		MainActivity.actionBarIcon.setImageResource(R.drawable.journal_active);
		// A literal string here, while the graph fragment sets the title from
		// R.string.daily_journal.
		MainActivity.actionBarTitle.setText("Daily journal");
		

	}
}
