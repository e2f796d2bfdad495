/*
 * Shows one of five pages of stroke treatment text, chosen by the integer argument "content" (1 to
 * 5). onCreateView sets shared treatment state in static MainActivity fields and inflates a layout
 * with six slots. Each slot is a LinearLayout, a TextView and a separator ImageView, and all
 * eighteen views are looked up before setContent runs. setContent sets the action bar icon and
 * title through MainActivity's static views, hides the slots the page does not use and fills the
 * rest from the matching listContent array. Each entry is rendered with Html.fromHtml. setContent
 * must run after the lookups, because it dereferences every view field it touches.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view fields are reassigned on every onCreateView, so after the view is rebuilt they point at
 * the new views and not the discarded ones.
 */
public class TreatmentDetailFragment extends Fragment {

	/**
	 * Separators for slots 1 to 6. Slot n is imageViewSeparaten, linearLayoutTreatmentn and
	 * textViewTreatmentn; setContent hides a slot by setting its layout and separator to GONE and
	 * never hides the text view itself.
	 */
	ImageView imageViewSeparate1;
	ImageView imageViewSeparate2;
	ImageView imageViewSeparate3;
	ImageView imageViewSeparate4;
	ImageView imageViewSeparate5;
	ImageView imageViewSeparate6;
	
	/**
	 * Slot containers; GONE rather than INVISIBLE is used on them so a hidden slot takes no space
	 * in the layout.
	 */
	LinearLayout linearLayoutTreatment1;
	LinearLayout linearLayoutTreatment2;
	LinearLayout linearLayoutTreatment3;
	LinearLayout linearLayoutTreatment4;
	LinearLayout linearLayoutTreatment5;
	LinearLayout linearLayoutTreatment6;
	
	/**
	 * Text targets: textViewTreatmentn receives entry n-1 of the chosen listContent array.
	 */
	TextView textViewTreatment1;
	TextView textViewTreatment2;
	TextView textViewTreatment3;
	TextView textViewTreatment4;
	TextView textViewTreatment5;
	TextView textViewTreatment6;

	/**
	 * Page 1 text: three HTML entries for slots 1 to 3. The entry count must match the slots that
	 * setContent fills for this page, because an extra entry is never shown and a missing one
	 * throws ArrayIndexOutOfBoundsException. Where an entry opens with a coloured heading, the
	 * colour follows its slot: 1 #FF0000, 2 #27ae61, 3 #f0bd00, 4 #3978E1, 5 #9E57B3, 6 #EA5431.
	 */
	String[] listContent1 = {
			"<p><b><font color=\"#FF0000\">Stroke can occur from one moment to the next </font></b>" +
			"<font  color=\"#000000\">- either because of a clear, sudden physical trauma such as a fall where you hit your head, " +
			"or because of a less visible trauma, where a clot forms in a blood vessel that affects blood flow to an area of the brain. </p>",
			"<p><b><font  color=\"#27ae61\">The symptoms include: </font></b><br/></p>" +
			"<p><font color=\"#000000\">- One side of the mouth droops </p>" +
			"<p><font color=\"#000000\">- Reduced strength or paralysis of one side of the body </p>" +
			"<p><font color=\"#000000\">- Difficulty speaking or understanding the speech of others </p>" +
			"<p><font color=\"#000000\">- Difficulty swallowing own saliva </p>" +
			"<p><font color=\"#000000\">- Balance problems </p>",
			"<p><b><font color=\"#f0bd00\">In regards to treatment, time is of the essence</font></b>" +
			"<font color=\"#000000\">, and therefore it is critical to communicate any symptoms to the ambulance staff, so this can be reported to the hospital on the way there. At the hospital, it is similarly important to inform staff about the symptoms and help to ensure prompt diagnosis and treatment.</p>"
	};
	
