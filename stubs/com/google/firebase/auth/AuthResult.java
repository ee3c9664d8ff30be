/* Stand-in for Firebase Authentication's sign-in result, which no registry serves. */
package com.google.firebase.auth;

public interface AuthResult {
}
