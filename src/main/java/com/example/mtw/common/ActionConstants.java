package com.example.mtw.common;

/**
 * Broadcast actions sent inside the app.
 */
public class ActionConstants {
    /** The member was signed out, e.g. after logging in on another device or a password reset. */
    public static final String LOGOUT = "com.example.mtw.LOGOUT";
}
