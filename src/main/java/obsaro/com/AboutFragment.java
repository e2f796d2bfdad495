/*
 * Shows a screen about stroke: two TextViews filled from the HTML strings ss and sss through
 * Html.fromHtml, and an embedded YouTube player. onCreateView inflates the layout, renders both
 * texts, raises the video container above its siblings and calls loadVideo. loadVideo puts a
 * YouTubePlayerSupportFragment into that container through the child fragment manager and starts
 * the video once the player's asynchronous initialization succeeds. onCreate marks the instance as
 * retained across configuration changes, and onResume writes this screen's icon and title into
 * header views that MainActivity exposes as static fields.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

/**
 * All text lives in instance fields set at construction, so a retained instance keeps the same
 * strings while its views are rebuilt each time onCreateView runs.
 */
public class AboutFragment extends Fragment{

	String data = "";
	VideoView video;
	WebView web;
	String html;
	

	String videoUrl = "https://www.sundhed.dk/content/cms/24/18124_001-stroke-rev-dan-h264-mov-640x360-16x9-mp4.mp4";
	String realURL = "https://www.sundhed.dk/borger/sygdomme-a-aa/";

	/**
	 * Rendered into the first TextView through Html.fromHtml, which supports only a subset of
	 * tags. Each bullet is therefore an &bull; entity followed by <br/> inside the <ul>.
	 */
	String ss = "<p><span style=\"font-size: large;\">Stroke &ndash; Thrombosis or Hemorrhage in the Brain</span></p>"
			+ "<p><strong>What is thrombosis or hemorrhage in the brain?</strong></p>"
			+ "<p>Thrombosis or hemorrhage in the brain (stroke) causes an abrupt onset of loss of bodily functions due to disturbances "
			+ "in the brain's blood circulation. A brain hemorrhage is the cause of 10-15% of cases, while thrombosis is the cause of 80-85% of cases."
			+ " If symptoms resolve within 24 hours, this is known as a transient ischemic attack or TIA. Most TIA&rsquo;s last less than an hour.</p>"
			+ "<p>Typically in strokes, the onset of symptoms is very sudden. More often than not, they are fully developed in a matter "
			+ "of seconds. Most people suffering a stroke, experience one or more of the following:</p>"
			+ "<ul><br/>&bull; Unilateral facial paralysis.<br/>" +
			"&bull; Hemiplegia of arm, leg, or both.<br/>" +
			"&bull; Language disturbances &ndash; such as difficulty finding words.</ul>" +
			"<p>If you very suddenly experience the above symptoms, you should call 911 immediately.</p>";

