/* Stand-in for Firebase Authentication's "address already in use" failure; no registry serves it. */
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {

    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
