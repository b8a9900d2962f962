/*
 * Stand-in for the app's modified Volley: the error listener, the served Volley's Response.ErrorListener.
 */
package com.android.volley;

public interface q extends Response.ErrorListener {
}
