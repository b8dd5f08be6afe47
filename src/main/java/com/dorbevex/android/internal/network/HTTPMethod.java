package com.dorbevex.android.internal.network;

/**
 * HTTP verbs; toString gives the verb that HttpURLConnection takes.
 */
public enum HTTPMethod {
    GET,
    POST,
    PUT
}
