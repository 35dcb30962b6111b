/*
 * A ViewPager whose height follows the page chosen by setCurrent rather than the tallest page.
 * onMeasure measures each child with unlimited height, records the result by child index, and
 * forces the pager to exactly the current child's height. setCurrent writes that recorded height
 * into the layout params. Example: children of 300 and 500 px with current 1 measure the pager at
 * 500.
 */
package com.gq.qihuoopen.fragment.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ChildViewPage extends ViewPager {
    /**
     * Maps child index to its last measured height and is filled only by onMeasure, so setCurrent
     * leaves the params alone until a first measure pass has run.
     */
    private HashMap<Integer, Integer> map = new LinkedHashMap<>();
    private int current;

    public ChildViewPage(Context context) {
        super(context);
    }

    public ChildViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrent(int current) {
        this.current = current;
        if (map.size() > current){
            // The cast requires the pager's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
            if (layoutParams == null){
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, map.get(current));
            }else {
                layoutParams.height = map.get(current);
            }
            setLayoutParams(layoutParams);
        }
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Remember each page's height and size the pager to the current page
        int height = 0;
        for (int i = 0; i < getChildCount(); i++){
            View child = this.getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            map.put(i, h);
        }
        // A current index at or past the child count leaves height at 0, so the pager measures
        // zero high.
        if (current < getChildCount()){
            height = getChildAt(current).getMeasuredHeight();
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
