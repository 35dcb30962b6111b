/*
 * Fixes the order in which subclasses set up a screen: after super.onCreate, initData runs, then
 * initView, then initListener, once per creation.
 */
package com.gq.qihuoopen.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 页面基类：依次设置布局、初始化控件、设置监听并发起请求
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must set the content view, because initView runs next and looks up controls in
        // it.
        initData();
        initView();
        initListener();
    }

    /**
     * 设置布局
     */
    protected abstract void initData();

    /**
     * 初始化控件和订阅器
     */
    protected abstract void initView();

    /**
     * 设置监听，发起网络请求
     */
    protected abstract void initListener();
}
