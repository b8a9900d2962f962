/*
 * Handles taps in the second-level grid; TypeItemClickListener creates a new one on every type
 * tap, passing the parent type's index.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;

class ErjiItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // this.position picks the parent type and the parameter picks the child: parent 2 and tap
        // 0 read data.get(1).getList().get(2).getList().get(0).getId().
        listener.activity.erji_position = Integer.parseInt(listener.activity.data.get(1).getList().get(this.position).getList().get(position).getId());
        ((TextView) ((LinearLayout) view).getChildAt(0)).setBackgroundColor(listener.activity.getResources().getColor(R.color.colorPrimary));
        ((TextView) ((LinearLayout) view).getChildAt(0)).setTextColor(listener.activity.getResources().getColor(R.color.colorWhite));
        // Repaints every other created cell of the second-level grid as unselected.
        for (int i = 0; i < listener.gv_spollish_Erji.getChildCount(); i++) {
            if (listener.gv_spollish_Erji.getChildAt(i) != view) {
                ((TextView) ((LinearLayout) listener.gv_spollish_Erji.getChildAt(i)).getChildAt(0)).setBackgroundColor(listener.activity.getResources().getColor(R.color.colorWhite));
                ((TextView) ((LinearLayout) listener.gv_spollish_Erji.getChildAt(i)).getChildAt(0)).setTextColor(listener.activity.getResources().getColor(R.color.c8e8e8e));
            }
        }
    }

    private TypeItemClickListener listener;
    private int position;

    ErjiItemClickListener(TypeItemClickListener typeItemClickListener, int p) {
        listener = typeItemClickListener;
        position = p;
    }

}
