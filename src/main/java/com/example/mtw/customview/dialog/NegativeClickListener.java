package com.example.mtw.customview.dialog;

/**
 * Called when the negative button of a {@link ConfirmDialog} is tapped; the dialog closes itself
 * afterwards.
 */
public interface NegativeClickListener {
    void onNegativeClick();
}
