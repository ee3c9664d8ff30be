/*
 * Checks HomeActivity for a signed-in user under Robolectric. The setup creates and signs in an
 * account so the sign-in gate lets the screen through, and menu clicks go through the activity's
 * shadow. After each click the main looper is idled, since fragment swaps are committed
 * asynchronously and only appear once it runs. The tests cover the ten-subject list and the quiz
 * it opens, the about page and ten interview topics reached from the menu, and both answers to the
 * exit question.
 */
package developer.kalyani.com.cdaccptqa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.firebase.auth.FirebaseAuth;

import developer.kalyani.com.cdaccptqa.Activity.TabbedActivity.TabbedActivity;
import developer.kalyani.com.cdaccptqa.GetterSetter.Dashboard;
import developer.kalyani.com.cdaccptqa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home screen, its menu (interview questions, about page) and the exit question. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity home;

    @Before
    public void signedIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("home@mail.example", "secret1");
        auth.signInWithEmailAndPassword("home@mail.example", "secret1");
        home = Robolectric.setupActivity(HomeActivity.class);
        // Lets the HomeFragment transaction from onCreate run, so dashListView exists.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int id) {
        shadowOf(home).clickMenuItem(id);
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tenSubjectsAndATapOpensThatQuiz() {
        // The list is built again, not added to, when the view is made anew.
        FragmentManager manager = home.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.homeContainer);
        // Detach and attach destroy the fragment's view and make it again. Ten rows afterwards
        // shows the list was rebuilt, where appending would give 20.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        ListView list = home.findViewById(R.id.dashListView);
        assertEquals(10, list.getAdapter().getCount());
        // Position 4 is the fifth subject. A null convertView makes the adapter inflate a new row.
        View javaRow = list.getAdapter().getView(4, null, list);
        assertEquals("Java Programming", text(javaRow, R.id.dashTitle));

        // The click starts TabbedActivity with the subject's title as SCREEN, its raw resource as
        // RAW and the whole Dashboard parceled as PLAYER.
        list.performItemClick(javaRow, 4, 4);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TabbedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Java Programming", intent.getStringExtra("SCREEN"));
        assertEquals(R.raw.java, intent.getIntExtra("RAW", 0));
        Dashboard player = intent.getParcelableExtra("PLAYER");
        assertEquals(R.drawable.ic_java, player.getIcon());
    }

    @Test
    public void menuShowsAboutAndInterviewTopics() {
        menu(R.id.action_about);
        // Searched from the decor view because the about text lives in the fragment now in
        // homeContainer.
        assertTrue(text(home.getWindow().getDecorView(), R.id.about).startsWith("CDAC CPT Q&A:"));

        menu(R.id.action_interview);
        // The interview fragment's pager and tab strip each have ten topics, the first titled
        // OOP's.
        ViewPager pager = home.findViewById(R.id.interview_vpPager);
        assertEquals(10, pager.getAdapter().getCount());
        PagerSlidingTabStrip tabs = home.findViewById(R.id.PreMain_tabs);
        ViewGroup tabRow = (ViewGroup) tabs.getChildAt(0);
        assertEquals(10, tabRow.getChildCount());
        assertEquals("OOP's", ((TextView) tabRow.getChildAt(0)).getText().toString());
        assertEquals("What is encapsulation?", firstQuestion(pager));

        // The tenth tab, index 9, moves the pager to its last topic.
        tabRow.getChildAt(9).performClick();
        idle();
        assertEquals(9, pager.getCurrentItem());
        assertEquals("What is the kernel?", firstQuestion(pager));

        menu(R.id.action_home);
        assertEquals(10, ((ListView) home.findViewById(R.id.dashListView)).getAdapter().getCount());
    }

    /** The first row of the pager's current page, with its answer beside it. */
    private String firstQuestion(ViewPager pager) {
        // For a position already made, instantiateItem of a FragmentPagerAdapter returns the
        // existing fragment rather than a new one.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ListView list = page.getView().findViewById(R.id.interviewListView);
        View row = list.getAdapter().getView(0, null, list);
        assertFalse(text(row, R.id.interviewAnswer).isEmpty());
        return text(row, R.id.interviewQuestion);
    }

    @Test
    public void backAsksBeforeLeaving() {
        home.onBackPressed();
        idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", text(alert.getWindow().getDecorView(), R.id.dataTitle));
        // Cancel dismisses the dialog and leaves the activity running with nothing started.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(alert.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Ok starts the launcher's home screen: ACTION_MAIN with CATEGORY_HOME.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
    }
}
