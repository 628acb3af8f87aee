// Stand-in for EaseUI's com.hyphenate.easeui.model.EaseNotifier: a status-bar notification for received messages, its texts,
// icon and tap Intent from the app's provider; counts messages and senders until reset (when a chat is shown).
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * This notifier never vibrates or plays a tone, and with no info provider set it posts nothing,
 * whereas EaseUI's notifier falls back to its own default texts.
 */
public class EaseNotifier {

    private static final String CHANNEL = "ease_message";
    private static final int NOTIFY_ID = 341;

    private final Context context;
    private final NotificationManager manager;
    private final Set<String> fromUsers = new HashSet<>();
    private int count;
    private EaseNotificationInfoProvider provider;

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    public synchronized void notify(EMMessage message) {
        if (provider == null) {
            return;
        }
        fromUsers.add(message.getFrom());
        count++;
        PendingIntent intent = PendingIntent.getActivity(context, NOTIFY_ID, provider.getLaunchIntent(message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(provider.getSmallIcon(message))
                .setContentTitle(provider.getTitle(message))
                .setTicker(provider.getDisplayedText(message))
                .setContentText(provider.getLatestText(message, fromUsers.size(), count))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFY_ID, notification);
    }

    public synchronized void reset() {
        fromUsers.clear();
        count = 0;
        manager.cancel(NOTIFY_ID);
    }
}
