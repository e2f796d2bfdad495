/*
 * Supplies the ten pages of a ViewPager, each a list fragment chosen by position and created
 * through its newInstance factory. FragmentPagerAdapter calls getItem only when it holds no
 * fragment for a position, then keeps the fragment in the FragmentManager. getCount limits
 * positions to 0 through 9.
 */
package obsaro.com;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MyPageAdapter extends FragmentPagerAdapter {

    /**
     * Constructor of <code>MyPageAdapter</code>.
     *
     * @param _fragmentManager a {@link FragmentManager} instance
     */
    public MyPageAdapter(FragmentManager _fragmentManager) {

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

        // Every position from 0 to 9 has its own case; any other value leaves _fragment null.
        // getCount keeps the pager from asking for such a position.
        switch (_position) {

            case 0: {
                // Each fragment receives its own position, which newInstance stores in its
                // arguments.
                _fragment = DaysFragment.newInstance(_position);
                break;
            }
            case 1: {
                _fragment = MoodFragment.newInstance(_position);
                break;
            }
            case 2: {
                _fragment = SleepFragment.newInstance(_position);
                break;
            }
            case 3: {
                _fragment = PainFragment.newInstance(_position);
                break;
            }
            case 4: {
                _fragment = FatigueFragment.newInstance(_position);
                break;
            }
            case 5: {
                _fragment = ActivityFragment.newInstance(_position);
                break;
            }
            case 6: {
                _fragment = DizzinessFragment.newInstance(_position);
                break;
            }
            case 7: {
                _fragment = BalanceFragment.newInstance(_position);
                break;
            }
            case 8: {
                _fragment = SpeakingFragment.newInstance(_position);
                break;
            }
            case 9: {
                _fragment = MemoryFragment.newInstance(_position);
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

        // Must equal the number of cases in getItem: a larger count would make the pager ask for a
        // position that yields null.
        return 10;
    }

}
