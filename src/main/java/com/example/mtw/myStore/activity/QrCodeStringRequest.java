/*
 * A request whose parameters are the logged-in user's token and the activity's tokenType as text.
 * The method, URL and both listeners go unchanged to the superclass constructor.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

class QrCodeStringRequest extends com.android.volley.toolbox.ab {
    private final Activity_Xiaofei_QRCode activity;

    QrCodeStringRequest(Activity_Xiaofei_QRCode activity, int get, String url, com.android.volley.r listener, Response.ErrorListener errorListener) {
        super(get, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // Concatenating with "" turns tokenType into its string form, because the parameter map
        // holds only strings.
        map.put("tokenType", activity.tokenType + "");
        return map;
    }
}
