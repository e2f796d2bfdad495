/*
 * Shows a fixed list of twelve questions with HTML-formatted answers as expandable entries.
 * onCreateView builds the questions and answers arrays, looks up the entry views by id into
 * viewArray and calls prepareData. prepareData gives entry i the question and answer at index i,
 * plus a click handler on its title row. That handler calls expandOnlyOne, which collapses every
 * open entry and then opens the tapped one, unless the tapped one was already the open one, and it
 * records the open index in prev. onResume puts the FAQ icon and title into the shared header
 * views held by MainActivity.
 */
package obsaro.com;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import zzz.tuan2d.component.ExpandableBorderedTextView;

/**
 * NewApi lint errors are suppressed and TargetApi marks the class as written for Jelly Bean, so
 * calls here that need a newer API than the minimum are not flagged. Neither annotation changes
 * what runs on older devices.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class FAQFragment extends Fragment {
	/**
	 * Parallel arrays: questions[i] is the title and answers[i] the HTML body of entry i. Both are
	 * rebuilt on every onCreateView and must hold at least as many items as viewArray.
	 */
	String [] questions, answers;
	
	/**
	 * Set to the layout's scroll container in onCreateView.
	 */
	ScrollView mScrollView;
	
	private TextView valueTV;
	
	/**
	 * Per-entry views looked up by id. The ones assigned in onCreateView are also gathered into
	 * viewArray, and the rest of the class works only through that array.
	 */
	ExpandableBorderedTextView ebtv1,ebtv2,ebtv3,ebtv4,ebtv5,ebtv6,ebtv7,ebtv8,ebtv9,ebtv10,ebtv11,ebtv12,ebtv13;
	
	String realURL = "https://www.sundhed.dk/borger/sygdomme-a-aa/sociale-ydelser/sociale-ydelser/sygedagpenge/sygemelding-og-sygedagpenge-loenmodtagere-og-ledige";
	String visibleURL = "Læs mere her";
	
	/**
	 * Entry views in display order. An index into this array is also the index into questions and
	 * answers, and the value kept in prev.
	 */
	ExpandableBorderedTextView[] viewArray;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {

		// attachToRoot is false: container only supplies layout parameters, and the fragment
		// manager attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.fragment_faq, container, false);
		
		
		// Twelve questions in the order the entries appear on screen; index i here pairs with
		// answers[i] and viewArray[i].
		questions = new String[] { "Can I drive a car?", "What consequences might the stroke have?", "What can I do now?", "How long can I be on sick leave?",
				  "Has my treatment been too bad/slow?", "Can I be fired because of long-term sick leave?","What do I do, if I cannot work as before? ","Can I get in-home assistance?", "What will happen, if I can no longer drive?",
				  "What about rehabilitation after returning home?", "Types of Rehabilitation Programs", "What is necessary if I am quickly treated and released?"
		};

		
		
		// Twelve answers, one for each question and in the same order. Most use HTML paragraphs,
		// bold and anchors, which Html.fromHtml turns into styled text in prepareData. Answers
		// without tags come out as one plain paragraph with runs of whitespace collapsed.
		answers = new String[]{
				
				
				"<p>Your doctor must report to the Department of Transportation (DOT) that you have had a stroke. This is because it might be dangerous for you to drive a car. You doctor reports to the department of transportation that you have had a stroke. You must undergo a medical evaluation as dictated by your state.</p>"+
				
				"<p>You may return to driving if you have no major changes in:</p>"+
			    "<p>- Your vision </p>"+
			    "<p>- Your physical skills </p>"+
			    "<p>- Your thinking such as problem-solving or judgment</p>"+
				
				"<p>When your doctor is not sure if you are ready to drive, he or she may tell you to go to a special driving center for more tests.</p>"+
				
				"<p>Following an evaluation, a physician may allow you to drive but with certain restrictions. These may include:</p>"+
				
				"<p>- Daytime driving only </p>"+
				"<p>- No interstate or freeway driving</p>"+
				"<p>- No driving with passengers</p>"+
				"<p>- No long distance driving</p>"+
			
				"<p>The state accepts reports of potentially unsafe drivers from police officers, the courts, physicians, family members and hospitals. The licensing agency will refuse to issue or renew a license if a person's treating physician or optometrist makes a written statement that the person is not capable of safely operating a vehicle.</p>",
				
				
				"Brain diseases are very complex and not two cases are the same. The consequences depend on which part of your brain has been affected, how old you are as well as your own effort and commitment to the rehabilitation. Most people who have suffered a stroke live with the after-effects for the rest of their lives, while others can return to a normal life with no consequences. Some of the most common after-effects are paralysis, tiredness, difficulties concentrating, sensory impairment and aphasia. Talk to your doctor about the possible after-effects, but do not expect a definitive answer as it is difficult to predict. Make sure that you do your best in order to free yourself from the after-effects. You do not want to leave your physical and mental rehabilitation therapy with after-effects knowing that you did not do your absolute best when time was. " +
				" ",
				
				
				"<p>Exercise, rest, exercise, sleep and exercise. Find out what motivates you and use it in your rehabilitation therapy. The faster and the more you exercise, the better. This will help you minimize and overcome your symptoms and after-effects in the long run. However, it is still important that you take all the time you need for resting and sleeping. But find that happy medium between intense activity and restitution. For the first time since you were a child, your brain is wide open for learning techniques such as sitting, walking and bicycling. </p>" +
				"<p>Ask yourself what your everyday challenge should be. It can easily be things that used to be simple but have now become difficult and challenging, such as being social, listening to music, watching a film or more physically challenging things such as controlling your balance and mastering walking again. It can be a challenge, but meet that challenge! Put on a film, watch as much as you possibly can and pause it – you can always finish watching it another day. Invite your family and friends over, but inform them that you are probably not able to be as social as you used to be, and send them home before your brain says ‘enough’. </p>",
				
				
				"<p>Many employers say they are concerned with health and safety issues and adhering to insurance conditions, so they may not want you back until you are assessed as fit for work. Your employer may ask your GP, hospital consultant or an occupational health physician to do this assessment. Therefore, it is important to start work when the time feels right for you. </p>" +
				
				
				"<p>Don’t push yourself to return to work too early. Take full advantage of any sick leave that is offered. A staged return to work, e.g. mornings only and a reduced workload for some time, has helped many get back to work. Try to build up hours and responsibilities gradually. </p>" +
				"<p>If you’re unsure about when to return to work you could consider asking somebody who has been helping you during your recovery to liaise between you and your employer, e.g. your Occupational Therapist, psychologist or other key worker.</p>",
				
				
				"<p>In the United States, medical errors are compensated under the tort system, which seeks to deter negligence by monetarily punishing negligent providers and compensating the injured parties with those funds.</p>"+
				
				"<p>The system, however, has some important limitations. Because the litigation system can only deter negligence and compensate patients for injuries attributable to negligence, most patients who experience adverse events will have no recourse through the litigation system. This, however, does not prevent them from suing. Many patients sue when an injury occurs because they fail to understand the fundamental differences between an adverse event and a medical error or the difference between system errors and true negligence. As a result, an overwhelming amount of time and money is spent on fruitless litigation that serves neither to compensate the injured patient nor to improve health care.</p>" +
				
				"<p>More than 60 percent of all filed medical malpractice lawsuits are summarily dismissed as having no grounds for even the initial filing. According to a claim trend analysis from medical liability insurers, less than 1 percent of all filed medical malpractice claims actually result in a verdict for the plaintiff. Even in these cases, most of the award is consumed by the attorney and administrative costs. Of the $76 billion to $126 billion spent each year in the United States on medical malpractice litigation, very little ends up compensating the patient.</p>" +
				  
				"<p>According to the Kaiser Family Foundation, 10,739 medical malpractice claims were paid in 2009 out of the more than 85,000 suits filed annually. Statistics from the U.S. Bureau of Justice show that plaintiffs won less than a quarter of the trials, and on average plaintiffs received $400,000, although, medical malpractice cases are complicated, even more so when a hospital is sued. Typically, their insurance carriers fight very hard because of the amount of money at stake. It's important that you have a good understanding of when a hospital might be sued, and ask your attorney if you have any questions.</p>",
				
				
				"Yes, a victim can be fired from long-term leave if very little or no efforts are made to maintain constant communication with the employer. Outside the cases of negligence on the part of the victim to report his sickness/disesase to his employer and maintain constant correspondence with the employer, it is generally difficult for an employer to fire an employee as many employee union groups frown seriously against the unjustified firing of a fellow member due to a long-term sick leave taken.",
				
				
				"<p>If you cannot work as before, negotiation is always the best way forward. Discuss with your line manager (with your supporter if necessary) difficulties you are encountering and how they might be eased. Some of the most effective adjustments include:</p>" +
				"<p>· changes to duties and / or allocating to another employee tasks which can no longer be done by you</p>"+
			  
				"<p>· transfer to another post</p>"+
				
				"<p>· providing practical aids and technical equipment</p>",
				
				
				"In-home care services are for victims who need help with daily activities and personal care, such as household chores, meal preparation or bathing or if just in need of companionship. In-home care services offer assistance with everyday activities. The costs for these services and the eligibility requirements vary. Often, you will have to hire someone from an agency or someone you know and pay out of pocket. In some communities volunteer organizations may be able to help. While Medicare will not pay for these services, Medicaid (government health insurance for low-income people - this program may go by a different name in your state) covers limited in-home care or chore services for those who qualify. If you’re 60 or older, you may also be eligible for other government programs administered through the local department on aging such as transportation services, meals programs (i.e., Meals on Wheels) and limited in-home personal care and chore services.",
				
				
				"<p>Public transport may not always be a practical alternative for people who are no longer able to drive. The National Stroke Association (<a href=\"http://www.stroke.org/\">http://www.stroke.org/</a>) can discuss options such as:</p>" +
				"<p>· Total Mobility card for half price taxi fares</p>" +
				"<p>· Information about wheelchair accessible taxis in your area</p>" +
				"<p>· Availability of hospital organized transport </p>" +
				"<p>· services for access to appointments</p>" +
				
				"<p>· Personal driving services (paid)</p>" +
				"<p>· Driving by volunteers</p>",
				
				"Some people do not need rehabilitation after a stroke because the stroke was mild or they have fully recovered. Others may be too disabled to participate. However, many patients can be helped by rehabilitation. Hospital staff will help the patient and family decide about rehabilitation and choose the right services or program.",
				
				"<p>There are several kinds of rehabilitation programs: </p>" +
				"<p>· <b>Hospital programs.: </b>These programs can be provided by special rehabilitation hospitals or by rehabilitation units in acute care hospitals. Complete rehabilitation services are available. The patient stays in the hospital during rehabilitation. An organized team of specially trained professionals provides the therapy. Hospital programs are usually more intense than other programs and require more effort from the patient. </p>" +
				"<p>· <b>Nursing facility (nursing home) programs.: </b>As in hospital programs, the person stays at the facility during rehabilitation. Nursing facility programs are very different from each other, so it is important to get specific information about each one. Some provide a complete range of rehabilitation services; others provide only limited services. </p>" +
				"<p>· <b>Outpatient programs.: </b>Outpatient programs allow a patient who lives at home to get a full range of services by visiting a hospital outpatient department, outpatient rehabilitation facility, or day hospital program.</p>" +
				
				"<p>· <b>Home-based programs.: </b>The patient can live at home and receive rehabilitation services from visiting professionals. An important advantage of home programs is that patients learn skills in </p>" +
				"<p>the same place where they will use them.</p>" +
				
				"<p>· <b>Individual Rehabilitation Services</b></p>" +
				"<p>Many stroke survivors do not need a complete range of rehabilitation services. Instead, they </p>" +
				"<p>may need an individual type of service, such as regular physical therapy or speech therapy. </p>" +
				"<p>These services are available from outpatient and home care programs.</p>" +		
				"<p><b>Choosing a Rehabilitation Program</b></p>" +
				"<p>The doctor and other hospital staff will provide information and advice about rehabilitation programs, but the patient and family make the final choice. Hospital staff know the patient's disabilities and medical condition. They should also be familiar with the rehabilitation programs in the community and should be able to answer questions about them. The patient and family may have a preference about whether the patient lives at home or at a rehabilitation facility. They may have reasons for preferring one program over another. Their concerns are important and should be discussed with hospital staff.</p>" +
				"<p><a href=\"http://www.strokecenter.org/wp-content/uploads/2011/08/Recovering-After-a-Stroke.pdf\">StrokeCenter offers more information </a><i></i></p>" ,
				
				
				"<p>First of all, if you had a stroke and it has been dealt with quickly, be very happy. In most cases quick treatment will mean that you will have far fewer and less serious consequences, because fewer brain cells are dead. </p>" +
				"<p>For a period after the injury, however, it is important that you be aware that a few things have changed. While the injury is short-term, there may well be some changes in the affected area of the brain. These may appear as slight symptoms, which nursing staff may have missed before your discharge - perhaps because the effects only become apparent in the \"real world\" or in social situations. In this case, it would be good to know the extent of any symptoms - even if they are fewer and perhaps less pronounced than one might see in others who did not receive prompt treatment. Give yourself time to consider, whether anything feels different. </p>" +		
				
				"<p>The app allows you to test yourself in certain areas, based on both standardized tests used in healthcare facilities, as well as by using a daily journal, where you can record quickly and easily what your health is on a daily or weekly basis. Contact your doctor, if you feel that you have symptoms that should be attended to - and if necessary get a referral to a neurologist or a neurology department that takes treats stroke and the consequences thereof. A practitioner may not necessarily be able to assess the extent of neurological damage and consequences - so be sure to get a referral to a specialist if you feel that something needs clarification.</p>"
				
			
				};
		
		
		
		// Each cast needs the matching id in fragment_faq to be an ExpandableBorderedTextView. If
		// an id is missing, the field stays null and prepareData throws a NullPointerException
		// when it reaches that slot.
		ebtv1 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView1);
		ebtv2 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView2);
		ebtv3 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView3);
		ebtv4 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView4);
		
		ebtv5 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView5);
		ebtv6 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView6);
		ebtv7 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView7);	
		ebtv8 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView8);
		
		ebtv9 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView9);
		ebtv10 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView10);
		ebtv11 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView11);
		ebtv12 = (ExpandableBorderedTextView) rootView.findViewById(R.id.expandableBorderedTextView12);
		
		mScrollView = (ScrollView) rootView.findViewById(R.id.fdas);
		// The position in this array, not the number in the id, decides what an entry shows: the
		// view with id expandableBorderedTextView1 sits at index 0 and gets questions[0] and
		// answers[0].
		viewArray = new ExpandableBorderedTextView[]{ebtv1,ebtv2,ebtv3,ebtv4,ebtv5,ebtv6, ebtv7, ebtv8, ebtv9, ebtv10,ebtv11, ebtv12};
		
		// Must run after viewArray and both text arrays are filled, because prepareData reads
		// every slot of all three.
		prepareData();
		
		return rootView;
	}

	
	
	/**
	 * Gives each entry the title and answer found at its own index and makes its title row toggle
	 * it through expandOnlyOne. onCreateView calls it, so each new view gets fresh listeners.
	 */
	public void prepareData()
	{
		// Looping to viewArray.length means questions and answers need at least that many entries.
		// With 12 views and 12 strings in each array, indexes 0 to 11 are all valid.
		for(int i=0; i<viewArray.length; i++)
	    {
	  	  // The anonymous listener can only read final locals, so the loop index is copied. Each
	  	  // listener keeps its own value; for example, the third entry's listener always passes 2.
	  	  final int pos = i;
	  	  
	  	  viewArray[i].setGroupTitle(questions[i]);
	  	  // Html.fromHtml parses the tags into a Spanned, so paragraphs become line breaks and <b>
	  	  // becomes bold in the expanded text.
	  	  viewArray[i].setExpandingText(Html.fromHtml(answers[i]));
	  	  
	  	  
	  	  // Only the title row gets this listener. A tap on it goes through expandOnlyOne with
	  	  // this entry's index.
	  	  viewArray[i].getGroupLayout().setOnClickListener(new View.OnClickListener() {
	 			
	 			@Override
	 			public void onClick(View v) 
	 			{
	 				// The captured index lets expandOnlyOne compare the tapped entry with prev.
	 				expandOnlyOne(pos);
	 			}
	 		});
	 
	    }
		
	}

	// Index of the currently expanded entry, or -1 when none is open
	private int prev=-1;
	/**
	 * Keeps at most one entry open. The first pass closes every open entry, then the tapped entry
	 * opens unless it is the one recorded in prev. Example: with nothing open (prev -1), tapping 3
	 * opens entry 3 and sets prev to 3. Tapping 5 closes 3, opens 5 and sets prev to 5. Tapping 5
	 * again closes it and sets prev back to -1.
	 */
	public void expandOnlyOne(int pos)
	{
		// Checks every entry, not just the one in prev, so no open entry is left open whatever
		// prev holds.
		for(int i=0; i<viewArray.length; i++)
		{
		  	   // Only entries that report isExpanded are collapsed; closed entries are left alone.
		  	   if(viewArray[i].isExpanded())
		  	   {
		  		   viewArray[i].Collapse();
		  	   }
		}
		
		// prev equal to pos means the tapped entry was the open one. The loop above has already
		// collapsed it, and this branch records that nothing is open.
		if(prev==pos)
		{
			viewArray[pos].Collapse();
			// Resetting to -1 means the next tap on this entry no longer matches prev and opens it
			// again.
			prev = -1;
		}
		else
		{
			// Every other entry was closed by the loop, so this leaves the tapped entry as the
			// only open one.
			viewArray[pos].Expand();
			// Remembering pos lets a second tap on the same title close it through the branch
			// above.
			prev=pos;
		}
	}
	 
	/**
	 * onResume runs each time the fragment comes back to the front, so the header is set again
	 * even if another screen changed it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		// actionBarIcon and actionBarTitle are static fields of MainActivity, shared by every
		// screen that sets the header, and they must already refer to views when this runs.
		MainActivity.actionBarIcon.setImageResource(R.drawable.header_faq);
		MainActivity.actionBarTitle.setText("FAQ");
	}
}