	/**
	 * Page 2 text: two entries for slots 1 and 2. Each entry is one string however many paragraphs
	 * it holds, so a multi-paragraph section still fills a single slot.
	 */
	String[] listContent2 = {
			"<p><b><font  color=\"#FF0000\">Arrival</font></b><br/></p>" +
			"<p><font  color=\"#000000\">Upon arrival to the hospital, <b>the patient should be placed under the care of a doctor specializing in the treatment of acute stroke</b>. " +
			"The doctor will ask about the health history of the victim to identify the symptoms and to assess the likelihood of stroke. It is VERY important that your doctor be told exactly " +
			"when the symptoms began. </p><p><font  color=\"#000000\">If the victim is unable to answer questions, the staff will try to contact next of kin for information. " +
			"<b>After this, the doctor begins testing and things will happen quickly - time is of the essence. </b></p>",
			"<p><b><font  color=\"#27ae61\">Tests </font></b><br/></p>" +
			"<p><font  color=\"#000000\">Often, the doctor can determine a case of stroke based on <b>health history and clinical tests</b>. " +
			"Clinical tests include things like neurological examination, which assesses muscle strength, reflexes, etc., along with the sensitivity of each side of the body (whether or not there is hemiplegia). " +
			"Swallowing and balance tests may be performed as well. </p>" +
			"<p><font  color=\"#000000\">Hospital staff also take <b>blood samples to check for risk factors</b> for stroke, including blood glucose levels, high cholesterol levels, etc. " +
			"Frequently, blood pressure and temperature are recorded. </p>" +
			"<p><font  color=\"#000000\">When the doctor feels relatively certain in his diagnosis, it must be confirmed by taking a look at the brain to see if it is a case of thrombosis or a brain hemorrhage, " +
			"as the treatments for the two injuries differ. The first scan is often a <b>CT scan</b> - in some cases with contrast to clarify the picture. The scan shows, whether there is bleeding in the brain " +
			"and, if so, where it is located. At a very early stage (shortly after the injury), it is not always possible to see anything concrete. If no bleeding exists, " +
			"an <b>MRI scan</b> is often performed to look for early signs of bleeding or a blood clot in the brain. </p><p><font  color=\"#000000\">The doctor can now " +
			"diagnose the stroke as thrombosis or a brain hemorrhage and <b>initiate treatment immediately</b>.</p>"
	};
	
	/**
	 * Page 3 text: five entries for slots 1 to 5. Entry 0 has no coloured heading, while entries 1
	 * to 4 use the colours of slots 2 to 5.
	 */
	String[] listContent3 = {
			"<p><font  color=\"#000000\">In cases of stroke, it is very often a blood clot in the brain blocking the " +
			"flow of blood to part of the brain. Blood clots are responsible for about 80-85% of all stroke cases in the U.S. </p>",
			"<p><b><font  color=\"#27ae61\">Thus, the initial treatment is to remove the clot as soon as possible,</font></b><font  color=\"#000000\"> so blood can " +
			"flow to the affected area, thereby limiting the damage. </p>" +
			"<p><font  color=\"#000000\">The following treatments are most often used: </p>",
			"<p><b><font  color=\"#f0bd00\">Thrombolysis</font></b><br/><font color=\"#000000\"> </p>" +
			"<p><font  color=\"#000000\">A concentrated blood clot treatment, administered intravenously as soon as possible after diagnosis. " +
			"This is intended to thin the blood, so it can flow past the clot and dissolve it. In the U.S., there are guidelines for thrombolysis treatment, which " +
			"is the treatment of choice in U.S. hospitals during the acute phase. </p>",
			"<p><b><font  color=\"#3978E1\">Thrombectomy </font></b><br/><font color=\"#000000\"></p>" +
			"<p><font  color=\"#000000\">An operation intended to remove a blood clot by inserting a catheter into a blood vessel and guiding it to the clot. " +
			"<br />Some instruments are pushed past the clot and then extended - then pulling the clot out when withdrawn. <br />Other instruments are stopped " +
			"at the clot, after which the clot is sucked into the instrument. </p>" +
			"<p><font  color=\"#000000\">In stroke cases, a thrombectomy is usually performed only if thrombolysis cannot dissolve the clot. </p>",
			"<p><b><font  color=\"#9E57B3\">When the clot is removed, the acute phase is over</b></font><font  color=\"#000000\"> and it can be decided how to " +
			"minimize the risk of blood clots in the future. Usually a regimen of <b>blood-thinning medication</b> is started, in the form of aspirin to be taken " +
			"once a day. This should be followed either for life or until a subsequent assessment of risk factors. The doctor may also choose to prescribe an <b>anti-platelet drug</b> such " +
			"as Clopidogrel, which makes platelets less \"sticky\" and therefore minimizes the chance of a new clot. </p>" +
			"<p><font  color=\"#000000\">If blood pressure is still too high, <b>blood</b> <b>pressure</b> <b>medication </b>is often prescribed. Similarly, <b>lipid-lowering " +
			"medications</b>, such as statins, are prescribed if cholesterol levels are too high.</p>"
	};
	
