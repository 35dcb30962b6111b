/*
 * Stand-in for LinweiJ BannerView's picture tap listener (library not served).
 */
package com.lwj.widget.bannerview;

import android.support.v4.app.Fragment;

import java.util.List;

public interface OnBannerPictureClickListener {
    void onPictureClick(Fragment fragment, int position, List<String> pictureUrl);
}
