/*
 * Opens Product_Detail_Activity for the tapped result, passing its id as "product_id"; position
 * indexes result_data directly, so it must match the adapter's order.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Product_Detail_Activity.class);
        intent.putExtra("product_id", activity.result_data.get(position).getId());
        activity.startActivity(intent);
    }

    private Search_Detail_Activity activity;

    SearchResultItemClickListener(Search_Detail_Activity search_Detail_Activity) {
        this.activity = search_Detail_Activity;
    }

}
