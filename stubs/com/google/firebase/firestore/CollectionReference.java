// Stand-in for Cloud Firestore (com.google.firebase.firestore.CollectionReference): a named
// collection of the in-process store.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore store;
    private final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        // Unlike Firestore, any slash fails here, so nested collection paths are rejected.
        if (path == null || path.isEmpty() || path.contains("/")) {
            throw new IllegalArgumentException("Invalid collection path: " + path);
        }
        this.store = store;
        this.path = path;
    }

    public DocumentReference document(String id) {
        if (id == null || id.isEmpty() || id.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: " + id);
        }
        return new DocumentReference(store, path + "/" + id);
    }
}
