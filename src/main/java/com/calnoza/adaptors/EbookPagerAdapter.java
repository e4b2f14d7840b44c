/*
 * Supplies one EbookFileFragments page per tab, built from the page index. The tab count set in
 * the constructor is returned by getCount, so getItem receives positions 0 to NumOfTabs minus 1.
 */
package com.calnoza.adaptors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnoza.fragments.EbookFileFragments;

public class EbookPagerAdapter extends FragmentPagerAdapter {

    int mNumOfTabs;


    public EbookPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        return EbookFileFragments.newInstance(position);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
