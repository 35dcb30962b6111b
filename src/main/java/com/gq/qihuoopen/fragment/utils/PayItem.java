/*
 * A RelativeLayout that only keeps a MyItemClicked listener; that interface declares no methods,
 * and the one-argument constructor passes null attributes to the two-argument one.
 */
package com.gq.qihuoopen.fragment.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PayItem extends RelativeLayout {
    private MyItemClicked itemClickedListener;

    public PayItem(Context context) {
        this(context, null);
    }

    public PayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyItemClickedListener(MyItemClicked itemClicked){
        this.itemClickedListener = itemClicked;
    }
    public interface MyItemClicked{

    }

}
