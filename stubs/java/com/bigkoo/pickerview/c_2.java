/*
 * Stand-in for the options picker's selection listener (OnOptionsSelectListener) of the modified
 * Android-PickerView fork (com.bigkoo.pickerview) the app was built with; that fork is not served
 * by any registry. Only the member the app calls.
 */
package com.bigkoo.pickerview;

/**
 * Told the chosen position in each of the three columns when the picker's confirm button is tapped.
 */
public interface c_2 {
    void onOptionsSelect(int option1, int option2, int option3);
}
