/*
 * Lists one interview topic. newInstance stores the page, title and raw resource id in the
 * fragment's arguments. Each time the view is made, InterviewJsonParser parses the raw resource
 * into a new list, which is shown in interviewListView through an inline ArrayAdapter that fills
 * the question and answer of each row.
 */
package developer.kalyani.com.cdaccptqa.Fragment.InterviewFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import developer.kalyani.com.cdaccptqa.Database.InterviewJsonParser;
import developer.kalyani.com.cdaccptqa.GetterSetter.InterviewQuestion;
import developer.kalyani.com.cdaccptqa.R;

import java.util.ArrayList;

/**
 * One interview topic's page: every question of its raw JSON resource with its answer.
 */
public class SwipeInterviewFragment extends Fragment {

    private static final String ARG_PAGE = "pageKey";
    private static final String ARG_TITLE = "titleKey";
    private static final String ARG_RAW = "rawKey";

    /**
     * The values go in the arguments bundle rather than fields, because the framework restores
     * arguments when it recreates the fragment through its no-argument constructor.
     */
    public static SwipeInterviewFragment newInstance(int page, String title, int raw) {
        SwipeInterviewFragment fragment = new SwipeInterviewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_RAW, raw);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swipe_interview, container, false);
        ArrayList<InterviewQuestion> list = new ArrayList<InterviewQuestion>();
        // A fresh list is made on every onCreateView, so a view made again after detach holds each
        // question once, not twice.
        new InterviewJsonParser().InterviewDataParsing(getArguments().getInt(ARG_RAW), list, getActivity());
        ListView listView = (ListView) view.findViewById(R.id.interviewListView);
        listView.setAdapter(new ArrayAdapter<InterviewQuestion>(getActivity(), R.layout.interview_row, R.id.interviewQuestion, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates interview_row or reuses convertView, and writes the
                // item's toString into interviewQuestion. The two lines below overwrite it with
                // the question and add the answer.
                View row = super.getView(position, convertView, parent);
                InterviewQuestion item = getItem(position);
                ((TextView) row.findViewById(R.id.interviewQuestion)).setText(item.getQuestion());
                ((TextView) row.findViewById(R.id.interviewAnswer)).setText(item.getAnswer());
                return row;
            }
        });
        return view;
    }
}
