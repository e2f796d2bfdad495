/*
 * Builds the home screen. It blanks the shared action bar title and icon, and renders the HTML
 * introduction text. It wires a purchase button that hands off to MainActivity.startPurchase. A
 * tutorial overlay appears only while the TUTORIAL_LAUNCHER flag in MainActivity.sPref is unset,
 * and the flag is set the first time the overlay is shown. The overlay is hidden by its close icon
 * or by any touch on the introduction text, which reaches it through the saved root view.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LauncherFragment extends Fragment {

	/**
	 * Root view kept for hideTutorial; it is null until onCreateView has run.
	 */
	View roView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_launcher, container, false);

		// Done in onCreateView rather than onResume, unlike the other screens, so it runs only
		// when the view is created.
		MainActivity.actionBarTitle.setBackgroundResource(R.drawable.headertransparent);
		MainActivity.actionBarTitle.setText("");
		MainActivity.actionBarIcon.setImageResource(android.R.color.transparent);

		TextView tv1 = (TextView) rootView.findViewById(R.id.launcherTextView);
		initialTutorialDialog(rootView);

		String html = "<b>Dear victim and relatives. </b>"
				+ "<br/><br/>This app is for you \u2013 the one affected by a stroke or the relative of someone who has suffered astroke \u2013 who needs information about the illness, "
				+ "good advice, practical information and information about where to find even more information."
				+ "<br/><br/>The app also contains 4 quizzes which you can use to test how much you know about stroke. "
				+ "It also contains a Daily journal, which you can use to track how the health is evolving, and a tests section "
				+ "which you can use for continually evaluating symptoms such as balance, dizziness and fatigue."
				+ "<br/><br/>This app is developed by a young man \u2013 who has, himself, suffered a stroke \u2013 in close cooperation with the "
				+ "leading specialists within the field of stroke. "
				+ "<br/><br/>The content of the app will regularly be updated. If you want to contribute to the app with your own "
				+ "experiences or knowledge, please use the Feedback feature. "
				+ "<br/><br/>The content of the app is a collection of information from doctors and therapists, personal experiences "
				+ "from patients and their relatives, general information from the Internet, reports from the public sector and "
				+ "good advice from the developer. "
				+ "<br/><br/>The developer reserves the right to disclaim incorrect statements, and it is always important that you "
				+ "get the necessary individualized and personal information from your own therapist and doctor. This is far more "
				+ "important that the general information that this app can provide. "
			+ "<br/><br/>This app contains sponsored ads to keep it free. Please feel free to visit our sponsors once in a while. You can remove the ads for $1.99. ";

		// Html.fromHtml turns the b and br tags above into bold text and line breaks.
		tv1.setText(Html.fromHtml(html));
		
		tv1.setOnTouchListener(new View.OnTouchListener() {
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideTutorial();
				// Returning false leaves the touch unconsumed, so the text view still handles it
				// normally after the overlay is hidden.
				return false;
			}
		});
		
		// The cast requires the host activity to be MainActivity; any other host would throw
		// ClassCastException on the first tap.
		rootView.findViewById(R.id.buttonIAP).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((MainActivity)getActivity()).startPurchase();
			}
		});
		
		roView = rootView;
		return rootView;
	}
	
	// Shows the tutorial overlay only the first time the launcher is opened
	private void initialTutorialDialog(View rootView) {
		final View custom_dialog_tutorial = rootView.findViewById(R.id.custom_dialog_tutorial);
		TextView tView = (TextView) rootView.findViewById(R.id.textViewTutorial);
		tView.setText(R.string.tutorial_home);
		rootView.findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				custom_dialog_tutorial.setVisibility(View.GONE);
			}
		});
		// A missing key reads as false, so the overlay shows on first launch. Because the flag is
		// written as soon as the overlay is shown, later launches hide it even if the user never
		// closed it.
		if(MainActivity.sPref.getBoolean("TUTORIAL_LAUNCHER", false)) {
			custom_dialog_tutorial.setVisibility(View.GONE);
		} else {
			custom_dialog_tutorial.setVisibility(View.VISIBLE);
			// commit writes the flag synchronously before the method returns.
			MainActivity.sPref.edit().putBoolean("TUTORIAL_LAUNCHER", true).commit();
		}
	}
	
	
	public void hideTutorial() {
		// Looks the overlay up again instead of keeping a reference; setting GONE on an already
		// hidden view has no further effect.
		roView.findViewById(R.id.custom_dialog_tutorial).setVisibility(View.GONE);
	}
}
