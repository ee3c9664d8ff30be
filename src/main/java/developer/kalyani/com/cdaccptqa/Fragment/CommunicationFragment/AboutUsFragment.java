/*
 * Shows a fixed, built-in description of the app in one text view. onCreateView inflates the
 * layout and keeps its text view in a field. onActivityCreated, which the framework calls after
 * onCreateView, assembles the text and puts it into that view, so the text is set only once the
 * view exists.
 */
package developer.kalyani.com.cdaccptqa.Fragment.CommunicationFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import developer.kalyani.com.cdaccptqa.R;

public class AboutUsFragment extends Fragment{

    /**
     * Root of the inflated layout; it is assigned in onCreateView and returned to the framework.
     */
    private View view;
    /**
     * Text view found in onCreateView and filled in onActivityCreated; it is null until
     * onCreateView has run.
     */
    private TextView mAbout;

    /**
     * Kept public and argument-free because the framework recreates fragments through this
     * constructor, for example after a configuration change.
     */
    public AboutUsFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The last argument is false because the framework attaches the returned view to container
       // itself; container is still passed so the layout's root parameters resolve against it.
       view = inflater.inflate(R.layout.fragment_about_us, container, false);
        mAbout = (TextView)view.findViewById(R.id.about);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Line breaks, blank lines, leading spaces and asterisk bullets are written into the
        // literal and appear as they are, since setText shows the string as plain text.
        String about = "CDAC CPT Q&A:\n\n"

                +"C-DAC CPT Q&A is reference/preparation guide for Common Campus Placement Test (C-CPT exam).\n"
                +"This application for placement exam to all PG Diploma courses of C-DAC are done through C-DAC's Computerised Common Placement Test (C-CPT).\n\n"

                +"Features:\n"
                +"   I know about CDAC hectic schedule and syllabus. \n"
                +"   So This application can help you for\n"
                +"   * MCQ Quiz with answer\n"
                +"   * Interview Question Answer\n"
                +"   * Easy to study,In less time. any where\n"
                +"   * This application can help you to get good score in your CPT exam.\n"
                +"   * This application is not only for CDAC student, but also all software engineers.\n\n"

                +"This application has huge collection of MCQ Quiz & Interview Question Answer under different categories such as\n"
                +"\n* OOP's"
                +"\n* C Programming"
                +"\n* C++ Programming"
                +"\n* Data Structure"
                +"\n* System Development"
                +"\n* RDBMS"
                +"\n* Java Programming"
                +"\n* Android Programming"
                +"\n* J2me Programming"
                +"\n* iPhone Programming"
                +"\n* Operating System"
                +"\n* Linux Programming"

                +"\n\n"
                +"    I can do changes as per given feedback on play store and improve \"CDAC CPT Q&A\" application. If you want to share any post or want to give any feedback, then please mail me: \n\n" +
                "feedback@mail.example";

        mAbout.setText(about);
    }
}
