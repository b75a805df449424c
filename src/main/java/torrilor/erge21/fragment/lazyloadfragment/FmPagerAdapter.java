/*
 * Serves ViewPager pages from a list of fragments supplied by the caller: page i is the list's
 * element i, and the page count is the list's size.
 */
package torrilor.erge21.fragment.lazyloadfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One pager page per fragment of the list.
 */
public class FmPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FmPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm);
        // The list is kept by reference, so later changes to it change what getItem and getCount
        // return.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
