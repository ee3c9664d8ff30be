/*
 * Feeds a view pager one page per Question in the list given to the constructor. The page count is
 * the list size, and each page is a PlaceholderFragment built from that question's text, its five
 * options and its answer. The list is held in a static field, so the adapter constructed last
 * replaces it for every instance.
 */
package developer.kalyani.com.cdaccptqa.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import developer.kalyani.com.cdaccptqa.Fragment.PlaceholderFragment;
import developer.kalyani.com.cdaccptqa.GetterSetter.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
    public static ArrayList<Question> marray;
    private List<String> tabTitles = new ArrayList<String>();
    private final Context mContext;
    Question mQuestion = new Question();

    public SectionsPagerAdapter(FragmentManager fm, ArrayList<Question> mListArray, Context context) {
        super(fm);
        this.marray = mListArray;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        mQuestion = marray.get(position);

        String question=mQuestion.getQuestion();
        String a=mQuestion.getA();
        String b=mQuestion.getB();
        String c=mQuestion.getC();
        String d=mQuestion.getD();
        String e=mQuestion.getE();
        String ans=mQuestion.getAnswer();

        Log.d("Data: ",position+":"+question+":"+a+":"+b+":"+c+":"+d+":"+ans);
        Log.d("Size: ",String.valueOf(marray.size()));

        // The fragment gets a one-based number, so position 0 is shown as question 1.
        return PlaceholderFragment.newInstance(position + 1,question,a,b,c,d,e,ans);
    }

    @Override
    public int getCount() {
        return marray.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }


}
