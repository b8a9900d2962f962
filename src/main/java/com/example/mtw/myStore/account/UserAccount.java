/*
 * Holds the signed-in store account in memory and mirrors it in the private SharedPreferences file
 * "user_account". getInstance lazily creates one instance from the application context, whose
 * constructor clears every field and then reloads them from the file, treating a non-empty saved
 * token as the sign of a login. onLoginSuccess and saveAccountOnFile2 write the token, store and
 * member details back to the file, while onLogout wipes the file and the fields and then
 * broadcasts the STORE_LOGOUT action. Of the setters, only setStoreName also writes the file.
 */
package com.example.mtw.myStore.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.mtw.MyApplication;
import com.example.mtw.myStore.bean.StoreAccountInfo;

public class UserAccount {
    private String mUser = null;
    private String mPassword = null;
    private String token = null;
    private String id = null;
    private String card = null;
    private String mobile = null;
    private String name = null;
    private String shopid = null;
    private String shopstatus = null;
    private String storeName = null;
    private String memberId = null;
    /**
     * Changing it directly or through setHasLogined does not touch the saved file, so after a
     * restart the value again depends only on the stored token.
     */
    public boolean hasLogined = false;

    private Context mContext;
    private static UserAccount myAccount = null;

    /**
     * Creates the instance on the first call and returns the same one afterwards; the public
     * constructor can still build other instances over the same file.
     */
    public static UserAccount getInstance() {
        if (myAccount == null) {
            myAccount = new UserAccount(MyApplication.getContext());
        }
        return myAccount;
    }

    /**
     * Order matters: initDefaultUserInfo nulls everything first, so when no token is saved the
     * fields stay null instead of holding file values.
     */
    public UserAccount(Context context) {
        this.mContext = context;
        initDefaultUserInfo();
        hasLogined = hasLogined();
    }

    /**
     * 检查帐号是否有效
     */
    private boolean hasLogined() {
        SharedPreferences accountInfoShared = mContext.getSharedPreferences("user_account", Context.MODE_PRIVATE);
        String phone_num = accountInfoShared.getString("phone_num", "");
        String password = accountInfoShared.getString("password_key", "");
        String tokenValue = accountInfoShared.getString("token", "");
        String idValue = accountInfoShared.getString("id", "");
        String cardValue = accountInfoShared.getString("card", "");
        String mobileValue = accountInfoShared.getString("mobile", "");
        String nameValue = accountInfoShared.getString("name", "");
        String shopidValue = accountInfoShared.getString("shopid", "");
        String shopstatusValue = accountInfoShared.getString("shopstatus", "");
        String storeNameValue = accountInfoShared.getString("storeName", "");
        String memberIdValue = accountInfoShared.getString("memberId", "");

        boolean isHasLogined = false;
        // Only the token decides login, and the other keys are copied into the fields only when it
        // is present; a saved phone number with an empty token leaves mUser null.
        if (!TextUtils.isEmpty(tokenValue)) {
            isHasLogined = true;
            mUser = phone_num;
            mPassword = password;
            token = tokenValue;
            id = idValue;
            card = cardValue;
            mobile = mobileValue;
            name = nameValue;
            shopid = shopidValue;
            shopstatus = shopstatusValue;
            storeName = storeNameValue;
            memberId = memberIdValue;

        }
        return isHasLogined;
    }

    private void initDefaultUserInfo() {
        hasLogined = false;
        mUser = null;
        mPassword = null;
        token = null;
        id = null;
        card = null;
        mobile = null;
        name = null;
        shopid = null;
        shopstatus = null;
        storeName = null;
        memberId = null;
    }

