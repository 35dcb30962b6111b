/*
 * Stand-in for the youth banner 1.4.x image loader (library not served): the app draws each
 * picture of the banner into the ImageView that the banner hands it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
