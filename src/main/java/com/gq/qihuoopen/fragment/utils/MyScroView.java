/*
 * A ScrollView that stops intercepting a drag once its horizontal travel exceeds its vertical
 * travel, so children that scroll sideways keep the gesture. Travel is summed as absolute steps
 * between move events since the last press. Example: moves of (2, 10) then (12, 1) give 2 against
 * 10, so ScrollView decides; then 14 against 11, so false is returned. Ties go to ScrollView.
 */
package com.gq.qihuoopen.fragment.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScroView extends ScrollView{
    private float yDistance;
    private float xDistance;
    private float lastX;
    private float lastY;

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
                // The distances add up the travel since the press; lastX and lastY hold the last
                // point.
                xDistance = 0;
                yDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                xDistance += Math.abs(x-lastX);
                yDistance += Math.abs(y-lastY);
                lastX = x;
                lastY = y;
                // Mostly horizontal drags are left to the children
                if (xDistance > yDistance){
                    return false;
                }
                break;
        }
        // Down, up and every other action still pass through ScrollView's own interception.
        return super.onInterceptTouchEvent(ev);
    }
}
