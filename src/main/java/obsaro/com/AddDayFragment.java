/*
 * Records one day's ratings from 1 to 5 for nine categories (mood, sleep, pain, fatigue, activity,
 * dizziness, balance, speaking and memory) and stores them as a Day through DatabaseHandler.
 * onCreateView picks the date, loads or creates the Day, and links each category tile to a dialog
 * that writes the chosen rating as text into that tile's label. Those nine labels are the working
 * state. The dialogs write them, onSaveInstanceState keeps them, and saveDay copies them into the
 * Day before storing it and switching to DailyJournalFragment. Per-category preference flags mark
 * an "always 5" choice, which setData applies whenever the screen is built.
 */
package obsaro.com;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import obsaro.com.model.DatabaseHandler;
import obsaro.com.model.Day;

/**
 * The category order is the same everywhere in this class: mood, sleep, pain, fatigue, activity,
 * dizziness, balance, speaking, memory. Index i in tv_Array, prefKeys, day_data and pluses, and
 * the saved-state key built as ""+i, all refer to the same category. Reordering one of these lists
 * without the others sends ratings, flags or icons to the wrong label.
 */
public class AddDayFragment extends Fragment{
	
	/**
	 * Rating labels, one per category. The text is "" while a category is unrated and a digit from
	 * "1" to "5" once a rating is chosen. saveDay refuses to store the day unless all nine are
	 * non-empty, and it reads the final values from these labels rather than from day.
	 */
	TextView tvmood, tvsleep, tvpain, tvfatigue, tvactivity, tvdizziness, tvbalance, tvspeaking, tvmemory;
	/**
	 * Tappable tiles, one per category. Each click hides both tutorial overlays and then opens the
	 * matching show...Dialog method.
	 */
	RelativeLayout mood, sleep, pain, fatigue, activity, dizziness, balance, speaking, memory;
	/**
	 * Holds the per-category "always" ints, keyed by the lower-case category names used in
	 * prefKeys. The value 1 means the category is pinned to 5, and 0 or a missing key means it is
	 * not. setData reassigns this field before any tile can be clicked, so the dialogs always use
	 * that later object.
	 */
	SharedPreferences pref;
	/**
	 * Shared editor slot. Each dialog branch fetches a fresh editor with pref.edit(), puts one int
	 * and commits it synchronously before the dialog closes.
	 */
	SharedPreferences.Editor edt;
	/**
	 * Default date computed in onCreateView. mMonth is one-based, because Calendar.MONTH counts
	 * from 0 and one is added, so every place that hands it back to Android subtracts one again:
	 * the DatePickerDialog start month and the "month" entry in onSaveInstanceState.
	 */
	int mYear, mMonth, mDay;
	/**
	 * Shows the chosen date as day / month / year without zero padding. saveDay and the save
	 * button both parse this text, not dateKey, so the date this label shows is the date that is
	 * checked and stored.
	 */
	TextView editDate;
	/**
	 * Built once per view inside onCreateView, with a different callback for the edit path and the
	 * new-day path. The date label and the picker row both call show on it.
	 */
	DatePickerDialog dpd;
	/**
	 * Date key for database lookups, zero-padded like the stored dates.
	 */
	String dateKey; 
	/**
	 * The record being filled in. It is either loaded from the database or created as a fresh
	 * Day(dateKey). saveDay overwrites its date and all nine ratings from the labels before
	 * storing it.
	 */
	Day day;
	/**
	 * Database access for lookups by date string and for the final store. A null result from
	 * getDayJourneyDate is treated as "no row for that date".
	 */
	DatabaseHandler helper;
	/**
	 * Date string from the "date" argument when an existing day is opened for editing, and "" for
	 * a new entry. The save button lets a save through on a date that already has a row only when
	 * this is non-empty, and saveDay passes it on to addDailyJourneyDay.
	 */
	String detail="";
	LinearLayout datepicker;
	ImageView saveButton;
	FrameLayout container;
	/**
	 * Root view kept after onCreateView returns, so that hideTutorial can find the two overlays
	 * from click handlers.
	 */
	View roView;

