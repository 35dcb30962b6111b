/*
 * Handles push-service broadcasts by branching on the intent's action. A registration logs the
 * registration ID. A custom message logs its title, content, JSON extras and message ID, then
 * wraps the extras bundle in a Message. A connection change logs whether the link is up, and any
 * other action is only logged.
 */
package com.gq.qihuoopen.JPush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * Holds the Message built for the latest custom message; each new one replaces it, and its
     * data is the intent's own extras bundle.
     */
    private Message message;
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Looked up on the first broadcast this receiver instance gets, then kept for later ones.
        if(notificationManager == null){
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d("JPushReceiver", "JPush用户注册成功");
            Log.d("JPushReceiver", "onReceive: -----------------------------------"+bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("JPushReceiver", "接受到推送下来的自定义消息");

            Log.d("JPushReceiver", "消息标题: -------" + bundle.getString("cn.jpush.android.TITLE"));
            Log.d("JPushReceiver", "消息内容: -------" + bundle.getString("cn.jpush.android.MESSAGE"));
            Log.d("JPushReceiver", "消息字段(JSON): -------" + bundle.getString("cn.jpush.android.EXTRA"));
            Log.d("JPushReceiver", "onReceive: 唯一标识消息的 ID"+bundle.getString("cn.jpush.android.MSG_ID"));

            message = new Message();
            message.what = 0;
            Log.d("JPushReceiver", "onReceive: ----------put");
            message.setData(bundle);

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // getBoolean yields false when the key is absent, so a broadcast without this extra is
            // logged as a failed connection.
            boolean connected = bundle.getBoolean("cn.jpush.android.CONNECTION_CHANGE");
            Log.d("JPushReceiver",   connected ? "成功连接极光推送服务器" : "连接极光推送服务器失败");
        } else {
            Log.d("JPushReceiver", "Unhandled intent - " + intent.getAction());
        }

    }
}
