/*
 * Feeds a ViewPager from a fixed list of fragments and labels pages by position from a five-entry
 * title array.
 */
package com.gq.qihuoopen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gq.qihuoopen.base.BaseLjzFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * viewPager 的 适配器
 */

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseLjzFragment> fragments = new ArrayList<BaseLjzFragment>();
    private static final String[] titles = new String[]{"要闻", "贵金属", "黄金", "白银", "原油"};

    public BaseFragmentAdapter(List<BaseLjzFragment> list, FragmentManager fm) {
        super(fm);
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not change the pages.
        this.fragments.addAll(list);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as removed when notified of a change,
        // so all pages are rebuilt.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    /**
     * 页面的文字标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles match by index, so only the first five pages can be given a title.
        return titles[position];
    }
}
