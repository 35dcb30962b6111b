/*
 * Draws one white dot per page and fills the dot of the current page, following a ViewPager
 * through a page-change listener. count sets the number of dots and the view's size. The current
 * position is reduced modulo count, so positions from a looping pager still map onto a dot.
 */
package com.gq.qihuoopen.fragment.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图指示器：每页一个圆点，当前页实心，其余空心
 */
public class ViewPagerIndicator extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int count;
    private int current;

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrent(position);
        }
    };

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a 3dp radius in pixels; at density 2 it is 6px, which makes the stroke 2px.
        radius = 3 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(radius / 3);
    }

    /**
     * 跟随ViewPager翻页，重复设置时只保留一个监听
     *
     * @param circle ViewPager是否循环；循环时页码可能超过圆点数，两种情况都按圆点数取余
     */
    public void setViewPager(ViewPager viewPager, boolean circle) {
        // Removing the listener first keeps a single registration on a pager if setViewPager is
        // called again with it.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        setCurrent(viewPager.getCurrentItem());
    }

    public void setCount(int count) {
        this.count = count;
        // Reapplies the modulo to the old position under the new count, and the size change then
        // needs a new layout.
        setCurrent(current);
        requestLayout();
    }

    private void setCurrent(int position) {
        // Example: with count 5, position 7 gives dot 2. A count of 0 gives 0, avoiding a modulo
        // by zero.
        current = count == 0 ? 0 : position % count;
        invalidate();
    }

    /**
     * The parent's specs are ignored; with a 6px radius and 5 dots, the view measures 90 by 18 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 每个圆点占三倍半径宽
        setMeasuredDimension((int) (count * radius * 3), (int) (radius * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            // Dot i is centred at 1.5r + 3r·i; with r = 6 the centres fall at x = 9, 27, 45 and so
            // on, all at y = 9.
            canvas.drawCircle(radius * 1.5f + i * radius * 3, radius * 1.5f, radius, paint);
        }
    }
}
