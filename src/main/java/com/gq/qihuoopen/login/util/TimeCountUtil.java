/*
 * A CountDownTimer that disables the given TextView and shows the whole seconds left on each tick.
 * When time runs out, it re-enables the view and restores the send-code label. The caller still
 * has to call start().
 */
package com.gq.qihuoopen.login.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码获取定时器计时
 */
public class TimeCountUtil extends CountDownTimer {

    private TextView textView;

    public TimeCountUtil(TextView btn, long millisInFuture,
                         long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.textView = btn;
    }

    @Override
    public void onFinish() {
        // 当倒计时完成后还原控件状态
        textView.setEnabled(true);
        textView.setText("发送验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 倒计时回调，置灰textView并显示剩余秒数
        textView.setEnabled(false);
        // Integer division truncates, so 59,800 ms left shows as 59.
        String sms = millisUntilFinished / 1000 + "s后可重发";

        textView.setText(sms);
    }
}
