/*
 * Shows thirteen pieces of advice as an accordion of expandable bordered views, with at most one
 * entry open at a time. onCreateView inflates the layout and collects the thirteen views into
 * viewArray in screen order. It then calls prepareListData, which reads that array to give each
 * view a title, an HTML-rendered body and a click listener on its header. Every header click goes
 * through expandOnlyOne, which collapses whatever is open and uses prev to tell a fresh tap from a
 * second tap on the open entry. The last entry's listener also scrolls the page to the bottom so
 * its opened text comes into view.
 */
package obsaro.com;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zzz.tuan2d.component.ExpandableBorderedTextView;

@SuppressLint("NewApi")
public class AdviceFragment extends Fragment {

	HashMap<String, List<String>> listDataChild;
	/**
	 * Entry titles in display order; item i becomes the title of viewArray[i], so the list must
	 * hold at least as many items as viewArray.
	 */
	List<String> listDataHeader;

	ExpandableBorderedTextView ebtv1, ebtv2, ebtv3, ebtv4, ebtv5, ebtv6, ebtv7,
			ebtv8, ebtv9, ebtv10, ebtv11, ebtv12, ebtv13;
	/**
	 * The thirteen entries in screen order; an index into this array is the position passed to
	 * expandOnlyOne and stored in prev, and it pairs with listDataHeader and the advices list by
	 * index.
	 */
	ExpandableBorderedTextView[] viewArray;

	/**
	 * Index of the entry expandOnlyOne last opened, or -1 when none is open; it starts at -1
	 * because every entry begins collapsed.
	 */
	int prev = -1;

	/**
	 * Looked up in onCreateView and scrolled to the bottom when the last entry is tapped.
	 */
	ScrollView mScrollView;