	String sss = 
			"<p class=\"P5\">\u00a0</p>"+
			"<h2 class=\"P3\"><a id=\"a__How_frequently_does_stroke_occur?\"><span/></a><span class=\"T2\">How frequently does stroke occur?</span></h2>"+
			"<p class=\"P4\"><span class=\"T4\">Annually, about 795,000 cases of stroke occur in the U.S. About 3/4 occur in people who have not previously had a stroke, and 1/4 in people who have had a prior stroke. The incidence is expected to increase as the elderly population expands, since this is the group of people most vulnerable to having a stroke.</span></p>"+
			"<p class=\"P4\"><span class=\"T4\">About 4 million individuals in the U.S. live with the effects of a previous stroke. One out of six individuals will experience a stroke in their lifetime. Annually, about 140,000 people die from stroke in the U.S. Stroke is the group of disorders that requires the most care days within the health care system.</span></p>"+
			"<h2 class=\"P3\"><a id=\"a__What_causes_a_stroke?\"><span/></a><span class=\"T2\">What causes a stroke?</span></h2>"+
			"<p class=\"P4\"><span class=\"T4\">Stroke is caused by </span>thrombosis (brain infarction)<span class=\"T4\">\u00a0or a hemorrhage in one of the blood vessels in the brain. If a blood vessel is clogged or leaking, the brain cells normally supplied with blood by this vessel will perish. Brain cells that die are replaced by new cells only to a limited degree. The extent to which other cells can take over for the dead cells is also limited. This is the reason why brain damage in many cases lead to permanent injury.</span></p>"+
			"<p class=\"P4\"><span class=\"T4\">Different areas of the brain are responsible for </span>different tasks<span class=\"T4\">. Therefore, symptoms will depend on the area of the brain where the thrombosis or hemorrhage is located.</span></p>"+
			"<p class=\"P4\"><span class=\"T4\">Several factors put you at greater risk for developing a stroke:</span></p>"+
			"<ul><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span>&bull; High blood pressure.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T4\">&bull; Previously suffering a stroke or a TIA.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T4\">&bull; Heart disease.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span>&bull; Type 1<span class=\"T4\">\u00a0and\u00a0</span>type 2<span class=\"T4\"> diabetes</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span>&bull; Arteriosclerosis.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T4\">&bull; Smoking.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T4\">&bull; Alcohol abuse.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T4\">&bull; Family history of stroke.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T4\">&bull; Unhealthy diet.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P7\" style=\"margin-left:0cm;\"><span class=\"ListLabel_20_1\" style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T4\">&bull; Too little exercise.</span><span class=\"odfLiEnd\"/>\u00a0</p></li></ul>"+
			"<h2 class=\"P3\"><a id=\"a__How_is_stroke_diagnosed?\"><span/></a><span class=\"T2\">How is stroke diagnosed?</span></h2>"+
			"<p class=\"P4\"><span class=\"T4\">The case history is usually sufficient to diagnose stroke. A </span>neurological examination<span class=\"T4\"> assessing muscle power, reflexes, and more, will determine the location and severity of the injury. In case of suspected or certain stroke, urgent hospitalization is recommended. At the hospital, a brain scan (</span>CT of the brain<span class=\"T4\"> will be performed. This is done to determine, whether this is a case of hemorrhage or thrombosis, or any other disease. </span></p>"+
			"<h2 class=\"P3\"><a id=\"a__How_is_stroke_treated?\"><span/></a><span class=\"T2\">How is stroke treated?</span></h2>"+
			"<p class=\"P4\"><span class=\"T4\">Treatment aims to reduce brain damage and functional disturbance, and to reduce the risk of recurrent stroke. It involves urgent care and prevention of complications, as well as eliminating or gaining control of predisposing diseases. </span></p>"+
			"<p class=\"P4\"><span class=\"T4\">Rehabilitation of lost functions is an important part of treatment and starts early. Rehabilitation is often long term.</span></p>"+
			"<p class=\"P4\"><span class=\"T4\">A distinction is made between acute care and treatment after the acute phase. In the acute phase, treatment differs for thrombosis and a hemorrhage.</span></p>"+
			"<p class=\"P4\"><span class=\"T4\">If you have thrombosis and get to the hospital within 3-4.5 hours, you can receive clot-dissolving therapy. Later anticoagulant treatment is recommended. </span></p>"+
			"<p class=\"P4\"><span class=\"T4\">Control and treatment of persistent\u00a0</span>hypertension, diabetes<span class=\"T4\">, and </span>cholesterol<span class=\"T4\">, and other risk factors (see above) is also recommended.</span></p>"+
			"<h2 class=\"P3\"><a id=\"a__What_is_the_long-term_prognosis?\"><span/></a><span class=\"T2\">What is the long-term prognosis?</span></h2>"+
			"<p class=\"P4\"><span class=\"T4\">If you have suffered a TIA, the symptoms resolve within 24 hours.</span></p>"+
			"<p class=\"P4\"><span class=\"T4\">According to the National Stroke Association of the America (NSA),</span></p>"+
			"<ul><li><p class=\"P8\" style=\"margin-left:1.27cm;\"><span style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T3\">&bull; 10 percent of stroke survivors recover almost completely in their own home.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P8\" style=\"margin-left:1.27cm;\"><span style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T3\">&bull; 25 percent recover with minor impairments.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P8\" style=\"margin-left:1.27cm;\"><span style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T3\">&bull; 40 percent experience moderate to severe impairments requiring special care.</span><span class=\"odfLiEnd\"/>\u00a0</p></li><li><p class=\"P8\" style=\"margin-left:1.27cm;\"><span style=\"display:block;float:left;min-width:0.635cm;\"></span><span class=\"T3\">&bull; 10 percent require care in a nursing home or other long-term care facility.</span><a name=\"_GoBack\"/><span class=\"odfLiEnd\"/>\u00a0</p></li></ul>"+
			"<p class=\"P4\"><span class=\"T4\">In case of thrombosis (brain infarction), 92.4% of stroke victims survive the first month.</span></p>"+
			"<p class=\"P4\"><span class=\"T4\">In case of a brain hemorrhage, the mortality in the acute phase is 2-3 times higher than for patients with a brain infarction. 37.5% die in the first month following the brain hemorrhage. Many of them die acutely outside of the hospital.</span></p>"+
			"<h2 class=\"P3\"><a id=\"a__Living_with_stroke\"><span/></a><span class=\"T2\">Living with stroke</span></h2>"+
			"<p class=\"P4\"><span class=\"T4\">Social isolation is common, especially in cases with language disorders. Anxiety, agitation, and depression are also seen in many cases. Caring and information for the families are of great importance in rehabilitation.</span></p></body></html>";



