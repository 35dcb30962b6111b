/*
 * Lets a user log in or register by phone on one screen, where two panels share the space and tabs
 * toggle which is visible. Clicks are checked locally and then handed to one of three presenters.
 * Their results come back through the anonymous LoginView, RegisterView and SmsView fields, which
 * are attached in initListener and detached in onDestroy. A successful login stores the phone
 * number and opens MainActivity. The send-code button requests an SMS code and starts a countdown
 * on itself.
 */
package com.gq.qihuoopen.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gq.qihuoopen.MainActivity;
import com.gq.qihuoopen.R;
import com.gq.qihuoopen.base.BaseActivity;
import com.gq.qihuoopen.login.model.LoginReg;
import com.gq.qihuoopen.login.model.PhoneCode;
import com.gq.qihuoopen.login.presenter.LoginPresenter;
import com.gq.qihuoopen.login.presenter.RegisterPresenter;
import com.gq.qihuoopen.login.presenter.SmsPresenter;
import com.gq.qihuoopen.login.util.SharedPreferencesManager;
import com.gq.qihuoopen.login.util.TimeCountUtil;
import com.gq.qihuoopen.login.util.checkPhone;
import com.gq.qihuoopen.login.view.LoginView;
import com.gq.qihuoopen.login.view.RegisterView;
import com.gq.qihuoopen.login.view.SmsView;
import com.gq.qihuoopen.utils.ToastUtils;

/**
 * Acts as the click listener for both tabs, both submit buttons and the send-code button; the back
 * image has its own listener that finishes the activity.
 */
public class Login_or_regActivity extends BaseActivity implements View.OnClickListener {

    private EditText loginPhoneInput;
    private EditText loginPasswordInput;
    private EditText registerPhoneInput;
    private EditText registerPasswordInput;
    private EditText registerCodeInput;
    private Button loginButton;
    private Button registerButton;
    private RelativeLayout loginPanel;
    private RelativeLayout registerPanel;
    private TextView registerTab;
    private TextView loginTab;
    private TextView sendCodeButton;
    /**
     * Each presenter is built with the activity when the activity object is created, before any
     * view exists; its result callback is attached separately in initListener.
     */
    private LoginPresenter loginPresenter = new LoginPresenter(this);
    private RegisterPresenter registerPresenter = new RegisterPresenter(this);
    private SmsPresenter smsPresenter = new SmsPresenter(this);
    private TimeCountUtil timeCounter;
    /**
     * Set on each login click from the trimmed phone text and read only in that same branch.
     */
    private boolean phoneValid;
    private ImageView backButton;
    private LoginView loginView = new LoginView() {
        @Override
        public void showLoginResult(LoginReg loginReg) {
            // Code 200 counts as success; any other code shows the server's message instead.
            if (loginReg.getCode() == 200){
                Log.e("Login_or_regActivity", "onLoginSuccess: 登录成功\t"+loginReg.getCode());
                // The phone is read from the input again when the result arrives, so it is
                // whatever the field holds at that moment.
                SharedPreferencesManager.put(Login_or_regActivity.this,"telphone",loginPhoneInput.getText().toString());
                ToastUtils.showToast("登录成功");
                Intent intent = new Intent(Login_or_regActivity.this,MainActivity.class);
                startActivity(intent);
            }else {
                ToastUtils.showToast(loginReg.getMsg());
            }
        }

        @Override
        public void showError(String error) {
            // Presenter errors get a login prefix so they can be told apart from register and code
            // errors, which use the same toast.
            ToastUtils.showToast("登录"+error);
        }
    };
    private TextView titleView;
    private RegisterView registerView = new RegisterView() {

        @Override
        public void showRegisterResult(LoginReg loginReg) {
            // A successful registration only shows a toast; the user stays on the register panel
            // and must switch to login themselves.
            String msg = null;
            if (loginReg.getCode() == 200){
                Log.e("Login_or_regActivity", "onRegisterSuccess: 注册"+loginReg.getCode());
                msg = "注册成功";
            }else {
                msg = loginReg.getMsg();
            }
            ToastUtils.showToast(msg);
        }

        @Override
        public void showError(String error) {
            ToastUtils.showToast("注册"+error);
        }
    };
    private SmsView smsView = new SmsView() {
        @Override
        public void showSmsResult(PhoneCode phoneCode) {
            // The click handler already shows this same text when the request is sent, so a
            // successful request shows it twice.
            ToastUtils.showToast("验证码已发送");
        }

        @Override
        public void showError(String error) {

            ToastUtils.showToast("验证码"+error);
        }
    };

