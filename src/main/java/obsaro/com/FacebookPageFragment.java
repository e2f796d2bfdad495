package obsaro.com;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Its own view is only an inflated layout. Each onCreateView opens a dialog of eleven pages, and
 * picking one replaces frame_container with a WebViewFragment that reads the address under key
 * "Url".
 */
public class FacebookPageFragment extends Fragment {

	Fragment newFragment;
	
	/**
	 * Index i is opened by dialogButtonN with N = i + 1, so order here must match the buttons
	 * wired below. Indexes 7 and 10 hold the same address. The entries carry no scheme and are
	 * passed on exactly as written.
	 */
	static String[] urls = { "www.facebook.com/AmericanStroke","www.facebook.com/NationalStrokeAssociation?ref=br_tf","www.facebook.com/BrainInjuryAssociationofAmerica","www.facebook.com/pages/National-Institute-of-Neurological-Disorders-and-Stroke/106147289416061?rf=110563045637773","www.facebook.com/strokenetwork","www.facebook.com/BrainInjuryMN","www.facebook.com/braininjurynetwork","www.facebook.com/groups/868389273232056/","www.facebook.com/groups/54540942836/","www.facebook.com/pages/Stroke-Support-GROUP/224737574329745","www.facebook.com/groups/868389273232056/" };

	@Override
	public void onResume() {
		super.onResume();
		// The header icon and title are static views on MainActivity and must already exist. They
		// are set on each resume so they are right again when this fragment comes back from the
		// back stack.
		MainActivity.actionBarIcon.setImageResource(R.drawable.header_hjernesagen);
		MainActivity.actionBarTitle.setText(R.string.facebook_group);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Not attached here because the fragment manager adds the returned view to container
		// itself.
		View rootView = inflater.inflate(R.layout.fragment_facebook,
				container, false);
		
		
		/** Bundle will be used for passing value of url to be opened on the WebView*/
		final Bundle bundle = new Bundle();
		
		/** Custom dialog object*/
		final Dialog dialog = new Dialog(getActivity(), R.style.cust_dialog);
		// Include custom_dialog.xml layout
		dialog.setContentView(R.layout.custom_dialog);
		// Set dialog title
		dialog.setTitle(R.string.facebook_group);

		/** Buttons to opens the facebook pages*/
		RelativeLayout dialogButton1 = (RelativeLayout) dialog.findViewById(R.id.facebook1);
		// Rows 6 to 11 use ids that don't follow the facebookN naming. The ids in custom_dialog
		// alone decide which row opens which urls index. A null from findViewById makes the
		// setOnClickListener call below throw.
		RelativeLayout dialogButton2 = (RelativeLayout) dialog.findViewById(R.id.facebook2);
		RelativeLayout dialogButton3 = (RelativeLayout) dialog.findViewById(R.id.facebook3);
		RelativeLayout dialogButton4 = (RelativeLayout) dialog.findViewById(R.id.facebook4);
		RelativeLayout dialogButton5 = (RelativeLayout) dialog.findViewById(R.id.facebook5);
		RelativeLayout dialogButton6 = (RelativeLayout) dialog.findViewById(R.id.quizAnswer2);
		RelativeLayout dialogButton7 = (RelativeLayout) dialog.findViewById(R.id.quizAnswer4);
		RelativeLayout dialogButton8 = (RelativeLayout) dialog.findViewById(R.id.quizAnswer3);
		RelativeLayout dialogButton9 = (RelativeLayout) dialog.findViewById(R.id.btnMood);
		RelativeLayout dialogButton10 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout05);
		RelativeLayout dialogButton11 = (RelativeLayout) dialog.findViewById(R.id.btnDizziness);

		/** Onclick event of the facebook page1*/
		dialogButton1.setOnClickListener(new View.OnClickListener() {
			// Every handler overwrites "Url" in the one shared Bundle, so it holds only the last
			// chosen address.
			@Override
			public void onClick(View v) {
				// Each click begins its own transaction, as a committed one can't be committed again.
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				/**Will store the corresponding url of the button pressed*/
				bundle.putString("Url", urls[0]);
				// Logs the whole bundle, including the address, at error level.
				Log.e("BUNDLE", bundle.toString());
				
					/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
					newFragment = new WebViewFragment();
					// Arguments go on before the fragment enters the transaction. The support
					// Fragment rejects setArguments once it is active.
					newFragment.setArguments(bundle);
					// The WebViewFragment takes the place of whatever currently fills
					// frame_container.
					transaction.replace(R.id.frame_container, newFragment);
					// Back pops to this fragment. Its onCreateView then runs again and shows the
					// dialog again.
					transaction.addToBackStack(null);
					// The dialog belongs to the activity's window, not this fragment's view, so it
					// stays up unless dismissed explicitly after the commit.
					transaction.commit();
				// Close the currently opened dialog
				dialog.dismiss();

			}
		});

		/** Onclick event of the facebook page2*/
		dialogButton2.setOnClickListener(new View.OnClickListener() {
			// Same steps as page 1, using urls[1].
			@Override
			public void onClick(View v) {
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				/**Will store the corresponding url of the button pressed*/
				bundle.putString("Url", urls[1]);
				Log.e("BUNDLE", bundle.toString());
				
					/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
					newFragment = new WebViewFragment();
					newFragment.setArguments(bundle);
					transaction.replace(R.id.frame_container, newFragment);
					transaction.addToBackStack(null);
					transaction.commit();
				// Close the currently opened dialog
				dialog.dismiss();

			}
		});

