/*
 * Binds parallel lists of video titles, descriptions, ids, thumbnail URLs, like counts and view
 * counts to list rows, one row per title, and opens a player fragment when a row is tapped. The
 * constructor stores the lists, a fragment manager and a URL. getView reads every list at the same
 * position, so each list must hold at least as many entries as titles. Each row gets a colored
 * stripe chosen by its position. A tap builds an argument bundle from that position and swaps the
 * player fragment into the frame container.
 */
package obsaro.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import obsaro.com.R;
import obsaro.com.YoutubePlayerFragment;

public class YoutubeListAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so every new adapter replaces the inflater that all instances share.
     */
    private static LayoutInflater inflater = null;
    List<String> ids;
    List<String> titles;
    List<String> descriptions;
    List<String> thumbs;
    List<String> likes;
    List<Integer> viewCount;
    /**
     * Five stripe colors cycled by row position; the chosen color is also passed on to the player
     * fragment.
     */
    int[] colors = {Color.parseColor("#e84d3b"), Color.parseColor("#27ae61"), Color.parseColor("#f0db00"), Color.parseColor("#367add"), Color.parseColor("#9b58b5")};
    String[] description;
    FragmentManager fm;
    String url;

    public YoutubeListAdapter(Activity a, List<String> titles, List<String> descriptions, List<String> ids, List<String> thumbs, List<Integer> viewCount, List<String> likes, FragmentManager _fm, String _url) {
        activity = a;
        try {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        this.titles = titles;
        this.descriptions = descriptions;
        this.ids = ids;
        this.thumbs = thumbs;
        this.viewCount = viewCount;
        this.likes = likes;
        fm = _fm;
        url = _url;
    }

    @Override
    public int getCount() {
        // The row count comes from titles alone; the other lists are read at the same positions
        // without any length check.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than an element of any list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A fresh row is inflated on every call, so the recycled convertView is not reused.
        vi = inflater.inflate(R.layout.yt_list_item, null);


        final TextView title = (TextView) vi.findViewById(R.id.TextView1);
        LinearLayout container = (LinearLayout) vi.findViewById(R.id.gfads);
        final TextView like = (TextView) vi.findViewById(R.id.textView3);
        final TextView views = (TextView) vi.findViewById(R.id.textView4);
        final ImageView thumb = (ImageView) vi.findViewById(R.id.nextBtn);
        final ImageView view = (ImageView) vi.findViewById(R.id.btnTryAgain);
        final ImageView stripe = (ImageView)vi.findViewById(R.id.ytStripe);

        try {
            // Setting all values in listview
            title.setText(titles.get(position));


            Log.v("THUMBS", "" + thumbs.size());
            Picasso.with(activity).load(thumbs.get(position)).fit().centerCrop().into(thumb);
            if (!likes.get(position).equals("")) {
                // Like ratio as a whole percent, using long arithmetic and truncating division: 45
                // likes over 900 views gives 4500 / 900 = 5, shown as "5%", while 7 likes over 900
                // views shows "0%". A zero view count or a non-numeric like string throws here and
                // is caught below, which leaves the views text, the stripe and the click listener
                // unset.
                like.setText(Integer.parseInt(likes.get(position)) * 100L / viewCount.get(position) + "%");
            } else {
                like.setText("0");
            }
            views.setText(String.valueOf(viewCount.get(position)) + " views");

            // Position 7 gives 7 % 5 = 2, the third color. It is final so the click listener can
            // pass the same color on.
            final int stripePos = position % 5;
            stripe.setBackgroundColor(colors[stripePos]);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment yt = new YoutubePlayerFragment();
                    Log.v("ID", "" + ids.get(position));
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ids.get(position));
                    bundle.putString("title", titles.get(position));
                    bundle.putString("description", descriptions.get(position));
                    bundle.putInt("color", colors[stripePos]);
                    bundle.putString("url", url);
                    yt.setArguments(bundle);
                    // replace swaps out whatever fragment occupies the frame container, and
                    // addToBackStack(null) lets the back button return to the list.
                    fm.beginTransaction()
                            .replace(R.id.frame_container, yt).addToBackStack(null).commit();
                }
            });

        } catch (Exception e) {
            // Any failure while filling the row is only logged, and the partly filled row is still
            // returned.
            e.printStackTrace();
        }

        return vi;
    }
}
