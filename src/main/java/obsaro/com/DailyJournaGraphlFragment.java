/*
 * Shows the daily journal as graphs, one page per tracked measure, or hands off to NoDaysFragment
 * when the database check fails. On the data path a ViewPager from MyPageGraphAdapter is tied to a
 * title and a row of ten checkboxes, so selecting page n sets that page's title and checks only
 * box n. Two arrow images on each side step the pager by one, and two image buttons swap this
 * fragment for AddDayFragment or DailyJournalFragment in frame_container. Each time the view is
 * built it also sets MainActivity.GraphVisible to 1 and shows a full-screen swipe tutorial dialog.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import obsaro.com.model.DatabaseHandler;

/**
 * Paired with DailyJournalFragment, which inflates the same layout; each one's switch button
 * replaces itself with the other in frame_container.
 */
public class DailyJournaGraphlFragment extends Fragment {

	ViewPager pager;
	MyPageGraphAdapter pageAdapter;
	/**
	 * Static, so it holds the title view of the most recently created instance; onPageSelected
	 * writes to this field.
	 */
	public static TextView tvTitle;
	ImageView btnAddDay, btnGraph, btnPoints;
	CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10;
	ImageView prev, prev2, next, next2;
	private Button btn;

	
	FrameLayout container;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Locks the host activity to portrait while this fragment is shown.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		View roView = inflater.inflate(R.layout.fragment_daily_journal, container, false);
		 
