/*
 * Dialog that shows the rating layout and passes clicks on its btn_quit button to the listener
 * given to the constructor.
 */
package com.gq.qihuoopen.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.gq.qihuoopen.R;

/**
 * 评价对话框，提交按钮的点击交给调用者处理
 */
public class MyDialog extends Dialog {

    private View.OnClickListener clickListener;

    public MyDialog(Activity context, int theme, View.OnClickListener clickLis) {
        super(context, theme);
        this.clickListener = clickLis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        Button button = (Button) findViewById(R.id.btn_quit);
        // The listener is kept from construction because the button only exists after
        // setContentView runs here.
        button.setOnClickListener(clickListener);
        setCancelable(true);
    }
}
