/*
 * Shows the treatment menu, five images that each open TreatmentDetailFragment with its own page
 * number in place of this menu. onCreateView sets the action bar through MainActivity's static
 * views and binds one shared listener to all five images. The listener maps the clicked view's id
 * to a "content" number from 1 to 5 and replaces the contents of frame_container with the detail
 * page.
 */
package obsaro.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class TreatmentFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_treatment,
				container, false);

		MainActivity.actionBarIcon.setImageResource(R.drawable.treatment);
		MainActivity.actionBarTitle.setText(R.string.treatment_process);

		ImageView imageViewSymptom = (ImageView) rootView
				.findViewById(R.id.imageViewSymptom);
		// One listener instance serves all five images, and onClick tells them apart by view id.
		imageViewSymptom.setOnClickListener(onClickTreatment);

		ImageView imageViewHospital = (ImageView) rootView
				.findViewById(R.id.imageViewHospital);
		imageViewHospital.setOnClickListener(onClickTreatment);

		ImageView imageViewIschaemic = (ImageView) rootView
				.findViewById(R.id.imageViewIschaemic);
		imageViewIschaemic.setOnClickListener(onClickTreatment);

		ImageView imageViewHaemo = (ImageView) rootView
				.findViewById(R.id.imageViewHaemo);
		imageViewHaemo.setOnClickListener(onClickTreatment);

		ImageView imageViewRecovery = (ImageView) rootView
				.findViewById(R.id.imageViewRecovery);
		imageViewRecovery.setOnClickListener(onClickTreatment);

		return rootView;
	}

	/**
	 * The numbers here must match the cases in TreatmentDetailFragment.setContent: symptoms 1,
	 * hospital 2, ischaemic 3, haemorrhagic 4, recovery 5.
	 */
	private View.OnClickListener onClickTreatment = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Fragment fragment = new TreatmentDetailFragment();
			Bundle args = new Bundle();

			switch (v.getId()) {
			case R.id.imageViewSymptom:
				args.putInt("content", 1);
				break;
			case R.id.imageViewHospital:
				args.putInt("content", 2);
				break;
			case R.id.imageViewIschaemic:
				args.putInt("content", 3);
				break;
			case R.id.imageViewHaemo:
				args.putInt("content", 4);
				break;
			case R.id.imageViewRecovery:
				args.putInt("content", 5);
				break;
			// Leaves "content" unset, which the detail page reads as 0 and shows without filling
			// any slot.
			default:
				break;
			}

			fragment.setArguments(args);
			FragmentManager fragManager = getFragmentManager();

			// Not added to the back stack: Back returns to this menu through
			// MainActivity.isCurrentTreatment, which the page sets.
			fragManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
		}
	};
}
