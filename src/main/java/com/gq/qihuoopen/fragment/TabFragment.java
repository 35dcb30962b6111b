/*
 * Supplies a page fragment that only inflates widget_tabs_fragment and holds no data of its own;
 * newInstance returns a fresh instance on each call.
 */
package com.gq.qihuoopen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gq.qihuoopen.R;

/**
 - 内容：Tab页面加载的 Fragment
 */
public class TabFragment extends Fragment {

    //初始化Fragment
    public static Fragment newInstance() {
        return new TabFragment();
    }

    //初始化页面布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_tabs_fragment, container, false);
    }

}
