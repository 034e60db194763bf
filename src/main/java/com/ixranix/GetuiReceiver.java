/*
 * Handles broadcasts carrying an integer "action" extra. For 10001 it decodes the byte payload as
 * JSON and, when its "ty" field is 0, posts a notification that opens WapActivity on a note. For
 * 10002 it stores the delivered client id and, if a LoginBean instance exists, saves it as the
 * user's ftoken and sends it with TokenRequest. Notification ids come from a counter kept in
 * Preferences under "locate_notice", which is read, used, then incremented.
 */
package com.ixranix;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.db.LoginBean;
import com.rentarex.TokenRequest;
import com.util.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

import velrerel.app.laoqianbao.R;
import velrerel.app.laoqianbao.WapActivity;

/**
 * 继承 BroadcastReceiver, 编写 Intent Filter
 * */
public class GetuiReceiver extends BroadcastReceiver {
    /**
     * Last client id delivered by action 10002; it is empty until then and is static, so every
     * receiver instance shares it.
     */
    public static String clientId="";

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

        // Any other action value, including 0 when the extra is absent, goes to default and is
        // ignored.
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                if (payload != null) {
                    String data = new String(payload);
                    try {
                        JSONObject uploadData = new JSONObject(data);
                        // ty arrives as a string, so it is read with getString and parsed; only 0
                        // has a handler, and other values are dropped.
                        int ty = Integer.parseInt(uploadData.getString("ty"));
                        switch (ty){
                            case 0:
                                notice(uploadData,context,0);
                                break;
                        }
                    } catch (JSONException e) {
                        Log.e(this.getClass().toString(), e.getMessage(), e);

                    }
                }
                break;
            case 10002:
                // 获取ClientID(CID)
                clientId = bundle.getString("clientid");
                sendClientId(clientId,context);

                break;

            default:
                break;
        }
    }

    private void sendClientId(String clientId,Context context)
    {
        LoginBean user = LoginBean.getInstance(context);
        if (user == null) return; // 未登录时由下次登录（LoginRequest 的 ftoken）带上
        user.setFtoken(clientId);
        TokenRequest.getInstance().send(context, user, null);
    }

    private void notice(JSONObject tipObject, Context context, int type){
        try {
            //获取进行点击消息通知时传送的标识数据
            Preferences pre = Preferences.getInstance(context);
            // Example: a stored 3 becomes notification id 3 and request code 3, and then 4 is
            // saved, so each notice keeps its own entry and its own PendingIntent extras.
            int locate_notice = pre.getInt("locate_notice");
            String fid=tipObject.getString("id");
            String title = tipObject.getString("ti");
            String fcontent=tipObject.getString("con");
            NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent openintent =new Intent();
            openintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
            switch (type){
                case 0://记录提醒
                    openintent.setClass(context, WapActivity.class);
                    openintent.putExtra("title", R.string.note_info);
                    openintent.putExtra("ftype", "note");
                    openintent.putExtra("fid", fid);
                    break;
            }
            //装入意图得到一个定义的pendingintent
            PendingIntent contentIntent = PendingIntent.getActivity(context,locate_notice,openintent,PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context);
            mBuilder.setContentTitle(title).setContentText(fcontent).setContentIntent(contentIntent).setTicker(fcontent)
                    .setWhen(System.currentTimeMillis())  //改变列表中该项的时间标签，默认为系统当前时间
                    .setAutoCancel(true)  //点击后是否自动将notification删除
                    .setOngoing(false)    //设置notification为ture，表示它正在一个正在运行的事件中，不能被取消或删除。
                    .setSmallIcon(R.drawable.logo_no)
                    .setVibrate(new long[]{0,500});
            mNotificationManager.notify(locate_notice, mBuilder.build());
            // A missing id, ti or con field throws before notify, so no notification is shown and
            // the counter is not incremented.
            pre.saveInt("locate_notice",locate_notice+1);
        } catch (JSONException e) {}

    }
}