	/**
	 * Page 4 text: three entries, the same slot count as page 1, so case 4 hides the same slots as
	 * case 1.
	 */
	String[] listContent4 = {
			"<p><b><font color=\"#FF0000\">Treatment options for brain hemorrhage are very different </font></b><br/>" +
			"<font color=\"#000000\">from treatment options for thrombosis.</p><p><font  color=\"#000000\">In an emergency, the doctor will focus primarily on <b>stabilizing the patient</b>, " +
			"among other things by focusing on reducing blood pressure and any increased pressure in the brain, as well as preventing further bleeding. This can be done by: </p>",
			"<p><b><font  color=\"#27ae61\">Drug treatment </font></b><br/><font color=\"#000000\"></p>" +
			"<p><font  color=\"#000000\">Antihypertensives may be given to prevent further damage and bleeding. If the victim is already on blood thinners, these should be " +
			"stopped immediately and counter acted with another treatment to prevent further blood collecting in the brain. </p>",
			"<p><b><font color=\"#f0bd00\">Surgery </font></b><br/><font color=\"#000000\"></p>" +
			"<p><font  color=\"#000000\">An emergency operation called <b>Craniotomy</b> may be performed, the purpose of which is to remove excess blood from the brain and repair damaged blood vessels. </p>" +
			"<p><font  color=\"#000000\">A small portion of the skull is removed in order to gain direct access to the brain and remove the pressure from inside the skull, which may have accumulated due to a bleeding.</p>"
	};
	
	/**
	 * Page 5 text: six entries, the only page that fills every slot. A seventh entry would need a
	 * seventh slot in the layout and another set of three fields.
	 */
	String[] listContent5 = {
			"<p><font  color=\"#000000\">Following acute treatment, the affected patient is assessed in different areas in order to determine " +
			"subsequent effects/disabilities, and thus determine the need for medication, further treatment, and rehabilitation: </p>",
			"<p><b><font  color=\"#27ae61\">Assessment of swallowing function</font></b><br/><font color=\"#000000\"></p>" +
			"<p><font  color=\"#000000\">Stroke sufferers may have difficulty swallowing, and this should be tested shortly after the acute phase. " +
			"Stroke victims who are unable to swallow are usually hooked up to an IV, so they can be kept hydrated. </p>" +
			"<p><font  color=\"#000000\">If the swallowing function is not recovered within a short time, a probe may be inserted through the nose into the stomach, " +
			"so that the patient can take in food until the swallowing function recovers – possibly through rehabilitation and an occupational therapist. </p>",
			"<p><b><font  color=\"#f0bd00\">Assessment of verbal ability </font></b><br/><font color=\"#000000\"></p>" +
			"<p><font  color=\"#000000\">Patients may have trouble speaking and understanding speech. If this is suspected, a referral may be made to a specialist who " +
			"can assess the situation and develop a plan for treatment/training. </p>",
			"<p><b><font  color=\"#3978E1\">Assessment of mobility </font></b><br/><font color=\"#000000\"></p>" +
			"<p><font  color=\"#000000\">A physical therapist will often determine whether the affected person can sit, stand, and walk, as well as identify " +
			"postural instability and loss of strength, if any. By performing various tests, the physical therapist assesses the patient in different areas " +
			"and establishes a rehabilitation plan. Rehabilitation should start as soon as possible. </p>",
			"<p><b><font  color=\"#9E57B3\">Assessment of sensitivity </font></b><br/><font color=\"#000000\"></p>" +
			"<p><font  color=\"#000000\">An occupational therapist can assess decreased sensation in the paralyzed areas and perform tests to determine " +
			"the degree of decreased sensitivity. Following an assessment, a rehabilitation plan will be established and implemented as soon as possible. </p>",
			"<p><b><font  color=\"#EA5431\">Other assessments </font></b><br/><font color=\"#000000\"></p>" +
			"<p><font  color=\"#000000\">Depending on the situation of the patient, doctors and other staff perform several tests and include other elements in the complete " +
			"rehabilitation plan. At the time of discharge to the patient’s own home, it is important to have an established rehabilitation program that can be executed and maintained at home.</p>"
	};
	
