/*
 * Menu of video playlists. Each of the four wired rows, when tapped, builds a YoutubeListFragment
 * whose "playlist" argument is that row's feed address, then replaces the content of
 * frame_container with it. onResume resets MainActivity's shared action bar icon and title every
 * time this screen becomes active again, because the player screen overwrites both.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class YoutubePlaylistsFragment extends Fragment{

    RelativeLayout play1,play2,play3,play4,play5;
    @Override
    public void onResume() {
        super.onResume();
        MainActivity.actionBarIcon.setImageResource(R.drawable.yt_active);
        MainActivity.actionBarTitle.setText(R.string.video);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set to 0 here, while the list screen sets 2.
        MainActivity.AddDayVisible = 0;
        View rootView = inflater.inflate(R.layout.fragment_youtube_playlists, container, false);

        play1 = (RelativeLayout) rootView.findViewById(R.id.playlist1);
        play2 = (RelativeLayout) rootView.findViewById(R.id.playlist2);
        play3 = (RelativeLayout) rootView.findViewById(R.id.playlist3);
        play4 = (RelativeLayout) rootView.findViewById(R.id.playlist4);


        // The four click handlers differ only in the feed address. Each address must return JSON
        // with data.items, which YoutubeListFragment parses.
        play1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment youtubelist = new YoutubeListFragment();
                Bundle playlistBundle = new Bundle();
                // The key must be "playlist", the name YoutubeListFragment reads.
                playlistBundle.putString("playlist", "https://gdata.youtube.com/feeds/api/playlists/PLPWVQL0AkJa66yXHt4Ps9iU6TlST3njDr?alt=jsonc&v=2");
                youtubelist.setArguments(playlistBundle);
                FragmentManager fragmentManager = getFragmentManager();
                // replace is committed without addToBackStack, so this menu is not kept on the
                // fragment back stack.
                fragmentManager.beginTransaction().replace(R.id.frame_container, youtubelist).commit();

            }
        });

        // Same flow as the first row, with the second feed.
        play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment youtubelist = new YoutubeListFragment();
                Bundle playlistBundle = new Bundle();
                playlistBundle.putString("playlist", "https://gdata.youtube.com/feeds/api/playlists/PLPWVQL0AkJa5BQliNeDptKJXNaYSBSNmh?alt=jsonc&v=2");
                youtubelist.setArguments(playlistBundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.frame_container, youtubelist).commit();

            }
        });

        // Same flow as the first row, with the third feed.
        play3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment youtubelist = new YoutubeListFragment();
                Bundle playlistBundle = new Bundle();
                playlistBundle.putString("playlist", "https://gdata.youtube.com/feeds/api/playlists/PLPWVQL0AkJa7ciHMTrSXu_cJKWNX3XlEa?alt=jsonc&v=2");
                youtubelist.setArguments(playlistBundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.frame_container, youtubelist).commit();

            }
        });

        // Same flow as the first row, with the fourth feed.
        play4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment youtubelist = new YoutubeListFragment();
                Bundle playlistBundle = new Bundle();
                playlistBundle.putString("playlist", "https://gdata.youtube.com/feeds/api/playlists/PLPWVQL0AkJa6FmDKrqeR3rXG4b8m_25zN?alt=jsonc&v=2");
                youtubelist.setArguments(playlistBundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.frame_container, youtubelist).commit();

            }
        });

        return rootView;
    }
}
