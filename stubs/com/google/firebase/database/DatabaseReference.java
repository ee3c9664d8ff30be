/* Stand-in for the Firebase Realtime Database's reference, which no registry serves: a path in the
 * in-memory tree of the FirebaseDatabase stand-in. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> keys = keys(path);
        keys.addAll(keys(pathString));
        return new DatabaseReference(database, String.join("/", keys));
    }

    /** The listener hears this node now and again after every change at or below it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(new Registration(listener));
        return listener;
    }

    /** The listener no longer hears this node. */
    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    /** Writes as another client of the database would; null removes the node. */
    public void setValue(Object value) {
        database.write(path, value);
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    class Registration {
        private final ValueEventListener listener;

        Registration(ValueEventListener listener) {
            this.listener = listener;
        }

        boolean hears(String node, ValueEventListener heard) {
            return path.equals(node) && listener == heard;
        }

        boolean touchedBy(String written) {
            return path.isEmpty() || written.isEmpty() || (path + "/").startsWith(written + "/")
                    || (written + "/").startsWith(path + "/");
        }

        void fire() {
            List<String> keys = keys(path);
            String key = keys.isEmpty() ? null : keys.get(keys.size() - 1);
            listener.onDataChange(new DataSnapshot(key, database.read(path)));
        }
    }
}
