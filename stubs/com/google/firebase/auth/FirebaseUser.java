/*
 * Stand-in for Firebase Authentication's user, which no registry serves: one in-memory email
 * account of the FirebaseAuth stand-in.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String password;
    private boolean emailVerified;

    FirebaseUser(String password) {
        this.password = password;
    }

    boolean hasPassword(String password) {
        return this.password.equals(password);
    }

    void setEmailVerified() {
        emailVerified = true;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** No mail leaves this machine; the account stays unverified until markEmailVerified. */
    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }
}
