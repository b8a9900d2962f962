/*
 * Handles both geocoder callbacks for the store locate screen. An address search that succeeds
 * sets the map point, and a reverse lookup of a point writes its province, city, district and
 * street into the edit fields.
 */
package com.example.mtw.myStore.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.mtw.common.ToastUtil;

/**
 * Geocoder answers for Activity_StoreLocate: a found address becomes the store's point; the address of a
 * new point fills the province, city, area and street fields.
 */
class StoreLocateGeoListener implements OnGetGeoCoderResultListener {
    final Activity_StoreLocate activity;

    StoreLocateGeoListener(Activity_StoreLocate activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // The result is rejected when it is null, reports any error code or has no location. The
        // user then sees a toast and the point is unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null) {
            ToastUtil.showToast("未找到该地址");
            return;
        }
        activity.setMaplatLng(result.getLocation());
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Unlike the forward search, a failed reverse lookup shows no toast, and the edit fields
        // keep their earlier text.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAddressDetail() == null) {
            return;
        }
        ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
        activity.et_province.setText(address.province);
        activity.et_city.setText(address.city);
        activity.et_area.setText(address.district);
        // The street name and number are concatenated directly, so the field shows them as one
        // string without a space.
        activity.et_addr.setText(address.street + address.streetNumber);
    }
}
