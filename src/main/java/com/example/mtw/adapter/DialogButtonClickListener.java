/*
 * Shared click handler for the buttons in the subordinate-list dialogs, told apart by view id:
 * back closes only the dialog stored in the clicked view's tag, while share closes every dialog
 * the hosting activity tracks.
 */
package com.example.mtw.adapter;

import android.app.Dialog;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.activity.person.XiaXianList_Activity;

import java.util.List;

class DialogButtonClickListener implements View.OnClickListener {
    final SubordinateAdapter adapter;

    DialogButtonClickListener(SubordinateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // showXiaxian stores the dialog as this button's tag, which is what the cast below
            // reads back.
            case R.id.back:
                ((Dialog) v.getTag()).dismiss();
                break;
            case R.id.share:
                List<Dialog> dialogs = ((XiaXianList_Activity) adapter.context)
                        .getDialogs();
                for (int i = 0; i < dialogs.size(); i++) {
                    dialogs.get(i).dismiss();
                }
                // Emptying the list lets SubordinateItemClickListener open a new dialog on the
                // next row click.
                dialogs.clear();
                break;
        }
    }
}