		// Set before the database check so the action bar shows the journal even when the fragment
		// redirects to NoDaysFragment.
		MainActivity.actionBarIcon.setImageResource(R.drawable.journal_active);
		MainActivity.actionBarTitle.setText(R.string.daily_journal);
		DatabaseHandler db = new DatabaseHandler(getActivity());
		// Set on both paths, including when the fragment is about to be replaced.
		MainActivity.GraphVisible = 1;
		// With no data this fragment replaces itself, but it still returns the inflated view and
		// still shows the tutorial dialog below.
		if (!db.checkDB()) 
		{
			Fragment fragment = new NoDaysFragment();
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
		} 
		else 
		{
			
			MainActivity.actionBarIcon.setImageResource(R.drawable.journal_active);
			MainActivity.actionBarTitle.setText(R.string.daily_journal);
			
			btnAddDay = (ImageView) roView.findViewById(R.id.btnAddDay);
			btnAddDay.setOnClickListener(new View.OnClickListener() 
			{	
				@Override
				public void onClick(View v) 
				{
					Fragment fragment = new AddDayFragment();
					FragmentManager fragmentManager = getFragmentManager();
					fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
				}
			});
			
			tvTitle = (TextView) roView.findViewById(R.id.tvDialogTitle);
			pager = (ViewPager) roView.findViewById(R.id.journalContainer);
			
			cb1 = (CheckBox) roView.findViewById(R.id.CheckBox08);
			// Box 0 starts checked to match the pager, which opens on page 0.
			cb1.setChecked(true);
			cb2 = (CheckBox) roView.findViewById(R.id.CheckBox07);
			cb3 = (CheckBox) roView.findViewById(R.id.CheckBox06);
			cb4 = (CheckBox) roView.findViewById(R.id.CheckBox05);
			cb5 = (CheckBox) roView.findViewById(R.id.CheckBox04);
			cb6 = (CheckBox) roView.findViewById(R.id.CheckBox03);
			cb7 = (CheckBox) roView.findViewById(R.id.CheckBox02);
			cb8 = (CheckBox) roView.findViewById(R.id.CheckBox01);
			cb9 = (CheckBox) roView.findViewById(R.id.checkBox1);
			cb10 = (CheckBox) roView.findViewById(R.id.CheckBox09);
			// Index i in this array belongs to page i; the order comes from this array, not from
			// the numbers in the view ids (box 0 is CheckBox08, box 8 is checkBox1).
			final CheckBox[] boxes = {cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10};
			
			
			pageAdapter = new MyPageGraphAdapter(getChildFragmentManager());
			pager.setAdapter(pageAdapter);
			// With the current page, up to 9 pages on each side stay alive, so pages 0 to 9 are
			// all kept and are not rebuilt while swiping.
			pager.setOffscreenPageLimit(9);
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {


				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {


				}

				@Override
				public void onPageSelected(int arg0) {
					// Each case sets the matching title and checks only the box at the page index;
					// for example, page 3 shows pain_progress with boxes[3] checked and the other
					// nine unchecked. Any index outside 0 to 9 changes nothing.
					switch (arg0) {
					case 0: tvTitle.setText(R.string.overall);
					for (int i = 0; i < boxes.length; i++)
						if (i == 0)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 1: tvTitle.setText(R.string.mood_progress);
					for (int i = 0; i < boxes.length; i++)
						if (i == 1)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 2: tvTitle.setText(R.string.sleep_progress);
					for (int i = 0; i < boxes.length; i++)
						if (i == 2)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 3: tvTitle.setText(R.string.pain_progress);
					for (int i = 0; i < boxes.length; i++)
						if (i == 3)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 4: tvTitle.setText(R.string.fatigue_progress);
					for (int i = 0; i < boxes.length; i++)
						if (i == 4)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 5: tvTitle.setText(R.string.activity_progress);
					for (int i = 0; i < boxes.length; i++)
						if (i == 5)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 6: tvTitle.setText(R.string.dizziness_progress);
					for (int i = 0; i < boxes.length; i++)
						if (i == 6)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 7: tvTitle.setText(R.string.balance_progress);
					for (int i = 0; i < boxes.length; i++)
						if (i == 7)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 8: tvTitle.setText(R.string.speaking_progress);
					for (int i = 0; i < boxes.length; i++)
						if (i == 8)
							boxes[i].setChecked(true);
						else
							boxes[i].setChecked(false);
					break;
					case 9: tvTitle.setText(R.string.memory_progress);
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
			next2 = (ImageView) roView.findViewById(R.id.next_black);
			next = (ImageView) roView.findViewById(R.id.next_white);
			prev2 = (ImageView) roView.findViewById(R.id.prev_black);
			prev = (ImageView) roView.findViewById(R.id.prev_white);
			// The black and white images on each side do the same thing; both are wired so either
			// one responds.
			next2.setOnClickListener(new ImageView.OnClickListener(){

				@Override
				public void onClick(View v) {
					MoveNext();
					
				}});
			next.setOnClickListener(new ImageView.OnClickListener(){

				@Override
				public void onClick(View v) {
					MoveNext();
					
				}});
			prev.setOnClickListener(new ImageView.OnClickListener(){

				@Override
				public void onClick(View v) {
					MovePrevious();
					
				}});
			prev2.setOnClickListener(new ImageView.OnClickListener(){

				@Override
				public void onClick(View v) {
					MovePrevious();
					
				}});
			
			// In this fragment imageView4 is the button that goes back to the points list.
			btnPoints = (ImageView) roView.findViewById(R.id.imageView4);	
			
			// The graph label is hidden here, since this fragment already shows the graphs.
			View text = (View) roView.findViewById(R.id.textViewGraph);
			text.setVisibility(View.GONE);
			btnPoints.setImageResource(R.drawable.points_button_selector);
			btnPoints.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Fragment fragment = new DailyJournalFragment();
					FragmentManager fragmentManager = getFragmentManager();
					fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					
				}
			});
		}
		// Runs on both branches and on every view creation, with no counter.
		initialGraphDescDialog();
		return roView;
	}
	
	private void initialGraphDescDialog()
	{
		// The translucent theme plus the match-parent size set below let the dialog cover the
		// whole screen over the journal.
		final Dialog dialog = new Dialog( getActivity(), android.R.style.Theme_Translucent );
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.notice_dialog);
		
	
		View relativeContainer = dialog.findViewById(R.id.RelativeLayout1);
		// A tinted backdrop behind the rounded purple box.
		relativeContainer.setBackgroundColor(Color.parseColor("#70ac75c1"));
		View middleContainer = dialog.findViewById(R.id.RelativeLayout2);
		middleContainer.setBackgroundResource(R.drawable.round_corners_purple);
		
		TextView info = (TextView) dialog.findViewById(R.id.textView2);
		info.setText(R.string.tutorial_daily_journey_swipe);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.show();
		// Applied after show() so the match-parent width and height reach the window that is
		// actually displayed.
		dialog.getWindow().setAttributes(lp);
		
		ImageView back = (ImageView) dialog.findViewById( R.id.nextButton );
		back.setImageResource(R.drawable.continue_selector);
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Dismissing is the only action; the pager is not moved.
				dialog.dismiss();
				
	
			}
		});
	}
			/**
			 * Builds a dialog like the one above, but with a transparent backdrop and an empty
			 * question line.
			 */
			private void initialNoteDialog()
			{
								final Dialog dialog = new Dialog( getActivity(), android.R.style.Theme_Translucent );
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.notice_dialog);
				
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.copyFrom(dialog.getWindow().getAttributes());
				lp.width = WindowManager.LayoutParams.MATCH_PARENT;
				lp.height = WindowManager.LayoutParams.MATCH_PARENT;
				dialog.show();
				dialog.getWindow().setAttributes(lp);
				View relativeContainer = dialog.findViewById(R.id.RelativeLayout1);
				relativeContainer.setBackgroundColor(Color.TRANSPARENT);
				View middleContainer = dialog.findViewById(R.id.RelativeLayout2);
				middleContainer.setBackgroundResource(R.drawable.round_corners_purple);
				// This local tvTitle shadows the static field, so the pager's title is left alone.
				TextView tvTitle = (TextView) dialog.findViewById(R.id.tvQuestion);
				tvTitle.setText("");
				
				TextView info = (TextView) dialog.findViewById(R.id.textView2);
				info.setText(R.string.tutorial_daily_journey_swipe);

				
				ImageView back = (ImageView) dialog.findViewById( R.id.nextButton );
				back.setImageResource(R.drawable.continue_selector);
				back.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
					}
				});
				dialog.show();
			}

			public void MoveNext()
			{
				// ViewPager clamps the index to its page range, so on the last page this stays
				// put.
				pager.setCurrentItem(pager.getCurrentItem() + 1);
			}
			public void MovePrevious()
			{
				// On page 0 this asks for -1, which ViewPager clamps back to 0.
				pager.setCurrentItem(pager.getCurrentItem() - 1);
			}
		}