	/**
	 * Runs for each new view, including after a configuration change of this retained instance.
	 * Each run inflates a fresh layout, so the views found here belong only to this call, and
	 * loadVideo places a new player fragment each time.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; container is still passed so the root gets that parent's layout parameters.
		View rootView = inflater.inflate(R.layout.fragment_om_apopleksi,
				container, false);
		// omApopleksi1 receives the short summary ss and omApopleksi2 the longer sss. Both ids
		// must exist in fragment_om_apopleksi, since findViewById returns null for a missing id
		// and the setText calls below would then throw.
		TextView tv1 = (TextView) rootView.findViewById(R.id.omApopleksi1);
		TextView tv2 = (TextView) rootView.findViewById(R.id.omApopleksi2);


		getActivity().getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

		video = (VideoView)rootView.findViewById(R.id.videoView1);

		// Html.fromHtml turns the markup into styled Spanned text; tags it does not support are
		// skipped while their inner text is kept.
		tv1.setText(Html.fromHtml(ss));
		tv2.setText(Html.fromHtml(sss));

		// The layout must define video_container as a FrameLayout, or this cast throws
		// ClassCastException; it is the view that loadVideo fills with the player fragment.
		FrameLayout videoContainer = (FrameLayout)rootView.findViewById(R.id.video_container);
		// bringToFront moves the container to the end of its parent's child list, which the parent
		// draws last, so it appears above any overlapping sibling.
		videoContainer.bringToFront();
		// A bare video id, not a URL, because YouTubePlayer.loadVideo expects the id.
		String track = "SQq_1oSBei0";
		loadVideo(track);

		// Lets tv2 react to touches on link spans in its text and scroll it; without a movement
		// method, URLSpans in a TextView are drawn but not clickable.
		tv2.setMovementMethod(LinkMovementMethod.getInstance());

		return rootView;
	}

	/**
	 * videoId is passed straight to YouTubePlayer.loadVideo.
	 */
	private void loadVideo(String videoId){

		// Put a YouTube player fragment into the video container and play the video once it is initialized
		YouTubePlayerSupportFragment playerFragment =  YouTubePlayerSupportFragment.newInstance();
		// Replaces whatever is in video_container and tags it "yt". Each onCreateView adds another
		// entry to the child back stack, which Back does not pop.
		getChildFragmentManager().beginTransaction().replace(R.id.video_container, playerFragment, "yt").setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null).commit();
		// initialize returns at once. The player is set up in the background, and the result
		// arrives later through one of the listener methods. The string argument is passed as the
		// developer key.
		playerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener()
		{
			// Called once the player is ready. wasRestored tells whether the player brought back
			// earlier state; it is not read here.
			@Override
			public void onInitializationSuccess(
					YouTubePlayer.Provider provider,
					YouTubePlayer player,
					boolean wasRestored)
			{
				// loadVideo starts playback at once, whereas cueVideo would only show the
				// thumbnail. videoId can be read inside this anonymous class because the parameter
				// is effectively final.
				player.loadVideo(videoId);

			}
			@Override
			public void onInitializationFailure(
					YouTubePlayer.Provider provider,
					YouTubeInitializationResult errorReason)
			{

			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this object through activity re-creation: onCreate and onDestroy are not called
		// again, but onCreateView and onResume are.
		setRetainInstance(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requires MainActivity to have assigned its static actionBarIcon and actionBarTitle
		// before this fragment resumes, or these lines throw NullPointerException. Setting them on
		// each resume restores this screen's header after another screen has changed it.
		MainActivity.actionBarIcon.setImageResource(R.drawable.header_omapopleski);
		MainActivity.actionBarTitle.setText("About stroke");
	}
}
