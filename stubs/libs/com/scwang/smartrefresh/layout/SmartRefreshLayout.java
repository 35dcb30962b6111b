/*
 * Stand-in for SmartRefreshLayout 1.0.5 (library not served), written from this app's callers.
 * It wraps one content view: a drag down past the content's top asks for a refresh, a drag up
 * past its end asks for more. Each state lasts until finishRefresh or finishLoadmore ends it
 * after the delay given; no header or footer is drawn.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnLoadmoreListener loadmoreListener;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean loading;
    private float topY;
    private float endY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
    }

    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, delayed);
    }

    /**
     * Watches every touch of the gesture, also those that a scrolling child keeps from
     * onInterceptTouchEvent. The finger's position is noted when the content first shows its top
     * or its end; lifting it far enough beyond that point is a pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                topY = Float.NaN;
                endY = Float.NaN;
                // fall through: the content may already be at an edge
            case MotionEvent.ACTION_MOVE:
                if (Float.isNaN(topY) && !content.canScrollVertically(-1)) {
                    topY = y;
                }
                if (Float.isNaN(endY) && !content.canScrollVertically(1)) {
                    endY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (y - topY > touchSlop && !refreshing && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (endY - y > touchSlop && !loading && loadmoreListener != null) {
                    loading = true;
                    loadmoreListener.onLoadmore(this);
                }
                break;
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }
}
