/*
 * Handles a three-level pick for the area field. It stores the chosen positions on the activity,
 * builds the text shown in etArea from the option values, and sets myAreaCode, which
 * SaveAddressRequest later sends as areaID.
 */
package com.example.mtw.activity.person;

import com.bigkoo.pickerview.c_2;
import com.bigkoo.pickerview.lib.f;

class AreaSelectListener2 implements c_2 {
    final CreateAddress_Activity activity;

    AreaSelectListener2(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        // Saved as the activity's default positions; the three option lists must already hold
        // items at these indexes, or get() throws.
        activity.mAreaDefaultPosition1 = option1;
        activity.mAreaDefaultPosition2 = option2;
        activity.mAreaDefaultPosition3 = option3;
        //返回的分别是三个级别的选中位置
        f province = activity.options1Items.get(option1);
        f city = activity.options2Items.get(option2);
        f area = activity.options3Items.get(option3);
        String addressCity = city.Value();
        // These three city names are left out of the text, so province P with city 市辖区 and area A
        // is shown as PA.
        if (addressCity.equals("县") || addressCity.equals("市辖区") || addressCity.equals("市")) {
            addressCity = "";
        }
        String address;
        // A city key of -1 means the province has no lower level: only the province name is shown
        // and its key becomes the code. parseInt throws if a key is not numeric.
        if (city.Key().equals("-1")) {
            address = province.Value();
            activity.myAreaCode = Integer.parseInt(province.Key());
        } else {
            address = province.Value() + addressCity + area.Value();
            activity.myAreaCode = Integer.parseInt(area.Key());
        }
        activity.etArea.setText(address);
    }
}
