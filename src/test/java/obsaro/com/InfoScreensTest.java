/*
 * Robolectric tests of the drawer's information screens: opening each row, expanding texts, and
 * checking what a tap starts. Links are checked through the shadow activity's queue of started
 * intents, which nextView reads. List rows are built from their adapter, and their buttons are
 * clicked directly. Each click is followed by idling the main looper, so transactions and click
 * handlers have finished before assertions.
 */
package obsaro.com;

import static obsaro.com.MainActivityTest.start;
import static obsaro.com.MainActivityTest.tapRow;
import static obsaro.com.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import zzz.tuan2d.component.ExpandableBorderedTextView;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	private static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds a fresh row view from the adapter instead of taking the one on screen, so rows far
	 * down a list can be clicked too.
	 */
	private static View row(MainActivity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees the next start; null
	 * means nothing was started since the previous call.
	 */
	private static String nextView(MainActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getData().toString();
	}

	private static ExpandableBorderedTextView item(MainActivity activity, int id) {
		return (ExpandableBorderedTextView) activity.findViewById(id);
	}

	@Test
	public void aboutShowsItsTextsAndAsksThePlayerForItsVideo() {
		MainActivity activity = start();
		tapRow(activity, 1);

		assertTrue(shown() instanceof AboutFragment);
		// The screen must open scrolled to the top.
		assertEquals(0, shown().getView().getScrollY());
		String text = ((TextView) activity.findViewById(R.id.omApopleksi1)).getText().toString();
		assertTrue(text.startsWith("Stroke"));
		// The child fragment tagged "yt" is the player; its view is a TextView naming the video id
		// it was asked for.
		View player = shown().getChildFragmentManager().findFragmentByTag("yt").getView();
		assertEquals("Video: SQq_1oSBei0", ((TextView) player).getText().toString());
	}

	@Test
	public void faqOpensOneAnswerAtATimeAlsoWhenOpenedAgain() {
		MainActivity activity = start();
		tapRow(activity, 2);
		ExpandableBorderedTextView first = item(activity, R.id.expandableBorderedTextView1);
		assertEquals("Can I drive a car?", ((TextView) first.findViewById(R.id.groupTitle)).getText().toString());
		// the layout's style reaches the attributes the view reads by index
		assertEquals(activity.getResources().getColor(R.color.stripe_red),
				((ColorDrawable) first.getGroupLayout().getBackground()).getColor());
		// The item's title text is white.
		assertEquals(activity.getResources().getColor(R.color.white),
				((TextView) first.findViewById(R.id.groupTitle)).getCurrentTextColor());

		// Expanding the second item must collapse the first, so only one answer is open at a time.
		click(first.getGroupLayout());
		assertTrue(first.isExpanded());
		ExpandableBorderedTextView second = item(activity, R.id.expandableBorderedTextView2);
		click(second.getGroupLayout());
		assertTrue(second.isExpanded());
		assertFalse(first.isExpanded());

		// Reopening row 2 builds a new screen, where one item toggles open and shut on repeated
		// taps.
		tapRow(activity, 2);
		second = item(activity, R.id.expandableBorderedTextView2);
		click(second.getGroupLayout());
		assertTrue(second.isExpanded());
		click(second.getGroupLayout());
		assertFalse(second.isExpanded());
	}

	@Test
	public void adviceAndRelativesOpenTheirTexts() {
		MainActivity activity = start();
		tapRow(activity, 5);
		// The last item on the advice screen; its text shows when it is expanded.
		ExpandableBorderedTextView last = item(activity, R.id.expandableBorderedTextView13);
		assertEquals("Eat Omega-3", ((TextView) last.findViewById(R.id.groupTitle)).getText().toString());
		click(last.getGroupLayout());
		assertTrue(last.getExpandingTextView().getText().toString().startsWith("Beets"));
		assertTrue(last.isExpanded());

		// Row 6, the relatives screen, expands its first item the same way.
		tapRow(activity, 6);
		ExpandableBorderedTextView first = item(activity, R.id.expandableBorderedTextView1);
		click(first.getGroupLayout());
		assertTrue(first.isExpanded());
		assertTrue(first.getExpandingTextView().getText().toString().startsWith("It is difficult"));
	}

	@Test
	public void recommendedAppOpensTheStoreAppElseTheWebStore() {
		MainActivity activity = start();
		tapRow(activity, 3);
		// The apps list has 21 rows.
		assertEquals(21, ((ListView) activity.findViewById(R.id.fbPagesList)).getAdapter().getCount());

		click(row(activity, R.id.fbPagesList, 0).findViewById(R.id.btnAppsInstall));
		// The first app opens through the market scheme when that intent can be started.
		assertEquals("market://details?id=com.wunderkinder.wunderlistandroid", nextView(activity));

		// no store app: the web store opens
		String web = "http://play.google.com/store/apps/details?id=com.evernote";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With checkActivities on, only intents that resolve can start. The browser registered
		// above resolves the web URL but not the market one, so row 7 falls back to the web store.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(row(activity, R.id.fbPagesList, 7).findViewById(R.id.btnAppsInstall));
		assertEquals(web, nextView(activity));
	}

	@Test
	public void productButtonAndPictureOpenTheirLinks() {
		MainActivity activity = start();
		tapRow(activity, 4);

		// Product rows open their links both from the button and from the picture, as row 19's
		// picture shows.
		click(row(activity, R.id.productListView, 0).findViewById(R.id.urlFakeButton));
		assertEquals("http://www.activeforever.com/pedal-exerciser#.U9hmzONdWZQ", nextView(activity));
		click(row(activity, R.id.productListView, 19).findViewById(R.id.productimage));
		assertTrue(nextView(activity).endsWith("/RED-WII-MINI-CONSOLE-SYSTEM-Nintendo/dp/B00AJZNUUI/ref=sr_1_2?ie=UTF8&qid=1406718585&sr=8-2&keywords=Nintendo+Wii+Red"));
	}

	@Test
	public void linkButtonAndLogoOpenTheirUrlAndARowWithoutOneNothing() {
		MainActivity activity = start();
		tapRow(activity, 9);

		click(row(activity, R.id.listViewLins, 1).findViewById(R.id.urlFakeButton));
		assertEquals("http://www.strokeassociation.org/", nextView(activity));
		click(row(activity, R.id.listViewLins, 30).findViewById(R.id.linksLogoImageView));
		assertEquals("http://www.isokineticsinc.com/", nextView(activity));
		// Row 3 has no URL, so neither of its taps starts anything, and the single null check
		// covers both.
		click(row(activity, R.id.listViewLins, 3).findViewById(R.id.linksLogoImageView));
		click(row(activity, R.id.listViewLins, 3).findViewById(R.id.urlFakeButton));
		assertNull(nextView(activity));
	}

	@Test
	public void facebookPickLoadsThatPageAndBackRowGoesHome() {
		MainActivity activity = start();
		tapRow(activity, 7);
		// Row 7 shows a page picker dialog instead of a screen.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// Picking a page closes the dialog and loads that page in WebViewFragment, with drawer row
		// 7 still checked.
		click(dialog.findViewById(R.id.quizAnswer2));
		assertFalse(dialog.isShowing());
		WebViewFragment page = (WebViewFragment) shown();
		ShadowWebView web = shadowOf((WebView) page.getView().findViewById(R.id.webViewFacebook));
		assertEquals("https://www.facebook.com/BrainInjuryMN", web.getLastLoadedUrl());
		assertEquals(7, MainActivity.mDrawerList.getCheckedItemPosition());

		// a second row tapped before the dialog is gone opens its page too
		tapRow(activity, 7);
		dialog = ShadowDialog.getLatestDialog();
		// The first pick is not idled before the second, and the page of the second choice is the
		// one loaded.
		dialog.findViewById(R.id.facebook1).performClick();
		click(dialog.findViewById(R.id.facebook2));
		web = shadowOf((WebView) shown().getView().findViewById(R.id.webViewFacebook));
		assertEquals("https://www.facebook.com/NationalStrokeAssociation?ref=br_tf", web.getLastLoadedUrl());

		tapRow(activity, 7);
		// The dialog's back row returns to the launcher screen.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tilbagebutton));
		assertTrue(shown() instanceof LauncherFragment);
	}

	@Test
	public void galleryShowsTheShippedPicture() {
		MainActivity activity = start();
		tapRow(activity, 13);

		// Row 13 starts WebViewActivity with the picture's file name as an extra.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		String name = intent.getStringExtra(WebViewActivity.EXTRA_IMG_NAME);
		// getIdentifier returns 0 when no such drawable exists, so the name without .png must
		// match a shipped drawable.
		assertTrue(activity.getResources().getIdentifier(name.replaceFirst("\\.png$", ""), "drawable",
				activity.getPackageName()) != 0);
		WebViewActivity gallery = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) gallery.findViewById(R.id.webViewFacebook))
				.getLastLoadDataWithBaseURL();
		// The page is HTML whose img tag names the picture, resolved against the app's drawable
		// resources as its base URL.
		assertEquals("file:///android_res/drawable/", loaded.baseUrl);
		assertTrue(loaded.data.contains("<img src=\"" + name + "\""));
	}

	@Test
	public void treatmentPictureOpensItsPageAndBackReturnsToThePictures() {
		MainActivity activity = start();
		tapRow(activity, 14);

		// imageViewSymptom opens that topic's detail page and sets its title.
		click(activity.findViewById(R.id.imageViewSymptom));
		assertTrue(shown() instanceof TreatmentDetailFragment);
		assertEquals("Symptoms", MainActivity.actionBarTitle.getText().toString());
		String text = ((TextView) activity.findViewById(R.id.textViewTreatment1)).getText().toString();
		assertTrue(text.startsWith("Stroke can occur"));
		// The fourth paragraph block is hidden for this topic.
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutTreatment4).getVisibility());

		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// Back from a detail page goes through displayView(14), which clears isCurrentTreatment
		// and restores the screen's title.
		assertTrue(shown() instanceof TreatmentFragment);
		assertFalse(MainActivity.isCurrentTreatment);
		assertEquals("Treatment process", MainActivity.actionBarTitle.getText().toString());
	}
}