		/** Onclick event of the facebook page3*/
		dialogButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				/**Will store the corresponding url of the button pressed*/
				bundle.putString("Url", urls[2]);
				Log.e("BUNDLE", bundle.toString());
				
					/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
					newFragment = new WebViewFragment();
					newFragment.setArguments(bundle);
					transaction.replace(R.id.frame_container, newFragment);
					transaction.addToBackStack(null);
					transaction.commit();
				// Close the currently opened dialog
				dialog.dismiss();

			}
		});

		/** Onclick event of the facebook page4*/
		dialogButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				/**Will store the corresponding url of the button pressed*/
				bundle.putString("Url", urls[3]);
				Log.e("BUNDLE", bundle.toString());
				
					/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
					newFragment = new WebViewFragment();
					newFragment.setArguments(bundle);
					transaction.replace(R.id.frame_container, newFragment);
					transaction.addToBackStack(null);
					transaction.commit();
				// Close the currently opened dialog
				dialog.dismiss();

			}
		});
	
		/** Onclick event of the facebook page5*/
	dialogButton5.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			/**Will store the corresponding url of the button pressed*/
			bundle.putString("Url", urls[4]);
			Log.e("BUNDLE", bundle.toString());
			
				/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
				newFragment = new WebViewFragment();
				newFragment.setArguments(bundle);
				transaction.replace(R.id.frame_container, newFragment);
				transaction.addToBackStack(null);
				transaction.commit();
			// Close the currently opened dialog
			dialog.dismiss();

		}
	});

	/** Onclick event of the facebook page6*/
dialogButton6.setOnClickListener(new View.OnClickListener() {
	// Buttons 6 to 11 map to urls[5] through urls[10].
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		/**Will store the corresponding url of the button pressed*/
		bundle.putString("Url", urls[5]);
		Log.e("BUNDLE", bundle.toString());
		
			/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
			newFragment = new WebViewFragment();
			newFragment.setArguments(bundle);
			transaction.replace(R.id.frame_container, newFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		// Close the currently opened dialog
		dialog.dismiss();

	}
});

/** Onclick event of the facebook page7*/
dialogButton7.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		/**Will store the corresponding url of the button pressed*/
		bundle.putString("Url", urls[6]);
		Log.e("BUNDLE", bundle.toString());
		
			/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
			newFragment = new WebViewFragment();
			newFragment.setArguments(bundle);
			transaction.replace(R.id.frame_container, newFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		// Close the currently opened dialog
		dialog.dismiss();

	}
});

/** Onclick event of the facebook page8*/
dialogButton8.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		/**Will store the corresponding url of the button pressed*/
		bundle.putString("Url", urls[7]);
		Log.e("BUNDLE", bundle.toString());
		
			/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
			newFragment = new WebViewFragment();
			newFragment.setArguments(bundle);
			transaction.replace(R.id.frame_container, newFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		// Close the currently opened dialog
		dialog.dismiss();

	}
});

/** Onclick event of the facebook page9*/
dialogButton9.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		/**Will store the corresponding url of the button pressed*/
		bundle.putString("Url", urls[8]);
		Log.e("BUNDLE", bundle.toString());
		
			/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
			newFragment = new WebViewFragment();
			newFragment.setArguments(bundle);
			transaction.replace(R.id.frame_container, newFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		// Close the currently opened dialog
		dialog.dismiss();

	}
});

/** Onclick event of the facebook page10*/
dialogButton10.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		/**Will store the corresponding url of the button pressed*/
		bundle.putString("Url", urls[9]);
		Log.e("BUNDLE", bundle.toString());
		
			/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
			newFragment = new WebViewFragment();
			newFragment.setArguments(bundle);
			transaction.replace(R.id.frame_container, newFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		// Close the currently opened dialog
		dialog.dismiss();

	}
});


/** Onclick event of the facebook page11*/
dialogButton11.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		/**Will store the corresponding url of the button pressed*/
		bundle.putString("Url", urls[10]);
		// urls[10] is the same address as urls[7], so this row opens the same page as
		// dialogButton8.
		Log.e("BUNDLE", bundle.toString());
		
			/** Replaces the current Fragment with the new one showing corresponding facebook url page*/
			newFragment = new WebViewFragment();
			newFragment.setArguments(bundle);
			transaction.replace(R.id.frame_container, newFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		// Close the currently opened dialog
		dialog.dismiss();

	}
});

		/** Back button functionality*/
		RelativeLayout tilbageButton = (RelativeLayout) dialog.findViewById(R.id.tilbagebutton);
		// Replaces without addToBackStack, so back from the launcher does not return to this
		// fragment. The bundle passed on has no "Url" unless a page was chosen from this dialog.
		tilbageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				/** Replaces the current Fragment with the new one showing Launcher Page*/
				
					newFragment = new LauncherFragment();
					newFragment.setArguments(bundle);
					transaction.replace(R.id.frame_container, newFragment);
					transaction.commit();
					dialog.dismiss();
			}
		});

		// Display the dialog
		dialog.show();
		final String[] strList = { "Hjerneskadet.dk", "Hjernesagen",
				"Hjernesagens Forum for Yngre Ramte",
				"Hjerneskadeforeningen", "Hovedtropperne (16-35 \u00e5r)" };
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the reference to the last fragment created by a click.
		newFragment = null;
	}
}