	/**
	 * Builds the screen in a fixed order. It locks portrait, binds the views, computes the default
	 * date and restores labels from saved state. It then either loads the Day named by the "date"
	 * argument or looks up or creates one for the default date, and builds the date picker for
	 * that path. Last, it links the tiles, date controls and save button and sets up the tutorial
	 * overlays. setData has to run after day is assigned, because it reads every rating through
	 * day's getters.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//use this to turn off rotation
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View rootView = inflater.inflate(R.layout.add_day_fragment, container, false);
        datepicker = (LinearLayout)rootView.findViewById(R.id.datePicker);
        // Static flag on MainActivity, set to 1 while this screen is built. saveDay puts it back
        // to 0, but only after a successful save.
        MainActivity.AddDayVisible = 1;      
		editDate = (TextView)rootView.findViewById(R.id.editText1);
		helper = new DatabaseHandler(getActivity());
		
        // Only the first value of pref. setData replaces it in both branches below, before the
        // user can open any dialog.
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        
        saveButton  = (ImageView)rootView.findViewById(R.id.saveButton);
	    mood = (RelativeLayout)rootView.findViewById(R.id.btnMood);
		sleep = (RelativeLayout)rootView.findViewById(R.id.btnSleep);
		pain = (RelativeLayout)rootView.findViewById(R.id.btnPain);
		fatigue = (RelativeLayout)rootView.findViewById(R.id.btnFatigue);
		activity = (RelativeLayout)rootView.findViewById(R.id.btnActivity);
		dizziness = (RelativeLayout)rootView.findViewById(R.id.btnDizziness);
		balance = (RelativeLayout)rootView.findViewById(R.id.btnBalancee);
		speaking = (RelativeLayout)rootView.findViewById(R.id.btnSpeaking);
		memory = (RelativeLayout)rootView.findViewById(R.id.btnMemory);
		tvmood = (TextView)rootView.findViewById(R.id.tvMoodPoints);
		tvsleep = (TextView)rootView.findViewById(R.id.tvSleepPoints);
		tvpain = (TextView)rootView.findViewById(R.id.tvPainPoints);
		tvfatigue= (TextView)rootView.findViewById(R.id.tvFatiguePoints);
		tvactivity = (TextView)rootView.findViewById(R.id.tvActivityPoints);
		tvdizziness = (TextView)rootView.findViewById(R.id.tvDizzinessPoints);
		tvbalance = (TextView)rootView.findViewById(R.id.tvBalancePoints);
		tvspeaking = (TextView)rootView.findViewById(R.id.tvSpeakingPoints);
		tvmemory = (TextView)rootView.findViewById(R.id.tvMemoryPoints);
		
		// entries made before 8 a.m. count for the previous day
		Calendar c = Calendar.getInstance();
		if(c.get(Calendar.HOUR_OF_DAY) < 8){
			c.add(Calendar.DAY_OF_YEAR, -1);
		}
		// Calendar.MONTH is zero-based, so adding one gives the month number people read. For
		// example, the seventh of the fourth month gives mDay 7 and mMonth 4, and the label below
		// reads "7 / 4 / " followed by the year.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH)+1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// The label is not zero-padded, unlike dateKey. This works because parsing with the
		// pattern "dd / MM / yyyy" ignores the count of pattern letters for numeric fields
		// separated by other text, so "7 / 4 / yyyy" still parses in saveDay.
		editDate.setText(""+mDay + " / "+ mMonth + " / " + mYear);
		
		// Lookup key for the new-day path, zero-padded like the keys that the picker callbacks and
		// saveDay build with SimpleDateFormat.
		dateKey = new SimpleDateFormat("dd / MM / yyyy").format(c.getTime());
		// Non-null arguments select the edit path below, which reads the "date" entry. Null
		// arguments select the new-day path, which uses dateKey.
		Bundle bundle = getArguments();
		// Fixed category order, matching the restore keys "0" to "8" and the pluses array index by
		// index.
		TextView[] tv_Array = {tvmood, tvsleep, tvpain, tvfatigue, tvactivity, tvdizziness, tvbalance, tvspeaking, tvmemory};

		// Plus icon drawn to the left of an unrated label, chosen per category by index. The same
		// icon order appears in setData and setPluses.
		int[] pluses = {R.drawable.plus_purple,R.drawable.plus_orange,R.drawable.plus_yellow, R.drawable.plus_green,
				R.drawable.plus_blue, R.drawable.plus_purple, R.drawable.plus_yellow, R.drawable.plus_orange, 
				R.drawable.plus_green};		
		
		// Restore path. Each label's text was saved under its index as the key, "0" to "8", by
		// onSaveInstanceState. The setup below then runs as on a first visit.
		if(savedInstanceState !=null){
			
			// Runs once per category. The saved text for key ""+i goes back into label i unless it
			// is empty, in which case the label stays blank and gets its plus icon instead.
			for(int i=0; i<tv_Array.length; i++){
				if(!savedInstanceState.getString(""+i).equals("")){
					tv_Array[i].setText(savedInstanceState.getString(""+i));
				}else{
					tv_Array[i].setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(pluses[i]), 
							null, null, null);
				}
				// Resets the label to the default date computed above. On the edit path the code
				// further down replaces it with detail.
				editDate.setText(""+mDay + " / "+ mMonth + " / " + mYear);
				
			}
			
		}

			// Edit path. The argument string is used unchanged as the database key, so it has to
			// be in the stored format. setData then fills the labels from the loaded row before
			// the label shows that same string.
			if(bundle !=null){
				detail = bundle.getString("date");
				Log.v("DETAIL", detail);
				day = helper.getDayJourneyDate(detail);
				setData();	
				editDate.setText(detail );
				
				// Edit-path picker. A date that has no row yet replaces day with a fresh Day for
				// that date and moves the label. A date that already has a row only shows the
				// duplicate toast, so the label, dateKey's lookup result and day keep pointing at
				// the previous date.
				dpd = new DatePickerDialog(getActivity(),
						new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear,
						int dayOfMonth) {
							TextView[] tv_Array = {tvmood, tvsleep, tvpain, tvfatigue, tvactivity, tvdizziness, tvbalance, tvspeaking, tvmemory};
							int[] pluses = {R.drawable.plus_purple,R.drawable.plus_orange,R.drawable.plus_yellow, R.drawable.plus_green,
								R.drawable.plus_blue, R.drawable.plus_purple, R.drawable.plus_orange, R.drawable.plus_yellow, 
								R.drawable.plus_green};
						// The picker reports a zero-based month, so it is raised to the one-based
						// form for the label. The Date constructor below subtracts one again.
						monthOfYear++;
						
						SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy");
						// The Date(int, int, int) constructor takes the year minus 1900 and a
						// zero-based month. Picking day 7 of the fourth month arrives as
						// monthOfYear 3, becomes 4 above, and is built as Date(year - 1900, 3, 7),
						// which formats to "07 / 04 / " followed by the year, the same padded form
						// the database is searched with.
						dateKey = sdf.format(new Date(year - 1900, monthOfYear -1, dayOfMonth));
						Log.v("Data: ", dateKey);
						
						
						// Only a date with no stored row is accepted. Switching to it starts an
						// empty Day, while the labels keep their current ratings, so those ratings
						// move with the entry to the new date when it is saved.
						if(helper.getDayJourneyDate(dateKey) == null){
							day = new Day(dateKey);
							editDate.setText(""+ dayOfMonth + " / "+ monthOfYear + " / "+ year);
							
						}else{
							// Rejected choice. Nothing else changes, so a later save still uses
							// the date shown in the label.
							Toast.makeText(getActivity(), getResources().getString(R.string.duplicated_data), Toast.LENGTH_LONG).show();
						}
							
						
						}}, mYear, mMonth-1, mDay);
					

			}else{
				
				// New-day path. It checks whether the default date, in padded form, already has a
				// row. If it does, that row becomes day and setData below shows its ratings. If
				// not, a fresh Day is made and unrated labels get their plus icons.
				if(helper.getDayJourneyDate(dateKey) == null){
					day = new Day(dateKey);
					
					// With no stored row every category starts unrated, which is shown by the plus
					// icons. A label restored with a rating keeps it.
					for(int i=0; i<tv_Array.length; i++){
						if(tv_Array[i].getText().equals("")){
							tv_Array[i].setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(pluses[i]), 
									null, null, null);
						}
					}
					
				}else{
					day = helper.getDayJourneyDate(dateKey);
				}
				SimpleDateFormat sdf =new SimpleDateFormat("ddMMyyyy");
				String rodjendan = "21061993";
				
				try {
					Date date = sdf.parse(rodjendan);
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					Log.v("DATE: ", ""+cal.get(Calendar.DAY_OF_MONTH));
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				
				// New-day picker. Unlike the edit-path one, it moves the label before checking for
				// a stored row, so after a duplicate toast the label shows the taken date. The
				// save button then finds that row and, because detail is empty here, shows the
				// duplicate notice instead of saving.
				dpd = new DatePickerDialog(getActivity(),
						new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear,
						int dayOfMonth) {
							TextView[] tv_Array = {tvmood, tvsleep, tvpain, tvfatigue, tvactivity, tvdizziness, tvbalance, tvspeaking, tvmemory};
							int[] pluses = {R.drawable.plus_purple,R.drawable.plus_orange,R.drawable.plus_yellow, R.drawable.plus_green,
								R.drawable.plus_blue, R.drawable.plus_purple, R.drawable.plus_orange, R.drawable.plus_yellow, 
								R.drawable.plus_green};
						// The picker's zero-based month becomes one-based, for the label text and
						// for the unpadded string below.
						monthOfYear++;
					
						// The label gets the unpadded date while dateKey gets the padded one. saveDay
						// re-parses the label, so either form ends up stored in padded form.
						editDate.setText(""+ dayOfMonth + " / "+ monthOfYear + " / "+ year);
						// This unpadded form is only logged. It is replaced by the padded form
						// before the lookup.
						dateKey = ""+ dayOfMonth + " / "+ monthOfYear + " / "+ year;
						Log.v("Data: ", dateKey);
						SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy");
						dateKey = sdf.format(new Date(year - 1900, monthOfYear -1, dayOfMonth));
						Log.v("Data: ", dateKey);
						// The same free-date rule as the edit path. Only a date with no stored row
						// replaces day with a fresh Day.
						if(helper.getDayJourneyDate(dateKey) == null){
							day = new Day(dateKey);
							
							
						}else{
							Toast.makeText(getActivity(), getResources().getString(R.string.duplicated_data), Toast.LENGTH_LONG).show();
						}
							
						
						}}, mYear, mMonth-1, mDay);
					// Runs after day has been assigned on both branches above. It copies stored
					// ratings, when the row has any, and then applies the "always 5" flags.
					setData();
			
			}
			
        
        // Every tile follows the same pattern: hide both tutorial overlays, then open that
        // category's rating dialog. The dialogs change only the label text, the plus icon and the
        // category's "always" flag. day is updated from the labels later, in saveDay.
        mood.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				showMoodDialog();
			}
		});
        
        sleep.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				showSleepDialog();
				
			}
		});
        pain.setOnClickListener(new View.OnClickListener() { 
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				showPainDialog();
				
			}
		});
        fatigue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				showFatigueDialog();
				
			}
		});
        activity.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				showActivityDialog();
				
			}
		});
        dizziness.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				showDizzyDialog();
				
			}
		});
        balance.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				showBalanceDialog();
				
			}
		});
        speaking.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				showSpeakingDialog();
				
			}
		});
        memory.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				
				showMemoryDialog();
				
			}
		});
        
        
        // Both the date label and the picker row open the same dialog object, so either one runs
        // the path-specific callback built above.
        editDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideTutorial();
				
				dpd.show();				
			}
		});
		
        datepicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideTutorial();
                dpd.show();
            }
        });

		// Before saving, the label text is parsed and formatted again with the padded pattern, so
		// "7 / 4 / yyyy" is looked up as "07 / 04 / yyyy", the same form as stored keys. When that
		// date already has a row and no existing day is being edited (detail is ""), the save is
		// blocked with a notice. When editing, the row that exists is normally the one being
		// edited, so saveDay runs.
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				hideTutorial();
				SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy");
				Date mDate = null;
			    
				try {
					mDate = sdf.parse(editDate.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				Log.v("DATE", sdf.format(mDate));
				if(helper.getDayJourneyDate(sdf.format(mDate)) != null &&  detail.equalsIgnoreCase("")){
					// Full-screen translucent notice with no title, using the notice_dialog
					// layout.
					final Dialog dialog= new Dialog(getActivity(), android.R.style.Theme_Translucent);
        			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	        dialog.setContentView(R.layout.notice_dialog);
        	        // The window's current attributes are copied first so that only width and
        	        // height change, to MATCH_PARENT in both directions.
        	        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
        	        ImageView back = (ImageView)dialog.findViewById(R.id.nextButton);
        	        TextView tv= (TextView)dialog.findViewById(R.id.textView2);
        	        // The notice text comes from the same duplicate-date string resource used by
        	        // the picker toasts.
        	        tv.setText(R.string.duplicated_data);
        	        
        	        // The notice's only button closes it. Nothing is saved, and the labels and
        	        // date stay as they were so the user can pick another date.
        	        back.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							
						}
					});
        	        
					
				}else{
					saveDay();
					
				}
				
			}
		});

		// Runs after all listeners are attached. roView is assigned on the next line, which is
		// still before any click can call hideTutorial.
		initialTutorialDialog(rootView);
		roView = rootView;
        return rootView;

	}

	/**
	 * Sets up two overlays that are part of the root layout, one pointing at the date control and
	 * one at the rating tiles. Each gets its text, a horizontally centred direction arrow and a
	 * close button. Closing either hides only that overlay, but it writes the shared
	 * TUTORIAL_DAILY_CHANGE_MARK flag, so from the next time the view is built both start hidden.
	 * Until then both are shown on every build.
	 */
	private void initialTutorialDialog(View rootView){

		final View custom_dialog_tutorial_add_day = rootView.findViewById(R.id.custom_dialog_tutorial_add_day);
		TextView textViewTutorial = (TextView)custom_dialog_tutorial_add_day.findViewById(R.id.textViewTutorial);
		textViewTutorial.setText(R.string.tutorial_daily_journey_add_date);

		ImageView imageViewDirection = (ImageView)custom_dialog_tutorial_add_day.findViewById(R.id.imageViewDirection);
		// addRule changes the existing layout params object. Passing it back through
		// setLayoutParams makes the view lay itself out again with the new rule.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)imageViewDirection.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imageViewDirection.setLayoutParams(lp);

		custom_dialog_tutorial_add_day.findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				custom_dialog_tutorial_add_day.setVisibility(View.GONE);
				// commit writes the flag synchronously to MainActivity.sPref, which is a different
				// preferences object from pref, so the "always" flags and this tutorial flag live
				// apart.
				MainActivity.sPref.edit().putBoolean("TUTORIAL_DAILY_CHANGE_MARK", true).commit();
			}
		});

		final View custom_dialog_tutorial_change_mark = rootView.findViewById(R.id.custom_dialog_tutorial_change_mark);
		TextView textViewTutorialChangeMark = (TextView)custom_dialog_tutorial_change_mark.findViewById(R.id.textViewTutorial);
		textViewTutorialChangeMark.setText(R.string.tutorial_daily_journey_change_mark);

		ImageView imageViewDirectionChangeMark = (ImageView)custom_dialog_tutorial_change_mark.findViewById(R.id.imageViewDirection);
		RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams)imageViewDirectionChangeMark.getLayoutParams();
		lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imageViewDirectionChangeMark.setLayoutParams(lp1);

		custom_dialog_tutorial_change_mark.findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				custom_dialog_tutorial_change_mark.setVisibility(View.GONE);
				// Same key as the other overlay's close button. Dismissing either overlay counts
				// as having seen the whole tutorial.
				MainActivity.sPref.edit().putBoolean("TUTORIAL_DAILY_CHANGE_MARK", true).commit();
			}
		});
		// A missing key reads as false, so a first visit shows both overlays.
		if(MainActivity.sPref.getBoolean("TUTORIAL_DAILY_CHANGE_MARK", false)) {
			custom_dialog_tutorial_add_day.setVisibility(View.GONE);
			custom_dialog_tutorial_change_mark.setVisibility(View.GONE);
		}
		else {
			custom_dialog_tutorial_change_mark.setVisibility(View.VISIBLE);
			custom_dialog_tutorial_add_day.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Called from every tile, date and save click. It hides both overlays for this view only and
	 * writes no flag, so the overlays return the next time the view is built until a close button
	 * is used.
	 */
	public void hideTutorial(){
		roView.findViewById(R.id.custom_dialog_tutorial_add_day).setVisibility(View.GONE);
		roView.findViewById(R.id.custom_dialog_tutorial_change_mark).setVisibility(View.GONE);
	}

	/**
	 * Fills the labels from day and then applies the "always" flags. The copy step is controlled
	 * by mood alone: when day's mood reads "0", none of the nine stored values are copied and the
	 * labels keep what they had. The flag step runs regardless, and for each category whose flag
	 * is 1 it writes "5" into both the label and day. For example, stored ratings of 3 and 2 for
	 * mood and sleep with sleep's flag set end up showing mood 3 and sleep 5.
	 */
	public void setData(){
		// Values in the fixed category order, so day_data[i] goes into tv_Array[i].
		String[] day_data= {
				day.getMood(), day.getSleep(),
				day.getPain(), day.getFatigue(),
				day.getActivity(), day.getDizziness(),
				day.getBalance(), day.getSpeaking(),
				day.getMemory()
				};
		// The same key strings the dialogs write, in category order. Renaming one here without the
		// matching dialog breaks that category's pin.
		String[] prefKeys = {"mood","sleep","pain","fatigue","activity","dizziness","balance","speaking","memory"};
		TextView[] tv_Array = {tvmood, tvsleep, tvpain, tvfatigue, tvactivity, tvdizziness, tvbalance, tvspeaking, tvmemory};
		int[] pluses = {R.drawable.plus_purple,R.drawable.plus_orange,R.drawable.plus_yellow, R.drawable.plus_green,
				R.drawable.plus_blue, R.drawable.plus_purple, R.drawable.plus_yellow, R.drawable.plus_orange, 
				R.drawable.plus_green};
		
		// From here on the dialogs read and write the "always" flags in the activity's own
		// preference file, not the default one opened in onCreateView.
		pref = getActivity().getPreferences(Context.MODE_PRIVATE);
		
		// Clearing the compound drawable removes the plus icon, so a stored rating is not shown
		// next to the unrated marker.
		if(!day.getMood().equals("0")){
			for(int i =0; i<tv_Array.length; i++){
				tv_Array[i].setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
				tv_Array[i].setText(day_data[i]);
			}
			
		}
		// categories marked "always" get the top mark
		for(int i=0; i<tv_Array.length; i++){
			// A category never pinned has no key, which reads as the default 0.
			if(pref.getInt(prefKeys[i], 0) == 1){
				tv_Array[i].setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
				// The pin overrides any stored rating for that category, in the label and, through
				// the switch below, in day.
				tv_Array[i].setText("5");
				
				// Maps the index back to the Day setter. The case numbers must follow the same
				// order as prefKeys and tv_Array.
				switch(i){
					case 0: day.setMood("5");
						break;
					case 1:	day.setSleep("5");
						break;
					case 2:	day.setPain("5");
						break;
					case 3:	day.setFatigue("5");
						break;
					case 4:	day.setActivity("5");
						break;
					case 5:	day.setDizziness("5");
						break;
					case 6:	day.setBalance("5");
						break;
					case 7:	day.setSpeaking("5");
						break;
					case 8:	day.setMemory("5");
						break;
				}
			}
		}
		
	
		
	}
	
	/**
	 * Opens the shared rating layout for mood, pre-selects the current rating from the label and
	 * pre-ticks "always" when the mood flag is 1. A single listener serves all five rows, their
	 * check icons, and the "always" row and box. It clears every selection, marks the chosen one,
	 * writes the label, sets the flag, commits, closes the dialog and removes the plus icon. The
	 * header, question, captions and colours are filled in after show, and they are the only
	 * things that differ between the nine dialog methods apart from the label and the key.
	 */
	public void showMoodDialog(){
		
		final Dialog dialog= new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        
        TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView alwaysCB = (ImageView) dialog.findViewById(R.id.checkBox1);
    	LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);
		// The label is parsed as an int, so only a digit string reaches the switch. A value
		// outside 1 to 5 matches no case and leaves every option unselected.
		if(!tvmood.getText().toString().equals("")){
			switch(Integer.parseInt(tvmood.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
    	  
    	   // Mirrors the stored pin, so reopening the dialog for a pinned category shows the box
    	   // ticked together with option 5 from the label.
    	   if(pref.getInt("mood", 0) == 1){
    		   alwaysCB.setSelected(true);
    	   }
    	   // Row container IDs and check-icon IDs fall through to the same case, so tapping
    	   // anywhere on row 3, for example, has the same effect as tapping its icon.
    	   View.OnClickListener listenerCheck = new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// All selections are cleared before the switch, so at most one option plus the
					// "always" box end up selected.
					cb1.setSelected(false);
	    		   cb2.setSelected(false);
	    		   cb3.setSelected(false);
	    		   cb4.setSelected(false);
	    		   cb5.setSelected(false);
	    		   alwaysCB.setSelected(false);
	    		   // The editor is opened before the switch, so commit, dismiss and the icon
	    		   // removal below run even for a view ID that no case matches.
	    		   edt = pref.edit();
			        switch(v.getId()){
			        	case R.id.RelativeLayout2:
			        	case R.id.tvDialogCB1: 	
			        						cb1.setSelected(true);
			        						tvmood.setText("1");
			        						// Choosing a single rating, even 5, writes 0 and so
			        						// removes any earlier pin for mood.
			        						edt.putInt("mood", 0);
			        						
			        	break;
			        	case R.id.sf:
			        	case R.id.tvDialogCB2: 	cb2.setSelected(true);
			        						tvmood.setText("2");
			        						edt.putInt("mood", 0);
			        						
			        	break;
			        	case R.id.RelativeLayout01:
			        	case R.id.tvDialogCB3: 	cb3.setSelected(true);
			        						tvmood.setText("3");
			        						edt.putInt("mood", 0);
			        						
			        	break;
			        	case R.id.RelativeLayout02:
			        	case R.id.tvDialogCB4: 	cb4.setSelected(true);
			        						tvmood.setText("4");
			        						edt.putInt("mood", 0);
			        						
			        	break;
			        	case R.id.RelativeLayout03:
			        	case R.id.tvDialogCB5: 	cb5.setSelected(true);
			        	 					tvmood.setText("5");
			        	 					edt.putInt("mood", 0);
			        	 					
			        	break;
			        	case R.id.LinearLayoutCheckAlways:
			        	// "Always" ticks both the box and option 5, shows "5" and writes 1. From
			        	// then on setData forces mood to 5 every time the screen is built, until a
			        	// single rating is chosen here again.
			        	case R.id.checkBox1: 	cb5.setSelected(true);
			        						alwaysCB.setSelected(true);
			        						tvmood.setText("5");
			        						edt.putInt("mood", 1);
			        	break;
			        }
			        // A synchronous write, so the flag is already stored if the screen is rebuilt
			        // straight away.
			        edt.commit();
			        dialog.dismiss();
    				// Runs for every click, removing the plus icon now that the label holds a
    				// digit.
    				tvmood.setCompoundDrawablesWithIntrinsicBounds(null, 
    						null, null, null);
				  } };
				   
				  // Twelve views share the listener: five row containers, the "always" row, five
				  // check icons and the "always" box.
				  rl1.setOnClickListener(listenerCheck); 
				  rl2.setOnClickListener(listenerCheck); 
				  rl3.setOnClickListener(listenerCheck); 
				  rl4.setOnClickListener(listenerCheck); 
				  rl5.setOnClickListener(listenerCheck);
				  LinearLayoutCheckAlways.setOnClickListener(listenerCheck);
				  cb1.setOnClickListener(listenerCheck);
				  cb2.setOnClickListener(listenerCheck);
				  cb3.setOnClickListener(listenerCheck);
				  cb4.setOnClickListener(listenerCheck);
				  cb5.setOnClickListener(listenerCheck);
				  alwaysCB.setOnClickListener(listenerCheck);
				   
    	
    	// The header comes from a string resource, while the question and captions are fixed
    	// English text. In every category, 1 is the worst state and 5 the best, which is the value
    	// "always" pins.
    	tvHeader.setText(R.string.mood);
    	tvQuestion.setText("How was your mood today?");
    	tv1.setText("1. Very Bad");
    	tv2.setText("2. Bad");
    	tv3.setText("3. Neutral");
    	tv4.setText("4. Good");
    	tv5.setText("5. Great");
    	
    	// Purple header background and question colour for mood.
    	tvHeader.setBackgroundColor(Color.parseColor("#8e429e"));
    	tvQuestion.setTextColor(Color.parseColor("#8e429e"));
	}
	
	/**
	 * The sleep dialog keeps the same contract as the mood dialog, with the label tvsleep and the
	 * key "sleep". Here each case clears and sets the selections, writes the label, commits the
	 * flag and closes the dialog by itself. A click whose view ID matches no case therefore only
	 * removes the plus icon and leaves the dialog open.
	 */
	public void showSleepDialog(){
		
		final Dialog dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        
        
        RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView checkBox1 = (ImageView) dialog.findViewById(R.id.checkBox1);
		LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);

		// Pre-selects the saved option, and a value outside 1 to 5 selects none, the same as in
		// the mood dialog.
		if(!tvsleep.getText().toString().equals("")){
			switch(Integer.parseInt(tvsleep.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
    	  
    	   // The "always" box starts ticked only when the sleep flag is 1.
    	   if(pref.getInt("sleep", 0) == 1){

    		   checkBox1.setSelected(true);
    	   }
    	   rl1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb1.setSelected(true);
					
					
				}
		   });
		   rl2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb2.setSelected(true);
					
					
				}
		   });
		   rl3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb3.setSelected(true);
					
					
				}
		   });
		   rl4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb4.setSelected(true);
					
					
				}
		   });
		   rl5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb5.setSelected(true);
					
					
				}
		   });
    	   // A single listener for all twelve clickable views, with row and icon IDs sharing each
    	   // case through fall-through.
    	   View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The plus icon is removed before the switch, even if no case matches.
				tvsleep.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
				
		        switch(v.getId()){
				    case R.id.RelativeLayout2: 
				    case R.id.tvDialogCB1: 	cb1.setSelected(true);
						   		   cb2.setSelected(false);
						   		   cb3.setSelected(false);
						   		   cb4.setSelected(false);
						   		   cb5.setSelected(false);
						   		   checkBox1.setSelected(false);
						   		   tvsleep.setText("1");
						   		   edt = pref.edit();
						   		   // A plain rating writes 0, which removes any earlier sleep pin.
						   		   edt.putInt("sleep", 0);
						   		   edt.commit();
						   		   dialog.dismiss();
			   
				   
							break;
				    case R.id.sf:
				    case R.id.tvDialogCB2: 	cb1.setSelected(false);
							   		   cb2.setSelected(true);
							   		   cb3.setSelected(false);
							   		   cb4.setSelected(false);
							   		   cb5.setSelected(false);
							   		   checkBox1.setSelected(false);
							   		   tvsleep.setText("2");
							   		   edt = pref.edit();
							   		   edt.putInt("sleep", 0);
							   		   edt.commit();
							   		   dialog.dismiss();
				      
							break;
				    case R.id.RelativeLayout01:
				    case R.id.tvDialogCB3: 	cb1.setSelected(false);
							   		   cb2.setSelected(false);
							   		   cb3.setSelected(true);
							   		   cb4.setSelected(false);
							   		   cb5.setSelected(false);
							   		   checkBox1.setSelected(false);
							   		   tvsleep.setText("3");
							   		   edt = pref.edit();
							   		   edt.putInt("sleep", 0);
							   		   edt.commit();
							   		   dialog.dismiss();
				      
							break;
				    case R.id.RelativeLayout02:
				    case R.id.tvDialogCB4: 	cb1.setSelected(false);
							   		   cb2.setSelected(false);
							   		   cb3.setSelected(false);
							   		   cb4.setSelected(true);
							   		   cb5.setSelected(false);
							   		   checkBox1.setSelected(false);
							   		   tvsleep.setText("4");
							   		   edt = pref.edit();
							   		   edt.putInt("sleep", 0);
							   		   edt.commit();
							   		   dialog.dismiss();
				    break;
				    case R.id.RelativeLayout03:
				    case R.id.tvDialogCB5: cb1.setSelected(false);
					   		   cb2.setSelected(false);
					   		   cb3.setSelected(false);
					   		   cb4.setSelected(false);
					   		   cb5.setSelected(true);
					   		   checkBox1.setSelected(false);
					   		   tvsleep.setText("5");
					   		   edt = pref.edit();
					   		   edt.putInt("sleep", 0);
					   		   edt.commit();
					   		   dialog.dismiss();
		    		break;
				    // "Always" selects option 5 and the box, shows "5" and writes 1, so setData
				    // forces sleep to 5 on later builds.
				    case R.id.LinearLayoutCheckAlways:
				    case R.id.checkBox1: cb1.setSelected(false);
							   		   cb2.setSelected(false);
							   		   cb3.setSelected(false);
							   		   cb4.setSelected(false);
							   		   cb5.setSelected(true);
							   		   checkBox1.setSelected(true);
							   		   tvsleep.setText("5");
							   		   edt = pref.edit();
							   		   edt.putInt("sleep", 1);
							   		   edt.commit();
							   		   dialog.dismiss();
				    	break;
				    }
			  
		        
				  } };
				   
				   
				   // The listener is registered on the five check icons and the box, and below on
				   // the six row containers.
				   cb1.setOnClickListener(listener);  
				   cb2.setOnClickListener(listener);
				   cb3.setOnClickListener(listener);
				   cb4.setOnClickListener(listener);
				   cb5.setOnClickListener(listener);
				   checkBox1.setOnClickListener(listener);
				   
				   rl1.setOnClickListener(listener);
				   rl2.setOnClickListener(listener);
				   rl3.setOnClickListener(listener);
				   rl4.setOnClickListener(listener);
				   rl5.setOnClickListener(listener);
				   LinearLayoutCheckAlways.setOnClickListener(listener);
						    
		
			 
    	   TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	
    	// Sleep uses an orange header and question colour. As in every dialog, 5 is the best
    	// state.
    	tvHeader.setText(R.string.sleep);
    	tvQuestion.setText("Please evaluate your sleep in quality, no. of hours and no. of naps during the day");
    	tv1.setText("1. Very Bad");
    	tv2.setText("2. Bad");
    	tv3.setText("3. Neutral");
    	tv4.setText("4. Good");
    	tv5.setText("5. Great");
    	

    	tvHeader.setBackgroundColor(Color.parseColor("#e77e23"));
    	tvQuestion.setTextColor(Color.parseColor("#e77e23"));

	}
	
	/**
	 * The pain dialog follows the same pattern as sleep, with the label tvpain and the key "pain".
	 * Each case sets the selections, commits the flag, writes the label and dismisses. The
	 * captions run from "Unbearable" at 1 to "No pain" at 5, so a higher number still means a
	 * better day, in step with the "always 5" pin.
	 */
	public void showPainDialog(){
		
		final Dialog dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        
        RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView checkBox1 = (ImageView) dialog.findViewById(R.id.checkBox1);
		LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);
		
		// Pre-selects the current pain rating from the label, and only digits 1 to 5 select an
		// option.
		if(!tvpain.getText().toString().equals("")){
			switch(Integer.parseInt(tvpain.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
    	  
    	   // The box starts ticked only when the pain flag is 1.
    	   if(pref.getInt("pain", 0) == 1){

    		   checkBox1.setSelected(true);
    	   }
    	   
    	   rl1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb1.setSelected(true);
					
					
				}
				});	
			rl2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb2.setSelected(true);
					
					
				}
				});	
			rl3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb3.setSelected(true);
					
					
				}
				});	
			rl4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb4.setSelected(true);
					
					
				}
				});
			rl5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cb5.setSelected(true);
					
					
				}
				});
			
    	   // The shared pain listener. Every case commits the flag before or after writing the
    	   // label and before the dialog closes.
    	   View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				tvpain.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
				
		        switch(v.getId()){
				    case R.id.RelativeLayout2:
				    case R.id.tvDialogCB1: 	cb1.setSelected(true);
				    					cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		            					cb4.setSelected(false);
		         						cb5.setSelected(false);
		         						checkBox1.setSelected(false);
		         						edt = pref.edit();
		         						// A plain rating resets the pain flag to 0.
		         						edt.putInt("pain", 0);
		         						edt.commit();
		         						tvpain.setText("1");
		         						dialog.dismiss();
		         						break;
				    case R.id.sf:
				    case R.id.tvDialogCB2: 	cb1.setSelected(false);
						   				cb2.setSelected(true);
						   		   		cb3.setSelected(false);
						   		   		cb4.setSelected(false);
						   		   		cb5.setSelected(false);
						   		   		checkBox1.setSelected(false);
						   		   		edt = pref.edit();
						   		   		edt.putInt("pain", 0);
						   		   		edt.commit();
						   		   		tvpain.setText("2");
						   		   		dialog.dismiss();
						   		   		break;
				    case R.id.RelativeLayout01:
				    case R.id.tvDialogCB3:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(true);
				    		   			cb4.setSelected(false);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
				    		   			edt.putInt("pain", 0);
				    		   			edt.commit();
				    		   			tvpain.setText("3");
				    		   			dialog.dismiss();
				    		   			break;
				    case R.id.RelativeLayout02:
				    case R.id.tvDialogCB4:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(false);
				    		   			cb4.setSelected(true);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
				    		   			edt.putInt("pain", 0);
				    		   			edt.commit();
				    		   			tvpain.setText("4");
				    		   			dialog.dismiss();
				 		    			break;
				    case R.id.RelativeLayout03:
				    case R.id.tvDialogCB5:  cb1.setSelected(false);
						   				cb2.setSelected(false);
						   				cb3.setSelected(false);
						   				cb4.setSelected(false);
						   				cb5.setSelected(true);
						   				checkBox1.setSelected(false);
						   				edt = pref.edit();
						   				edt.putInt("pain", 0);
						   				edt.commit();
						   				dialog.dismiss();
						   				tvpain.setText("5");
						   				break;
				    // "Always" pins pain to 5 through flag value 1, together with selecting option
				    // 5.
				    case R.id.LinearLayoutCheckAlways:
				    case R.id.checkBox1:  		cb1.setSelected(false);
		   		   						cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   						cb4.setSelected(false);
		   		   						cb5.setSelected(true);
		   		   						checkBox1.setSelected(true);
		   		   						tvpain.setText("5");
		   		   						edt = pref.edit();
		   		   						edt.putInt("pain", 1);
		   		   						edt.commit();
		   		   						dialog.dismiss();
				    	break;
				    }
			  
		        
				  } };
				   
				   
				  // The listener is registered on the check icons and the box here, and on the row
				  // containers below.
				  cb1.setOnClickListener(listener);  
				  cb2.setOnClickListener(listener);
				  cb3.setOnClickListener(listener);
				  cb4.setOnClickListener(listener);
				  cb5.setOnClickListener(listener);
				  checkBox1.setOnClickListener(listener); 	    
		
			 		 
		  	   
				rl1.setOnClickListener(listener);
			   	rl2.setOnClickListener(listener);
			   	rl3.setOnClickListener(listener);
			   	rl4.setOnClickListener(listener);
			   	rl5.setOnClickListener(listener);
			   	LinearLayoutCheckAlways.setOnClickListener(listener);
			   	
		   
    	   

    	   
    	   TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	
    	// The pain captions are reversed against the wording of the category, from "Unbearable" to
    	// "No pain", so that 5 stays the best value.
    	tvHeader.setText(R.string.pain);
    	tvQuestion.setText("How was your pain level today?");
    	tv1.setText("1. Unbearable");
    	tv2.setText("2. Pretty bad");
    	tv3.setText("3. Bad");
    	tv4.setText("4. Almost no pain");
    	tv5.setText("5. No pain");
    	

    	tvHeader.setBackgroundColor(Color.parseColor("#f0bd00"));
    	tvQuestion.setTextColor(Color.parseColor("#f0bd00"));
		
	}
	
	/**
	 * The fatigue dialog uses the same contract as the others, with the label tvfatigue and the
	 * key "fatigue". Its question asks about sleepiness, and the captions run from "Extremely
	 * sleepy" at 1 to "Fresh" at 5.
	 */
	public void showFatigueDialog(){
		final Dialog dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView checkBox1 = (ImageView) dialog.findViewById(R.id.checkBox1);
		LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);
		
		// Pre-selects the saved fatigue option, and a non-matching digit selects none.
		if(!tvfatigue.getText().toString().equals("")){
			switch(Integer.parseInt(tvfatigue.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
		
		// The box starts ticked only when the fatigue flag is 1.
		if(pref.getInt("fatigue", 0) == 1){
			checkBox1.setSelected(true);
			
		}
		rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(true);
				
				
			}
		});	
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb2.setSelected(true);
				
				
			}
		});	
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb3.setSelected(true);
				
				
			}
		});	
		rl4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb4.setSelected(true);
				
				
			}
		});
		rl5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb5.setSelected(true);
				
				
			}
		});
		
		// The shared fatigue listener. The selections, the flag written with commit, the label and
		// dismiss happen inside each case.
		View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				tvfatigue.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
				
		        switch(v.getId()){
				    case R.id.RelativeLayout2: 
				    case R.id.tvDialogCB1: 	cb1.setSelected(true);
				    					cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		            					cb4.setSelected(false);
		         						cb5.setSelected(false);
		         						checkBox1.setSelected(false);
		         						edt = pref.edit();
		        						// A plain rating clears any fatigue pin by writing 0.
		        						edt.putInt("fatigue", 0);
		        						edt.commit();
		        						
		         						tvfatigue.setText("1");
		         						dialog.dismiss();
		         						break;
				    case R.id.sf:
				    case R.id.tvDialogCB2: 	cb1.setSelected(false);
						   				cb2.setSelected(true);
						   		   		cb3.setSelected(false);
						   		   		cb4.setSelected(false);
						   		   		cb5.setSelected(false);
						   		   		checkBox1.setSelected(false);
						   		   		edt = pref.edit();
				        				edt.putInt("fatigue", 0);
				        				edt.commit();
						   		 
						   		   		tvfatigue.setText("2");
						   		   		dialog.dismiss();
						   		   		break;
				    case R.id.RelativeLayout01:
				    case R.id.tvDialogCB3:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(true);
				    		   			cb4.setSelected(false);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
				        				edt.putInt("fatigue", 0);
				        				edt.commit();
				        				
				    		   			tvfatigue.setText("3");
				    		   			dialog.dismiss();
				    		   			break;
				    case R.id.RelativeLayout02:
				    case R.id.tvDialogCB4:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(false);
				    		   			cb4.setSelected(true);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
				        				edt.putInt("fatigue", 0);
				        				edt.commit();
				        				
				    		   			tvfatigue.setText("4");
				    		   			dialog.dismiss();
				 		    			break;
				    case R.id.RelativeLayout03:
				    case R.id.tvDialogCB5:  cb1.setSelected(false);
						   				cb2.setSelected(false);
						   				cb3.setSelected(false);
						   				cb4.setSelected(false);
						   				cb5.setSelected(true);
						   				checkBox1.setSelected(false);
						   				edt = pref.edit();
				        				edt.putInt("fatigue", 0);
				        				edt.commit();
				        				
						   				tvfatigue.setText("5");
						   				dialog.dismiss();
						   				break;
				    // "Always" stores 1 for fatigue and shows "5". setData applies it on every
				    // later build.
				    case R.id.LinearLayoutCheckAlways:
				    case R.id.checkBox1:  		cb1.setSelected(false);
		   		   						cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   						cb4.setSelected(false);
		   		   						cb5.setSelected(true);
		   		   						checkBox1.setSelected(true);
		   		   						edt = pref.edit();
		   		   						edt.putInt("fatigue", 1);
		   		   						edt.commit();
		   		   					
		   		   						tvfatigue.setText("5");
		   		   					
		   		   						dialog.dismiss();
				    	break;
				    }
			  
		        
				  } };
				   
				   
				   
				   
					// Row containers, including the "always" row, get the shared listener.
					rl1.setOnClickListener(listener);  
				   	rl2.setOnClickListener(listener);
				   	rl3.setOnClickListener(listener);
				   	rl4.setOnClickListener(listener);
				   	rl5.setOnClickListener(listener);
				   	LinearLayoutCheckAlways.setOnClickListener(listener);
				   	
				   
				   // Check icons and the box get the same listener.
				   cb1.setOnClickListener(listener);  
				   cb2.setOnClickListener(listener);
				   cb3.setOnClickListener(listener);
				   cb4.setOnClickListener(listener);
				   cb5.setOnClickListener(listener);
				   checkBox1.setOnClickListener(listener);
    	   
    	   TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	
    	// Green header and question colour for fatigue.
    	tvHeader.setText(R.string.fatigue);
    	tvHeader.setBackgroundColor(Color.parseColor("#27ae61"));
    	tvQuestion.setTextColor(Color.parseColor("#27ae61"));
    	tvQuestion.setText("How sleepy were you throughout the day?");
    	tv1.setText("1. Extremely sleepy");
    	tv2.setText("2. Pretty sleepy");
    	tv3.setText("3. A little sleepy");
    	tv4.setText("4. Neutral");
    	tv5.setText("5. Fresh");
    	

    	
		
	}
	
	/**
	 * The activity dialog uses the same contract, with the label tvactivity and the key
	 * "activity". Its captions run from "Not at all" at 1 to "100%" at 5.
	 */
	public void showActivityDialog(){
		final Dialog dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView checkBox1 = (ImageView) dialog.findViewById(R.id.checkBox1);
		LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);
		
		// Pre-selects the saved activity option from the label.
		if(!tvactivity.getText().toString().equals("")){
			switch(Integer.parseInt(tvactivity.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
		
		// The box starts ticked only when the activity flag is 1.
		if(pref.getInt("activity", 0) == 1){
			checkBox1.setSelected(true);
			
		}
		rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(true);
				
				
			}
		});	
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb2.setSelected(true);				
			}
		});	
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb3.setSelected(true);
				
				
			}
		});	
		rl4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb4.setSelected(true);
				
				
			}
		});
		rl5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb5.setSelected(true);
				
				
			}
		});
		
		// The shared activity listener, with row and icon IDs falling through to the same case.
		View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				tvactivity.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
		        switch(v.getId()){
				    case R.id.RelativeLayout2: 
				    case R.id.tvDialogCB1: 	cb1.setSelected(true);
				    					cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		            					cb4.setSelected(false);
		         						cb5.setSelected(false);
		         						checkBox1.setSelected(false);
		         						tvactivity.setText("1");
		         						edt = pref.edit();
		         						// A plain rating writes 0, removing an earlier activity
		         						// pin.
		         						edt.putInt("activity", 0);
		         						edt.commit();
		         						dialog.dismiss();
			
		         						break;
				    case R.id.sf: 
				    case R.id.tvDialogCB2: 	cb1.setSelected(false);
						   				cb2.setSelected(true);  
						   		   		cb3.setSelected(false);
						   		   		cb4.setSelected(false);
						   		   		cb5.setSelected(false);
						   		   	checkBox1.setSelected(false);
						   		   	tvactivity.setText("2");
						   		   	edt = pref.edit();
		         						edt.putInt("activity", 0);
		         						edt.commit();
						   		 	dialog.dismiss();
		      
						   		   		break;
				    case R.id.RelativeLayout01: 
				    case R.id.tvDialogCB3:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(true);
				    		   			cb4.setSelected(false);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			tvactivity.setText("3");
				    		   			edt = pref.edit();
		         						edt.putInt("activity", 0);
		         						edt.commit();
				    		   			dialog.dismiss();
			      
				    		   			break;
				    case R.id.RelativeLayout02: 
				    case R.id.tvDialogCB4:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(false);
				    		   			cb4.setSelected(true);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			tvactivity.setText("4");
				    		   			edt = pref.edit();
		         						edt.putInt("activity", 0);
		         						edt.commit();
				    		   			dialog.dismiss();
			 		    			break;
				    case R.id.RelativeLayout03: 
				    case R.id.tvDialogCB5:  cb1.setSelected(false);
						   				cb2.setSelected(false);
						   				cb3.setSelected(false);
						   				cb4.setSelected(false);
						   				cb5.setSelected(true);
						   				checkBox1.setSelected(false);
						   				tvactivity.setText("5");
						   				edt = pref.edit();
		         						edt.putInt("activity", 0);
		         						edt.commit();
						   				// Besides the label, this branch sets day's activity to
						   				// "5" straight away. saveDay later sets it again from the
						   				// label text.
						   				day.setActivity("5");
						   				dialog.dismiss();
						   				break;
				    // "Always" writes 1 for activity, selects option 5 and shows "5".
				    case R.id.LinearLayoutCheckAlways:
				    case R.id.checkBox1:  		cb1.setSelected(false);
		   		   						cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   						cb4.setSelected(false);
		   		   						cb5.setSelected(true);
		   		   						checkBox1.setSelected(true);
		   		   						edt = pref.edit();
		   		   						edt.putInt("activity", 1);
		   		   						edt.commit();
		   		   						tvactivity.setText("5");
		   		   						dialog.dismiss();
				    	break;
				    }
			  
		        
				  } };
				   
				   
				   // Row containers and the "always" row share the listener.
				   rl1.setOnClickListener(listener); 
				   rl2.setOnClickListener(listener);
				   rl3.setOnClickListener(listener);
				   rl4.setOnClickListener(listener);
				   rl5.setOnClickListener(listener);
				   LinearLayoutCheckAlways.setOnClickListener(listener);
				   
				   // Check icons and the box share the listener as well.
				   cb1.setOnClickListener(listener);  
				   cb2.setOnClickListener(listener);
				   cb3.setOnClickListener(listener);
				   cb4.setOnClickListener(listener);
				   cb5.setOnClickListener(listener);
				   checkBox1.setOnClickListener(listener);
    	   
		    	
		    	   
    	   TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	
    	// Blue header and question colour for activity.
    	tvHeader.setText(R.string.activity);
    	tvHeader.setBackgroundColor(Color.parseColor("#367add"));
    	tvQuestion.setTextColor(Color.parseColor("#367add"));
    	tvQuestion.setText("How active were you able to be today?");
    	tv1.setText("1. Not at all");
    	tv2.setText("2. A little");
    	tv3.setText("3. Moderate");
    	tv4.setText("4. Pretty much");
    	tv5.setText("5. 100%");
    	


		
	}
	
	/**
	 * The dizziness dialog follows the same pattern, with the label tvdizziness and the key
	 * "dizziness". The captions run from "Extremely dizzy" at 1 to "Not dizzy" at 5, so 5 is again
	 * the best value and the pinned one.
	 */
	public void showDizzyDialog(){
		final Dialog dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView checkBox1 = (ImageView) dialog.findViewById(R.id.checkBox1);
		LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);
		
		// Pre-selects the saved dizziness option from the label.
		if(!tvdizziness.getText().toString().equals("")){
			switch(Integer.parseInt(tvdizziness.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
		
		// The box starts ticked only when the dizziness flag is 1.
		if(pref.getInt("dizziness", 0) == 1){
			checkBox1.setSelected(true);
			
		}
		rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(true);
				
				
			}
		});	
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb2.setSelected(true);
				
				
			}
		});	
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb3.setSelected(true);
				
				
			}
		});	
		rl4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb4.setSelected(true);
				
				
			}
		});
		rl5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb5.setSelected(true);
				
				
			}
		});
		
		// The shared dizziness listener. Each case sets the selections, writes the label, commits
		// the flag and dismisses.
		View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				tvdizziness.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
		        switch(v.getId()){
				    case R.id.RelativeLayout2: 
				    case R.id.tvDialogCB1: 
				    						cb1.setSelected(true);
				    						cb2.setSelected(false);
		   		   							cb3.setSelected(false);
		   		   					
		            						cb4.setSelected(false);
		         							cb5.setSelected(false);
		         							checkBox1.setSelected(false);
		         							tvdizziness.setText("1");
		         							edt = pref.edit();
		         							// A plain rating resets the dizziness flag to 0.
		         							edt.putInt("dizziness", 0);
		         							edt.commit();
		         							
		         							dialog.dismiss();
		         							break;
				    case R.id.sf: 
				    case R.id.tvDialogCB2: cb1.setSelected(false);
						   				cb2.setSelected(true);
						   		   		cb3.setSelected(false);
						   		   		cb4.setSelected(false);
						   		   		cb5.setSelected(false);
						   		   		checkBox1.setSelected(false);
						   		   		tvdizziness.setText("2");
						   		   		edt = pref.edit();
							   			edt.putInt("dizziness", 0);
							   			edt.commit();
							   			
						   		   		dialog.dismiss();
			      
						   		   		break;
				    case R.id.RelativeLayout01: 
				    case R.id.tvDialogCB3:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(true);
				    		   			cb4.setSelected(false);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			tvdizziness.setText("3");
				    		   			edt = pref.edit();
							   			edt.putInt("dizziness", 0);
							   			edt.commit();
							   			
				    		   			dialog.dismiss();
			      
				    		   			break;
				    case R.id.RelativeLayout02: 
				    case R.id.tvDialogCB4: cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(false);
				    		   			cb4.setSelected(true);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			tvdizziness.setText("4");
				    		   			edt = pref.edit();
							   			edt.putInt("dizziness", 0);
							   			edt.commit();
							   			
				    		   			dialog.dismiss();
			 		    			break;
				    case R.id.RelativeLayout03: 
				    case R.id.tvDialogCB5:  cb1.setSelected(false);
						   				cb2.setSelected(false);
						   				cb3.setSelected(false);
						   				cb4.setSelected(false);
						   				cb5.setSelected(true);
						   				checkBox1.setSelected(false);
						   				tvdizziness.setText("5");
						   				edt = pref.edit();
							   			edt.putInt("dizziness", 0);
							   			edt.commit();
							   			
						   				dialog.dismiss();
						   				break;
				    // "Always" writes 1 for dizziness together with the label "5".
				    case R.id.LinearLayoutCheckAlways:
				    case R.id.checkBox1:  cb1.setSelected(false);
		   		   						cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   						cb4.setSelected(false);
		   		   						cb5.setSelected(true);
		   		   						checkBox1.setSelected(true);
		   		   						tvdizziness.setText("5");
		   		   						edt = pref.edit();
							   			edt.putInt("dizziness", 1);
							   			edt.commit();
							   			
		   		   						dialog.dismiss();
				    	break;
				    }
			  
		        
				  } };
				   
				   // Row containers get the shared listener, followed by the icons and box below.
				   rl1.setOnClickListener(listener); 
				   rl2.setOnClickListener(listener);
				   rl3.setOnClickListener(listener);
				   rl4.setOnClickListener(listener);
				   rl5.setOnClickListener(listener);
				   LinearLayoutCheckAlways.setOnClickListener(listener);
				    
				   cb1.setOnClickListener(listener);  
				   cb2.setOnClickListener(listener);
				   cb3.setOnClickListener(listener);
				   cb4.setOnClickListener(listener);
				   cb5.setOnClickListener(listener);
				   checkBox1.setOnClickListener(listener);
				   
		    	
		    	   
    	   TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	
    	// Purple header and question colour for dizziness.
    	tvHeader.setText(R.string.dizziness);
    	tvHeader.setBackgroundColor(Color.parseColor("#9b58b5"));
    	tvQuestion.setTextColor(Color.parseColor("#9b58b5"));
    	tvQuestion.setText("How dizzy were you today?");
    	tv1.setText("1. Extremely dizzy");
    	tv2.setText("2. Pretty dizzy");
    	tv3.setText("3. A little dizzy");
    	tv4.setText("4. Almost no dizziness");
    	tv5.setText("5. Not dizzy");
    	
    


		
	}
	
	/**
	 * The balance dialog follows the same pattern, with the label tvbalance and the key "balance".
	 * Its captions run from "Very bad" at 1 to "Great" at 5.
	 */
	public void showBalanceDialog(){
		final Dialog dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView checkBox1 = (ImageView) dialog.findViewById(R.id.checkBox1);
		LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);
		
		// Pre-selects the saved balance option from the label.
		if(!tvbalance.getText().toString().equals("")){
			switch(Integer.parseInt(tvbalance.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
		
		// The box starts ticked only when the balance flag is 1.
		if(pref.getInt("balance", 0) == 1){
			checkBox1.setSelected(true);
			
		}
		rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(true);
				
				
			}
		});	
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb2.setSelected(true);
				
				
			}
		});	
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb3.setSelected(true);
				
				
			}
		});	
		rl4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb4.setSelected(true);
				
				
			}
		});
		rl5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb5.setSelected(true);
				
				
			}
		});
		
		// The shared balance listener, with one fall-through case per row and icon pair.
		View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				tvbalance.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
		        switch(v.getId()){
				    case R.id.RelativeLayout2:
				    case R.id.tvDialogCB1: 	cb1.setSelected(true);
				    					cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   					
		            					cb4.setSelected(false);
		         						cb5.setSelected(false);
		         						checkBox1.setSelected(false);
		         						tvbalance.setText("1");
		         						edt = pref.edit();
		         						// A plain rating writes 0, removing an earlier balance
		         						// pin.
		         						edt.putInt("balance", 0);
		         						edt.commit();
		         						
		         						dialog.dismiss();
		         						break;
				    case R.id.sf: 
				    case R.id.tvDialogCB2: 	cb1.setSelected(false);
						   				cb2.setSelected(true);
						   		   		cb3.setSelected(false);
						   		   		cb4.setSelected(false);
						   		   		cb5.setSelected(false);
						   		   		checkBox1.setSelected(false);
						   		   		edt = pref.edit();
						   		   		edt.putInt("balance", 0);
						   		   		edt.commit();
						   		   		tvbalance.setText("2");
						   		   		
						   		   	
						   		   		dialog.dismiss();
			      
						   		   		break;
				    case R.id.RelativeLayout01: 
				    case R.id.tvDialogCB3:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(true);
				    		   			cb4.setSelected(false);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
						   		   		edt.putInt("balance", 0);
						   		   		edt.commit();
				    		   			tvbalance.setText("3");
				    		   			dialog.dismiss();
			      
				    		   			break;
				    case R.id.RelativeLayout02: 
				    case R.id.tvDialogCB4:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(false);
				    		   			cb4.setSelected(true);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
						   		   		edt.putInt("balance", 0);
						   		   		edt.commit();
				    		   			tvbalance.setText("4");
				    		   			dialog.dismiss();
			 		    			break;
				    case R.id.RelativeLayout03: 
				    case R.id.tvDialogCB5:  cb1.setSelected(false);
						   				cb2.setSelected(false);
						   				cb3.setSelected(false);
						   				cb4.setSelected(false);
						   				cb5.setSelected(true);
						   				checkBox1.setSelected(false);
						   				edt = pref.edit();
						   		   		edt.putInt("balance", 0);
						   		   		edt.commit();
						   				tvbalance.setText("5");
						   				dialog.dismiss();
						   				break;
				    // "Always" writes 1 for balance. The label is set between put and commit,
				    // which does not change the stored result.
				    case R.id.LinearLayoutCheckAlways:
				    case R.id.checkBox1:  cb1.setSelected(false);
		   		   						cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   						cb4.setSelected(false);
		   		   						cb5.setSelected(true);
		   		   						checkBox1.setSelected(true);
		   		   						edt = pref.edit();
		   		   						edt.putInt("balance", 1);
		   		   						tvbalance.setText("5");
		   		   						edt.commit();
		   		   						dialog.dismiss();
				    	break;
				    }
			  
		        
				  } };
				   
				   // Row containers and the "always" row share the listener.
				   rl1.setOnClickListener(listener); 
				   rl2.setOnClickListener(listener);
				   rl3.setOnClickListener(listener);
				   rl4.setOnClickListener(listener);
				   rl5.setOnClickListener(listener);
				   LinearLayoutCheckAlways.setOnClickListener(listener);
				    
				   cb1.setOnClickListener(listener);  
				   cb2.setOnClickListener(listener);
				   cb3.setOnClickListener(listener);
				   cb4.setOnClickListener(listener);
				   cb5.setOnClickListener(listener);
				   checkBox1.setOnClickListener(listener);
				   
		    	
		    	   
    	   TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	
    	// Balance uses the same yellow as the pain dialog for its header and question.
    	tvHeader.setText(R.string.balance);
    	tvHeader.setBackgroundColor(Color.parseColor("#f0bd00"));
    	tvQuestion.setTextColor(Color.parseColor("#f0bd00"));
    	tvQuestion.setText("How was your balance today?");
    	tv1.setText("1. Very bad");
    	tv2.setText("2. Bad");
    	tv3.setText("3. Neutral");
    	tv4.setText("4. Good");
    	tv5.setText("5. Great");
    	


		
	}


	/**
	 * The speaking dialog follows the same pattern, with the label tvspeaking and the key
	 * "speaking". Its captions run from "Very bad" at 1 to "Great" at 5.
	 */
	public void showSpeakingDialog(){
		final Dialog dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView checkBox1 = (ImageView) dialog.findViewById(R.id.checkBox1);
		LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);
		
		// Pre-selects the saved speaking option from the label.
		if(!tvspeaking.getText().toString().equals("")){
			switch(Integer.parseInt(tvspeaking.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
		
		// The box starts ticked only when the speaking flag is 1.
		if(pref.getInt("speaking", 0) == 1){
			checkBox1.setSelected(true);
			
		}
		rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(true);
				
				
			}
		});	
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb2.setSelected(true);
				
				
			}
		});	
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb3.setSelected(true);
				
				
			}
		});	
		rl4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb4.setSelected(true);
				
				
			}
		});
		rl5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb5.setSelected(true);
				
				
			}
		});
		
		// The shared speaking listener. Every case ends by committing the flag, setting the label
		// and dismissing.
		View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				tvspeaking.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
		        switch(v.getId()){
				    case R.id.RelativeLayout2:
				    case R.id.tvDialogCB1: 	cb1.setSelected(true);
				    					cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   					
		            					cb4.setSelected(false);
		         						cb5.setSelected(false);
		         						checkBox1.setSelected(false);
		         						edt = pref.edit();
						   		   		// A plain rating clears any speaking pin by writing 0.
						   		   		edt.putInt("speaking", 0);
						   		   		edt.commit();
		         						tvspeaking.setText("1");
		         						dialog.dismiss();
		         						break;
				    case R.id.sf: 
				    case R.id.tvDialogCB2: 	cb1.setSelected(false);
						   				cb2.setSelected(true);
						   		   		cb3.setSelected(false);
						   		   		cb4.setSelected(false);
						   		   		cb5.setSelected(false);
						   		checkBox1.setSelected(false);
						   		edt = pref.edit();
					   		   	edt.putInt("speaking", 0);
					   		   	edt.commit();
						   		tvspeaking.setText("2");
						   		dialog.dismiss();
			      
						   		   		break;
				    case R.id.RelativeLayout01: 
				    case R.id.tvDialogCB3:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(true);
				    		   			cb4.setSelected(false);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
							   		   	edt.putInt("speaking", 0);
							   		   	edt.commit();
							   		   	tvspeaking.setText("3");
				    		   			dialog.dismiss();
			      
				    		   			break;
				    case R.id.RelativeLayout02: 
				    case R.id.tvDialogCB4:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(false);
				    		   			cb4.setSelected(true);
				    		   			cb5.setSelected(false);
				    		   			edt = pref.edit();
					   		   			edt.putInt("speaking", 0);
					   		   			edt.commit();
					   		   			checkBox1.setSelected(false);
				    		   			tvspeaking.setText("4");
				    		   			dialog.dismiss();
			 		    			break;
				    case R.id.RelativeLayout03: 
				    case R.id.tvDialogCB5:  cb1.setSelected(false);
						   				cb2.setSelected(false);
						   				cb3.setSelected(false);
						   				cb4.setSelected(false);
						   				cb5.setSelected(true);
						   				edt = pref.edit();
						   		   		edt.putInt("speaking", 0);
						   		   		edt.commit();
						   				checkBox1.setSelected(false);
						   				tvspeaking.setText("5");
						   				dialog.dismiss();
						   				break;
				    // "Always" writes 1 for speaking and shows "5".
				    case R.id.LinearLayoutCheckAlways:
				    case R.id.checkBox1:  cb1.setSelected(false);
		   		   						cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   						cb4.setSelected(false);
		   		   						cb5.setSelected(true);
		   		   						checkBox1.setSelected(true);
		   		   						edt = pref.edit();
		   		   						edt.putInt("speaking", 1);
		   		   						edt.commit();
		   		   						tvspeaking.setText("5");
		   		   						dialog.dismiss();
				    	break;
				    }
			  
		        
				  } };
				   
				   // Row containers, the icons and the box share the listener.
				   rl1.setOnClickListener(listener); 
				   rl2.setOnClickListener(listener);
				   rl3.setOnClickListener(listener);
				   rl4.setOnClickListener(listener);
				   rl5.setOnClickListener(listener);
				   LinearLayoutCheckAlways.setOnClickListener(listener);
				    
				   cb1.setOnClickListener(listener);  
				   cb2.setOnClickListener(listener);
				   cb3.setOnClickListener(listener);
				   cb4.setOnClickListener(listener);
				   cb5.setOnClickListener(listener);
				   checkBox1.setOnClickListener(listener);
				   
		    	
		    	   
    	   TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	
    	// Orange header and question colour for speaking.
    	tvHeader.setText(R.string.speaking);
    	tvHeader.setBackgroundColor(Color.parseColor("#e77e23"));
    	tvQuestion.setTextColor(Color.parseColor("#e77e23"));
    	tvQuestion.setText("How was your ability to speak today?");
    	tv1.setText("1. Very bad");
    	tv2.setText("2. Bad");
    	tv3.setText("3. Neutral");
    	tv4.setText("4. Good");
    	tv5.setText("5. Great");
    	


		
	}

	
	/**
	 * The memory dialog follows the same pattern, with the label tvmemory and the key "memory".
	 * Its captions run from "Very bad" at 1 to "Great" at 5.
	 */
	public void showMemoryDialog(){
		final Dialog dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_day_dialog);
        dialog.show();
        
        RelativeLayout rl1 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout2);
    	RelativeLayout rl2 = (RelativeLayout)dialog.findViewById(R.id.sf);
    	RelativeLayout rl3 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout01);
    	RelativeLayout rl4 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout02);
    	RelativeLayout rl5 = (RelativeLayout)dialog.findViewById(R.id.RelativeLayout03);
    	final ImageView cb1 = (ImageView)dialog.findViewById(R.id.tvDialogCB1);
		final ImageView cb2 = (ImageView)dialog.findViewById(R.id.tvDialogCB2);
		final ImageView cb3 = (ImageView)dialog.findViewById(R.id.tvDialogCB3);
		final ImageView cb4 = (ImageView)dialog.findViewById(R.id.tvDialogCB4);
		final ImageView cb5 = (ImageView)dialog.findViewById(R.id.tvDialogCB5);
    	final ImageView checkBox1 = (ImageView) dialog.findViewById(R.id.checkBox1);
		LinearLayout LinearLayoutCheckAlways = (LinearLayout) dialog.findViewById(R.id.LinearLayoutCheckAlways);
		
		// Pre-selects the saved memory option from the label.
		if(!tvmemory.getText().toString().equals("")){
			switch(Integer.parseInt(tvmemory.getText().toString())){
			case 1: cb1.setSelected(true); break;
			case 2: cb2.setSelected(true); break;
			case 3: cb3.setSelected(true); break;
			case 4: cb4.setSelected(true); break;
			case 5: cb5.setSelected(true); break;
			}
			
		}
		
		// The box starts ticked only when the memory flag is 1.
		if(pref.getInt("memory", 0) == 1){
			checkBox1.setSelected(true);
			
		}
		rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb1.setSelected(true);
				
				
			}
		});	
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb2.setSelected(true);
				
				
			}
		});	
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb3.setSelected(true);
				
				
			}
		});	
		rl4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb4.setSelected(true);
				
				
			}
		});
		rl5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cb5.setSelected(true);
				
				
			}
		});
		
		// The shared memory listener, with row and icon IDs sharing each case.
		View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				tvmemory.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, null, null);
		        switch(v.getId()){
				    case R.id.RelativeLayout2:
				    case R.id.tvDialogCB1: 	cb1.setSelected(true);
				    					cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   					
		            					cb4.setSelected(false);
		         						cb5.setSelected(false);
		         						checkBox1.setSelected(false);
		         						edt = pref.edit();
						   		   		// A plain rating writes 0 and removes any memory pin.
						   		   		edt.putInt("memory", 0);
						   		   		edt.commit();
						   		   		tvmemory.setText("1");
		         						dialog.dismiss();
		         						break;
				    case R.id.sf: 
				    case R.id.tvDialogCB2: 	cb1.setSelected(false);
						   				cb2.setSelected(true);
						   		   		cb3.setSelected(false);
						   		   		cb4.setSelected(false);
						   		   		cb5.setSelected(false);
						   		   		checkBox1.setSelected(false);
						   		   		edt = pref.edit();
							   		   	edt.putInt("memory", 0);
							   		   	edt.commit();
							   		   	tvmemory.setText("2");
							   		   	dialog.dismiss();
			      
						   		   		break;
				    case R.id.RelativeLayout01: 
				    case R.id.tvDialogCB3:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(true);
				    		   			cb4.setSelected(false);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
							   		   	edt.putInt("memory", 0);
							   		   	edt.commit();
							   		   	tvmemory.setText("3");
				    		   			dialog.dismiss();
									break;
				    case R.id.RelativeLayout02: 
				    case R.id.tvDialogCB4:  cb1.setSelected(false);
				    		   			cb2.setSelected(false);
				    		   			cb3.setSelected(false);
				    		   			cb4.setSelected(true);
				    		   			cb5.setSelected(false);
				    		   			checkBox1.setSelected(false);
				    		   			edt = pref.edit();
							   		   	edt.putInt("memory", 0);
							   		   	edt.commit();
							   		   	tvmemory.setText("4");
							   		   	dialog.dismiss();
			 		    			break;
				    case R.id.RelativeLayout03: 
				    case R.id.tvDialogCB5:  cb1.setSelected(false);
						   				cb2.setSelected(false);
						   				cb3.setSelected(false);
						   				cb4.setSelected(false);
						   				cb5.setSelected(true);
						   				checkBox1.setSelected(false);
						   				edt = pref.edit();
							   		   	edt.putInt("memory", 0);
							   		   	edt.commit();
							   		   	tvmemory.setText("5");
							   		   	dialog.dismiss();
						   				break;
				    // "Always" writes 1 for memory and shows "5".
				    case R.id.LinearLayoutCheckAlways: 
				    case R.id.checkBox1:  cb1.setSelected(false);
		   		   						cb2.setSelected(false);
		   		   						cb3.setSelected(false);
		   		   						cb4.setSelected(false);
		   		   						cb5.setSelected(true);
		   		   						checkBox1.setSelected(true);
		   		   						edt = pref.edit();
		   		   						edt.putInt("memory", 1);
		   		   						edt.commit();
		   		   						tvmemory.setText("5");
		   		   						dialog.dismiss();
				    	break;
				    }
			  
		        
				  } };
				   
				  // All twelve clickable views in the dialog share the listener.
				  rl1.setOnClickListener(listener); 
				  rl2.setOnClickListener(listener);
				  rl3.setOnClickListener(listener);
				  rl4.setOnClickListener(listener);
				  rl5.setOnClickListener(listener);
				  LinearLayoutCheckAlways.setOnClickListener(listener); 
				  cb1.setOnClickListener(listener);  
				  cb2.setOnClickListener(listener);
				  cb3.setOnClickListener(listener);
				  cb4.setOnClickListener(listener);
				  cb5.setOnClickListener(listener);
				  checkBox1.setOnClickListener(listener);
				   
		    	
		    	   
    	   

    	   TextView tvHeader = (TextView)dialog.findViewById(R.id.tvDialogTitle);
    	TextView tvQuestion = (TextView)dialog.findViewById(R.id.tvDialogQuestion);
    	TextView tv1 = (TextView)dialog.findViewById(R.id.tvDialog1);
    	TextView tv2 = (TextView)dialog.findViewById(R.id.tvDialog2);
    	TextView tv3 = (TextView)dialog.findViewById(R.id.tvDialog3);
    	TextView tv4 = (TextView)dialog.findViewById(R.id.tvDialog4);
    	TextView tv5 = (TextView)dialog.findViewById(R.id.tvDialog5);
    	
    	// Green header and question colour for memory.
    	tvHeader.setText(R.string.memory);
    	tvHeader.setBackgroundColor(Color.parseColor("#27ae61"));
    	tvQuestion.setTextColor(Color.parseColor("#27ae61"));
    	tvQuestion.setText("How was your ability to remember things today?");
    	tv1.setText("1. Very bad");
    	tv2.setText("2. Bad");
    	tv3.setText("3. Neutral");
    	tv4.setText("4. Good");
    	tv5.setText("5. Great");
    	
    	


		
	}

	/**
	 * Stores the day only when its date is not in the future and all nine labels hold a rating.
	 * Otherwise it shows an alert or a notice and keeps the screen as it is. The date comes from
	 * parsing the label, and the ratings come from the label texts, so whatever the dialogs last
	 * wrote is what is saved. After a successful store the screen is replaced by
	 * DailyJournalFragment.
	 */
	public void saveDay(){
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd / MM / yyyy");
		Date mDate = null;
		// The current instant, compared with the chosen date at midnight. Today's date therefore
		// counts as not future, while any later day, whose midnight is after now, is rejected.
		Date today = new Date();
		try {
			// The same pattern the save button uses, which accepts both the unpadded label and the
			// padded stored form.
			mDate = sdf.parse(editDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Future-date branch. It shows an alert whose Close button does nothing extra, since the
		// dialog closes itself, and nothing is stored.
		if(mDate.after(today)){
			Log.v("DATE", today+"     "+mDate);
			new AlertDialog.Builder(getActivity())
            .setTitle("")
            .setMessage("You can not save a day in the future")
            .setNegativeButton("Close", new  DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog,int which){
                }})
                        
            .setIcon(android.R.drawable.ic_dialog_alert).show();
			
			
			
		}else if( !tvmood.getText().equals("") && 
				!tvsleep.getText().equals("")&&
				!tvpain.getText().equals("")&&
				!tvfatigue.getText().equals("")&&
				!tvactivity.getText().equals("")&&
				!tvdizziness.getText().equals("")&&
				!tvbalance.getText().equals("")&&
				!tvspeaking.getText().equals("")&&
				!tvmemory.getText().equals("")){
		
			Log.v("SAVE DAY : ", tvmood.getText().toString());
			// The date is stored in padded form. A label reading "7 / 4 / " plus the year is
			// stored as "07 / 04 / " plus the year, matching dateKey and the save button's lookup.
			day.setDate(sdf.format(mDate));
			// Each rating is copied as the label's text, a digit string from "1" to "5", into the
			// matching Day setter.
			day.setMood(tvmood.getText().toString());
			day.setSleep(tvsleep.getText().toString());
			day.setPain(tvpain.getText().toString());
			day.setFatigue(tvfatigue.getText().toString());
			day.setActivity(tvactivity.getText().toString());
			day.setDizziness(tvdizziness.getText().toString());
			day.setBalance(tvbalance.getText().toString());
			day.setSpeaking(tvspeaking.getText().toString());
			day.setMemory(tvmemory.getText().toString());
			// detail goes along with the Day. It is empty for a new entry and holds the originally
			// opened date when an existing day was edited.
			helper.addDailyJourneyDay(day, detail);
			
			// Uses the fragment manager kept on MainActivity to put a new DailyJournalFragment in
			// frame_container in place of this screen.
			FragmentTransaction ft = MainActivity.fragmentManager.beginTransaction();
            ft.replace(R.id.frame_container, new DailyJournalFragment());
            ft.commit();

			// Reset only on this success branch. The future-date and incomplete branches leave the
			// flag at 1 because the screen stays up.
			MainActivity.AddDayVisible = 0;
		
		}else{
		
			// Incomplete branch. It shows the full-screen notice used elsewhere, sized the same
			// way, and sets the button caption to "Back".
			Log.v("SAVE DAY : ", tvmood.getText().toString());
			final Dialog dialog1= new Dialog(getActivity(), android.R.style.Theme_Translucent);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog1.setContentView(R.layout.notice_dialog);
	        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog1.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog1.show();
            dialog1.getWindow().setAttributes(lp);
	        ImageView back = (ImageView)dialog1.findViewById(R.id.nextButton);
	        TextView tv = (TextView)dialog1.findViewById(R.id.textViewButtonDesc);
	        tv.setText("Back");
	        
	        // The button only closes the notice. The labels keep their ratings so the missing ones
	        // can be added.
	        back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					
				}
			});
		}
		
	}
	
	/**
	 * Clears all nine labels and puts the plus icon back on each, returning every category to the
	 * unrated state that saveDay rejects. It does not change day or the "always" flags.
	 */
	public void setPluses(){
		TextView[] tv_Array = {tvmood, tvsleep, tvpain, tvfatigue, tvactivity, tvdizziness, tvbalance, tvspeaking, tvmemory};
		int[] pluses = {R.drawable.plus_purple,R.drawable.plus_orange,R.drawable.plus_yellow, R.drawable.plus_green,
			R.drawable.plus_blue, R.drawable.plus_purple, R.drawable.plus_yellow, R.drawable.plus_orange, 
			R.drawable.plus_green};
		
		for(int i=0; i<tv_Array.length; i++){
			tv_Array[i].setText("");
			tv_Array[i].setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(pluses[i]), 
					null, null, null);
		}
	}

	/**
	 * Saves the nine label texts under the keys "0" to "8" in category order, which is exactly
	 * what onCreateView's restore loop reads. A label holding "4" at index 1 (sleep) is saved as
	 * key "1" with the value "4". The default date is stored as well, with a zero-based month.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    // Called first so that the fragment's own state is written to the same bundle before these
	    // entries are added.
	    super.onSaveInstanceState(outState);
	    TextView[] tv_Array = {tvmood, tvsleep, tvpain, tvfatigue, tvactivity, tvdizziness, tvbalance, tvspeaking, tvmemory};
		
		for(int i=0; i<tv_Array.length; i++){
			outState.putString(""+i, tv_Array[i].getText().toString());
			
		}
		
	    outState.putInt("day", mDay);
	    // Stores the zero-based month, so a one-based mMonth of 4 is saved as 3, in the same form
	    // as the picker's start month.
	    outState.putInt("month", mMonth-1);
	    outState.putInt("year", mYear);
	   
	    
	}
}
