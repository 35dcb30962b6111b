/*
 * Stand-in for LinweiJ BannerView's picture loader (library not served).
 */
package com.lwj.widget.bannerview;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

public interface BannerPictureLoader {
    void showPicture(Fragment fragment, ImageView pictureView, String pictureUrl);
}
