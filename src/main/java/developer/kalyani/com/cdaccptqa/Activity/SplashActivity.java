/*
 * Shows a splash layout and, when Validation reports a network, waits two seconds on a background
 * thread before opening HomeActivity and closing itself. Without a network it shows the connection
 * frame and stays on this screen, and nothing retries the check.
 */
package developer.kalyani.com.cdaccptqa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.auth.FirebaseUser;

import developer.kalyani.com.cdaccptqa.GetterSetter.Validation;
import developer.kalyani.com.cdaccptqa.R;

public class SplashActivity extends AppCompatActivity {

    private FrameLayout mConnection;
    private FirebaseUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mConnection = (FrameLayout) findViewById(R.id.connection);
        Validation check = new Validation(SplashActivity.this);
        if (check.isNetworkAvailable()) {
            // The 2000 ms sleep runs off the main thread, so the splash layout still draws and
            // responds during the wait.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {

                        Thread.sleep(2000);
                        // Views may only be changed on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mConnection.setVisibility(View.GONE);
                            }
                        });
                        // If the sleep is interrupted, this line is skipped and the splash stays
                        // open.
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        try {
                            // Any exception from finishing here is swallowed, so the worker thread
                            // simply ends.
                            ActivityCompat.finishAffinity(SplashActivity.this);
                        } catch (Exception e) {
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            mConnection.setVisibility(View.VISIBLE);

        }
    }
}
