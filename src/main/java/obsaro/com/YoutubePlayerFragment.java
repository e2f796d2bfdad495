/*
 * Plays one video with its description. onCreateView reads the id, description, colour, title and
 * url from its arguments, sets the description text, the stripe colour and MainActivity's shared
 * action bar icon and title, then calls loadVideo. loadVideo puts a YouTubePlayerSupportFragment
 * into the video container and loads the id once the player reports it is initialised. The url
 * argument goes into the static playlist field, so every instance shares it and the last one
 * created wins.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class YoutubePlayerFragment extends Fragment {
    private YouTubePlayerSupportFragment mYoutubePlayerFragment;
    TextView tvDesc;
    LinearLayout stripe;
    FrameLayout video;

    public static String playlist;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MainActivity.PlayerVisible = 1;
        MainActivity.AddDayVisible = 0;
        View rootView = inflater.inflate(R.layout.fragment_youtube_player, container, false);

        // Icon slot 11 of MainActivity's titleIcons array is the one shown for this screen.
        MainActivity.actionBarIcon.setImageResource(MainActivity.titleIcons[11]);

        tvDesc = (TextView) rootView.findViewById(R.id.tvQuestion);
        stripe = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
        video = (FrameLayout) rootView.findViewById(R.id.video_container);
        // Raises the video container above its sibling views in the layout's drawing order.
        video.bringToFront();

        Bundle bundle = this.getArguments();
        String id = bundle.getString("id");
        String description = bundle.getString("description");
        int color = bundle.getInt("color");
        playlist = bundle.getString("url");

        tvDesc.setText(description);
        stripe.setBackgroundColor(color);
        MainActivity.actionBarTitle.setText(bundle.getString("title"));
        loadVideo(id);

        return rootView;
    }

    private void loadVideo(final String videoID) {
        YouTubePlayerSupportFragment playerFragment = YouTubePlayerSupportFragment.newInstance();
        // The player is added through the child fragment manager, so it is nested inside this
        // fragment, and the transaction is recorded on that child back stack.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.video_container, playerFragment, "yt")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();

        // initialize is called right after an asynchronous commit; the listener below fires later,
        // once the player is ready.
        playerFragment.initialize(
                "YOUR_YOUTUBE_API_KEY",
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(
                            YouTubePlayer.Provider provider, YouTubePlayer player,
                            boolean wasRestored) {

                        // videoID is final so that the anonymous listener can capture it.
                        player.loadVideo(videoID);
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult result) {


                    }
                });
    }
}
