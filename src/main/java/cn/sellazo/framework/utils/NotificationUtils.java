/*
 * Posts a status bar notification with the app logo as both small and large icon, and the message
 * as title and ticker. Both methods use notification id 0, so each call replaces the previous one.
 * The second method posts and then cancels id 0 straight away, so the ticker can flash while
 * nothing stays in the shade.
 */
package cn.sellazo.framework.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import cn.sellazo.R;
import cn.sellazo.mvp.MainApplication;

/**
 * <pre>
 *     desc   : 通知栏
 * </pre>
 */
public class NotificationUtils {
    public static void showNotification(Context ctx,String messgage){
        Bitmap largeIcon = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.img_logo);
        // The builder uses the application context from MainApplication, not ctx; ctx is used only
        // for resources and the NotificationManager.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MainApplication.getContext())
                .setSmallIcon(R.mipmap.img_logo)
                .setContentTitle(messgage);
        mBuilder.setTicker(messgage);
        mBuilder.setLargeIcon(largeIcon);
        // Auto-cancel removes the notification once the user taps it.
        mBuilder.setAutoCancel(true);
        NotificationManager mNotifyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // 发送通知（id,notification）
        mNotifyMgr.notify(0, mBuilder.build());
    }

    public static void showAndCancelNotification(Context ctx,String messgage){
        NotificationManager mNotifyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap largeIcon = BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.mipmap.img_logo);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MainApplication.getContext())
                .setSmallIcon(R.mipmap.img_logo)
                .setContentTitle(messgage);

        mBuilder.setTicker(messgage);
        mBuilder.setLargeIcon(largeIcon);
        mBuilder.setAutoCancel(true);

        mNotifyMgr.notify(0, mBuilder.build());
        // Cancelling id 0 right after notify also removes any earlier notification posted with id
        // 0 by showNotification.
        mNotifyMgr.cancel(0);
    }
}
