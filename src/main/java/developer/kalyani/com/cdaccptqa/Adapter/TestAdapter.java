/*
 * Renders multiple-choice questions as list rows, each with a question number, the question text
 * and up to five radio options. When an option is picked, it tints the options to show whether the
 * choice was right and which option is correct. getView fills a row, and bindRow, resetColor and
 * rightAnswer all work through shared fields: the current question p and the five option buttons.
 * Those fields always describe the row bound last, so every listener calls bindRow for its own row
 * before touching them.
 */
package developer.kalyani.com.cdaccptqa.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import developer.kalyani.com.cdaccptqa.GetterSetter.Question;
import developer.kalyani.com.cdaccptqa.R;

import java.util.ArrayList;

/**
 * Shows each question with its answer options as a list row.
 */
public class TestAdapter extends ArrayAdapter<Question> {
    private Context context;
    private ArrayList<Question> array;
    private Question p;

    /**
     * These view fields are overwritten on each getView and bindRow call, so they belong to one
     * row only until the next call.
     */
    private RadioGroup radioGrouptextView;
    private RadioButton rbAtextView;
    private RadioButton rbBtextView;
    private RadioButton rbCtextView;
    private RadioButton rbDtextView;
    private RadioButton rbEtextView;
    private TextView queTextView;
    private TextView queNoTextView;

    private static final String QUESTION_NUMBER = "question_numberKey";
    private static final String QUESTION = "questionKey";
    private static final String A = "aKey";
    private static final String B = "bKey";
    private static final String C = "cKey";
    private static final String D = "dKey";
    private static final String E = "eKey";
    private static final String ANSWER = "answerKey";

    //Constructor
    public TestAdapter(Context context, int textViewResourceId,
                       ArrayList<Question> temp) {
        // The question list is not passed to the ArrayAdapter superclass, whose own list stays
        // empty, so getCount is overridden to use array instead.
        super(context,textViewResourceId);
        this.array = temp;
        this.context=context;
    }

    //getCount
    @Override
    public int getCount() {
        return array.size();
    }

