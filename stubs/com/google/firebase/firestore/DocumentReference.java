// Stand-in for Cloud Firestore (com.google.firebase.firestore.DocumentReference): reads and writes
// one document of the in-process store; tasks complete on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        return store.run(() -> new DocumentSnapshot(store.read(path)));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, Object> data) {
        if (data == null) throw new NullPointerException("Provided data must not be null.");
        final Map<String, Object> copy = new HashMap<>(data);
        return store.run(() -> {
            store.write(path, copy);
            return null;
        });
    }

    /** Merges field/value pairs into an existing document; fails when it does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(): fields and values must come in pairs");
        }
        final Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            if (!(moreFieldsAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("Field name at argument " + (i + 3) + " must be a String");
            }
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return store.run(() -> {
            store.merge(path, fields);
            return null;
        });
    }
}
