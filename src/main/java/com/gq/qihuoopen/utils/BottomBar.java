/*
 * Builds a horizontal bottom navigation bar and switches fragments in a container when an item is
 * tapped. Callers chain setContainer, setTitleBeforeAndAfterColor and addItem, then call build
 * once. build creates one equal-width icon-and-title cell per item and selects the first. Parallel
 * lists indexed by item position hold the classes, titles, icons and views. fragments holds each
 * item's instance, created on first selection under its class name as tag and afterwards only
 * shown or hidden.
 */
package com.gq.qihuoopen.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每项一个图标和标题，点击后在容器中显示该项的Fragment并隐藏其余的。
 * Fragment在第一次选中时创建，之后只切换显示。
 */
public class BottomBar extends LinearLayout {

    private int containerId;
    private int titleColorBefore;
    private int titleColorAfter;
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> iconsBefore = new ArrayList<>();
    private List<Integer> iconsAfter = new ArrayList<>();
    private List<ImageView> iconViews = new ArrayList<>();
    private List<TextView> titleViews = new ArrayList<>();
    private Fragment[] fragments;
    /**
     * -1 means nothing is selected yet, so the select(0) at the end of build is not skipped.
     */
    private int currentIndex = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerViewId) {
        this.containerId = containerViewId;
        return this;
    }

    /**
     * @param before 未选中时的标题颜色
     * @param after  选中时的标题颜色
     */
    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        // Color.parseColor throws IllegalArgumentException for strings it doesn't recognize, for
        // example a hex value without its leading '#'.
        this.titleColorBefore = Color.parseColor(before);
        this.titleColorAfter = Color.parseColor(after);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        return this;
    }

    public void build() {
        // build must run after every addItem call, because fragments is sized from the items added
        // so far.
        FragmentManager manager = getFragmentManager();
        fragments = new Fragment[fragmentClasses.size()];
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < fragmentClasses.size(); i++) {
            // 重建的Activity会恢复已添加的Fragment
            fragments[i] = manager.findFragmentByTag(fragmentClasses.get(i).getName());
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            item.addView(title);
            // The index is copied into a final local so that each anonymous listener captures its
            // own item's index.
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Zero width with weight 1 gives every item an equal share of the bar's width.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(icon);
            titleViews.add(title);
        }
        select(0);
    }

    private FragmentManager getFragmentManager() {
        // The bar's context must be a FragmentActivity, or this cast throws ClassCastException.
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    private void select(int index) {
        // Tapping the already-selected item does nothing.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            boolean selected = i == index;
            iconViews.get(i).setImageResource(selected ? iconsAfter.get(i) : iconsBefore.get(i));
            titleViews.get(i).setTextColor(selected ? titleColorAfter : titleColorBefore);
            // Example with three items, selecting 1 from 0: item 1 is added if it was never
            // created and shown otherwise, item 0 is hidden, and item 2 is skipped while it is
            // still null.
            if (selected && fragments[i] == null) {
                String tag = fragmentClasses.get(i).getName();
                // Fragment.instantiate needs the class's public no-argument constructor. The class
                // name also serves as the tag that build looks up on restore.
                fragments[i] = Fragment.instantiate(getContext(), tag);
                transaction.add(containerId, fragments[i], tag);
            } else if (selected) {
                transaction.show(fragments[i]);
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // The transaction runs after commit returns, while currentIndex is updated right away.
        transaction.commit();
        currentIndex = index;
    }
}
