package developer.kalyani.com.cdaccptqa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import developer.kalyani.com.cdaccptqa.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message becomes notification 1410, which opens the splash; the next one replaces it. */
@RunWith(RobolectricTestRunner.class)
public class FireMsgServiceTest {

    @Test
    public void messageBodyIsPostedAndItsTapOpensTheSplash() {
        FireMsgService service = Robolectric.setupService(FireMsgService.class);
        // A message with data alone has no body to show.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        service.onMessageReceived(message("Old questions"));
        service.onMessageReceived(message("New questions are up"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1410);
        assertEquals("New questions are up", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(service.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, shadowOf(manager).size());
    }

    /** A message as the library hands a delivered one over: "gcm.n.e" marks a notification. */
    private static RemoteMessage message(String body) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.body", body);
        return new RemoteMessage(data);
    }
}
