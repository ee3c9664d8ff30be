/*
 * Shows one multiple-choice question with up to five options, marks the option the user taps
 * against the stored answer, and keeps a shared count of right answers. newInstance packs the
 * section number, the question, five option texts and the answer letter into the arguments bundle,
 * and every later method reads them back from there. onCreateView binds the views; CheckAndShow
 * then shows either the question card and an ad or, with no network, a connection panel, and it
 * also toggles floating controls held statically by TabbedActivity. A tap in onClick colours the
 * choice and the right option, raises count on a match and disables the buttons. onResume repeats
 * the display and reapplies that marking to any option still checked.
 */
package developer.kalyani.com.cdaccptqa.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import developer.kalyani.com.cdaccptqa.Activity.TabbedActivity.TabbedActivity;
import developer.kalyani.com.cdaccptqa.Adapter.SectionsPagerAdapter;
import developer.kalyani.com.cdaccptqa.GetterSetter.Constant;
import developer.kalyani.com.cdaccptqa.GetterSetter.Validation;
import developer.kalyani.com.cdaccptqa.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment implements View.OnClickListener {

    public static MediaPlayer mediaPlayer;
    /**
     * Static, so it is shared by every question page rather than kept per fragment; each correct
     * choice made in onClick adds one, and the total is shown on TabbedActivity.mFabTotal.
     */
    public static int count = 0;
    /**
     * Bundle keys for the arguments written in newInstance and read back in CheckAndShow, onClick,
     * rightAnswer and AlreadySolved.
     */
    private static final String ARG_SECTION_NUMBER = "question_numberKey";
    private static final String QUESTION = "questionKey";
    private static final String A = "aKey";
    private static final String B = "bKey";
    private static final String C = "cKey";
    private static final String D = "dKey";
    private static final String E = "eKey";
    private static final String ANSWER = "answerKey";
    private AdView mAdView;
    private String mSoundMuteOrVolume;
    private View rootView;
    private TextView queNoTextView;
    private TextView queTextView;
    private RadioGroup radioGrouptextView;
    private RadioButton rbAtextView, rbBtextView, rbCtextView, rbDtextView, rbEtextView;
    private LinearLayout dotsLayout;
    private SharedPreferences sharedpreferences;
    private CardView mCardView;
    private FrameLayout mConnection;

    public PlaceholderFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static PlaceholderFragment newInstance(int sectionNumber, String que, String A, String B, String C, String D, String E, String Ans) {
        // Ans is expected to be a single letter from A to E, because onClick and rightAnswer
        // compare it with those letters exactly; with any other value no option is ever tinted as
        // right.
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(QUESTION, que);
        // Inside this method the parameters A to E hide the key constants of the same names, so
        // the keys are written as literals; these must stay equal to the constants.
        args.putString("aKey", A);
        args.putString("bKey", B);
        args.putString("cKey", C);
        args.putString("dKey", D);
        args.putString("eKey", E);
        args.putString(ANSWER, Ans);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_placeholder, container, false);
        sharedpreferences = getActivity().getSharedPreferences(Constant.MyPREFERENCES, Context.MODE_PRIVATE);
        // init must run first, because CheckAndShow and the click handling use the views it finds.
        init();
        CheckAndShow();

        return rootView;
    }

    private void init() {
        queNoTextView = (TextView) rootView.findViewById(R.id.mQuestionNo);
        queTextView = (TextView) rootView.findViewById(R.id.mQuestion);
        radioGrouptextView = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        rbAtextView = (RadioButton) rootView.findViewById(R.id.mAnserA);
        rbBtextView = (RadioButton) rootView.findViewById(R.id.mAnserB);
        rbCtextView = (RadioButton) rootView.findViewById(R.id.mAnserC);
        rbDtextView = (RadioButton) rootView.findViewById(R.id.mAnserD);
        rbEtextView = (RadioButton) rootView.findViewById(R.id.mAnserE);
        mCardView = (CardView) rootView.findViewById(R.id.cardView);
        mAdView = (AdView) rootView.findViewById(R.id.AdView);
        mConnection = (FrameLayout) rootView.findViewById(R.id.connection);

        // The group gets the listener too, but onClick only acts when the clicked view is one of
        // the five buttons.
        radioGrouptextView.setOnClickListener(PlaceholderFragment.this);
        rbAtextView.setOnClickListener(PlaceholderFragment.this);
        rbBtextView.setOnClickListener(PlaceholderFragment.this);
        rbCtextView.setOnClickListener(PlaceholderFragment.this);
        rbDtextView.setOnClickListener(PlaceholderFragment.this);
        rbEtextView.setOnClickListener(PlaceholderFragment.this);
    }

    private void CheckAndShow() {
        // Shows how many questions SectionsPagerAdapter.marray holds. These TabbedActivity views
        // are static, so TabbedActivity must have set them before any page is built.
        TabbedActivity.mFabText.setText("" + SectionsPagerAdapter.marray.size());

        Validation check = new Validation(getActivity());
        // With no network, the question card and the ad are hidden, the connection panel is shown,
        // the three floating controls are hidden and the question texts are not filled in.
        if (check.isNetworkAvailable() == false) {
            mCardView.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
            mConnection.setVisibility(View.VISIBLE);
            TabbedActivity.mFabText.setVisibility(View.GONE);
            TabbedActivity.mFabTotal.setVisibility(View.GONE);
            TabbedActivity.mFab.setVisibility(View.GONE);
        } else {
            mCardView.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE);
            mConnection.setVisibility(View.GONE);
            TabbedActivity.mFabText.setVisibility(View.VISIBLE);
            TabbedActivity.mFabTotal.setVisibility(View.VISIBLE);
            TabbedActivity.mFab.setVisibility(View.VISIBLE);

            // An exception from building or loading the ad request is swallowed, so the question
            // below is still filled in.
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } catch (Exception e) {

            }
            // Format resources insert the number and the texts; the question text also gets a
            // newline before it and one after it.
            queNoTextView.setText(getString(R.string.section_format, getArguments().getInt(
                    ARG_SECTION_NUMBER)));
            queTextView.setText("\n" + getString(R.string.question_format, getArguments().getString(QUESTION) + "\n"));
            rbAtextView.setText(getString(R.string.a_format, getArguments().getString(A)));
            rbBtextView.setText(getString(R.string.b_format, getArguments().getString(B)));
            rbCtextView.setText(getString(R.string.c_format, getArguments().getString(C)));
            rbDtextView.setText(getString(R.string.d_format, getArguments().getString(D)));
            rbEtextView.setText(getString(R.string.e_format, getArguments().getString(E)));

        }
        Log.d("key", getArguments().getString(A) + ":" + getArguments().getString(E));

        // These checks run whether or not the network is up. A button whose option text is empty
        // is hidden, so a question with only three options shows just A to C.
        if (getArguments().getString(A).equals("")) {
            rbAtextView.setVisibility(View.GONE);
        }
        if (getArguments().getString(B).equals("")) {
            rbBtextView.setVisibility(View.GONE);
        }
        if (getArguments().getString(C).equals("")) {
            rbCtextView.setVisibility(View.GONE);
        }
        if (getArguments().getString(D).equals("")) {
            rbDtextView.setVisibility(View.GONE);
        }
        if (getArguments().getString(E).equals("")) {
            rbEtextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // A radio button is checked before its click listener runs, so isChecked tells which
        // option was tapped.
        if (view == rbAtextView || view == rbBtextView || view == rbCtextView || view == rbDtextView || view == rbEtextView) {
            // Each branch clears all backgrounds and tints the chosen option. If its letter
            // matches ANSWER it gets the correct-answer colour and count goes up; otherwise it
            // gets the wrong-answer colour. rightAnswer then tints the right option and locks the
            // buttons. Example: ANSWER is C and B is tapped, so B is tinted as wrong, C as right,
            // and count stays the same.
            if (rbAtextView.isChecked()) {
                resetColor();
                if (getArguments().getString(ANSWER).equals("A")) {

                    rbAtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                    Counter();
                } else {
                    rbAtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            } else if (rbBtextView.isChecked()) {
                resetColor();
                if (getArguments().getString(ANSWER).equals("B")) {
                    rbBtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                    Counter();
                } else {
                    rbBtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            } else if (rbCtextView.isChecked()) {
                resetColor();
                if (getArguments().getString(ANSWER).equals("C")) {
                    rbCtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                    Counter();
                } else {
                    rbCtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            } else if (rbDtextView.isChecked()) {
                resetColor();
                if (getArguments().getString(ANSWER).equals("D")) {
                    rbDtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                    Counter();
                } else {
                    rbDtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            } else if (rbEtextView.isChecked()) {
                resetColor();
                if (getArguments().getString(ANSWER).equals("E")) {
                    rbEtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                    Counter();
                } else {
                    rbEtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            }
        }
    }

    /**
     * Clears every option's background before a new marking, so no colour from an earlier pass
     * remains.
     */
    private void resetColor() {
        rbAtextView.setBackgroundColor(Color.WHITE);
        rbBtextView.setBackgroundColor(Color.WHITE);
        rbCtextView.setBackgroundColor(Color.WHITE);
        rbDtextView.setBackgroundColor(Color.WHITE);
        rbEtextView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Adds one to the shared count and shows the new total on the floating total view.
     */
    private void Counter() {
        count++;
        TabbedActivity.mFabTotal.setText("" + count);

    }

    /**
     * Tints only the option whose letter equals ANSWER. If the chosen option was a different one,
     * it keeps its wrong-answer colour. It then disables the buttons so the question cannot be
     * answered again.
     */
    private void rightAnswer() {
        String right = getArguments().getString(ANSWER);
        if (right.equals("A")) {
            rbAtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        } else if (right.equals("B")) {
            rbBtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        } else if (right.equals("C")) {
            rbCtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        } else if (right.equals("D")) {
            rbDtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        } else if (right.equals("E")) {
            rbEtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
        }
        ViewDisabled();
    }

    /**
     * Reapplies the marking for an option that is already checked, as when the page is shown
     * again. It never calls Counter, so count does not rise a second time. Nothing happens if no
     * option is checked.
     */
    private void AlreadySolved() {

        if (rbAtextView.isChecked() || rbBtextView.isChecked() || rbCtextView.isChecked() || rbDtextView.isChecked() || rbEtextView.isChecked()) {
            if (rbAtextView.isChecked()) {
                if (getArguments().getString(ANSWER).equals("A")) {
                    rbAtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                } else {
                    rbAtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            } else if (rbBtextView.isChecked()) {
                if (getArguments().getString(ANSWER).equals("B")) {
                    rbBtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                } else {
                    rbBtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            } else if (rbCtextView.isChecked()) {
                if (getArguments().getString(ANSWER).equals("C")) {
                    rbCtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                } else {
                    rbCtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            } else if (rbDtextView.isChecked()) {
                if (getArguments().getString(ANSWER).equals("D")) {
                    rbDtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                } else {
                    rbDtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            } else if (rbEtextView.isChecked()) {
                if (getArguments().getString(ANSWER).equals("E")) {
                    rbEtextView.setBackgroundColor(Color.parseColor("#408BC34A"));
                } else {
                    rbEtextView.setBackgroundColor(Color.parseColor("#40F44336"));
                }
                rightAnswer();
            }
            ViewDisabled();
        }
    }

    /**
     * Disabling leaves the checked state in place, which is what AlreadySolved reads on a later
     * resume.
     */
    public void ViewDisabled() {
        radioGrouptextView.setEnabled(false);
        rbAtextView.setEnabled(false);
        rbBtextView.setEnabled(false);
        rbCtextView.setEnabled(false);
        rbDtextView.setEnabled(false);
        rbEtextView.setEnabled(false);
    }

    @Override
    public void onPause() {
        // Pauses the ad view while the page is not in the foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // CheckAndShow runs on every resume, so the network state is checked again, for example
        // after a connection returns. AlreadySolved then restores the marking for an earlier
        // answer.
        CheckAndShow();
        AlreadySolved();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Releases the ad view's resources when the fragment is destroyed.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
