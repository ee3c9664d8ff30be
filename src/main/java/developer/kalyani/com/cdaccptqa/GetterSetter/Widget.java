/*
 * Shows three kinds of modal dialog built from custom layouts. The first is a message whose Ok
 * button starts a given Intent, the second is an error message whose Ok button only closes it, and
 * the third is a title-only prompt with Ok to start an Intent or Cancel to close. Each method
 * creates an AlertDialog with a null button listener, fills the layout's text views, and attaches
 * the real click handlers in an OnShowListener, because the buttons can be fetched only once the
 * dialog is shown. The dialogs cannot be cancelled by an outside touch or the back key, so a
 * button is the only way to close them.
 */
package developer.kalyani.com.cdaccptqa.GetterSetter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import developer.kalyani.com.cdaccptqa.R;

public class Widget {

    /**
     * These fields are shared by all three methods and overwritten on every call, so after a call
     * they point at the views of the most recently built dialog.
     */
    private static TextView mdataTitle;
    private static TextView mdataText;

    //Method show alert box
    public static void displayAlert(final Context mContext, String titleText, String datatext, final Intent intent){

        // Passing a null listener still makes the dialog create its Ok button, which onShow later
        // looks up with getButton.
        final AlertDialog builder = new AlertDialog.Builder(mContext, R.style.InvitationDialog)
                        .setPositiveButton("Ok", null)
                        .create();
        builder.setCanceledOnTouchOutside(false);
        // The view is inflated without a parent because it is handed to the dialog through setView
        // below.
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.alert_box, null);

        // The layout must contain views with the ids dataTitle and data; otherwise findViewById
        // returns null and setText throws.
        mdataTitle = (TextView) addView.findViewById(R.id.dataTitle);
        mdataTitle.setText(titleText);

        mdataText = (TextView) addView.findViewById(R.id.data);
        mdataText.setText(datatext);

        builder.setView(addView);
        builder.setCanceledOnTouchOutside(false);
        // This also blocks the back key, so only a button can close the dialog.
        builder.setCancelable(false);


        // Setting a listener on the button itself replaces the dialog's own click handling, which
        // would otherwise close the dialog, so it closes only when a handler calls dismiss.
        builder.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // Accept button
                Button btnAccept = builder.getButton(AlertDialog.BUTTON_POSITIVE);
                btnAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("GSK","Invitation declined");
                        mContext.startActivity(intent);
                        builder.dismiss();
                    }
                });

                //Decline button
                Button btnDecline = builder.getButton(AlertDialog.BUTTON_NEGATIVE);
                btnDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("GSK", "Invitation declined");

                    }
                });

            }
        });

        // show builds the buttons and then runs the OnShowListener above.
        builder.show();
    }

    /**
     * Follows the same steps as displayAlert but uses the error_alert layout, and Ok only closes
     * the dialog without starting anything.
     */
    public static void errorAlert(final Context mContext, String titleText, String datatext){

        final AlertDialog builder = new AlertDialog.Builder(mContext, R.style.InvitationDialog)
                .setPositiveButton("Ok", null)
                .create();
        builder.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.error_alert, null);

        mdataTitle = (TextView) addView.findViewById(R.id.dataTitle);
        mdataTitle.setText(titleText);

        mdataText = (TextView) addView.findViewById(R.id.data);
        mdataText.setText(datatext);

        builder.setView(addView);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);


        builder.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // Accept button
                Button btnAccept = builder.getButton(AlertDialog.BUTTON_POSITIVE);
                btnAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("GSK","Invitation declined");
                        builder.dismiss();
                    }
                });



                //Decline button
                Button btnDecline = builder.getButton(AlertDialog.BUTTON_NEGATIVE);
                btnDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("GSK", "Invitation declined");

                    }
                });

            }
        });

        builder.show();
    }

    /**
     * Shows only a title, from the exit_alert layout, which must contain a dataTitle view; Ok
     * starts intent and closes the dialog, while Cancel just closes it.
     */
    public static void BackAlert(final Context mContext, String titleText, final Intent intent) {

        final AlertDialog builder = new AlertDialog.Builder(mContext, R.style.InvitationDialog)
                .setPositiveButton("Ok", null)
                .setNegativeButton("Cancel", null)
                .create();
        builder.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.exit_alert, null);

        mdataTitle = (TextView) addView.findViewById(R.id.dataTitle);
        mdataTitle.setText(titleText);


        builder.setView(addView);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);


        builder.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // Accept button
                Button btnAccept = builder.getButton(AlertDialog.BUTTON_POSITIVE);
                btnAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("GSK", "Invitation declined");
                        mContext.startActivity(intent);
                        builder.dismiss();
                    }
                });


                //Decline button
                Button btnDecline = builder.getButton(AlertDialog.BUTTON_NEGATIVE);
                btnDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("GSK", "Invitation declined");
                        // Closes the dialog without starting intent.
                        builder.dismiss();

                    }
                });

            }
        });

        builder.show();
    }
}
