/*
 * Stand-in for LinweiJ BannerView (library not served), written from this app's callers. start()
 * builds a ViewPager with one fragment per picture url; each page hands its ImageView to the
 * picture loader and reports taps. Page changes are reported with the page's url, auto-play moves
 * on every few seconds and, when circular, goes back to the first page after the last. The scroll
 * speed and interpolator are the ViewPager's own.
 */
package com.lwj.widget.bannerview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Setters only store or drop their values, so they must come before start(), which reads them to
 * build a fresh pager, adapter and page listener and reports the initial page at once;
 * startAutoPlay relies on that pager already existing. The pages and the auto-play runnable read
 * pictureUrls and the listener fields from this view at each page or tick. A page finds this view
 * as its container's parent, so the pager must stay a direct child.
 */
public class BannerView extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private FragmentManager fragmentManager;
    private ArrayList<String> pictureUrls = new ArrayList<>();
    private boolean circle;
    private int initItem;
    private BannerPictureLoader pictureLoader;
    private OnBannerPictureClickListener pictureClickListener;
    private OnBannerPageSelectedListener pageSelectedListener;
    private ViewPager viewPager;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            if (next < pictureUrls.size() || circle && !pictureUrls.isEmpty()) {
                viewPager.setCurrentItem(next % pictureUrls.size());
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setPictureUrl(ArrayList<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setDurationFavor(float durationFavor) {
    }

    public void setInitItem(int initItem) {
        this.initItem = initItem;
    }

    public void setInterpolatorType(int interpolatorType) {
    }

    public void setPictureLoader(BannerPictureLoader pictureLoader) {
        this.pictureLoader = pictureLoader;
    }

    public void setPictureClickListener(OnBannerPictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    public void setOnBannerPageSelectedListener(OnBannerPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void start() {
        removeCallbacks(nextPage);
        removeAllViews();
        viewPager = new ViewPager(getContext());
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                reportPage(position);
            }
        });
        viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return PictureFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return pictureUrls.size();
            }
        });
        viewPager.setCurrentItem(initItem);
        reportPage(viewPager.getCurrentItem());
    }

    public void startAutoPlay() {
        removeCallbacks(nextPage);
        postDelayed(nextPage, AUTO_PLAY_INTERVAL);
    }

    private void reportPage(int position) {
        if (pageSelectedListener != null && position < pictureUrls.size()) {
            pageSelectedListener.onPageSelected(position, pictureUrls.get(position));
        }
    }

    /**
     * One page of the banner. It finds its BannerView as the parent of the pager it is put in.
     */
    public static class PictureFragment extends Fragment {

        static PictureFragment newInstance(int position) {
            Bundle args = new Bundle();
            args.putInt("position", position);
            PictureFragment fragment = new PictureFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final BannerView banner = (BannerView) container.getParent();
            final int position = getArguments().getInt("position");
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (banner.pictureClickListener != null) {
                        banner.pictureClickListener.onPictureClick(PictureFragment.this, position, banner.pictureUrls);
                    }
                }
            });
            if (banner.pictureLoader != null) {
                banner.pictureLoader.showPicture(this, imageView, banner.pictureUrls.get(position));
            }
            return imageView;
        }
    }
}