    /**
     * The parameters shadow the fields: mUser goes to the phone_num key without changing the
     * field, and password_key is always saved as empty, so a later reload sets mPassword to an
     * empty string. Store and member ids become strings by concatenation, e.g. 12 gives "12"; id,
     * card, mobile, name and shopstatus are saved from whatever the fields hold now.
     */
    private void saveAccountOnFile(String mUser, String mPassword, StoreAccountInfo storeAccountInfo) {
        token = storeAccountInfo.getToken();
        shopid = "" + storeAccountInfo.getStoreId();
        storeName = storeAccountInfo.getStoreName();
        memberId = "" + storeAccountInfo.getMemberId();
        SharedPreferences.Editor accountEditor = mContext.getSharedPreferences("user_account", Context.MODE_PRIVATE).edit();
        accountEditor.putString("phone_num", mUser);
        accountEditor.putString("password_key", "");
        accountEditor.putString("token", token);
        accountEditor.putString("id", id);
        accountEditor.putString("card", card);
        accountEditor.putString("mobile", mobile);
        accountEditor.putString("name", name);
        accountEditor.putString("shopid", shopid);
        accountEditor.putString("shopstatus", shopstatus);
        accountEditor.putString("storeName", storeName);
        accountEditor.putString("memberId", memberId);
        accountEditor.commit();

    }

    /**
     * Blanks every key except phone_num; onLogout, the only caller here, then clears the whole
     * file as well, after which a reload finds no token.
     */
    private void deleteAccountFromFile() {

        SharedPreferences.Editor accountEditor = mContext.getSharedPreferences("user_account", Context.MODE_PRIVATE).edit();
        accountEditor.putString("password_key", "");
        accountEditor.putString("token", "");
        accountEditor.putString("id", "");
        accountEditor.putString("card", "");
        accountEditor.putString("mobile", "");
        accountEditor.putString("name", "");
        accountEditor.putString("shopid", "");
        accountEditor.putString("shopstatus", "");
        accountEditor.putString("storeName", "");
        accountEditor.putString("memberId", "");
        accountEditor.commit();
    }

    /**
     * Resets the fields, hasLogined included, and removes every key in the file, phone_num too.
     */
    private void clearUserInfo() {
        initDefaultUserInfo();
        SharedPreferences operationPreference = mContext.getSharedPreferences("user_account", Context.MODE_PRIVATE);
        operationPreference.edit().clear().commit();
    }

    /**
     * Fields are set before the save so getmUser and getmPassword return the login values at once,
     * even though the file keeps an empty password; hasLogined turns true only after the commit.
     */
    public void onLoginSuccess(String mUser, String mPassword, StoreAccountInfo storeAccountInfo) {
        this.mUser = mUser;
        this.mPassword = mPassword;
        saveAccountOnFile(this.mUser, this.mPassword, storeAccountInfo);
        hasLogined = true;
    }

    /**
     * Refreshes token, store and member details in the file while writing an empty phone number;
     * the in-memory mUser and mPassword keep their values.
     */
    public void saveAccountOnFile2(StoreAccountInfo storeAccountInfo) {
        saveAccountOnFile("", "", storeAccountInfo);

    }

    public void onLoginFail() {
    }

    /**
     * State is cleared before the STORE_LOGOUT broadcast, so a receiver that reads this account
     * already sees it logged out.
     */
    public void onLogout() {
        deleteAccountFromFile();
        clearUserInfo();
        mContext.sendBroadcast(new Intent().setAction("STORE_LOGOUT"));
    }

    public String getCard() {
        return card;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShopstatus() {
        return shopstatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getToken() {
        return token;
    }

    public Context getmContext() {
        return mContext;
    }

    public String getmPassword() {
        return mPassword;
    }

    public String getmUser() {
        return mUser;
    }

    public boolean isHasLogined() {
        return hasLogined;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setHasLogined(boolean hasLogined) {
        this.hasLogined = hasLogined;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setShopstatus(String shopstatus) {
        this.shopstatus = shopstatus;
    }

    /**
     * Also commits the new name to the file, so it survives a restart as long as a token is
     * stored.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
        SharedPreferences.Editor accountEditor = mContext.getSharedPreferences("user_account", Context.MODE_PRIVATE).edit();
        accountEditor.putString("storeName", storeName);
        accountEditor.commit();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public void setmUser(String mUser) {
        this.mUser = mUser;
    }
}
