/*
 * Runs the feedback form: onCreateView restores the saved name and email into the form, and the
 * send button saves them back before validating the input. Validation checks three things in turn:
 * network, empty fields and email format. If all pass, sendMailAsync shows a progress dialog,
 * sends on a worker thread and reports on the UI thread, clearing only the comment after a
 * successful send. Each failure path shows a dialog instead. The action bar views are static
 * fields on MainActivity that every fragment rewrites, so onResume sets them each time this screen
 * comes to the front.
 */
package obsaro.com;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class FeedbackFragment extends Fragment {

	Context context;
	EditText editName;
	EditText editEmail;
	EditText editComment;
	/**
	 * Shared between the two halves of sendMailAsync: onPreExecute assigns it and onPostExecute
	 * dismisses it.
	 */
	ProgressDialog progressDialog;

	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume, not only at creation, because other fragments overwrite the same
		// static action bar views.
		MainActivity.actionBarIcon.setImageResource(R.drawable.feedback_active);
		MainActivity.actionBarTitle.setText("Send Feedback");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		context = getActivity();
		View rootView = inflater.inflate(R.layout.fragment_feedback, container,
				false);

		// The background bitmap repeats along X only, so the header pattern fills the width
		// without being stretched.
		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), R.drawable.bgrepeat));
		bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);

		LinearLayout header = (LinearLayout) rootView
				.findViewById(R.id.headerFeedback);
		header.setBackgroundDrawable(bitmapDrawable);

		RelativeLayout btnSend = (RelativeLayout) rootView
				.findViewById(R.id.sendButtonFeedback);

		editName = (EditText) rootView.findViewById(R.id.nameEditTextFeedbacl);
		editEmail = (EditText) rootView
				.findViewById(R.id.emailEditTextFeedback);
		editComment = (EditText) rootView
				.findViewById(R.id.commentEditTextFeedback);

		// Must run after the EditText lookups above, since loadPrefs writes into editName and
		// editEmail.
		loadPrefs();

		btnSend.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) {

				// Name and email are stored before any check, so even a rejected or unsent attempt
				// keeps what was typed.
				savePrefs();
				// Branch order decides the dialog. No network wins over everything, so an offline
				// empty form gets the connection message. For example, online with email "abc":
				// the first branch fails on isValidEmail, the second fails because the network is
				// up, and the third shows the fill-in message.
				if (isNetworkAvailable() && !checkIfEmpty()
						&& isValidEmail(editEmail.getText().toString())) {
					Log.v("Empty: ", checkIfEmpty() + "");
					// A fresh task instance on each tap, because an AsyncTask can be executed only
					// once.
					new sendMailAsync().execute();
				} else if (!isNetworkAvailable()) {
					Log.v("Empty: ", checkIfEmpty() + "");
					AlertDialog.Builder alertbox = new AlertDialog.Builder(
							new ContextThemeWrapper(getActivity(),
									R.style.cust_dialog));
					alertbox.setNegativeButton(getResources().getString(
							R.string.back), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int arg1) {
							dialog.dismiss();
						}
					});
					alertbox.setMessage("The message could not be sent cause of data connection. Try again later");
					alertbox.setIcon(R.drawable.abc_ic_ab_back_holo_dark);
					alertbox.create().show();
				} else if (checkIfEmpty()
						|| !isValidEmail(editEmail.getText().toString())) {
					Log.v("Empty: ", checkIfEmpty() + "");
					AlertDialog.Builder alertbox = new AlertDialog.Builder(
							new ContextThemeWrapper(getActivity(),
									R.style.cust_dialog));
					alertbox.setNegativeButton(getResources().getString(
							R.string.back), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int arg1) {
							dialog.dismiss();
						}
					});
					alertbox.setMessage("Alle info bedes udfyldt");
					alertbox.setIcon(R.drawable.abc_ic_ab_back_holo_dark);
					alertbox.create().show();
				}

			}
		});

		return rootView;
	}

	/**
	 * Uses the same NAME and EMAIL keys that loadPrefs reads; commit writes synchronously and its
	 * boolean result is ignored.
	 */
	private void savePrefs() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("NAME", editName.getText().toString());
		edit.putString("EMAIL", editEmail.getText().toString());
		edit.commit();
	}

	private void loadPrefs() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// The empty-string defaults leave the fields blank on first use, before anything has been
		// saved.
		String name = sp.getString("NAME", "");
		String email = sp.getString("EMAIL", "");
		editName.setText(name);
		editEmail.setText(email);
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which is treated as
		// unavailable.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public boolean checkIfEmpty() {
		// Tests raw text length only, so a field holding just spaces counts as filled.
		if (editName.length() == 0 || editComment.length() == 0
				|| editEmail.length() == 0) {
			return true;
		}

		return false;
	}

	public final static boolean isValidEmail(CharSequence target) {
		// Null is rejected before matching; otherwise the whole text must match Android's built-in
		// email pattern, not just a part of it.
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	/**
	 * Shows a progress dialog, sends on a worker thread, then reports on the UI thread and clears
	 * the comment once it is sent. doInBackground returns null when sent, else the error.
	 */
	private class sendMailAsync extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(getActivity(), "",
					getResources().getString(R.string.feedback_sending));
		}

		/**
		 * Returns null on success and e.toString() on any exception; onPostExecute only tests the
		 * result for null.
		 */
		@Override
		protected String doInBackground(String... urls) {
			try {
				// Credentials come from JVM system properties; System.getProperty returns null for
				// a property that is not set.
				GMailSender sender = new GMailSender(
						System.getProperty("gmailsender.user"), System.getProperty("gmailsender.password"));
				// The subject is the name plus " | Apopleksi Android App". The body is "Sent from:
				// " and the email, then a newline, two spaces and the comment.
				sender.sendMail(
						editName.getText().toString() + " | Apopleksi Android App",
						"Sent from: " + editEmail.getText().toString()
								+ "\n  " + editComment.getText().toString(),
						editEmail.getText().toString(), "feedback@app.example");
			} catch (Exception e) {
				Log.e("SendMail", e.getMessage(), e);
				return e.toString();
			}
			return null;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {

			// Dismissed before the result dialog is built, so the spinner never sits over the
			// result.
			progressDialog.dismiss();
			AlertDialog.Builder alertbox = new AlertDialog.Builder(
					new ContextThemeWrapper(getActivity(), R.style.cust_dialog));
			alertbox.setNegativeButton(getResources().getString(R.string.back),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int arg1) {
							dialog.cancel();
						}
					});
			// Picks feedback_sent for a null result and feedback_not_sent for any error string.
			alertbox.setMessage(getResources().getString(result == null ? R.string.feedback_sent : R.string.feedback_not_sent));
			alertbox.setIcon(R.drawable.abc_ic_ab_back_holo_dark);
			alertbox.create().show();
			// Only the comment of a sent message is cleared, so name and email stay filled in for
			// another message.
			if (result == null) {
				editComment.setText("");
			}
		}

	}

}