    //getView
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView == null) {
            Activity activity = (Activity) context;
            // A new row is inflated without a parent. The casts assume the context is an Activity
            // and the layout's root is a LinearLayout.
            row= (LinearLayout) activity.getLayoutInflater().inflate(R.layout.fragment_placeholder, null );
        }
        else{
            // A recycled row is reused as it is, and the reset steps further down clear what it
            // showed before.
            row = (LinearLayout)convertView;
        }

        queNoTextView=(TextView)row.findViewById(R.id.mQuestionNo);
        queTextView=(TextView)row.findViewById(R.id.mQuestion);
        radioGrouptextView=(RadioGroup)row.findViewById(R.id.radioGroup);
        // Must run before the option texts are set, since it loads p and the option buttons for
        // this row.
        bindRow(row, position);
        // Numbering is one-based, so position 0 shows as Question: 1.
        queNoTextView.setText("Question: "+(position+1));
        queTextView.setText(p.getQuestion()+"\n\n");
        rbAtextView.setText(p.getA());
        rbBtextView.setText(p.getB());
        rbCtextView.setText(p.getC());
        rbDtextView.setText(p.getD());
        rbEtextView.setText(p.getE());

        // A recycled row starts unanswered, with every option shown: no check, tint or hidden
        // button is kept from the question it showed before.
        radioGrouptextView.clearCheck();
        // resetColor acts on the option fields, which bindRow has just pointed at this row.
        resetColor();
        rbAtextView.setVisibility(View.VISIBLE);
        rbBtextView.setVisibility(View.VISIBLE);
        rbCtextView.setVisibility(View.VISIBLE);
        rbDtextView.setVisibility(View.VISIBLE);
        rbEtextView.setVisibility(View.VISIBLE);
        // An option whose text is empty is hidden, so a question with E empty shows only buttons A
        // to D.
        if(p.getA().equals("")){
            rbAtextView.setVisibility(View.GONE);
        }
        if(p.getB().equals("")){
            rbBtextView.setVisibility(View.GONE);
        }
        if(p.getC().equals("")){
            rbCtextView.setVisibility(View.GONE);
        }
        if(p.getD().equals("")){
            rbDtextView.setVisibility(View.GONE);
        }
        if(p.getE().equals("")){
            rbEtextView.setVisibility(View.GONE);
        }

        // Each listener first points the fields back at its own row, which need not be the row
        // bound last. It acts only once its button is checked. It clears all tints, then tints
        // the chosen option as right or wrong, then tints the correct one.
        rbAtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindRow(row, position);
                // Clicking a button that is already checked also passes this test, so the tints
                // are just computed again.
                if(rbAtextView.isChecked()){
                    resetColor();
                    // Example: the answer is C and A is picked, so A gets the wrong-answer tint
                    // here, then rightAnswer tints C and leaves B, D and E white. If A is right,
                    // rightAnswer repaints A with the same tint.
                    if (p.getAnswer().equals("A")) {
                        //correct
                        rbAtextView.setBackgroundColor(Color.parseColor("#408BC34A"));

                    } else {
                        // Only the chosen option is tinted here, and the correct one is left to
                        // rightAnswer.
                        rbAtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                    }
                    rightAnswer();
                }
            }
        });
        rbBtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindRow(row, position);
                if(rbBtextView.isChecked()){
                    resetColor();
                    // The comparison is exact and case-sensitive, so a stored answer of "b" does
                    // not match here.
                    if (p.getAnswer().equals("B")) {
                        //correct
                        rbBtextView.setBackgroundColor(Color.parseColor("#408BC34A"));

                    } else {
                        rbBtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                    }
                    rightAnswer();
                }
            }
        });
        rbCtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindRow(row, position);
                if(rbCtextView.isChecked()){
                    resetColor();
                    if (p.getAnswer().equals("C")) {
                        //correct
                        rbCtextView.setBackgroundColor(Color.parseColor("#408BC34A"));

                    } else {
                        rbCtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                    }
                    rightAnswer();
                }
            }
        });
        rbDtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindRow(row, position);
                if(rbDtextView.isChecked()){
                    resetColor();
                    if (p.getAnswer().equals("D")) {
                        //correct
                        rbDtextView.setBackgroundColor(Color.parseColor("#408BC34A"));

                    } else {
                        rbDtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                    }
                    rightAnswer();
                }
            }
        });
        rbEtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindRow(row, position);
                if(rbEtextView.isChecked()){
                    resetColor();
                    if (p.getAnswer().equals("E")) {
                        //correct
                        rbEtextView.setBackgroundColor(Color.parseColor("#408BC34A"));

                    } else {
                        rbEtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                    }
                    rightAnswer();
                }
            }
        });

        // The listeners capture row and position, so they stay tied to this binding until getView
        // runs on the row again and replaces them.
        return row;
    }

    /**
     * Points the question and option fields at the given row and its question. getView binds a
     * row through it, and each option listener binds its own row again before acting.
     */
    private void bindRow(View row, int position){
        // position must be a valid index into array, since array.get throws otherwise.
        p=array.get(position);
        rbAtextView=(RadioButton)row.findViewById(R.id.mAnserA);
        rbBtextView=(RadioButton)row.findViewById(R.id.mAnserB);
        rbCtextView=(RadioButton)row.findViewById(R.id.mAnserC);
        rbDtextView=(RadioButton)row.findViewById(R.id.mAnserD);
        rbEtextView=(RadioButton)row.findViewById(R.id.mAnserE);
    }

    /**
     * Clears the tint from all five option buttons of the row bound last, whether or not they are
     * visible.
     */
    private void resetColor(){
        rbAtextView.setBackgroundColor(Color.WHITE);
        rbBtextView.setBackgroundColor(Color.WHITE);
        rbCtextView.setBackgroundColor(Color.WHITE);
        rbDtextView.setBackgroundColor(Color.WHITE);
        rbEtextView.setBackgroundColor(Color.WHITE);
    }
    /**
     * Tints the option named by the answer letter with the right-answer tint, and an answer
     * outside A to E tints nothing.
     */
    private void rightAnswer(){
        String right=p.getAnswer();
        if(right.equals("A")){
            rbAtextView.setBackgroundColor(Color.parseColor("#408BC34A"));

        }else if(right.equals("B")){
            rbBtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        }else if(right.equals("C")){
            rbCtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        }else if(right.equals("D")){
            rbDtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        }else if(right.equals("E")){
            rbEtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        }
    }

}
