/*
 * Supplies a pager with fragments and tab titles taken from two parallel lists that addFragment
 * fills.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

class DCViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();

    DCViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The fragment and its title are appended together, so position n in both lists always refers
     * to the same page.
     */
    void addFragment(Fragment fragment, String title) {
        fragmentsList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself; a position outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException from ArrayList.
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
