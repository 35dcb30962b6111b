package com.gq.qihuoopen.fragment.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that stops intercepting a drag once its total horizontal travel exceeds its
 * vertical travel, so horizontally scrolling children keep the gesture.
 */
public class MyScroView extends ScrollView{
    private float ydown;
    private float xdown;
    private float xmove;
    private float ymove;

    public MyScroView(Context context) {
        super(context);
    }

    public MyScroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // xdown and ydown hold the travel accumulated since the press, not the press
                // position. xmove and ymove hold the last point.
                xdown = 0;
                ydown = 0;
                xmove = ev.getX();
                ymove = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                // Absolute deltas are summed, so back-and-forth movement adds up instead of
                // cancelling.
                xdown += Math.abs(x-xmove);
                ydown += Math.abs(y-ymove);
                xmove = x;
                ymove = y;
                // Mostly horizontal drags are left to the children
                if (xdown > ydown){
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
