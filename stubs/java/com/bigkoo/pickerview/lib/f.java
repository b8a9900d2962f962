/*
 * Stand-in for the key/value item of the modified Android-PickerView fork (com.bigkoo.pickerview)
 * the app was built with; that fork is not served by any registry. Only the members the app calls.
 */
package com.bigkoo.pickerview.lib;

/**
 * One entry of a picker column: a key (such as an area id) and the value shown for it.
 */
public class f {
    private final String key;
    private final String value;

    public f(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String Key() {
        return key;
    }

    public String Value() {
        return value;
    }
}
