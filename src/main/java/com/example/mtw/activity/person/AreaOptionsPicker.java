/*
 * Supplies the second and third level lists on demand. Each override has the activity rebuild its
 * shared options2Items or options3Items for the given indices, then returns that same list object.
 */
package com.example.mtw.activity.person;

import android.content.Context;

import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.lib.f;

import java.util.ArrayList;

class AreaOptionsPicker extends a_2 {
    final PersonInfoActivity activity;

    AreaOptionsPicker(PersonInfoActivity personInfoActivity, Context context) {
        super(context);
        this.activity = personInfoActivity;
    }

    @Override
    protected ArrayList<f> mGetOption2Items(int options1) {
        this.activity.getOption2Items(options1);
        return this.activity.options2Items;
    }

    @Override
    protected ArrayList<f> mGetOption3Items(int options1, int option2) {
        this.activity.getOption3Items(options1, option2);
        return this.activity.options3Items;
    }
}
