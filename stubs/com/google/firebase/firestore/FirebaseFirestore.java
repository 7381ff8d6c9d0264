// Stand-in for Cloud Firestore (not served here): the entry point only; it holds no data.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }
}
