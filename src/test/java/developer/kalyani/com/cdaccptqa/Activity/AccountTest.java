/*
 * Drives LoginActivity, ForgotPasswordActivity, NewAccountActivity and HomeActivity's sign-in gate
 * under Robolectric. Fields are typed and buttons clicked, then the main looper is idled so the
 * work each screen posted after the click runs before anything is checked. Outcomes are read from
 * the next started activity, the latest dialog's title, field errors, toasts, shared preferences
 * and the current user of the FirebaseAuth instance. Every test starts signed out, and accounts
 * are made with account, which leaves them signed out as registration does.
 */
package developer.kalyani.com.cdaccptqa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import developer.kalyani.com.cdaccptqa.Activity.AccountActivity.ForgotPasswordActivity;
import developer.kalyani.com.cdaccptqa.Activity.AccountActivity.LoginActivity;
import developer.kalyani.com.cdaccptqa.Activity.AccountActivity.NewAccountActivity;
import developer.kalyani.com.cdaccptqa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in gate, login, password reset and new account, on the FirebaseAuth stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * This is the same instance the screens reach through FirebaseAuth.getInstance, so accounts
     * made here are the ones they sign in to.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signedOut() {
        auth.signOut();
    }

    private static void idle() {
        // Runs every task queued on the main looper. The helpers call it after each click, so
        // replies the screens handle on the main thread have arrived before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account as the user makes it: created, then signed out by the app after the mail. */
    private void account(String email, boolean verified) {
        // Creating leaves the new account signed in, hence the signOut at the end. The password is
        // the one logIn is given in the tests.
        auth.createUserWithEmailAndPassword(email, "secret1");
        if (verified) {
            auth.markEmailVerified(email);
        }
        auth.signOut();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dataTitle)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns from the queue. Each
        // call therefore sees the next start, and returns null when the screen started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.etEmailId, email);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btLogIn).performClick();
        idle();
        return login;
    }

    @Test
    public void gateSendsSignedOutUserToLoginAndVerifiedAccountSignsIn() {
        // No user is signed in, so the gate starts LoginActivity and finishes at once.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());

        account("verified@mail.example", true);
        LoginActivity login = logIn("verified@mail.example", "secret1");

        // A verified sign-in stores the address under emailKey and "0" under muteKey in MyPrefs
        // before HomeActivity is started.
        SharedPreferences prefs = login.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        assertEquals("verified@mail.example", prefs.getString("emailKey", null));
        assertEquals("0", prefs.getString("muteKey", null));
        assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(auth.getCurrentUser().isEmailVerified());
    }

    @Test
    public void unverifiedAccountIsSignedOutAndWrongPasswordGetsError() {
        account("unverified@mail.example", false);
        LoginActivity login = logIn("unverified@mail.example", "secret1");
        // An unverified account is refused with a dialog and signed out again, and no screen is
        // opened.
        assertEquals("Account is not Verified", dialogTitle());
        assertNull(auth.getCurrentUser());
        assertNull(next(login));

        // Each attempt uses a fresh LoginActivity, so next reads only this attempt's starts. A
        // wrong password gets the Error dialog.
        login = logIn("unverified@mail.example", "wrong-password");
        assertEquals("Error", dialogTitle());
        assertNull(next(login));
    }

    @Test
    public void badFieldsAreMarkedAndNobodySignsIn() {
        account("fields@mail.example", true);
        LoginActivity login = logIn("not-an-email", "secret1");
        EditText email = login.findViewById(R.id.etEmailId);
        assertEquals(login.getString(R.string.err_msg_email), email.getError().toString());

        // Five characters is one short of Validation.isValidPassword's minimum of six, so the
        // field is marked and nobody signs in.
        login = logIn("fields@mail.example", "five5");
        EditText password = login.findViewById(R.id.etPassword);
        assertEquals(login.getString(R.string.err_msg_pass), password.getError().toString());
        assertNull(auth.getCurrentUser());

        // ForgotPasswordActivity applies the same email check before any request.
        ForgotPasswordActivity forgot = Robolectric.setupActivity(ForgotPasswordActivity.class);
        type(forgot, R.id.etForgotEmailId, "no at sign");
        forgot.findViewById(R.id.btResetPassword).performClick();
        EditText forgotEmail = forgot.findViewById(R.id.etForgotEmailId);
        assertEquals(forgot.getString(R.string.err_msg_email), forgotEmail.getError().toString());
    }

    @Test
    public void offlineShowsTheBanner() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Validation.isNetworkAvailable returns false, so the login shows
        // the connection banner and does not sign in.
        shadowOf(manager).setActiveNetworkInfo(null);
        account("offline@mail.example", true);
        LoginActivity login = logIn("offline@mail.example", "secret1");
        assertEquals(View.VISIBLE, login.findViewById(R.id.connection).getVisibility());
        assertNull(auth.getCurrentUser());
    }

    @Test
    public void forgotPasswordCarriesTheAddressAndResetLeadsBackToLogin() {
        account("reset@mail.example", true);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The surrounding spaces are typed on purpose: the forgot screen is expected to receive
        // the address trimmed.
        type(login, R.id.etEmailId, " reset@mail.example ");
        login.findViewById(R.id.tvForgotPassword).performClick();
        Intent intent = next(login);
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());

        // Built with the intent LoginActivity started, so the screen reads the same extras it gets
        // in the app.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        assertEquals("reset@mail.example", ((EditText) forgot.findViewById(R.id.etForgotEmailId)).getText().toString());
        forgot.findViewById(R.id.btResetPassword).performClick();
        idle();
        assertEquals("Reset Password", dialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(forgot).getComponent().getClassName());
    }

    @Test
    public void newAccountIsCreatedUnverifiedAndOkOpensLogin() {
        NewAccountActivity register = register("new@mail.example", "secret1", "secret1");
        assertEquals("Account Created", dialogTitle());
        // The verification mail went out, so the app signed the new account out again.
        assertNull(auth.getCurrentUser());
        // Signing in by hand right after shows the account exists and is still unverified. The
        // task is read at once, so this sign-in completes without idling.
        assertTrue(auth.signInWithEmailAndPassword("new@mail.example", "secret1").isSuccessful());
        assertFalse(auth.getCurrentUser().isEmailVerified());
        Dialog alert = ShadowDialog.getLatestDialog();
        ((AlertDialog) alert).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(register).getComponent().getClassName());
    }

    @Test
    public void takenAddressAndDifferentConfirmationAreRefused() {
        account("taken@mail.example", false);
        register("taken@mail.example", "secret1", "secret1");
        // A second account for a taken address is refused with a toast.
        assertEquals("User with this email already exist.", ShadowToast.getTextOfLatestToast());

        NewAccountActivity register = register("other@mail.example", "secret1", "secret2");
        EditText confirm = register.findViewById(R.id.etRConPass);
        assertEquals(register.getString(R.string.err_msg_confirm_pass), confirm.getError().toString());
        // The reset mail fails for this address, which shows no account was made when the
        // confirmation differed.
        assertFalse(auth.sendPasswordResetEmail("other@mail.example").isSuccessful());
    }

    @Test
    public void requestsPendingWhenTheScreenLeavesStillEndRight() {
        account("pending@mail.example", true);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.etEmailId, "pending@mail.example");
        type(login.get(), R.id.etPassword, "secret1");
        login.get().findViewById(R.id.btLogIn).performClick();
        login.pause().stop();
        idle();
        // Brought back, the login has still started HomeActivity from that reply.
        login.restart().start().resume();
        assertEquals(HomeActivity.class.getName(), next(login.get()).getComponent().getClassName());

        auth.signOut();
        ActivityController<NewAccountActivity> register = Robolectric.buildActivity(NewAccountActivity.class).setup();
        type(register.get(), R.id.etREmailId, "left@mail.example");
        type(register.get(), R.id.etRPass, "secret1");
        type(register.get(), R.id.etRConPass, "secret1");
        register.get().findViewById(R.id.btRegister).performClick();
        register.pause().stop();
        idle();
        // The mail still went out, so the unverified account is signed out again.
        assertNull(auth.getCurrentUser());

        ActivityController<ForgotPasswordActivity> forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        type(forgot.get(), R.id.etForgotEmailId, "pending@mail.example");
        forgot.get().findViewById(R.id.btResetPassword).performClick();
        forgot.pause().stop();
        idle();
        // The closed screen shows no alert.
        assertTrue(forgot.get().isFinishing());
        // The progress dialog is still the latest dialog, so no result dialog opened after it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void backFromNewAccountReturnsToLogin() {
        NewAccountActivity register = Robolectric.setupActivity(NewAccountActivity.class);
        // Back from the new-account screen starts LoginActivity.
        register.onBackPressed();
        assertEquals(LoginActivity.class.getName(), next(register).getComponent().getClassName());
    }

    /**
     * Fills the three fields, clicks register and idles, so the creation reply and its dialog or
     * toast are in place.
     */
    private NewAccountActivity register(String email, String password, String confirm) {
        NewAccountActivity register = Robolectric.setupActivity(NewAccountActivity.class);
        type(register, R.id.etREmailId, email);
        type(register, R.id.etRPass, password);
        type(register, R.id.etRConPass, confirm);
        register.findViewById(R.id.btRegister).performClick();
        idle();
        return register;
    }
}
