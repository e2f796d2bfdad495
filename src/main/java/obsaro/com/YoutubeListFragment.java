/*
 * Loads one video playlist and shows it as a list. onCreateView reads the feed address from the
 * "playlist" argument, starts DownloadFileFromURL and looks up the list view. The task downloads
 * the feed as JSON and fills six parallel lists with each item's title, description, view count,
 * like count, id and thumbnail. Back on the main thread, it hands those lists to
 * YoutubeListAdapter. The lists are fields shared by the fragment and its inner task, so
 * onCreateView creates them before starting the task.
 */
package obsaro.com;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import obsaro.com.adapter.YoutubeListAdapter;

public class YoutubeListFragment extends Fragment{

    /**
     * Parallel lists: index i in each list describes the same video, in feed order.
     */
    List<String> titles;
    List<String> descriptions;
    List<String> ids;
    List<String> thumbs;
    List<String> likes;
    List<Integer> viewCount;
    ListView list;
    String playlist;
    YoutubeListAdapter adapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set to 2 here; the playlist and player screens set the same shared field to 0.
        MainActivity.AddDayVisible = 2;
        View rootView = inflater.inflate(R.layout.fragment_youtube_list, container, false);
        titles = new ArrayList<String>();
        descriptions = new ArrayList<String>();
        ids = new ArrayList<String>();
        thumbs = new ArrayList<String>();
        likes = new ArrayList<String>();
        viewCount = new ArrayList<Integer>();
        Bundle bundle = this.getArguments();
        // There is no null check on getArguments(), so the fragment must be created with a bundle
        // holding "playlist", as YoutubePlaylistsFragment does.
        playlist = bundle.getString("playlist");
        // Runs with no parameters, because doInBackground reads the playlist field instead. The
        // list is looked up after this call, but onPostExecute runs later on the main thread, so
        // list is set by the time it is used.
        new DownloadFileFromURL().execute();
        list = (ListView) rootView.findViewById(R.id.ytList);
        return rootView;
    }

    /**
     * Background Async Task that loads the playlist feed
     * */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        ProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled by Back or by a touch outside it, so it blocks the
            // screen until onPostExecute dismisses it.
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        }

        @Override
        protected String doInBackground(String... f_url) {
            // Any failure is caught below, such as a network error, a body that is not JSON, or a
            // missing "data" or "items". Items already parsed stay in the lists, and onPostExecute
            // still builds the adapter, so a failure before the first item leaves an empty list.
            try {
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(playlist);
                HttpResponse r = client.execute(get);
                HttpEntity e = r.getEntity();
                String data = EntityUtils.toString(e);
                JSONObject json = new JSONObject(data);
                JSONObject dataObject = json.getJSONObject("data");
                JSONArray items = dataObject.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject itemJSONObject = items.getJSONObject(i);
                    JSONObject video = itemJSONObject.getJSONObject("video");
                    JSONObject thumbnail = video.getJSONObject("thumbnail");
                    // Every required field is read before any list grows, so an item that lacks
                    // one adds nothing and the lists stay the same length.
                    String title = video.getString("title");
                    String description = video.getString("description");
                    // getInt throws if viewCount is absent or not numeric, which ends the whole
                    // loop through the catch.
                    int views = video.getInt("viewCount");
                    String id = video.getString("id");
                    String thumb = thumbnail.getString("hqDefault");
                    titles.add(title);
                    descriptions.add(description);
                    viewCount.add(views);
                    // Only the like count is optional: optString returns a default instead of
                    // throwing, so a video without it is still added.
                    likes.add(video.optString("likeCount"));
                    ids.add(id);
                    thumbs.add(thumb);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }

            // The result is unused; onPostExecute reads the shared lists instead.
            return null;
        }

        protected void onProgressUpdate(String... progress) {
        }

        /**
         * After completing background task
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            Log.v("Thumbs",""+thumbs.size());
            try {
                // Guarded so that a failed dismiss, for example when the activity's window is
                // gone, does not stop the adapter from being set.
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentManager fm = getFragmentManager();
            // The fragment manager and playlist address are passed along with the six lists, which
            // must all have the same length.
            adapter = new YoutubeListAdapter(getActivity(), titles, descriptions,ids,thumbs, viewCount, likes, fm, playlist);
            list.setAdapter(adapter);
        }

    }
}
