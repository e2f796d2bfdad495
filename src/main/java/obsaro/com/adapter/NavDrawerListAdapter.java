/*
 * Builds the rows of a navigation drawer from a list of NavDrawerItem objects, giving each row its
 * title, an optional counter and an icon that switches between an inactive and an active drawable.
 * getView picks the icon pair by row position, and picks a stripe and a background by position
 * modulo 5. Colours therefore repeat every five rows, while each icon stays tied to its own
 * position.
 */
package obsaro.com.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import obsaro.com.R;
import obsaro.com.model.NavDrawerItem;

public class NavDrawerListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<NavDrawerItem> navDrawerItems;
	/**
	 * Stripe and selector arrays are indexed together by position % 5, so both must keep five
	 * entries in matching order; row 7, for example, uses index 2 of each.
	 */
	private int menuStripes[] = { R.drawable.green, R.drawable.purple,
			R.drawable.red, R.drawable.orange, R.drawable.yellow };
	private int menuSelectors[] = { R.drawable.navdrawer_item_green,
			R.drawable.navdrawer_item_purple, R.drawable.navdrawer_item_red,
			R.drawable.navdrawer_item_orange, R.drawable.navdrawer_item_yellow };
	/**
	 * Indexed directly by row position in parallel with iconsActive, so both need one entry per
	 * drawer item in the same order; an item list longer than these 17 entries makes getView index
	 * past their end.
	 */
	private int iconsNotActive[] = { R.drawable.home_noactive,
			R.drawable.omapopleski, R.drawable.faq, R.drawable.apps,
			R.drawable.produkter, R.drawable.goderad1,
			R.drawable.tilparorende, R.drawable.facebook, R.drawable.overlser,
			R.drawable.links, R.drawable.navdrawer_item_journal,
			R.drawable.yt, R.drawable.quiz_active, R.drawable.gallery,
			R.drawable.treatment_notactive, R.drawable.feedback,
			R.drawable.ic_iap};
	private int iconsActive[] = { R.drawable.home,
			R.drawable.omapopleski_active, R.drawable.faq_active,
			R.drawable.apps_active, R.drawable.produkter_active,
			R.drawable.goderad1_active, R.drawable.tilparorende_active,
			R.drawable.facebook_active, R.drawable.overlser_active,
			R.drawable.links_active, R.drawable.journal_active,
			R.drawable.yt_active, R.drawable.quiz, R.drawable.gallery_active,
			R.drawable.treatment, R.drawable.feedback_active,
			R.drawable.ic_iap_no_active};
	private TypedArray navMenuIcons;

	/**
	 * The list is kept by reference, so getCount and getView read its current contents on each
	 * call.
	 */
	public NavDrawerListAdapter(Context context,
			ArrayList<NavDrawerItem> navDrawerItems) {
		this.context = context;
		this.navDrawerItems = navDrawerItems;
		navMenuIcons = context.getResources().obtainTypedArray(
				R.array.nav_drawer_icons);
	}

	/**
	 * Every row is reported enabled, so each can be clicked and selected.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; every view inside it is reset below, so nothing from
		// its previous position carries over.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.drawer_list_item, null);
		}
		RelativeLayout container = (RelativeLayout) convertView
				.findViewById(R.id.drawerContainer);
		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		TextView txtCount = (TextView) convertView.findViewById(R.id.counter);
		ImageView menuStripe = (ImageView) convertView
				.findViewById(R.id.menuIconStripe);
		imgIcon.setImageResource(iconsNotActive[position]);
		txtTitle.setText(navDrawerItems.get(position).getTitle());
		// Order matters because a StateListDrawable uses the first state set that matches the
		// view's current state. The empty set matches every state, so it is added last as the
		// fallback to the inactive icon. Pressed, focused, activated or selected rows show the
		// active icon.
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, context
				.getResources().getDrawable(iconsActive[position]));
		states.addState(new int[] { android.R.attr.state_focused }, context
				.getResources().getDrawable(iconsActive[position]));
		states.addState(new int[] { android.R.attr.state_focused,
				android.R.attr.state_pressed }, context.getResources()
				.getDrawable(iconsActive[position]));
		states.addState(new int[] { android.R.attr.state_activated }, context
				.getResources().getDrawable(iconsActive[position]));
		states.addState(new int[] { android.R.attr.state_selected }, context
				.getResources().getDrawable(iconsActive[position]));
		states.addState(new int[] {}, context.getResources().getDrawable(
				iconsNotActive[position]));
		imgIcon.setImageDrawable(states);

		int stripePos = position % 5;
		menuStripe.setImageResource(menuStripes[stripePos]);
		container.setBackgroundResource(menuSelectors[stripePos]);

		// Both branches set visibility, so a recycled row that showed a counter hides it again
		// when this item has none.
		if (navDrawerItems.get(position).getCounterVisibility()) {
			txtCount.setText(navDrawerItems.get(position).getCount());
			txtCount.setVisibility(View.VISIBLE);
		} else {
			txtCount.setVisibility(View.GONE);
		}

		return convertView;
	}

	public void setActiveIcon(int icon) {
	}
}
