/*
 * Passes GetChoosePrize on the host activity the id of the draw-log entry at fragment.size when
 * the dialog is clicked, then hides fl_choose.
 */
package com.example.mtw.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.example.mtw.activity.Shake_Gif_Acitivity;

class AwardLetterDialogListener implements DialogInterface.OnClickListener {
    private final AwardLetter_Fragment fragment;

    AwardLetterDialogListener(AwardLetter_Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity must be a Shake_Gif_Acitivity and fragment.size a valid index into the
     * draw-log list, or the cast or the get fails.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Shake_Gif_Acitivity) fragment.getActivity()).GetChoosePrize(fragment.yaoJiangDrawLog.getPrizeDrawLogList().get(fragment.size).getId());
        fragment.fl_choose.setVisibility(View.GONE);
    }
}
