/*
 * Supplies a fixed set of ten interview-topic pages to a view pager. Each position maps to a
 * SwipeInterviewFragment created with that position, a topic label and the raw resource for that
 * topic. getPageTitle gives the tab label for the same position. getCount, getItem and
 * getPageTitle must stay in step, so adding a topic means raising NUM_ITEMS and adding both a
 * switch case and a title.
 */
package developer.kalyani.com.cdaccptqa.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import developer.kalyani.com.cdaccptqa.Fragment.InterviewFragments.SwipeInterviewFragment;
import developer.kalyani.com.cdaccptqa.R;

public class TabPagerAdapter extends FragmentPagerAdapter {


    /**
     * Bounds the positions the pager asks for to 0 through 9, matching the ten switch cases below.
     */
    private int NUM_ITEMS = 10;

    public TabPagerAdapter(FragmentManager fragmentManager) {

        super(fragmentManager);
    }

    @Override
    public int getCount() {
    return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 9, which the pager does not ask for while
        // getCount returns 10.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The first argument repeats the position, and the third is the raw resource
                // holding this topic's data.
                fragment = SwipeInterviewFragment.newInstance(0, "OOPs", R.raw.interviewoops);
                break;
            case 1:
                fragment = SwipeInterviewFragment.newInstance(1, "C Programming", R.raw.interviewc);
                break;
            case 2:
                fragment = SwipeInterviewFragment.newInstance(2, "C++ Programming", R.raw.interviewcpp);
                break;
            case 3:
                fragment = SwipeInterviewFragment.newInstance(3, "Data Structure", R.raw.interviewds);
                break;
            case 4:
                fragment = SwipeInterviewFragment.newInstance(4, "RDBMS", R.raw.interviewrdbms);
                break;
            case 5:
                fragment = SwipeInterviewFragment.newInstance(5, "Java Programming", R.raw.interviewjava);
                break;
            case 6:
                fragment = SwipeInterviewFragment.newInstance(6, "Android Programming", R.raw.interviewandroid);
                break;
            case 7:
                fragment = SwipeInterviewFragment.newInstance(7, "iPhone Programming", R.raw.interviewiphone);
                break;
            case 8:
                fragment = SwipeInterviewFragment.newInstance(8, "Operating System", R.raw.interviewos);
                break;
            case 9:
                fragment = SwipeInterviewFragment.newInstance(9, "Linux Programming", R.raw.interviewlinux);
                break;
        }

        return fragment;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // A chain of conditionals keyed on position, in which any position not matched, 9
        // included, falls through to the last label.
        return position == 0?"OOP's":
               position == 1?"C Programming":
               position == 2?"C++ Programming":
               position == 3?"Data Structure":
               position == 4?"RDBMS":
               position == 5?"Java Programming":
               position == 6?"Android Programming":
               position == 7?"iPhone Programming":
               position == 8?"Operating System":
               "Linux Programming";
    }

}
