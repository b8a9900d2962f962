/*
 * Handles a pick from the distance popup list. It shows that entry of distances in
 * beside_distance_tv, closes popupWindow if it is open and asks the fragment to update the map
 * area for the chosen position.
 */
package com.example.mtw.fragment;

import android.view.View;
import android.widget.AdapterView;

class WeixingDistanceItemListener implements AdapterView.OnItemClickListener {
    private final Weixing_Fragment fragment;

    WeixingDistanceItemListener(Weixing_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.beside_distance_tv.setText(fragment.distances[position]);
        if (fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }
        // The list position is passed through unchanged, so distances and updateMapArea must use
        // the same index order.
        fragment.updateMapArea(position);
    }
}
