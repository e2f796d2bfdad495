/*
 * Each test starts an SMTP server on a free loopback port and points GMailSender at it through the
 * gmailsender.host and gmailsender.port properties. AsyncTask work is queued in a paused executor,
 * so a test decides when the send runs. The tests then check the mail the server received, the
 * dialogs shown and the form fields, both for a sent form and for refused ones.
 */
package obsaro.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Row 15: the feedback form, sent as a mail to an SMTP server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	private GreenMail smtp;
	/**
	 * Holds AsyncTask work until runAll, whose return value counts the tasks that ran.
	 */
	private PausedExecutorService background = new PausedExecutorService();

	@Before
	public void startServer() {
		// Port 0 lets the server choose a free port, which is read back below. The configured user
		// is the account the app logs in as, so changing its password makes the login fail.
		smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
				.withConfiguration(GreenMailConfiguration.aConfig()
						.withUser("feedback.sender@mail.example", "YOUR_PASSWORD"));
		smtp.start();
		// Must be set before the feedback screen builds its GMailSender, whose constructor reads
		// these properties.
		System.setProperty("gmailsender.host", "127.0.0.1");
		System.setProperty("gmailsender.port", String.valueOf(smtp.getSmtp().getPort()));
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void stopServer() {
		smtp.stop();
		background.shutdown();
		// Cleared so that senders built by later tests use the default server again.
		System.clearProperty("gmailsender.host");
		System.clearProperty("gmailsender.port");
	}

	private static EditText field(MainActivity activity, int id) {
		return (EditText) activity.findViewById(id);
	}

	/** Fills the three fields, taps Send and returns the dialog's message. */
	private static String send(MainActivity activity, String name, String email, String comment) {
		field(activity, R.id.nameEditTextFeedbacl).setText(name);
		field(activity, R.id.emailEditTextFeedback).setText(email);
		field(activity, R.id.commentEditTextFeedback).setText(comment);
		// Idling runs only main-thread work; a send that passes the checks stays queued in the
		// paused executor.
		activity.findViewById(R.id.sendButtonFeedback).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void sendsTheFormAsAMailInTheBackgroundThenClearsTheComment() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The saved name and e-mail are prefilled into the form when row 15 opens.
		prefs.edit().putString("NAME", "Ann").putString("EMAIL", "ann@home.example").commit();
		MainActivity activity = MainActivityTest.start();
		MainActivityTest.tapRow(activity, 15);
		assertEquals("Ann", field(activity, R.id.nameEditTextFeedbacl).getText().toString());
		assertEquals("ann@home.example", field(activity, R.id.emailEditTextFeedback).getText().toString());

		field(activity, R.id.commentEditTextFeedback).setText("The quiz helped me.");
		activity.findViewById(R.id.sendButtonFeedback).performClick();
		// While the send is held in the executor, a progress dialog is showing.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Exactly one task ran, the send; idling afterwards lets its result reach the main thread.
		assertEquals(1, background.runAll());
		shadowOf(Looper.getMainLooper()).idle();

		MimeMessage[] mails = smtp.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("Ann | Apopleksi Android App", mails[0].getSubject());
		// The body is "Sent from: ", the e-mail, a newline, two spaces and the comment; CRLF line
		// ends from the transport are turned into LF before comparing.
		assertEquals("Sent from: ann@home.example\n  The quiz helped me.",
				mails[0].getContent().toString().replace("\r\n", "\n"));
		// The form's e-mail becomes the From address, and the recipient is a fixed address.
		assertEquals("ann@home.example", mails[0].getFrom()[0].toString());
		assertEquals("feedback@app.example", mails[0].getAllRecipients()[0].toString());
		AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.feedback_sent), shadowOf(done).getMessage().toString());
		// After a sent mail only the comment is cleared.
		assertEquals("", field(activity, R.id.commentEditTextFeedback).getText().toString());
		assertEquals("Ann", field(activity, R.id.nameEditTextFeedbacl).getText().toString());
	}

	@Test
	public void aFailedLoginAnEmptyFieldAMalformedEmailOrNoConnectionSendsNothing() throws Exception {
		MainActivity activity = MainActivityTest.start();
		MainActivityTest.tapRow(activity, 15);
		// The server refuses the login: GMailSender logs in, so nothing arrives.
		smtp.getUserManager().getUser("feedback.sender@mail.example").setPassword("changed");
		send(activity, "Bo", "bo@home.example", "Hello");
		// One task ran, but the server received nothing; the comment is kept for another try.
		assertEquals(1, background.runAll());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, smtp.getReceivedMessages().length);
		assertEquals(activity.getString(R.string.feedback_not_sent),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertEquals("Hello", field(activity, R.id.commentEditTextFeedback).getText().toString());

		String fillAll = "Alle info bedes udfyldt";
		// An empty comment and a malformed e-mail are both refused with the same notice.
		assertEquals(fillAll, send(activity, "Bo", "bo@home.example", ""));
		assertEquals(fillAll, send(activity, "Bo", "bo@home", "Hello"));
		// Name and e-mail are kept even when the send is refused.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals("bo@home", prefs.getString("EMAIL", null));

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		assertTrue(send(activity, "Bo", "bo@home.example", "Hello").contains("data connection"));
		// Even an all-empty form gets the connection message, so the connection is checked before
		// the fields.
		assertTrue(send(activity, "", "", "").contains("data connection"));

		// None of the refused sends queued any work.
		assertEquals(0, background.runAll());
		assertEquals(0, smtp.getReceivedMessages().length);
	}
}
