/* Stand-in for the Firebase Realtime Database's error, which no registry serves; the in-memory
 * FirebaseDatabase stand-in never cancels a listener. */
package com.google.firebase.database;

public class DatabaseError {
}
