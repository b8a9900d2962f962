package com.example.mtw.myStore.activity;

import android.view.View;

/**
 * Picks the tapped second-level class as the parent of the new category (its name shown, its ID
 * kept as the tag) and closes the popup.
 */
class SecondLevelClickListener implements View.OnClickListener {
    final ClassifyAdapter2 adapter;
    final int position;
    final ClassifyViewHolder2 holder;

    SecondLevelClickListener(ClassifyAdapter2 adapter, int position, ClassifyViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.tv_parent.setText(holder.tv_seclv.getText());
        adapter.activity.tv_parent.setTag(adapter.mlistdate.get(position).getID());
        adapter.activity.mPopup.dismiss();
    }
}
