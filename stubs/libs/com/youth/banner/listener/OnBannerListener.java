/*
 * Stand-in for the youth banner 1.4.x tap listener (library not served).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
