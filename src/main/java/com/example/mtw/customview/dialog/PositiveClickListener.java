package com.example.mtw.customview.dialog;

/**
 * Called when the button of a {@link HintDialog} is tapped; the dialog closes itself afterwards.
 */
public interface PositiveClickListener {
    void onPositiveClick();
}
