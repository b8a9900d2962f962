/*
 * Request for saving an address. The constructor passes the method, url and listeners on to ab and
 * keeps the name, address and phone text. getParams combines those with the token and with values
 * read from CreateAddress_Activity at the moment it is called.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

class SaveAddressRequest extends ab {
    final CreateAddress_Activity activity;
    final String strName;
    final String strAddress;
    final String strPhoneNum;

    SaveAddressRequest(CreateAddress_Activity activity, int post, String url, r onResponseListener, Response.ErrorListener onErrorListener, String strName, String strAddress, String strPhoneNum) {
        super(post, url, onResponseListener, onErrorListener);
        this.activity = activity;
        this.strName = strName;
        this.strAddress = strAddress;
        this.strPhoneNum = strPhoneNum;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(activity));
        // updateid, areaID, postCode and isDefault become text by concatenation with an empty
        // string; phone2 is always the fixed text 0.
        params.put("updateid", activity.updateId + "");
        params.put("name", strName);
        params.put("address", strAddress);
        params.put("phone", strPhoneNum);
        params.put("phone2", "0");
        // myAreaCode holds whatever AreaSelectListener2 last set when an area was picked.
        params.put("areaID", activity.myAreaCode + "");
        params.put("postCode", activity.iPostalCode + "");
        params.put("isDefault", activity.isDefault + "");
        return params;
    }
}
