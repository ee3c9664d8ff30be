/*
 * Registers a new email-and-password account with Firebase and sends a verification email.
 * registerUser validates the email, the password and the confirmation in that order, checks the
 * network, then calls createUserWithEmailAndPassword. On success one listener calls
 * sendVerificationEmail, which signs the new user out once the send finishes. Meanwhile an
 * activity-scoped complete listener shows the outcome and dismisses the dialog. Back starts
 * LoginActivity again, because LoginActivity finished itself before opening this screen.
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
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;

import developer.kalyani.com.cdaccptqa.GetterSetter.Validation;
import developer.kalyani.com.cdaccptqa.GetterSetter.Widget;
import developer.kalyani.com.cdaccptqa.R;

public class NewAccountActivity extends AppCompatActivity {

    private EditText mEmailId;
    private EditText mPassword;
    private EditText mConPassword;
    private Button mRegister;
    private FrameLayout mConnection;
    private FirebaseAuth firebaseAuth;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_newaccount);
        initFindViewById();

    }

    /**
     * Runs after setContentView so the lookups find the inflated views; the dialog is built once
     * and reused on each attempt.
     */
    private void initFindViewById() {
        firebaseAuth = FirebaseAuth.getInstance();
        mConnection = (FrameLayout) findViewById(R.id.connection);
        mRegister = (Button) findViewById(R.id.btRegister);
        mEmailId = (EditText) findViewById(R.id.etREmailId);
        mPassword = (EditText) findViewById(R.id.etRPass);
        mConPassword = (EditText) findViewById(R.id.etRConPass);
        progressDialog = new ProgressDialog(this);
        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerUser();
            }
        });
    }

    /**
     * All three inputs are trimmed before the checks, so "abc123 " and "abc123" count as matching
     * passwords.
     */
    private void registerUser() {
        String email = mEmailId.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String confpassword = mConPassword.getText().toString().trim();

        // The short-circuit order decides which field gets the error: a bad email stops the
        // password and confirmation checks from running at all.
        if (validateEmail(email) && validatePassword(password) && validateConPassword(password, confpassword)) {
            Validation check = new Validation(this);
            if (check.isNetworkAvailable()) {
                mConnection.setVisibility(View.GONE);
                progressDialog.setMessage("Registering Please Wait...");
                progressDialog.show();
                // Non-cancelable, so the dialog stays until onComplete dismisses it.
                progressDialog.setCancelable(false);
                // On success Firebase also signs the new user in, which is what lets
                // sendVerificationEmail find a current user.
                firebaseAuth.createUserWithEmailAndPassword(email, password)
                        .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                            @Override
                            public void onSuccess(AuthResult authResult) {
                                // Not scoped to the activity, so the email is sent even when the
                                // screen stops, and finishes, before the account is created.
                                sendVerificationEmail();
                            }
                        })
                        .addOnCompleteListener(NewAccountActivity.this, new OnCompleteListener<AuthResult>() {
                            // Runs on success and on failure alike; because it is scoped to the
                            // activity, it is skipped once the activity has stopped.
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    // If this intent is started, LoginActivity opens as the only
                                    // activity in a cleared task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Widget.displayAlert(NewAccountActivity.this, "Account Created", "An Email has been sent to you. \n Please verify your account to continue", intent);
                                } else {
                                    // A collision means the email already has an account; every
                                    // other failure gets a generic message.
                                    if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                                        Toast.makeText(NewAccountActivity.this, "User with this email already exist.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(NewAccountActivity.this, "Registration Error", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // Reached on both branches, so the dialog never outlives the
                                // request.
                                progressDialog.dismiss();
                            }
                        });
            } else {
                mConnection.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // LoginActivity finished itself before opening this screen, so it is started anew rather
        // than resumed from the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing if no user is signed in. The user is signed out once the email request ends,
     * sent or not, so an unverified account is never left signed in.
     */
    public void sendVerificationEmail() {
        FirebaseAuth auth = FirebaseAuth.getInstance();

        FirebaseUser user = auth.getCurrentUser();
        // Uses whichever user is current when the success callback runs.
        if (user != null) {
            user.sendEmailVerification()
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            FirebaseAuth.getInstance().signOut();
                            if (task.isSuccessful()) {
                                Log.d("verfication", "Email sent.");
                            }
                        }
                    });
        }
    }

    private boolean validateEmail(String email) {
        Validation mvalidation = new Validation();
        if (email.isEmpty() || !mvalidation.isValidEmail(email)) {
            mEmailId.setError(getString(R.string.err_msg_email));
            requestFocus(mEmailId, NewAccountActivity.this);
            return false;
        } else {
            return true;
        }
    }

    private boolean validatePassword(String password) {
        Validation mvalidation = new Validation();
        if (password.isEmpty() || !mvalidation.isValidPassword(password)) {
            mPassword.setError(getString(R.string.err_msg_pass));
            requestFocus(mPassword, NewAccountActivity.this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fails when the confirmation is empty or differs from the password, and the comparison is
     * case-sensitive. Example: "abc123" against "abc124" fails, while "abc123" twice passes.
     */
    private boolean validateConPassword(String password, String confpassword) {
        if (confpassword.isEmpty() || !password.equals(confpassword)) {
            mConPassword.setError(getString(R.string.err_msg_confirm_pass));
            requestFocus(mConPassword, NewAccountActivity.this);
            return false;
        } else {
            return true;
        }
    }

    private void requestFocus(View view, Activity mActivity) {
        if (view.requestFocus()) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen closes it and those below it with the same affinity, so a half-filled
        // form is not resumed later.
        ActivityCompat.finishAffinity(this);
    }
}
