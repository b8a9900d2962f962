package com.example.mtw.customview.dialog;

/**
 * Called when the positive button of a {@link ConfirmDialog} is tapped; the dialog closes itself
 * afterwards.
 */
public interface ConfirmPositiveListener {
    void onPositiveClick();
}
