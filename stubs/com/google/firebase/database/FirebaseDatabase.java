/*
 * Stand-in for the Firebase Realtime Database, which no registry serves: one in-memory tree of
 * nested maps on this device, whose listeners hear every change at, above or below their node.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<DatabaseReference.Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : DatabaseReference.keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Writes value at path (null removes it), then tells every listener whose node it touched. */
    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        List<String> keys = DatabaseReference.keys(path);
        if (keys.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) copy(value));
            }
        } else {
            Map<String, Object> node = root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(key, next);
                }
                node = (Map<String, Object>) next;
            }
            String last = keys.get(keys.size() - 1);
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, copy(value));
            }
        }
        // Listeners run synchronously here, on the writing thread and before write returns, unlike
        // Firebase, which delivers change events asynchronously on the main thread.
        for (DatabaseReference.Registration registration : new ArrayList<>(registrations)) {
            if (registration.touchedBy(path)) {
                registration.fire();
            }
        }
    }

    synchronized void register(DatabaseReference.Registration registration) {
        registrations.add(registration);
        // Likewise, the first snapshot arrives during addValueEventListener itself.
        registration.fire();
    }

    synchronized void unregister(String path, ValueEventListener listener) {
        registrations.removeIf(registration -> registration.hears(path, listener));
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return copy;
    }
}
