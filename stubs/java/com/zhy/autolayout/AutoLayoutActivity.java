/*
 * Stand-in for AndroidAutoLayout's AutoLayoutActivity (not served by any registry): the base activity
 * of the app's screens. The layouts are used as written, without scaling.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
