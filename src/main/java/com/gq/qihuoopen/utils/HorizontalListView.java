/*
 * Lays out every adapter item side by side in one row, shifted left by a scroll offset. Each item
 * gets its natural measured width and the view's full height. An adapter change sets a flag so the
 * next layout rebuilds every child. Drags reported by the gesture detector change the offset and
 * request a layout, which moves the children and recomputes the scroll limit. A tap is matched to
 * a child by its x coordinate and reported as an item click.
 */
package com.gq.qihuoopen.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：适配器的每一项从左到右排成一行，左右拖动滚动，点击某项时回调OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Set by any data change and cleared by onLayout once it has rebuilt every child from the
     * adapter.
     */
    private boolean dataChanged = true;
    // 向左滚动的距离及其上限
    private int offsetX;
    /**
     * Never negative. For example, three 200 px items in a 500 px wide view give a limit of 100.
     */
    private int maxOffsetX;

    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private GestureDetector gestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is what lets the detector go on to report scroll and
                // tap events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so the offset grows and the
                // content moves left. The offset is clamped to the range 0 to maxOffsetX.
                offsetX = Math.max(0, Math.min(maxOffsetX, offsetX + (int) distanceX));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Children sit at their on-screen x, so the event's x can be compared
                    // directly. The child index equals the adapter position because every item is
                    // a child.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        dataObserver.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        if (dataChanged) {
            // Every child is thrown away and rebuilt without reusing old views, so each data
            // change recreates all item views.
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params == null ? generateDefaultLayoutParams() : params, true);
                // An unspecified width lets each item take its natural width, while the height is
                // forced to match the view exactly.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            dataChanged = false;
        }
        int x = -offsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        // x + offsetX is the total content width, and subtracting the view width gives the
        // furthest allowed scroll. With three 200 px items, a 500 px view and any offset, this
        // gives 600 - 500 = 100.
        maxOffsetX = Math.max(0, x + offsetX - (right - left));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
