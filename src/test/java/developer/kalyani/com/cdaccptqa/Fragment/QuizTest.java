/*
 * Opens TabbedActivity for C Programming as the home screen does and checks the four-question quiz
 * through its pages. It covers the shared count and score views, the option texts, the tints a
 * pick leaves, and the lock after one answer. Tints are read from each option's ColorDrawable
 * background and compared with the right and wrong colors below. One test moves the pager far
 * enough that a page loses its view, to check the pick survives a new view; another goes offline;
 * the last binds TestAdapter rows directly.
 */
package developer.kalyani.com.cdaccptqa.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import developer.kalyani.com.cdaccptqa.Activity.TabbedActivity.TabbedActivity;
import developer.kalyani.com.cdaccptqa.Adapter.TestAdapter;
import developer.kalyani.com.cdaccptqa.Database.JsonParser;
import developer.kalyani.com.cdaccptqa.GetterSetter.Question;
import developer.kalyani.com.cdaccptqa.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MCQ quiz of one subject, and the question rows of TestAdapter. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * These are colors with alpha 0x40 in front, as parseColor reads the eight-digit form. The
     * screens tint the right option with RIGHT and a wrong pick with WRONG.
     */
    private static final int RIGHT = Color.parseColor("#408BC34A");
    private static final int WRONG = Color.parseColor("#40F44336");

    private TabbedActivity quiz;

    /** Opens "C Programming" as the home screen does and returns its first question's page. */
    private View firstPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabbedActivity.class)
                .putExtra("SCREEN", "C Programming").putExtra("RAW", R.raw.c);
        quiz = Robolectric.buildActivity(TabbedActivity.class, intent).setup().get();
        // Idling lets the pager's first page be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return quiz.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** The pager's page of question 4, by the tag that FragmentPagerAdapter gives it. */
    private Fragment lastPage() {
        // FragmentPagerAdapter tags pages "android:switcher:" plus the pager id and position, so
        // position 3 is the fourth and last question.
        return quiz.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.quizPager + ":3");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int tint(View root, int id) {
        return ((ColorDrawable) root.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void quizShowsCountQuestionAndOptions() {
        View page = firstPage();
        assertEquals("C Programming", quiz.getTitle().toString());
        // mFabText holds the question count, 4 for this resource, and mFabTotal holds the score.
        assertEquals("4", TabbedActivity.mFabText.getText().toString());
        assertEquals("0", TabbedActivity.mFabTotal.getText().toString());
        assertEquals("Question: 1", text(page, R.id.mQuestionNo));
        assertEquals("\nWhich function is the entry point of every C program?\n", text(page, R.id.mQuestion));
        assertEquals("A. start()", text(page, R.id.mAnserA));
        assertEquals("D. run()", text(page, R.id.mAnserD));
        // Question 1 has four options, so E is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.mAnserD).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mAnserE).getVisibility());
    }

    @Test
    public void rightPickScoresOnceAndLocksTheQuestion() {
        View page = firstPage();
        // B is the right option of question 1: it turns RIGHT, the others stay white, and the
        // score goes to 1.
        page.findViewById(R.id.mAnserB).performClick();
        assertEquals(RIGHT, tint(page, R.id.mAnserB));
        assertEquals(Color.WHITE, tint(page, R.id.mAnserA));
        assertEquals("1", TabbedActivity.mFabTotal.getText().toString());
        assertFalse(page.findViewById(R.id.mAnserA).isEnabled());
        assertFalse(page.findViewById(R.id.radioGroup).isEnabled());

        // A new quiz starts from no score.
        firstPage();
        assertEquals("0", TabbedActivity.mFabTotal.getText().toString());
    }

    @Test
    public void wrongPickShowsTheRightOneAndCountsNothing() {
        View page = firstPage();
        page.findViewById(R.id.mAnserA).performClick();
        assertEquals(WRONG, tint(page, R.id.mAnserA));
        assertEquals(RIGHT, tint(page, R.id.mAnserB));
        assertEquals("0", TabbedActivity.mFabTotal.getText().toString());
        assertFalse(page.findViewById(R.id.mAnserB).isEnabled());
    }

    @Test
    public void wrongPickOfEStillShowsTheRightOneWhenThePageIsMadeAgain() {
        firstPage();
        ViewPager pager = quiz.findViewById(R.id.quizPager);
        // This is the fourth question, whose option E is a wrong pick and A the right one.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        View page = lastPage().getView();
        page.findViewById(R.id.mAnserE).performClick();

        // Two pages away the page loses its view, and gets a new one on return.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        View again = lastPage().getView();
        assertNotSame(page, again);
        // The new view still shows the wrong pick and the right option, so the pick is kept
        // outside the view.
        assertEquals(WRONG, tint(again, R.id.mAnserE));
        assertEquals(RIGHT, tint(again, R.id.mAnserA));
    }

    @Test
    public void offlineHidesTheQuestionAndScore() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the page hides its question card and shows the banner, and the
        // shared score view is hidden too.
        shadowOf(manager).setActiveNetworkInfo(null);
        View page = firstPage();
        assertEquals(View.GONE, page.findViewById(R.id.cardView).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.connection).getVisibility());
        assertEquals(View.GONE, TabbedActivity.mFabTotal.getVisibility());
    }

    @Test
    public void testAdapterRowShowsAQuestionAndTintsAPick() {
        firstPage();
        ArrayList<Question> list = new ArrayList<Question>();
        new JsonParser().DataParsing(R.raw.c, list, quiz);
        ListView parent = new ListView(quiz);
        // Built from its own parse of the same resource. Its rows show options without the "A. "
        // prefix that the pager pages add.
        TestAdapter adapter = new TestAdapter(quiz, 0, list);
        View first = adapter.getView(0, null, parent);
        View row = adapter.getView(3, null, parent);
        assertEquals("Question: 4", text(row, R.id.mQuestionNo));
        assertEquals("stdlib.h", text(row, R.id.mAnserA));
        assertEquals(View.VISIBLE, row.findViewById(R.id.mAnserE).getVisibility());

        ((RadioButton) row.findViewById(R.id.mAnserC)).performClick();
        assertEquals(WRONG, tint(row, R.id.mAnserC));
        assertEquals(RIGHT, tint(row, R.id.mAnserA));
        assertEquals(Color.WHITE, tint(row, R.id.mAnserB));

        // A tap acts on its own row, not on the row bound last.
        ((RadioButton) first.findViewById(R.id.mAnserA)).performClick();
        assertEquals(WRONG, tint(first, R.id.mAnserA));
        assertEquals(RIGHT, tint(first, R.id.mAnserB));
        // Reused for question 4, that row shows all five options, unanswered.
        adapter.getView(3, first, parent);
        assertEquals(View.VISIBLE, first.findViewById(R.id.mAnserE).getVisibility());
        assertFalse(((RadioButton) first.findViewById(R.id.mAnserA)).isChecked());
        assertEquals(Color.WHITE, tint(first, R.id.mAnserA));
    }
}
