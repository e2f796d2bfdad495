/*
 * Shows a product list backed by ProductsAdapter, and on every resume sets the shared action bar
 * icon and title through MainActivity's static views.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import obsaro.com.adapter.ProductsAdapter;

public class ProdukterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_produkter, container, false);

        ListView listLinks = (ListView) rootView.findViewById(R.id.productListView);

        ProductsAdapter adapter = new ProductsAdapter(getActivity());

        listLinks.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity must have set these static views before this fragment resumes.
        MainActivity.actionBarIcon.setImageResource(R.drawable.header_produkter);
        MainActivity.actionBarTitle.setText("Products");
    }
}
