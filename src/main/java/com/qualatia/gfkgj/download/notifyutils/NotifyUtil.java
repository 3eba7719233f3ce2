/*
 * Shows download progress notifications through the global application's NotificationManager.
 * buildProgress only captures the values; show() builds and posts the notification. Showing again
 * with the same id replaces the earlier notification, and cancel(id) removes it.
 */
package com.qualatia.gfkgj.download.notifyutils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.qualatia.gfkgj.GlobalApplication;

/**
 * 通知栏进度
 */
public class NotifyUtil {

    private static final String CHANNEL_ID = "download";

    /**
     * 构建进度通知, 调用 show() 显示 (同一 id 的通知会被更新)
     */
    public static ProgressBuilder buildProgress(int id, int smallIcon, String title, int progress, int max, String text) {
        return new ProgressBuilder(id, smallIcon, title, progress, max, text);
    }

    public static void cancel(int id) {
        getManager().cancel(id);
    }

    private static NotificationManager getManager() {
        return (NotificationManager) GlobalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static class ProgressBuilder {
        private final int id;
        private final int smallIcon;
        private final String title;
        private final int progress;
        private final int max;
        private final String text;

        ProgressBuilder(int id, int smallIcon, String title, int progress, int max, String text) {
            this.id = id;
            this.smallIcon = smallIcon;
            this.title = title;
            this.progress = progress;
            this.max = max;
            this.text = text;
        }

        public void show() {
            Context context = GlobalApplication.getInstance();
            NotificationManager manager = getManager();
            Notification.Builder builder;
            // From Android 8.0 a notification needs a channel; creating one whose id already
            // exists does not add a second channel, so this can run on every show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            // setProgress takes max before progress, so progress 30 with max 100 shows a bar 30%
            // full, and false makes the bar determinate. setOnlyAlertOnce stops repeated updates
            // of the same id from alerting again.
            builder.setSmallIcon(smallIcon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setProgress(max, progress, false)
                    .setOnlyAlertOnce(true);
            manager.notify(id, builder.build());
        }
    }
}
