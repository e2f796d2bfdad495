/*
 * Supplies the ten chart pages of a ViewPager, picking a graph fragment by position. The chart
 * pages at positions 1 and 9, MoodGraphFragment and MemoryGraphFragment, plot the same mood and
 * memory values that MyPageAdapter's list pages show at those positions. FragmentPagerAdapter
 * keeps each created fragment and calls getItem again only for positions it has not built.
 */
package obsaro.com;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MyPageGraphAdapter extends FragmentPagerAdapter {

    /**
     * Constructor of <code>MyPageGraphAdapter</code>.
     *
     * @param _fragmentManager a {@link FragmentManager} instance
     */
    public MyPageGraphAdapter(FragmentManager _fragmentManager) {

        super(_fragmentManager);

    }

    /**
     * Retrieve the fragment for a specified position
     *
     * @see FragmentPagerAdapter#getItem(int)
     */
    @Override
    public Fragment getItem(int _position) {
        Fragment _fragment = null;

        // Positions 0 to 9 each have a case; any other value returns null, which getCount's limit
        // of 10 keeps from being requested.
        switch (_position) {

            case 0: {
                // Positions 0 to 2 are built with plain constructors, so those fragments get no
                // arguments bundle; the rest go through newInstance with their position.
                _fragment = new OverallGraphFragment();
                break;
            }
            case 1: {
                _fragment = new MoodGraphFragment();
                break;
            }
            case 2: {
                _fragment = new SleepGraphFragment();
                break;
            }
            case 3: {
                _fragment = PainGraphFragment.newInstance(_position);
                break;
            }
            case 4: {
                _fragment = FatigueGraphFragment.newInstance(_position);
                break;
            }
            case 5: {
                _fragment = ActivityGraphFragment.newInstance(_position);
                break;
            }
            case 6: {
                _fragment = DizzinessGraphFragment.newInstance(_position);
                break;
            }
            case 7: {
                _fragment = BalanceGraphFragment.newInstance(_position);
                break;
            }
            case 8: {
                _fragment = SpeakingGraphFragment.newInstance(_position);
                break;
            }
            case 9: {
                _fragment = MemoryGraphFragment.newInstance(_position);
                break;
            }

        }

        return _fragment;

    }

    /**
     * Get number of pages
     *
     * @see PagerAdapter#getCount()
     */
    @Override
    public int getCount() {

        // Must match the cases in getItem; a larger count would request a position that returns
        // null.
        return 10;
    }

}
