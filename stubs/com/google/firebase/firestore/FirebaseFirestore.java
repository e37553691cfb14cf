// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore): an in-process
// document store, seeded from firestore-data.json beside this class; writes last for the process.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** "collection/document" -> fields. Guarded by this. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("firestore-data.json")) {
            if (in == null) {
                Log.w("StandInFirestore", "firestore-data.json not found: the store starts empty");
                return;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            JSONObject root = new JSONObject(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> c = root.keys(); c.hasNext(); ) {
                String collection = c.next();
                JSONObject docs = root.getJSONObject(collection);
                for (Iterator<String> d = docs.keys(); d.hasNext(); ) {
                    String id = d.next();
                    JSONObject fields = docs.getJSONObject(id);
                    Map<String, Object> data = new HashMap<>();
                    for (Iterator<String> f = fields.keys(); f.hasNext(); ) {
                        String field = f.next();
                        data.put(field, fields.get(field));
                    }
                    documents.put(collection + "/" + id, data);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read firestore-data.json", e);
        }
    }

    /**
     * Unlike the real getInstance, this needs no initialized FirebaseApp and never contacts a
     * server.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Runs op on the main thread by a post and completes the task with its result or error. */
    <T> Task<T> run(final Callable<T> op) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        // Every operation runs when the main looper next drains, so a task stays incomplete until
        // then, unlike real Firestore, which does its work off the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(op.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, new HashMap<>(data));
    }

    synchronized void merge(String path, Map<String, Object> fields) {
        Map<String, Object> data = documents.get(path);
        if (data == null) {
            throw new IllegalStateException("NOT_FOUND: No document to update: " + path);
        }
        data.putAll(fields);
    }
}
