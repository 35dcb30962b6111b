/*
 * Robolectric tests of MainActivity's personal tab and markets list, and of JPushReceiver's
 * handling of push broadcasts. Each screen test starts MainActivity, switches tabs by title,
 * clicks views and then reads what the app did through Robolectric shadows: the next started
 * intent, the latest dialog and toast, a WebView's last URL and the log. The login state comes
 * from the "telphone" entry in SharedPreferencesManager, which a test writes before starting the
 * activity and logout empties. The receiver test sends broadcasts straight to the application and
 * checks only the debug lines that JPushReceiver logs.
 */
package com.gq.qihuoopen;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.gq.qihuoopen.JPush.JPushReceiver;
import com.gq.qihuoopen.fragment.click.HQActivity;
import com.gq.qihuoopen.login.Login_or_regActivity;
import com.gq.qihuoopen.login.util.SharedPreferencesManager;
import com.gq.qihuoopen.utils.CreateDialog;
import com.gq.qihuoopen.utils.MyDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelfTest extends AppTestBase {

    /**
     * Starts MainActivity and switches to the "个人" tab, which holds the login, logout, feedback,
     * rating, cache and push-switch views used below.
     */
    private MainActivity openSelf() {
        MainActivity activity = startMain();
        tapTab(activity, "个人");
        return activity;
    }

    @Test
    public void quotesListOpensTheMarketsPage() {
        MainActivity activity = startMain();
        tapTab(activity, "行情");
        ListView markets = activity.findViewById(R.id.hangqing_listview);
        assertEquals(Arrays.asList("黄金", "白银", "原油", "铜", "螺纹钢"), texts(markets));
        // Row 1 is "白银" in the list checked above, and the URL below expects code=ag for it.
        tapRow(markets, 1);
        Intent intent = nextStarted(HQActivity.class);
        String url = "http://203.0.113.10/index.php/Home/interface2/hangqing?code=ag";
        // The test checks the URL twice: once as the "url" extra of the intent the row starts, and
        // again as the page the HQActivity WebView loads from that same intent.
        assertEquals(url, intent.getStringExtra("url"));
        WebView web = open(HQActivity.class, intent).findViewById(R.id.web_caijingxq);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loggedOutPageOffersLogin() {
        // Nothing is stored under "telphone" here, so the page shows "未登录" and the login entry
        // opens Login_or_regActivity.
        MainActivity activity = openSelf();
        assertEquals("未登录", ((TextView) activity.findViewById(R.id.tv_login_phone)).getText().toString());
        activity.findViewById(R.id.tv_login).performClick();
        nextStarted(Login_or_regActivity.class);
    }

    @Test
    public void loggedInPageShowsThePhoneUntilLogout() {
        // The phone is stored before openSelf so that the page finds it when it is first shown.
        SharedPreferencesManager.put(RuntimeEnvironment.getApplication(), "telphone", "13800000005");
        MainActivity activity = openSelf();
        TextView phone = activity.findViewById(R.id.tv_login_phone);
        assertEquals("13800000005", phone.getText().toString());
        assertFalse(activity.findViewById(R.id.tv_login).isShown());

        activity.findViewById(R.id.tv_logout).performClick();
        assertEquals("未登录", phone.getText().toString());
        assertTrue(activity.findViewById(R.id.tv_login).isShown());
        // The default "x" would come back if the key were missing, so this passes only when logout
        // leaves an empty string under "telphone".
        assertEquals("", SharedPreferencesManager.get(activity, "telphone", "x"));
    }

    @Test
    public void feedbackAndRatingDialogsThankAndClose() {
        MainActivity activity = openSelf();
        activity.findViewById(R.id.tv_feedback).performClick();
        // getLatestDialog returns the dialog created most recently, so each check has to follow
        // its own click.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof CreateDialog && feedback.isShowing());
        // One click on the button has to both show the toast and dismiss the dialog.
        feedback.findViewById(R.id.dialog_create_btn).performClick();
        assertEquals("意见已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isShowing());

        activity.findViewById(R.id.tv_rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof MyDialog && rate.isShowing());
        rate.findViewById(R.id.btn_quit).performClick();
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());
    }

    @Test
    public void clearCacheDeletesTheCachedFiles() throws Exception {
        MainActivity activity = openSelf();
        File folder = new File(activity.getCacheDir(), "pictures");
        // mkdirs returns false when the folder already exists, so this also proves the cache
        // starts without it.
        assertTrue(folder.mkdirs());
        new FileOutputStream(new File(folder, "a.png")).close();
        new FileOutputStream(new File(activity.getExternalCacheDir(), "b.json")).close();

        activity.findViewById(R.id.tv_cache).performClick();
        // An empty listing means the "pictures" folder is gone as well as its file, so clearing
        // has to recurse into subfolders and delete them.
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertEquals(0, activity.getExternalCacheDir().listFiles().length);
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushSwitchTellsItsState() {
        MainActivity activity = openSelf();
        Switch push = activity.findViewById(R.id.self_push_switch);
        // The expected toasts assume the switch starts off: the first click turns it on and the
        // second turns it off.
        push.performClick();
        assertEquals("推送已开启", ShadowToast.getTextOfLatestToast());
        push.performClick();
        assertEquals("推送已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receiverHandlesEachPushBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        // The first three broadcasts use only their JPush actions. The fourth is addressed to
        // JPushReceiver by component, and its action must end in the receiver's "Unhandled intent"
        // branch.
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        context.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", "金价提醒").putExtra("cn.jpush.android.MESSAGE", "金价突破"));
        context.sendBroadcast(new Intent("cn.jpush.android.intent.CONNECTION")
                .putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        context.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setComponent(new ComponentName(context, JPushReceiver.class)));
        // Running the main looper's queue delivers the broadcasts, so their log lines exist before
        // they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushReceiver")) {
            // Every line under the "JPushReceiver" tag must be logged at DEBUG level, not just the
            // ones checked below.
            assertEquals(Log.DEBUG, item.type);
            logs.add(item.msg);
        }
        // The message lists all captured lines, so a failed check shows what the receiver did log.
        assertTrue(logs.toString(), logs.contains("onReceive: -----------------------------------reg-1"));
        assertTrue(logs.contains("消息标题: -------金价提醒"));
        assertTrue(logs.contains("消息内容: -------金价突破"));
        assertTrue(logs.contains("成功连接极光推送服务器"));
        assertTrue(logs.contains("Unhandled intent - cn.jpush.android.intent.NOTIFICATION_OPENED"));
    }
}
