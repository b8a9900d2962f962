package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on the add button picks a new picture; a tap on a picture opens it in the picture editor.
 */
class ChanpinPictureClickListener implements AdapterView.OnItemClickListener {
    final Activity_Chanpin_Add activity;

    ChanpinPictureClickListener(Activity_Chanpin_Add a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getItemAtPosition(position) == Activity_Chanpin_Add.btn_add_pic) {
            activity.addPicture();
        } else {
            Intent intent = new Intent(activity, Activity_Chanpin_Add_Pic_Edit.class);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    }
}
