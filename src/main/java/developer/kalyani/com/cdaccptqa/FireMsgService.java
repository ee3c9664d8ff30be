/*
 * Turns each incoming Firebase message that has a notification part into a system notification
 * that opens SplashActivity when tapped. The message body becomes the notification text, with the
 * app name as the title.
 */
package developer.kalyani.com.cdaccptqa;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import developer.kalyani.com.cdaccptqa.Activity.SplashActivity;

public class FireMsgService extends FirebaseMessagingService {

    public FireMsgService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A message with data alone has no notification part, so there is no body to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d("Msg1", "Message received [" + remoteMessage.getNotification().getBody() + "]");

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent be sent only once; CLEAR_TOP on the intent drops
        // any activities above an existing SplashActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        // A failure while building or posting is ignored, and the service returns without posting.
        try {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_app_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed ID means each new message replaces the previous notification instead of
            // stacking.
            notificationManager.notify(1410 /* ID of notification */, notificationBuilder.build());
        } catch (Exception e) {
        }
    }
}
