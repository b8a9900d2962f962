package com.example.mtw.BroadcastReceiver;

/**
 * Told by SMSReceiver of the verification code read from an incoming text message.
 */
public interface OnReceivedListener {
    void onReceived(String message);
}
