/* Stand-in for the Firebase Realtime Database's snapshot, which no registry serves: one node of the
 * FirebaseDatabase stand-in's tree, as it was when it was read. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final List<DataSnapshot> children = new ArrayList<>();

    DataSnapshot(String key, Object value) {
        this.key = key;
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    public String getKey() {
        return key;
    }
}
