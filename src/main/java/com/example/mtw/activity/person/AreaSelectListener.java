/*
 * Applies a chosen area. It stores the three indices as the next defaults, builds the address text
 * and the numeric area code from the chosen items, and writes the text into etArea.
 */
package com.example.mtw.activity.person;

import com.bigkoo.pickerview.c_2;
import com.bigkoo.pickerview.lib.f;

class AreaSelectListener implements c_2 {
    final PersonInfoActivity activity;

    AreaSelectListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        String address;
        this.activity.mAreaDefaultPosition1 = options1;
        this.activity.mAreaDefaultPosition2 = option2;
        this.activity.mAreaDefaultPosition3 = options3;
        // options2Items and options3Items must already hold the lists for options1 and option2, or
        // these lookups pick wrong items or throw.
        f firstCategories = (f) this.activity.options1Items.get(options1);
        f secondCategories = (f) this.activity.options2Items.get(option2);
        f thirdCategories = (f) this.activity.options3Items.get(options3);
        String addressSecond = secondCategories.Value();
        if (addressSecond.equals("县") || addressSecond.equals("市辖区") || addressSecond.equals("市")) {
            addressSecond = "";
        }
        // With a second key of "-1" only the first level is used. Otherwise first P, second S and
        // third T give "PST", with S dropped when it is one of the three names above, and the code
        // comes from the third key.
        if (secondCategories.Key().equals("-1")) {
            address = firstCategories.Value();
            this.activity.myAreaCode = Integer.parseInt(firstCategories.Key());
        } else {
            address = firstCategories.Value() + addressSecond + thirdCategories.Value();
            this.activity.myAreaCode = Integer.parseInt(thirdCategories.Key());
        }
        this.activity.etArea.setText(address);
    }
}
