/*
 * Stand-in for Firebase Authentication, which no registry serves. Email accounts live in memory;
 * results come back as real play-services-tasks Tasks. No mail is sent: markEmailVerified does what
 * following the mailed verification link does, and only runs and tests call it.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Creates an unverified account and signs it in; a taken address fails with a collision. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(password);
        accounts.put(email, user);
        currentUser = user;
        return Tasks.forResult(new AuthResult() { });
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null || !user.hasPassword(password)) {
            return Tasks.forException(new Exception("The email or the password is wrong."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult() { });
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(new Exception("There is no account with this email."));
        }
        return Tasks.forResult(null);
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Stand-in only: what following the mailed verification link does. The app never calls it. */
    public synchronized void markEmailVerified(String email) {
        accounts.get(email).setEmailVerified();
    }
}
