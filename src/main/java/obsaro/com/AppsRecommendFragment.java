/*
 * Shows recommended apps: onCreateView fills the list from a LazyAdapter built on the hosting
 * activity, and onResume sets MainActivity's shared action bar icon and title.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import obsaro.com.adapter.LazyAdapter;

public class AppsRecommendFragment extends Fragment {
	
	ListView list;
	LazyAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_anbef_apps, container, false);
        
        list=(ListView)rootView.findViewById(R.id.fbPagesList);

        adapter=new LazyAdapter(getActivity());
        // The adapter supplies every row; this fragment keeps no list data of its own.
        list.setAdapter(adapter); 

        return rootView;
    }
	@Override
	public void onResume()
	{
	   super.onResume();
		MainActivity.actionBarIcon.setImageResource(R.drawable.header_apps);
		MainActivity.actionBarTitle.setText(R.string.recomended_app);
	}

}
