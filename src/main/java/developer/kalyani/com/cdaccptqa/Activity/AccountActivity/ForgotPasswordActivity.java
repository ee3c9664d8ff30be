/*
 * Lets a user ask Firebase to email a password-reset link. onCreate pre-fills the email field from
 * the "EMAIL" extra that LoginActivity puts in its intent, and wires the button to ResetPassword.
 * ResetPassword runs validateEmail, then the network check, and only then shows the progress
 * dialog and calls sendPasswordResetEmail; the completion callback dismisses the dialog and shows
 * the result alert. onStop finishes this activity and those below it with the same affinity, so
 * the screen does not survive being left.
 */
package developer.kalyani.com.cdaccptqa.Activity.AccountActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import developer.kalyani.com.cdaccptqa.GetterSetter.Validation;
import developer.kalyani.com.cdaccptqa.GetterSetter.Widget;
import developer.kalyani.com.cdaccptqa.R;

public class ForgotPasswordActivity extends AppCompatActivity {

    private EditText mEtForgotEmailId;
    private Button mBtResetPassword;
    private FrameLayout mConnection;
    private ProgressDialog progressDialog;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        mEtForgotEmailId = (EditText) findViewById(R.id.etForgotEmailId);
        mBtResetPassword = (Button) findViewById(R.id.btResetPassword);
        mConnection = (FrameLayout) findViewById(R.id.connection);
        intent = getIntent();
        // getStringExtra returns null when the extra is absent, and setText then shows an empty
        // field.
        String emailText = intent.getStringExtra("EMAIL");
        mEtForgotEmailId.setText(emailText);
        // One dialog is created per activity and reused on every attempt; ResetPassword shows it
        // and only the reset callback dismisses it.
        progressDialog = new ProgressDialog(this);
        mBtResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetPassword();
            }
        });
    }

    private void ResetPassword() {
        String mForgotmailText = mEtForgotEmailId.getText().toString().trim();

        if (validateEmail(mForgotmailText)) {
            Validation check = new Validation(this);
            if (check.isNetworkAvailable()) {
                // Hides an offline frame left visible by an earlier failed attempt.
                mConnection.setVisibility(View.GONE);
                progressDialog.setMessage("Reset Password Please Wait...");
                progressDialog.show();
                // Non-cancelable, so the back key cannot close the dialog; it stays until
                // onComplete dismisses it on either branch.
                progressDialog.setCancelable(false);
                FirebaseAuth auth = FirebaseAuth.getInstance();
                // Scoped to the activity: onStop finishes it, and the callback is then dropped so
                // that no dialog is touched on a closed screen.
                auth.sendPasswordResetEmail(mForgotmailText)
                        .addOnCompleteListener(ForgotPasswordActivity.this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // On success an alert carries an intent to LoginActivity. On
                                // failure an error alert says so.
                                if (task.isSuccessful()) {
                                    progressDialog.dismiss();
                                    Log.d("user", "Email sent.");
                                    Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                                    Widget.displayAlert(ForgotPasswordActivity.this, "Reset Password", "An Email has been sent to you. \n Please set new password to your account and continue", intent);
                                } else {
                                    progressDialog.dismiss();
                                    Widget.errorAlert(ForgotPasswordActivity.this, "Error", "Password could not be reset. \n Please check the email and try again");
                                }
                            }
                        });
            } else {
                mConnection.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes this screen and the activities beneath it with the same affinity whenever it
        // stops being visible.
        ActivityCompat.finishAffinity(this);
    }

    /**
     * Returns true only for non-empty input that Validation.isValidEmail accepts; otherwise the
     * field shows the error string and takes focus. Because isEmpty is checked first, isValidEmail
     * is never called with an empty string.
     */
    private boolean validateEmail(String email) {
        Validation mvalidation = new Validation();
        if (email.isEmpty() || !mvalidation.isValidEmail(email)) {
            mEtForgotEmailId.setError(getString(R.string.err_msg_email));
            requestFocus(mEtForgotEmailId, ForgotPasswordActivity.this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Forces the keyboard open only when the view actually took focus, so the user can correct the
     * field at once.
     */
    private void requestFocus(View view, Activity mActivity) {
        if (view.requestFocus()) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
