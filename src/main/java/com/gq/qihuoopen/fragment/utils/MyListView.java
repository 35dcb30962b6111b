/*
 * ListView that measures itself tall enough to show every row, for use inside a scrolling parent.
 */
package com.gq.qihuoopen.fragment.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部行的ListView，放在可滚动的父控件中时由父控件滚动
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，让每一行都能显示出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits can hold. Using
        // AT_MOST lets the list report its full content height up to that limit.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
