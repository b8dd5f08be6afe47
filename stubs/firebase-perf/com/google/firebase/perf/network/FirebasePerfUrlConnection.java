// Stands in for firebase-perf's FirebasePerfUrlConnection (the registry doesn't serve firebase-perf):
// instrument hands the connection back as it is, without timing it.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
