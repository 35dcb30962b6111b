/*
 * Builds the personal-centre screen from a login state kept in SharedPreferences under the key
 * telphone: a non-empty value is shown as the logged-in phone number and hides the login link,
 * while an empty one shows the not-logged-in text. onClick dispatches each row by view id to the
 * login screen, a feedback or rating dialog, cache clearing, or logout, which writes the empty
 * value back. The push switch only reports its new state in a toast.
 */
package com.gq.qihuoopen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.login.Login_or_regActivity;
import com.gq.qihuoopen.login.util.SharedPreferencesManager;
import com.gq.qihuoopen.utils.CreateDialog;
import com.gq.qihuoopen.utils.DataCleanManager;
import com.gq.qihuoopen.utils.MyDialog;
import com.gq.qihuoopen.utils.ToastUtils;

/**
 - 内容：个人中心
 */
public class SelfFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView titleText;//标题
    private Switch pushSwitch;//推送
    private TextView phoneText;//已登录的手机号
    private TextView loginText;//登录
    private TextView feedbackText;//意见反馈
    private TextView rateText;//评价
    private TextView cacheText;//缓存
    private TextView logoutText;//退出登录

    private MyDialog rateDialog;
    private CreateDialog feedbackDialog;

    private void showFeedbackDialog(View view) {
        // A new dialog is created on each click and stored in the field, so feedbackClickListener
        // dismisses the most recent one.
        feedbackDialog = new CreateDialog(getActivity(), R.style.Theme_CreateDialog, feedbackClickListener);
        feedbackDialog.show();
    }

    /**
     * 意见反馈监听事件
     */
    private View.OnClickListener feedbackClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only the submit button is handled; other clicks inside the dialog fall through
                // the switch with no effect.
                case R.id.dialog_create_btn:
                    ToastUtils.show("意见已提交");
                    feedbackDialog.dismiss();
                    break;
            }
        }
    };

    private void showRateDialog(View view) {
        // As with feedback, each click builds and stores a fresh dialog, which rateClickListener
        // dismisses.
        rateDialog = new MyDialog(getActivity(), R.style.Theme_CreateDialog, rateClickListener);
        rateDialog.show();
    }

    /**
     * 评价监听事件
     */
    private View.OnClickListener rateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only btn_quit is handled; it thanks the user and closes the dialog.
                case R.id.btn_quit:
                    ToastUtils.show("感谢您的评价");
                    rateDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 界面视图布局及控件初始化
     *
     * @param inflater           用于创建资源layout的
     * @param container          页面视图的父亲容器
     * @param savedInstanceState 保存的状态
     * @return 页面视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self, container, false);
        // The empty-string default makes a missing key read the same as a logged-out user.
        String phone = (String) SharedPreferencesManager.get(getActivity(), "telphone", "");

        //初始化标题视图
        titleText = (TextView) view.findViewById(R.id.title_text);
        titleText.setText("个人中心");
        phoneText = (TextView) view.findViewById(R.id.tv_login_phone);
        loginText = (TextView) view.findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        pushSwitch = (Switch) view.findViewById(R.id.self_push_switch);
        pushSwitch.setOnCheckedChangeListener(this);
        feedbackText = (TextView) view.findViewById(R.id.tv_feedback);
        feedbackText.setOnClickListener(this);
        rateText = (TextView) view.findViewById(R.id.tv_rate);
        rateText.setOnClickListener(this);
        cacheText = (TextView) view.findViewById(R.id.tv_cache);
        cacheText.setOnClickListener(this);
        logoutText = (TextView) view.findViewById(R.id.tv_logout);
        logoutText.setOnClickListener(this);
        if (!phone.equals("")) {
            //已登录手机号
            phoneText.setText(phone);
            phoneText.setTextSize(18);
            loginText.setVisibility(View.GONE);
            SharedPreferencesManager.get(getActivity(), "telphone", "");
        } else {
            phoneText.setText("未登录");
        }

        return view;
    }


    /**
     * 推送Switch开关
     *
     * @param buttonView 当前操作控件
     * @param isChecked  当前状态
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ToastUtils.show("推送已开启");
        } else {
            ToastUtils.show("推送已关闭");
        }
    }

    /**
     * 界面点击监听跳转对应界面
     *
     * @param v 当前控件的实例对象
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                Intent intent = new Intent(getActivity(), Login_or_regActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_feedback:
                showFeedbackDialog(v);
                break;
            case R.id.tv_rate:
                showRateDialog(v);
                break;
            case R.id.tv_cache:
                // The toast is shown as soon as the call returns, without checking a result.
                DataCleanManager.clearAllCache(getActivity());
                ToastUtils.show("缓存已清理");
                break;
            case R.id.tv_logout:
                // Logout writes an empty string rather than removing the key, which onCreateView
                // reads as logged out on the next view creation.
                phoneText.setText("未登录");
                loginText.setVisibility(View.VISIBLE);
                SharedPreferencesManager.put(getActivity(), "telphone", "");
                break;
            default:
                break;
        }
    }
}