    /**
     * Sets the layout; this has to happen before initView, whose findViewById calls return null
     * without a content view.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_login_or_reg);
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("登录/注册");
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The two panels occupy the same area; each tab click shows one and hides the other.
        loginPanel = (RelativeLayout) findViewById(R.id.login_panel);
        registerPanel = (RelativeLayout) findViewById(R.id.register_panel);
        loginPhoneInput = (EditText) this.findViewById(R.id.login_phone);
        loginPasswordInput = (EditText) findViewById(R.id.login_password);
        registerPhoneInput = (EditText) findViewById(R.id.reg_phone);
        registerPasswordInput = (EditText) findViewById(R.id.reg_password);
        registerCodeInput = (EditText) findViewById(R.id.reg_code);
        registerTab = (TextView) findViewById(R.id.go_register);
        registerTab.setOnClickListener(this);
        loginTab = (TextView) findViewById(R.id.go_login);
        loginTab.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.to_login);
        loginButton.setOnClickListener(this);
        registerButton = (Button) findViewById(R.id.to_register);
        registerButton.setOnClickListener(this);
        sendCodeButton = (TextView) findViewById(R.id.send_code);
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Each presenter is initialised before its view is attached, and onDestroy detaches all
        // three.
        loginPresenter.init();
        loginPresenter.attachView(loginView);
        registerPresenter.init();
        registerPresenter.attachView(registerView);
        smsPresenter.init();
        smsPresenter.attachView(smsView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_register: {
                loginPanel.setVisibility(View.GONE);
                registerPanel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.go_login: {
                registerPanel.setVisibility(View.GONE);
                loginPanel.setVisibility(View.VISIBLE);

                break;
            }
            case R.id.to_login: {
                // Validity is judged on the trimmed phone, while the emptiness check and the login
                // call use the raw text. The checks run in the order empty phone, empty password,
                // invalid phone, and only the first failure is shown.
                phoneValid = checkPhone.isPhoneValid(loginPhoneInput.getText().toString().trim());
                if (TextUtils.isEmpty(loginPhoneInput.getText().toString())){
                    String emptyMsg = "手机号不能为空";
                    Toast.makeText(this,emptyMsg,Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(loginPasswordInput.getText().toString())){
                    String emptyMsg = "密码不能为空";
                    Toast.makeText(this,emptyMsg,Toast.LENGTH_SHORT).show();
                }else if (!phoneValid){
                    String emptyMsg = "请输入有效的手机号";
                    Toast.makeText(this,emptyMsg,Toast.LENGTH_SHORT).show();
                } else {
                    loginPresenter.login(loginPhoneInput.getText().toString(),loginPasswordInput.getText().toString());
                }
                break;
            }
            case R.id.to_register: {
               // Registration checks only that phone, password and code are non-empty, in that
               // order; the phone format is not checked here.
               if (TextUtils.isEmpty(registerPhoneInput.getText().toString())){
                   String emptyMsg = "手机号不能为空";
                   Toast.makeText(this,emptyMsg,Toast.LENGTH_SHORT).show();
               }else if (TextUtils.isEmpty(registerPasswordInput.getText().toString())){
                   String emptyMsg = "请输入密码";
                   Toast.makeText(this,emptyMsg,Toast.LENGTH_SHORT).show();
               }else if (TextUtils.isEmpty(registerCodeInput.getText().toString())){
                   String emptyMsg = "请输入验证码";
                   Toast.makeText(this,emptyMsg,Toast.LENGTH_SHORT).show();
               }  else {
                   // Arguments go in the order phone, code, password, which differs from the order
                   // of the checks above.
                   registerPresenter.register(registerPhoneInput.getText().toString(),registerCodeInput.getText().toString(),registerPasswordInput.getText().toString());
               }

                break;
            }
            case R.id.send_code: {
                // A new counter is built on every click, even when the phone is empty, with the
                // values 60000 and 1000. It is started only after the request is sent.
                timeCounter = new TimeCountUtil(sendCodeButton,60000L,1000L);
                // Only emptiness of the trimmed phone is tested; the request itself sends the
                // untrimmed text.
                if (!TextUtils.isEmpty(registerPhoneInput.getText().toString().trim())){
                    ToastUtils.showToast("验证码已发送");
                    smsPresenter.sendSms(registerPhoneInput.getText().toString());
                    timeCounter.start();
                }else {
                    String emptyMsg = "手机号格式不正确";
                    Toast.makeText(this,emptyMsg,Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // All three presenters are detached here, matching the attachView calls in initListener.
        super.onDestroy();
        loginPresenter.detachView();
        registerPresenter.detachView();
        smsPresenter.detachView();
        // 离开页面时停止验证码倒计时
        if (timeCounter != null) {
            timeCounter.cancel();
        }
    }
}
