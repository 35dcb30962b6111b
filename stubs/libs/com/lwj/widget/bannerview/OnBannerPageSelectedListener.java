/*
 * Stand-in for LinweiJ BannerView's page listener (library not served).
 */
package com.lwj.widget.bannerview;

public interface OnBannerPageSelectedListener {
    void onPageSelected(int position, String url);
}
