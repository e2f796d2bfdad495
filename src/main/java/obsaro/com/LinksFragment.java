/*
 * Shows a ListView filled by a LinksAdapter created from the host activity, and sets the shared
 * action bar icon and title to Links on every resume.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import obsaro.com.adapter.LinksAdapter;

public class LinksFragment extends Fragment {
	
	ListView listLinks;
	
	@Override
	public void onResume() {
		super.onResume();
		// Reset on each resume because other fragments overwrite these shared static views.
		MainActivity.actionBarIcon.setImageResource(R.drawable.header_links1);
		MainActivity.actionBarTitle.setText("Links");
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_links, container, false);
        listLinks = (ListView) rootView.findViewById(R.id.listViewLins);
        // A new adapter is built each time the view is created, so it is tied to the current
        // activity context.
        LinksAdapter linksAdapter = new LinksAdapter(getActivity());
        listLinks.setAdapter(linksAdapter);
        	
        return rootView;
    }
	
}
