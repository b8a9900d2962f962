/*
 * Caches one third-level cell's image and text views, plus the adapter passed to it.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ClassifyThirdHolder {

    final ClassifyThirdAdapter classifyThirdAdapter;

    ImageView iv_fenlei_logo;
    TextView tv_fenlei_thirdText;

    ClassifyThirdHolder(ClassifyThirdAdapter classifyThirdAdapter) {
        this.classifyThirdAdapter = classifyThirdAdapter;
    }

}
