/*
 * Robolectric tests of the login and register screen, and of GetApp_idPresenter, against the local
 * server. The screen tests type into fields, click buttons and read toasts. Checks done by the
 * screen itself must toast at once and never reach the server, while server answers are awaited by
 * counting toasts. The presenter test calls initialize, attachView and loadAppId with a view that
 * records whatever config or error arrives.
 */
package com.gq.qihuoopen;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.gq.qihuoopen.fragment.presenter.GetApp_idPresenter;
import com.gq.qihuoopen.fragment.view.GetApp_idView;
import com.gq.qihuoopen.login.Login_or_regActivity;
import com.gq.qihuoopen.login.model.AppId;
import com.gq.qihuoopen.login.util.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /**
     * Each test sets this before using the helpers below, which look up views in it.
     */
    private Login_or_regActivity activity;

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Clicks and waits for the toast that follows.
     */
    private void clickForToast(int id) throws InterruptedException {
        // The count is read before clicking, so a toast shown earlier cannot end the wait.
        int shown = ShadowToast.shownToastCount();
        click(id);
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > shown);
    }

    /**
     * Clicks, expects the screen's own message at once and no answer from the server after it.
     */
    private void assertRefusedOnScreen(int button, String message) throws InterruptedException {
        click(button);
        // Read right after the click, without running the looper, so the screen must show its
        // message synchronously.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        // Settling gives any server reply time to arrive. An unchanged toast count shows nothing
        // came back.
        settle();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void loginChecksItsFieldsBeforeSending() throws InterruptedException {
        activity = open(Login_or_regActivity.class, null);
        assertRefusedOnScreen(R.id.to_login, "手机号不能为空");
        fill(R.id.login_phone, "13800000001");
        assertRefusedOnScreen(R.id.to_login, "密码不能为空");
        // Eleven digits but starting with 12, so only the phone format check can reject it.
        fill(R.id.login_phone, "12800000001");
        fill(R.id.login_password, "secret");
        assertRefusedOnScreen(R.id.to_login, "请输入有效的手机号");
    }

    @Test
    public void registerChecksItsFieldsBeforeSending() throws InterruptedException {
        activity = open(Login_or_regActivity.class, null);
        click(R.id.go_register);
        assertRefusedOnScreen(R.id.to_register, "手机号不能为空");
        fill(R.id.reg_phone, "13800000002");
        assertRefusedOnScreen(R.id.to_register, "请输入密码");
        fill(R.id.reg_password, "secret");
        assertRefusedOnScreen(R.id.to_register, "请输入验证码");
        // A single space is not an empty field, so sending a code must be refused by the format
        // check.
        fill(R.id.reg_phone, " ");
        assertRefusedOnScreen(R.id.send_code, "手机号格式不正确");
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() throws InterruptedException {
        String phone = "13800000003";
        activity = open(Login_or_regActivity.class, null);
        click(R.id.go_register);
        fill(R.id.reg_phone, phone);
        fill(R.id.reg_password, "goldbug");
        click(R.id.send_code);
        // The screen toasts as soon as the code is sent, and the server's reply is the second
        // toast.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        waitUntil("the server's answer", () -> ShadowToast.shownToastCount() == 2);
        // The code is read from the server's record for this phone, as the SMS would deliver it.
        String code = server.smsCode(phone);

        // Chooses a code that is sure to differ from the real one.
        fill(R.id.reg_code, code.equals("111111") ? "222222" : "111111");
        clickForToast(R.id.to_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        fill(R.id.reg_code, code);
        clickForToast(R.id.to_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A second registration with the same phone must be refused by the server.
        clickForToast(R.id.to_register);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        click(R.id.go_login);
        fill(R.id.login_phone, phone);
        fill(R.id.login_password, "wrong");
        clickForToast(R.id.to_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login must not start any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        fill(R.id.login_password, "goldbug");
        clickForToast(R.id.to_login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login stores the phone under telphone in shared preferences and then opens
        // MainActivity.
        assertEquals(phone, SharedPreferencesManager.get(activity, "telphone", ""));
        nextStarted(MainActivity.class);
    }

    @Test
    public void sendCodeButtonCountsDown() throws InterruptedException {
        activity = open(Login_or_regActivity.class, null);
        click(R.id.go_register);
        fill(R.id.reg_phone, "13800000004");
        TextView sendCode = activity.findViewById(R.id.send_code);
        click(R.id.send_code);
        // One second after sending, the label shows a number in the fifties and the button is
        // disabled. A minute later it shows its first text again and is enabled.
        passTime(1000);
        assertTrue(sendCode.getText().toString().matches("5\\ds后可重发"));
        assertFalse(sendCode.isEnabled());
        passTime(60000);
        assertEquals("发送验证码", sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());
    }

    @Test
    public void appConfigReachesTheViewOrTheError() throws Exception {
        List<AppId> configs = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        GetApp_idView view = new GetApp_idView() {
            @Override
            public void showAppId(AppId appId) {
                configs.add(appId);
            }

            @Override
            public void showError(String error) {
                errors.add(error);
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        GetApp_idPresenter presenter = new GetApp_idPresenter(context);
        presenter.initialize();
        presenter.attachView(view);
        // A known app id yields one config, and "nobody" must yield an error instead.
        presenter.loadAppId("qihuo001");
        waitUntil("the config", () -> !configs.isEmpty());
        assertEquals("期货资讯", configs.get(0).getData().getManage_app_name());
        assertEquals("http://news.example.com/app/1", configs.get(0).getData().getManage_app_url1());

        presenter.loadAppId("nobody");
        waitUntil("the error", () -> !errors.isEmpty());

        // A new presenter, created while the property points at an unreachable port, must report
        // its failure through showError with the generic failure text.
        System.setProperty("qihuo.server", "http://127.0.0.1:1/");
        try {
            GetApp_idPresenter unreachable = new GetApp_idPresenter(context);
            unreachable.initialize();
            unreachable.attachView(view);
            unreachable.loadAppId("qihuo001");
            waitUntil("the second error", () -> errors.size() == 2);
        } finally {
            System.setProperty("qihuo.server", server.url());
        }
        assertEquals("请求失败", errors.get(1));
        // Neither error path may deliver a config, so only the first load's config remains.
        assertEquals(1, configs.size());
    }
}