	@Override
	public void onResume() {
		super.onResume();
		// MainActivity holds its action bar icon and title in static fields that every screen
		// shares, so each fragment sets them itself; doing it on resume restores them when the
		// user comes back after another screen changed them.
		MainActivity.actionBarIcon
				.setImageResource(R.drawable.header_goderad1);
		MainActivity.actionBarTitle.setText("Advice");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView;

		rootView = inflater.inflate(R.layout.fragment_gode_rad, container,
				false);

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
		ebtv11 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView11);
		ebtv12 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView12);
		ebtv13 = (ExpandableBorderedTextView) rootView
				.findViewById(R.id.expandableBorderedTextView13);

		// The array must be filled before prepareListData runs, because that method indexes into
		// it; a view's slot decides which title and body it receives and which index its click
		// passes to expandOnlyOne.
		viewArray = new ExpandableBorderedTextView[] { ebtv1, ebtv2, ebtv3,
				ebtv4, ebtv5, ebtv6, ebtv7, ebtv8, ebtv9, ebtv10, ebtv11,
				ebtv12, ebtv13 };

		mScrollView = (ScrollView) rootView.findViewById(R.id.rfwedwwqef);

		// preparing list data
		prepareListData();

		return rootView;
	}

	/*
	 * Preparing the list data
	 */
	private void prepareListData() {
		// Builds the titles and bodies, then wires each view in viewArray to the pair at the same
		// index; with viewArray still null the loop at the end would throw.
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// Adding header data
		listDataHeader.add("Remember to stay hydrated");
		listDataHeader.add("Stay active");
		listDataHeader.add("Be aware");
		listDataHeader.add("Keep your spirits and your motivation high");
		listDataHeader
				.add("Push yourself – but listen to your body and your brain");
		listDataHeader.add("Use game consoles to stay active at home");
		listDataHeader.add("Everything is rehabilitation");
		listDataHeader.add("Invest in an activity tracking wristband");
		listDataHeader.add("Get the sleep you need");
		listDataHeader.add("Have everything checked out");
		listDataHeader.add("You are your own best friend");
		listDataHeader.add("Buy/rent supportive equipment");
		listDataHeader.add("Eat Omega-3");

		// Adding child data
		List<String> advices = new ArrayList<String>();
		// Bodies are added in the same order as the titles above and body i is shown under title
		// i, so inserting one here needs a matching insertion in listDataHeader.
		advices.add("It is important to drink plenty of fluids in order to keep the body hydrated. Drink at least 1,5 litres a day – preferably more");

		advices.add("Be aware of your handicaps and make sure that you have a rehabilitation plan for each of them. Do your exercises every day in order to secure a continuous progress");

		advices.add("Contact your doctor if symptoms come back or worsen. There is an increased risk of suffering a new stroke after the first. Make sure that your relatives know about this risk and the symptoms that follow (impairment of speech, hemiplegia (paralysis of a group of muscles in one side of the body), difficulties balancing etc.), and that they understand the importance of calling an ambulance if this happens in order for you to receive the proper medical treatment as soon as possible. ");

		advices.add("It is important that you keep a positive state of mind and that you stay active – despite the handicaps that limit you. Many people suffering from a stroke become depressed during the rehabilitation period for different reasons. Besides the obvious reasons for avoiding the depression, it is vital that you keep the depression away as it can block the effectiveness and speed of your progress."
				+ "Listen to music, go for long walks with friends and family, watch comedies, play board games, go see some stand-up, eat your favorite food and do what you enjoy");

		advices.add("Your rehabilitation is not only meant to rebuild you physically. Your brain needs exercise too. When the brain feels stressed and tired, push it a bit more and then rest. It is essential that the limitations of the brain are pushed and explored, but it is equally important that the brain gets time to rest ");

		advices.add("Buy a Playstation with move controllers or a Nintento Wii. Buy different fitness and sports games so you can stay active in your own home. It requires an investment but it is a good investment in your health. Furthermore it provides you and your friends and family with the opportunity for a shared fun activity ");

		advices.add("Except lying in bed or sitting on the couch. As soon as you are up walking or bicycling, you are keeping both your body and brain activated. The brain gets many impressions from being outside in the world – so remember getting out and staying active");

		advices.add("For some it can be very useful to have a meaningful and measurable goal. With an activity tracking wristband, you can get an overview of your daily steps, sleep, food/calorie intake etc. You can find the two suggested wristbands in the Products-page of the app. Both are very affordable at a price below $150. But they do depend on a smartphone for the viewing of the data. The wristband Jawbone UP is very recommendable, as it is both easy to use and fashionable as it comes in many different colours. ");

		advices.add("It is of the outmost importance that you provide your brain with the rehabilitation time it needs. Allow yourself to sleep longer than you normally do. ");

		advices.add("The brain is a complicated organ. It can be difficult to know what parts of your brain that have been damaged, and therefore it is important to receive a thorough overview of all your handicaps, as this is essential to your rehabilitation therapy. Talk to your therapist about testing your sense of touch, your sight, your strength, your balance and your speech as well as checking up on any possible cognitive difficulties.");

		// The <br/> tags in this and later bodies become line breaks because every body passes
		// through Html.fromHtml; plain newline characters would be collapsed by that conversion.
		advices.add("For many stroke survivors, being back in work after a long time off sick can come as quite a shock, no matter how well-prepared they feel before they go back. They report that tasks that were easy before the stroke become arduous afterwards, and that regaining skills, confidence and stamina can take a long time. ”Maria's” quote illustrates the experiences of many:<br/><br/>"
				+ "\"I'm not able to cope with my job anymore and I'm very unhappy as a result. It’s not the physical side of working in an office that I have problems with, it’s the mental stuff, like being organized and keeping my desk in order. Things I wouldn't have thought twice about pre-stroke. … I really enjoyed work before I had the stroke but now it’s making me so miserable. My boss and colleagues have been sympathetic, although I feel that this is beginning to wear thin, especially as a year has passed since I had the stroke\".<br/><br/>"
				+ "A number of stroke survivors might perceive covert or overt attempts by their employer to get them to resign and described the stresses that they caused. If this happens to you, open communication is generally the first strategy to adopt; if you can, talk things over with your line manager or, in larger organisations, the Personnel or Human Resources department. The problem might be, for example, ignorance or misunderstanding. Otherwise seek help, preferably before things get too bad, e.g. from your union.");

		advices.add("After your discharge, it may be a good idea to buy or rent equipment, so you can train at home. If you have the opportunity to try some different tools during the institutional part of your rehabilitation, you can find out what works best and then order that for your home. In the app's Product section you can find products which may be beneficial for your rehabilitation.<br/><br/>"
				+ "In some places, you also have the option of renting equipment - see the app's Link section where you can find some shops, which also rent equipment on a daily or monthly basis.");

		advices.add("Beets, chicken, and tomatoes are good brain food, but recent research confirms that especially omega-3 fatty acids are effective if you want to keep the brain in top shape. Omega-3 fatty acids are found in abundance in oily fish, such as mackerel, lumpfish, salmon, and smoked herring. Tests on monkeys that have been placed on a diet high in omega-3, show, among other things, that monkeys develop more connected and well-organized neural networks in more places than a monkey on a normal diet.<br/><br/>"
				+ "Since the body cannot produce omega-3 fatty acids, it is important to get it through our diet.<br/><br/>"
				+ "Omega-3 includes docosahexaenoic acid (DHA), which is a primary part of the human brain, and which has proven important in brain and vision development. Omega-3 has also proven beneficial for such things as stabilizing heart rhythm, dilating blood vessels (decreasing blood pressure), lowering cholesterol, preventing blood clotting (minimizes the risk of thrombosis) and reduces inflammation and irritation (anti-inflammatory, prevents atherosclerosis, decreases pain, etc.)<br/><br/>"
				+ "Omega-3 is also available as fish oil capsules or outright krill oil capsules. <br/><br/>"
				+ "IMPORTANT: Check with your doctor before you start an outright regimen of omega-3 supplements, as the oil can thin your blood even further. Have a general talk with a doctor and possibly a dietitian about your diet.");

		// Loops over viewArray's length, so listDataHeader and advices must each hold at least
		// that many items or get(i) throws IndexOutOfBoundsException; both currently hold
		// thirteen.
		for (int i = 0; i < viewArray.length; i++) {
			// The listeners capture pos rather than i because a local captured by an anonymous
			// class must be effectively final, and i changes on every pass.
			final int pos = i;

			// The last item also scrolls to the bottom when clicked
			if (pos == viewArray.length - 1) {

				// Here i is 12, the last index; title and body are set as in the else branch, and
				// only the click listener differs.
				viewArray[i].setGroupTitle(listDataHeader.get(i).toString());

				// Html.fromHtml turns markup such as <br/><br/> into styled text with real line
				// breaks.
				viewArray[i].setExpandingText(Html.fromHtml(advices.get(i)
						.toString()));
				// Only the header layout gets a listener, and the tap toggles the entry through
				// expandOnlyOne.
				viewArray[i].getGroupLayout().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								expandOnlyOne(pos);
								Log.e("IF HAPPENED", "TRUE");
								// post queues the scroll to run after the current click handling,
								// giving the expansion a chance to be laid out first, so the
								// child's bottom edge already counts the opened text.
								mScrollView.post(new Runnable() {
									@Override
									public void run() {
										// Scrolls to the bottom edge of the ScrollView's only
										// child, its full content height, and the ScrollView
										// limits this to the furthest position it can reach.
										mScrollView.scrollTo(0,
												mScrollView.getChildAt(0).getBottom());
									}
								});
							}
						});

			} else {

				// All other entries only toggle through expandOnlyOne and leave the scroll
				// position as it is.
				viewArray[i].setGroupTitle(listDataHeader.get(i).toString());
				viewArray[i].setExpandingText(Html.fromHtml(advices.get(i)
						.toString()));
				viewArray[i].getGroupLayout().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								expandOnlyOne(pos);
							}
						});
			}
		}

	}

	/**
	 * Keeps at most one entry open. Starting from prev = -1: tapping entry 3 collapses all,
	 * expands 3 and sets prev to 3; tapping 5 collapses 3, expands 5 and sets prev to 5; tapping 5
	 * again collapses everything and, since prev equals 5, leaves it closed and resets prev to -1.
	 * pos must be a valid index into viewArray.
	 */
	public void expandOnlyOne(int pos) {
		// We close any other expanded view
		for (int i = 0; i < viewArray.length; i++) {
			// Only views that report being expanded are collapsed, so closed entries are not asked
			// to collapse.
			if (viewArray[i].isExpanded())
				viewArray[i].Collapse();
		}
		// If we pressed the same one again, it stays collapsed
		if (prev == pos) {
			// The loop has already closed this entry; resetting prev to -1 makes the next tap on
			// it count as fresh and open it.
			viewArray[pos].Collapse();
			prev = -1;
		} else {
			// We expand the one we pressed
			viewArray[pos].Expand();
			// Remembered so that a second tap on the same entry is recognized as a request to
			// close it.
			prev = pos;
		}
	}

}
