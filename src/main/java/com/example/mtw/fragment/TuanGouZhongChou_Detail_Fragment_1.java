/*
 * Shows the description argument as HTML in a WebView, with nothing else on the tab.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.mtw.R;

/**
 * Product-detail tab of an activity detail screen: shows the product description (HTML) passed
 * under "description".
 */
public class TuanGouZhongChou_Detail_Fragment_1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tuangouzhongchou_fragment_1, container, false);
        // A missing description becomes an empty string, so the WebView loads a blank page.
        String description = getArguments().getString("description");
        ((WebView) view.findViewById(R.id.wv_description)).loadDataWithBaseURL(null,
                description == null ? "" : description, "text/html", "utf-8", null);
        return view;
    }
}
