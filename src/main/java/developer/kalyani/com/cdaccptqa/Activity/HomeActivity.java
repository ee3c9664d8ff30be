/*
 * Lets only a signed-in user stay. With no current FirebaseAuth user it starts LoginActivity and
 * finishes; otherwise it shows HomeFragment in homeContainer. The options menu swaps that
 * container between HomeFragment, InterviewFragment and AboutUsFragment, using a new instance each
 * time. Back becomes an exit question that leads to the launcher's home screen.
 */
package developer.kalyani.com.cdaccptqa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.firebase.auth.FirebaseAuth;

import developer.kalyani.com.cdaccptqa.Activity.AccountActivity.LoginActivity;
import developer.kalyani.com.cdaccptqa.Fragment.CommunicationFragment.AboutUsFragment;
import developer.kalyani.com.cdaccptqa.Fragment.HomeFragment;
import developer.kalyani.com.cdaccptqa.Fragment.InterviewFragment;
import developer.kalyani.com.cdaccptqa.GetterSetter.Widget;
import developer.kalyani.com.cdaccptqa.R;

/**
 * Main screen for a signed-in user: the subject list, with the interview questions and the about
 * page one menu choice away. Anyone not signed in is sent to LoginActivity instead.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return matters: without it, setContentView and the fragment transaction would run on
        // an activity that is already finishing.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        // This runs only on first creation. After a recreation the fragment manager puts the
        // previous fragment back in homeContainer, and a new HomeFragment here would replace it.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each choice replaces the container's fragment without adding the swap to the back stack.
        switch (item.getItemId()) {
            case R.id.action_home:
                showFragment(new HomeFragment());
                return true;
            case R.id.action_interview:
                showFragment(new InterviewFragment());
                return true;
            case R.id.action_about:
                showFragment(new AboutUsFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, fragment).commit();
    }

    /**
     * Asks before leaving. Ok goes to the launcher's home screen, Cancel stays here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Widget.BackAlert(this, "Do you want to exit?", intent);
    }
}
