/*
 * Signs a user in with email and password through Firebase and routes them onward. onClick sends
 * clicks on the three views to LogIn, ForgotPassword and NewAccount. LogIn validates both fields,
 * checks the network, then calls signInWithEmailAndPassword. Only a verified email leads to
 * HomeActivity, after the email and a mute value of "0" are stored in shared preferences under the
 * Constant keys. The other two actions start their screens and finish this one, so those screens
 * must open this one again themselves.
 */
package developer.kalyani.com.cdaccptqa.Activity.AccountActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import developer.kalyani.com.cdaccptqa.Activity.HomeActivity;
import developer.kalyani.com.cdaccptqa.GetterSetter.Constant;
import developer.kalyani.com.cdaccptqa.GetterSetter.Validation;
import developer.kalyani.com.cdaccptqa.GetterSetter.Widget;
import developer.kalyani.com.cdaccptqa.R;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {


    private Button mLogIn;
    private Button mNewAccount;
    private EditText mEmail;
    private EditText mPassword;
    private TextView mForgotPassword;
    private FirebaseAuth firebaseAuth;
    private FirebaseUser firebaseUser;
    private ProgressDialog progressDialog;
    private FrameLayout mConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initFindViewById();
    }

    /**
     * Must run after setContentView, because each findViewById reads the inflated layout; the
     * activity itself is the click listener for all three views.
     */
    private void initFindViewById() {
        firebaseAuth = FirebaseAuth.getInstance();
        mConnection = (FrameLayout) findViewById(R.id.connection);
        mEmail = (EditText) findViewById(R.id.etEmailId);
        mPassword = (EditText) findViewById(R.id.etPassword);
        mLogIn = (Button) findViewById(R.id.btLogIn);
        mForgotPassword = (TextView) findViewById(R.id.tvForgotPassword);
        mNewAccount = (Button) findViewById(R.id.btCreateNewAccount);
        progressDialog = new ProgressDialog(this);
        mLogIn.setOnClickListener(this);
        mForgotPassword.setOnClickListener(this);
        mNewAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Compares view references, not ids; a click from any other view does nothing.
        if (view == mLogIn) {
            LogIn();
        } else if (view == mForgotPassword) {
            ForgotPassword();
        } else if (view == mNewAccount) {
            NewAccount();
        }
    }

    private void LogIn() {
        // Final because the anonymous callback reads it later when storing it in preferences.
        final String email = mEmail.getText().toString().trim();
        // The password is trimmed as well, so "  pass123 " is sent to sign-in as "pass123".
        String password = mPassword.getText().toString().trim();
        // && short-circuits: with a bad email only the email field gets the error and focus, and
        // the password is not checked until the email passes.
        if (validateEmail(email) && validatePassword(password)) {
            Validation check = new Validation(this);
            if (check.isNetworkAvailable()) {
                mConnection.setVisibility(View.GONE);
                progressDialog.setMessage("Log In Please Wait...");
                progressDialog.show();
                progressDialog.setCancelable(false);
                // The listener is not scoped to the activity, so sign-in still completes when the
                // user leaves the screen and comes back while it is pending.
                firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // Dismissed before any branch, so no outcome leaves the dialog over the
                        // next screen or alert.
                        progressDialog.dismiss();
                        // Read after the task ends, so it reflects the sign-in attempt that just
                        // completed.
                        firebaseUser = firebaseAuth.getCurrentUser();
                        if (task.isSuccessful()) {
                            if (firebaseUser != null) {
                                Log.e("user", firebaseUser.isEmailVerified() ? "User is signed in and email is verified" : "Email is not verified");
                                if (firebaseUser.isEmailVerified()) {
                                    // commit writes the email and mute keys synchronously,
                                    // before HomeActivity starts.
                                    SharedPreferences sharedpreferences = getSharedPreferences(Constant.MyPREFERENCES, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString(Constant.EMAIL, email);
                                    editor.putString(Constant.MUTE, "0");
                                    editor.commit();
                                    startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                                    // Clears this screen and those below it with the same
                                    // affinity, so pressing back in HomeActivity does not return
                                    // to login.
                                    ActivityCompat.finishAffinity(LoginActivity.this);
                                } else {
                                    // Signing out keeps an unverified account from staying signed
                                    // in behind the alert.
                                    FirebaseAuth.getInstance().signOut();
                                    Widget.errorAlert(LoginActivity.this, "Account is not Verified", "An Email has been sent to you. \n Please verify your account and continue");
                                }
                            } else {
                                // A successful task with no current user is treated as signed out,
                                // and no alert is shown.
                                FirebaseAuth.getInstance().signOut();

                                Log.e("user", "onAuthStateChanged:signed_out");
                            }

                        } else {
                            // Every failed sign-in gets the same message, whatever the exception.
                            Widget.errorAlert(LoginActivity.this, "Error", "Please enter valid email & Password");
                        }
                    }
                });
            } else {
                mConnection.setVisibility(View.VISIBLE);
            }
        }

    }

    private void ForgotPassword() {
        Intent intentForgotPassword = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        // The trimmed email becomes the EMAIL extra that ForgotPasswordActivity reads to pre-fill
        // its field; an empty field sends an empty string.
        intentForgotPassword.putExtra("EMAIL", mEmail.getText().toString().trim());
        startActivity(intentForgotPassword);
        // This screen leaves the back stack once the next one opens.
        ActivityCompat.finishAffinity(this);
    }

    private void NewAccount() {
        Intent intentNewAccount = new Intent(LoginActivity.this, NewAccountActivity.class);
        startActivity(intentNewAccount);
        ActivityCompat.finishAffinity(this);
    }

    /**
     * Returns true only for non-empty input that Validation.isValidEmail accepts; otherwise the
     * email field shows the error string and takes focus.
     */
    private boolean validateEmail(String email) {
        Validation mvalidation = new Validation();
        if (email.isEmpty() || !mvalidation.isValidEmail(email)) {
            mEmail.setError(getString(R.string.err_msg_email));
            requestFocus(mEmail, LoginActivity.this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same pattern as validateEmail, using isValidPassword and the password error string.
     */
    private boolean validatePassword(String password) {
        Validation mvalidation = new Validation();
        if (password.isEmpty() || !mvalidation.isValidPassword(password)) {
            mPassword.setError(getString(R.string.err_msg_pass));
            requestFocus(mPassword, LoginActivity.this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Forces the keyboard open only when focus really moved to the field.
     */
    private void requestFocus(View view, Activity mActivity) {
        if (view.requestFocus()) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
