/*
 * Stand-in for the app's modified Volley: the request queue, the served Volley's RequestQueue.
 */
package com.android.volley;

public class m extends RequestQueue {

    public m(Cache cache, Network network) {
        super(cache, network);
    }
}
