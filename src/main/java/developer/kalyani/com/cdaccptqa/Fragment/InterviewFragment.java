/*
 * Hosts a set of swipeable pages with a tab strip above them. The layout is inflated in
 * onCreateView and kept in view. Once the activity exists, initFindViewById binds a
 * TabPagerAdapter to the ViewPager and then hands that pager to the PagerSlidingTabStrip, which
 * draws one tab per page and follows the pager as it scrolls.
 */
package developer.kalyani.com.cdaccptqa.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

import developer.kalyani.com.cdaccptqa.Adapter.TabPagerAdapter;
import developer.kalyani.com.cdaccptqa.R;

public class InterviewFragment extends Fragment {

    private TabPagerAdapter adapterViewPager;
    private View view;

    public InterviewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_interview, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so view is set when the pager and tab strip are looked up.
        initFindViewById();
    }

    private void initFindViewById() {
        ViewPager vpPager = (ViewPager) view.findViewById(R.id.interview_vpPager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one, so they follow its lifecycle.
        adapterViewPager = new TabPagerAdapter(getChildFragmentManager());
        vpPager.setAdapter(adapterViewPager);
// Give the PagerSlidingTabStrip the ViewPager
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.PreMain_tabs);
        // The pager must already have its adapter at this point, since the strip takes its pages
        // from it.
        tabs.setViewPager(vpPager);
    }
}
