package developer.kalyani.com.cdaccptqa.Activity.TabbedActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import developer.kalyani.com.cdaccptqa.Adapter.SectionsPagerAdapter;
import developer.kalyani.com.cdaccptqa.Database.JsonParser;
import developer.kalyani.com.cdaccptqa.Fragment.PlaceholderFragment;
import developer.kalyani.com.cdaccptqa.GetterSetter.Question;
import developer.kalyani.com.cdaccptqa.R;

import java.util.ArrayList;

/**
 * One subject's quiz: the questions of the "RAW" JSON resource, one page each, titled with
 * "SCREEN". The score and question count views are static because PlaceholderFragment writes
 * them, so they are set before the pager makes its first page.
 */
public class TabbedActivity extends AppCompatActivity {

    public static TextView mFabText;
    public static TextView mFabTotal;
    public static View mFab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("SCREEN"));
        mFabText = (TextView) findViewById(R.id.mFabText);
        mFabTotal = (TextView) findViewById(R.id.mFabTotal);
        mFab = findViewById(R.id.mFab);

        // PlaceholderFragment never resets its shared score, so each quiz starts it here.
        PlaceholderFragment.count = 0;
        mFabTotal.setText("" + PlaceholderFragment.count);

        ArrayList<Question> list = new ArrayList<Question>();
        new JsonParser().DataParsing(intent.getIntExtra("RAW", 0), list, this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.quizPager);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), list, this));
    }
}
