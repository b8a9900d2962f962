package com.example.mtw.shake;

/**
 * Told by ShakeSensor each time the phone is shaken hard enough.
 */
public interface ShakeListener {
    void onShake();
}