	/**
	 * Runs each time the fragment's view is built. Because the views are freshly inflated in the
	 * state the layout defines, the GONE calls in setContent never have to be undone for a later
	 * page.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Static state shared with MainActivity, reset to 0 whenever a treatment page opens.
		MainActivity.AddDayVisible=0;
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; passing true would add it twice.
		View rootView = inflater.inflate(R.layout.fragment_treatment1, container, false);
		MainActivity.isCurrentTreatment = true;	
		
		// Every id must exist in fragment_treatment1, or findViewById returns null and setContent
		// throws NullPointerException when it reaches that field.
		textViewTreatment1 = (TextView)rootView.findViewById(R.id.textViewTreatment1);
		textViewTreatment2 = (TextView)rootView.findViewById(R.id.textViewTreatment2);
		textViewTreatment3 = (TextView)rootView.findViewById(R.id.textViewTreatment3);
		textViewTreatment4 = (TextView)rootView.findViewById(R.id.textViewTreatment4);
		textViewTreatment5 = (TextView)rootView.findViewById(R.id.textViewTreatment5);
		textViewTreatment6 = (TextView)rootView.findViewById(R.id.textViewTreatment6);

		linearLayoutTreatment1 = (LinearLayout)rootView.findViewById(R.id.linearLayoutTreatment1);
		linearLayoutTreatment2 = (LinearLayout)rootView.findViewById(R.id.linearLayoutTreatment2);
		linearLayoutTreatment3 = (LinearLayout)rootView.findViewById(R.id.linearLayoutTreatment3);
		linearLayoutTreatment4 = (LinearLayout)rootView.findViewById(R.id.linearLayoutTreatment4);
		linearLayoutTreatment5 = (LinearLayout)rootView.findViewById(R.id.linearLayoutTreatment5);
		linearLayoutTreatment6 = (LinearLayout)rootView.findViewById(R.id.linearLayoutTreatment6);
		
		imageViewSeparate1 = (ImageView)rootView.findViewById(R.id.imageViewSeparate1);
		imageViewSeparate2 = (ImageView)rootView.findViewById(R.id.imageViewSeparate2);
		imageViewSeparate3 = (ImageView)rootView.findViewById(R.id.imageViewSeparate3);
		imageViewSeparate4 = (ImageView)rootView.findViewById(R.id.imageViewSeparate4);
		imageViewSeparate5 = (ImageView)rootView.findViewById(R.id.imageViewSeparate5);
		imageViewSeparate6 = (ImageView)rootView.findViewById(R.id.imageViewSeparate6);
		
		// getArguments() must be non-null, so the fragment has to be built with setArguments, as
		// TreatmentFragment does. A missing "content" key makes getInt return 0, which takes the
		// default branch: the action bar is left untouched and all six slots stay as inflated.
		setContent(getArguments().getInt("content"));
		return rootView;
	}

	/**
	 * Maps a page number to an icon, a title, a set of hidden slots and a text array. For example,
	 * content 2 hides slots 3 to 6 and puts listContent2[0] and listContent2[1] into slots 1 and
	 * 2, so two sections show.
	 */
	private void setContent(int content) {
		switch(content){
		case 1:
			// actionBarIcon and actionBarTitle are static views held by MainActivity, and they
			// must be non-null by the time this view is created.
			MainActivity.actionBarIcon.setImageResource(R.drawable.treatment_icon_bar_1);
			MainActivity.actionBarTitle.setText(R.string.treatment_symptoms);

			// Three entries on this page, so slots 4 to 6 and their separators are removed.
			linearLayoutTreatment4.setVisibility(View.GONE);
			linearLayoutTreatment5.setVisibility(View.GONE);
			linearLayoutTreatment6.setVisibility(View.GONE);
			
			imageViewSeparate4.setVisibility(View.GONE);
			imageViewSeparate5.setVisibility(View.GONE);
			imageViewSeparate6.setVisibility(View.GONE);
			
			// Entry i goes to slot i+1; fromHtml turns the p, b, br and font tags into styled
			// spans.
			textViewTreatment1.setText(Html.fromHtml(listContent1[0]));
			textViewTreatment2.setText(Html.fromHtml(listContent1[1]));
			textViewTreatment3.setText(Html.fromHtml(listContent1[2]));
			break;
		case 2:
			MainActivity.actionBarIcon.setImageResource(R.drawable.treatment_icon_bar_2);
			MainActivity.actionBarTitle.setText(R.string.treatment_hospital);

			// Only two entries, so slots 3 to 6 go.
			linearLayoutTreatment3.setVisibility(View.GONE);
			linearLayoutTreatment4.setVisibility(View.GONE);
			linearLayoutTreatment5.setVisibility(View.GONE);
			linearLayoutTreatment6.setVisibility(View.GONE);
			
			imageViewSeparate3.setVisibility(View.GONE);
			imageViewSeparate4.setVisibility(View.GONE);
			imageViewSeparate5.setVisibility(View.GONE);
			imageViewSeparate6.setVisibility(View.GONE);
			
			textViewTreatment1.setText(Html.fromHtml(listContent2[0]));
			textViewTreatment2.setText(Html.fromHtml(listContent2[1]));
			break;
		case 3:
			MainActivity.actionBarIcon.setImageResource(R.drawable.treatment_icon_bar_3);
			MainActivity.actionBarTitle.setText(R.string.treatment_ischaemic);

			// Five entries, so only slot 6 is hidden.
			linearLayoutTreatment6.setVisibility(View.GONE);
			imageViewSeparate6.setVisibility(View.GONE);

			textViewTreatment1.setText(Html.fromHtml(listContent3[0]));
			textViewTreatment2.setText(Html.fromHtml(listContent3[1]));
			textViewTreatment3.setText(Html.fromHtml(listContent3[2]));
			textViewTreatment4.setText(Html.fromHtml(listContent3[3]));
			textViewTreatment5.setText(Html.fromHtml(listContent3[4]));
			break;
		case 4:
			MainActivity.actionBarIcon.setImageResource(R.drawable.treatment_icon_bar_4);
			MainActivity.actionBarTitle.setText(R.string.treatment_haemorrhagic);

			// Same slot pattern as case 1: three entries.
			linearLayoutTreatment4.setVisibility(View.GONE);
			linearLayoutTreatment5.setVisibility(View.GONE);
			linearLayoutTreatment6.setVisibility(View.GONE);
			
			imageViewSeparate4.setVisibility(View.GONE);
			imageViewSeparate5.setVisibility(View.GONE);
			imageViewSeparate6.setVisibility(View.GONE);

			textViewTreatment1.setText(Html.fromHtml(listContent4[0]));
			textViewTreatment2.setText(Html.fromHtml(listContent4[1]));
			textViewTreatment3.setText(Html.fromHtml(listContent4[2]));
			break;
		case 5:
			MainActivity.actionBarIcon.setImageResource(R.drawable.treatment_icon_bar_5);
			MainActivity.actionBarTitle.setText(R.string.treatment_recovery);

			// Six entries fill every slot, so nothing is hidden here.
			textViewTreatment1.setText(Html.fromHtml(listContent5[0]));
			textViewTreatment2.setText(Html.fromHtml(listContent5[1]));
			textViewTreatment3.setText(Html.fromHtml(listContent5[2]));
			textViewTreatment4.setText(Html.fromHtml(listContent5[3]));
			textViewTreatment5.setText(Html.fromHtml(listContent5[4]));
			textViewTreatment6.setText(Html.fromHtml(listContent5[5]));
			break;

		// Any other value, 0 included, changes nothing: the slots stay as inflated and the action
		// bar keeps whatever the previous screen set.
		default:
			break;
		}
	}
}
