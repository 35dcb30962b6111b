/*
 * Defers a fragment's first data load until both its view exists and it is visible to the user,
 * whichever happens last, and runs that load at most once per instance. onCreateView inflates and
 * prepares the view, marks it prepared and then tries to load. setUserVisibleHint tries again when
 * the page becomes visible and reports hiding through onInvisible.
 */
package com.gq.qihuoopen.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment基类：视图准备好且对用户可见时才加载数据，且只加载一次。
 * ViewPager中的页面在被选中时可见；直接显示的Fragment创建视图后即可见。
 */
public abstract class BaseLjzFragment extends Fragment {

    private View contentView;
    private boolean prepared;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = createContentView(inflater, container, savedInstanceState);
        prepareView();
        // This is set after prepareView, so loadData can rely on initialized controls. A visible
        // hint that arrived before the view existed is picked up by the lazyLoad call below.
        prepared = true;
        lazyLoad();
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is reported here; showing the fragment again does not call lazyLoad.
        if (hidden) {
            onInvisible();
        }
    }

    private void lazyLoad() {
        if (prepared && getUserVisibleHint() && !loaded) {
            // The flag is set before loadData and never reset, so later visibility changes, or a
            // recreated view, do not load again.
            loaded = true;
            loadData();
        }
    }

    protected <T extends View> T findView(int id) {
        // This works only after createContentView has run, because contentView is null before
        // that.
        return contentView.findViewById(id);
    }

    /**
     * 创建页面视图
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化页面控件
     */
    protected abstract void prepareView();

    /**
     * 页面第一次可见时加载数据
     */
    protected abstract void loadData();

    /**
     * 页面不可见
     */
    protected abstract void onInvisible();

    /**
     * 加载下一页数据
     */
    public abstract void refreshData();
}
