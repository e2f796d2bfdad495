/*
 * Shows a placeholder screen whose one image button swaps the main content frame to
 * AddDayFragment. On every resume it closes MainActivity's navigation drawer and resets the shared
 * action bar title and icon through MainActivity's static fields.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class NoDaysFragment extends Fragment {

    ImageView btnContinue;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_nodays, container, false);

        btnContinue = (ImageView) rootView.findViewById(R.id.btnTryAgain);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new AddDayFragment();
                FragmentManager fragmentManager = getFragmentManager();
                // The transaction is not added to the back stack, so Back does not return to this
                // screen after the swap.
                fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
            }
        });

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // MainActivity's static drawer and action bar views must already be set before this
        // fragment resumes.
        MainActivity.mDrawerLayout.closeDrawer(MainActivity.mDrawerList);
        // Resource 0 clears any background the title had before the journal text and icon are set.
        MainActivity.actionBarTitle.setBackgroundResource(0);
        MainActivity.actionBarIcon.setImageResource(R.drawable.journal_active);
        MainActivity.actionBarTitle.setText("Daily journal");
    }
}
