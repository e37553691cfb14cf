// Stand-in for Cloud Firestore (com.google.firebase.firestore.DocumentSnapshot): a document's fields
// as read, or a document that does not exist.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        if (data == null) return null;
        Object value = data.get(field);
        return value == null ? null : value.toString();
    }
}
