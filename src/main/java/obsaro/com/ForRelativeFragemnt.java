/*
 * Shows ten expandable sections of advice for relatives, working like an accordion. Each section
 * takes its title and HTML body from the row of ForRelativeList with the same index as its view in
 * viewArray. Tapping a section header calls expandOnlyOne, which collapses all sections and then
 * opens the tapped one, or leaves everything closed if it was the one already open. The field prev
 * remembers which section is open between taps.
 */
package obsaro.com;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import zzz.tuan2d.component.ExpandableBorderedTextView;

/**
 * Suppresses lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class ForRelativeFragemnt extends Fragment {

	/**
	 * One view per section; the number at the end of each name matches the numbered layout id it
	 * is bound to.
	 */
	ExpandableBorderedTextView ebtv1;
	ExpandableBorderedTextView ebtv2;
	ExpandableBorderedTextView ebtv3;
	ExpandableBorderedTextView ebtv4;
	ExpandableBorderedTextView ebtv5;
	ExpandableBorderedTextView ebtv6;
	ExpandableBorderedTextView ebtv7;
	ExpandableBorderedTextView ebtv8;
	ExpandableBorderedTextView ebtv9;
	ExpandableBorderedTextView ebtv10;
	ScrollView mScrollView;
	/**
	 * Index i of this array is paired with row i of ForRelativeList, so reordering either one
	 * moves text to a different view.
	 */
	ExpandableBorderedTextView[] viewArray;

	/**
	 * Each row is {title, HTML body}. Bodies go through Html.fromHtml, so their p, b and a tags
	 * are rendered and rows without tags show as plain text. There must be at least as many rows
	 * as viewArray has entries (10), or prepareListData throws ArrayIndexOutOfBoundsException.
	 */
	String[][] ForRelativeList = {
			{
					"Support the victim ",
					"<p>It is difficult being the victim of a stroke - and this is true in many ways. For caregivers, it is usually very uncomfortable and painful to see the stroke victim, and the initial period is filled with grief and worry. For the victim, on the other hand, it can be very frustrating, exhausting, scary and devastating. "
							+ "</p><p>Therefore, it is crucial that you support the victim as much as possible. Attend the medical consultations and take part in any rehabilitation activities where the patient feels that extra support is necessary. "
							+ "</p><p>As a family member, a loved one's stroke affects you too. Take time to help as much as you possibly can (if the stroke victim wants you to do so) and make sure that your employer knows what's going on, so you can have extra flexibility and more time off in the next few months. </p>" },

			{
					"Be patient and bear with the victim ",
					"When you are one of those closest to the victim, you can easily end up being a target for the frustrations of the affected individual. This is rarely about you at all, and it is really just an expression of the affected individual\u2019s feelings of powerlessness and frustration with the situation. You must be strong, patient, and accept that the victim may actually need to vent some anger. Often, loved ones are in the line of fire. Nevertheless, be there, and know that you are not the root of the frustration. As angry as the victim may be in that moment, he or she will be equally grateful, when you show great patience and offer a shoulder to cry on when the anger turns into sorrow. Show that you love them. " },

			{
					"Help keep the stroke victim motivated",
					"<p>It is important for the afflicted to get into rehabilitation as soon as possible after the injury. One of the most important factors for successful rehabilitation is motivation. And yes, sometimes that can be lacking sorely when someone is dizzy, unable to walk, and has a headache or other pain. "
							+ "</p><p>Therefore, it is important that you discover what motivates the patient and help the person find and maintain his or her motivation. It may be things like a partner, a hobby or the affected individual\u2019s job. For this, it may be beneficial to hang pictures in the patient's room of the things that motivate him/her \u2013 that is, if the afflicted person is okay with that. </p>" },

			{
					"Make music and movies easily accessible ",
					"Initially, getting the brain put into first gear may be very difficult, when you have only ever used the 4th and 5th gears. Therefore, starting slow is important. While the patient is bedridden, even the smallest input to the brain can be difficult to process. Therefore, make movies and music easily accessible, so the afflicted can watch favorite movies and listen to favorite music anytime. Those are things that can help get the brain started while bedridden. " },

			{
					"Look for signs of depression ",
					"<p>Motivation is one of the most important factors when it comes to rehabilitation. However, motivation is often suppressed by a stronger state of mind - depression. Most stroke sufferers go into depression, which is caused by several factors, among them the feeling that the world is still running along at full speed, while you are stuck in bed, and the feeling of unfairness and tragedy that this has happened to you. And in the brain, no less, which is used for everything. "
							+ "</p><p>Therefore, it is important to counteract the depression, although this is very difficult. Watch for signs of depression in the sufferer, as manifested by despondency, choking back tears, obsessiveness, and anxiety attacks. As some symptoms of depressions also appear following a stroke, including such things as restlessness, sleep disturbances, and difficulty concentrating, recognizing depression can be difficult. Therefore, ask the patient how he or she is feeling at least every two or three weeks, and note their mental state. "
							+ "</p><p>If the patient goes into a depression, this can be remedied by either antidepressant drugs, mental health counseling, or a combination of the two. "
							+ "</p><p>Sunlight and fresh air is always good for that purpose, and good food (favorite food) may be a good idea as well. Even the little things help. </p>" },

			{
					"Be aware of new symptoms and relapses ",
					"<p>After suffering a stroke, there is an increased risk of suffering another. Therefore, it is important for all caregivers to familiarize themselves with the symptoms of stroke in order to call 911 if it were to happen again, or in case of the sudden emergence of new symptoms. The time it takes to diagnose and treat stroke is paramount. "
							+ "</p><p>The symptoms of stroke are: "
							+ "</p><p>- Paralysis of arm, leg, or unilateral paralysis of the face "
							+ "</p><p>- Difficulty speaking "
							+ "</p><p>- Trouble swallowing "
							+ "</p><p>- Blindness in one half of the field of view "
							+ "</p><p>- Coordination problems "
							+ "</p><p>- Balance problems "
							+ "</p><p>- Trouble swallowing "
							+ "</p><p>- Seemingly unexplained crying "
							+ "</p><p>Symptoms often occur suddenly, over the course of a few minutes. </p>" },

			{
					"Help with exercises and tests ",
					"<p>When the stroke victim is discharged from rehabilitation, it is up to that individual to continue rehabilitation, often for 6-18 months. "
							+ "</p><p>Make time to help the patient with rehabilitation - every day. 30 minutes of your time during these months is of great benefit to both the affected and for the patient\u2019s \"end result\". "
							+ "</p><p>Make sure to take home a rehabilitation plan with pictures and instructions from the hospital/rehabilitation center, so it will be easy to continue at home. "
							+ "</p><p>Help by making training equipment and instructions easily accessible and leave them sitting out during the rehabilitation period, even though this may not improve look of the interior decorating. </p>" },

			{
					"Recommend the app ",
					"<p>If you found the app useful, please recommend it to other relatives, so they also can find advice and inspiration. "
							+ "</p><p>Also, provide the patient with a smartphone that can be used when lying in bed as well. Often people have questions when lying alone in bed at night - this app can help with some of those, as well as providing access to Facebook Groups and forums where you can read about the situations of others and ask your own questions. "
							+ "</p><p>Remember to share your own advice and additions in the app's feedback section - so others can benefit from your experience. </p>" },

			{ "Talk with other family members ",
					"Being a relative of a stroke victim can be difficult. You can find information and advice in local family support groups \u2013 if necessary, ask your doctor or physiotherapist. You can also find family support groups and forums online in our link collection." },
					
			{
					"You have the option to take a leave of absence if necessary",
					"<p><b>Sick Leave Entitlement</b></p><p>According to the U.S. Office of Personnel Management, an employee is entitled to use up to 12 weeks (480 hours) of sick leave each leave year to provide care for a family member with a serious health condition.</p><p><b>Sick Leave Usage Limits Per Leave Year</b></p>" 
							+ "<p>According to the U.S. Office of Personnel Management, an employee is entitled to a total of 12 weeks (480 hours) of sick leave each leave year to care for a family member with a serious health condition, which includes 13 days (104 hours) of sick leave for general family care or bereavement purposes. If the employee previously has used any portion of the 13 days of sick leave for general family care or bereavement purposes in a leave year, that amount must be subtracted from the 12-week entitlement. If an employee has already used 12 weeks of sick leave to care for a family member with a serious health condition, he or she cannot use an additional 13 days in the same leave year for general family care purposes. An employee is entitled to no more than a combined total of 12 weeks of sick leave each leave year for all family care purposes.</p>"
							+ "<p>If more is necessary, please have an open an honest discussion about your needs with your employer.</p>"
							+ "<p> <a href=\"http://www.opm.gov/policy-data-oversight/pay-leave/leave-administration/fact-sheets/sick-leave-to-care-for-a-family-member-with-a-serious-health-condition/\">More information on sick leave here</a> </p>"} 

	};
	/**
	 * Index of the section currently open, or -1 when none is; it starts at -1 and only
	 * expandOnlyOne changes it.
	 */
	int prev = -1;

	@Override
	public void onResume() {
		super.onResume();
		// Reapplied on each resume because the action bar icon and title are shared static views
		// that other screens change.
		MainActivity.actionBarIcon
				.setImageResource(R.drawable.header_tilparorende);
		MainActivity.actionBarTitle.setText("For relatives");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.fragment_til_parerende,
				container, false);
		// The ten lookups must all succeed; a missing id leaves a null entry that fails with a
		// NullPointerException in prepareListData.
		ebtv1 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView1);
		ebtv2 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView2);
		ebtv3 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView3);
		ebtv4 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView4);
		ebtv5 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView5);
		ebtv6 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView6);
		ebtv7 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView7);
		ebtv8 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView8);
		ebtv9 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView9);
		ebtv10 = (ExpandableBorderedTextView) rootView
		.findViewById(R.id.expandableBorderedTextView10);


		// The order here defines which table row each view gets: ebtv1 shows row 0, ebtv10 shows
		// row 9.
		viewArray = new ExpandableBorderedTextView[] { ebtv1, ebtv2, ebtv3,
				ebtv4, ebtv5, ebtv6, ebtv7, ebtv8, ebtv9, ebtv10 };
		mScrollView = (ScrollView) rootView.findViewById(R.id.gefsda);
		// Must follow the construction of viewArray, which prepareListData iterates.
		prepareListData();
		return rootView;

	}

	private void prepareListData() {
		// Driven by viewArray.length, not ForRelativeList.length, so extra table rows would simply
		// go unused.
		for (int i = 0; i < viewArray.length; i++) {
			// Anonymous classes can only capture final locals, so the loop index is copied for the
			// click listener.
			final int pos = i;
			viewArray[i].setGroupTitle(ForRelativeList[i][0]);
			// The body is set as a Spanned built from the HTML, so formatting survives.
			viewArray[i].setExpandingText(Html.fromHtml(ForRelativeList[i][1]));
			// The listener goes on the header layout only, so taps inside the expanded body do not
			// toggle the section.
			viewArray[i].getGroupLayout().setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							expandOnlyOne(pos);
						}
					});
		}
	}

	// Collapses every group, then toggles the tapped one
	public void expandOnlyOne(int pos) {
		// Closing every open section first guarantees at most one is ever expanded, whatever state
		// the views were in.
		for (int i = 0; i < viewArray.length; i++) {
			if (viewArray[i].isExpanded())
				viewArray[i].Collapse();
		}

		// Example: prev is -1 and section 3 is tapped, so it opens and prev becomes 3. Tapping 3
		// again leaves it closed and resets prev to -1. Tapping 5 while 3 is open closes 3 in the
		// loop, opens 5 and sets prev to 5.
		if (prev == pos) {
			// The loop has already closed this section; resetting prev to -1 means the next tap on
			// it opens it again.
			viewArray[pos].Collapse();
			prev = -1;
		} else {
			viewArray[pos].Expand();
			prev = pos;
		}
	}
}
