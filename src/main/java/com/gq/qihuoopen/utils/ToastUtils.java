/*
 * Shows short toasts through the application context, so callers need no Context. show just calls
 * showToast.
 */
package com.gq.qihuoopen.utils;

import android.widget.Toast;

import com.gq.qihuoopen.MyApplication;

/**
 * 全局Toast提示
 */
public class ToastUtils {

    public static void show(String msg) {
        showToast(msg);
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
