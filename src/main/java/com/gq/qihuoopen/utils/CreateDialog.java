/*
 * A dialog that inflates the dialog_create layout, sizes its window to 80% of the screen width,
 * and attaches the listener given at construction to its button. All of this happens in onCreate,
 * so the views exist only once the dialog has been created for display.
 */
package com.gq.qihuoopen.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.gq.qihuoopen.R;

public class CreateDialog extends Dialog {

    /**
     * Kept to read the screen size from its window manager when the dialog is created.
     */
    Activity activity;
    private View.OnClickListener clickListener;
    private Button button;
    private EditText editText;

    public CreateDialog(Activity context, int theme, View.OnClickListener clickLis) {
        super(context, theme);
        this.activity = context;
        this.clickListener = clickLis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_create);
        editText = (EditText) findViewById(R.id.dialog_create_edt);
        Window dialogWindow = this.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Example: on a 1080-pixel-wide display the dialog is 864 pixels wide. The int cast drops
        // any fraction.
        p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8
        // The width takes effect only after the changed parameters are set back on the window.
        dialogWindow.setAttributes(p);
        button = (Button) findViewById(R.id.dialog_create_btn);
        this.button.setOnClickListener(clickListener);
        setCancelable(true);
    }
}
