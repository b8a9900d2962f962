/*
 * Stand-in for the app's modified Volley: the response listener, whose onResponse also takes a tag.
 * It extends the served Volley's Response.Listener and bridges the one-argument call to it.
 */
package com.android.volley;

public interface r<T> extends Response.Listener<T> {

    void onResponse(Object tag, T response);

    @Override
    default void onResponse(T response) {
        onResponse(null, response);
    }
}
