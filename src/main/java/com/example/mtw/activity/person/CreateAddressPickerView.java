/*
 * Overrides mGetOption2Items and mGetOption3Items so that CreateAddress_Activity refills its
 * options2Items and options3Items lists for the selected parent options. Each method then returns
 * those same shared lists.
 */
package com.example.mtw.activity.person;

import android.content.Context;

import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.lib.f;

import java.util.ArrayList;

class CreateAddressPickerView extends a_2 {
    final CreateAddress_Activity activity;

    CreateAddressPickerView(CreateAddress_Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected ArrayList<f> mGetOption2Items(int option1) {
        // getOption2Items has to run first because it refreshes options2Items; the list returned
        // is the activity's own field, which AreaSelectListener2 also reads.
        activity.getOption2Items(option1);
        return activity.options2Items;
    }

    @Override
    protected ArrayList<f> mGetOption3Items(int option1, int option2) {
        activity.getOption3Items(option1, option2);
        return activity.options3Items;
    }
}
