/*
 * Plain mutable holder: each of its nineteen fields has a getter and a setter that store or return
 * the value unchanged, with no checks, so any field may be null (or 0 for the two ints) until it
 * is set. Nothing ties fields together, so a caller that changes the address must also set
 * storeLat and storeLng itself.
 */
package com.example.mtw.myStore.bean;

/**
 * A store's registration data as the registration screens, the profile screen and the server (Store/GetRegistInfo, Store/GetStoreInfo) share it: the owner, the store, its address and map point, the ID card and licence pictures; status 2 means the data was saved before; token and tokenType are what a resubmission sends.
 */
public class Register_Bean {
    private String code;
    private String msg;
    /**
     * status stays 0 until set, so a fresh instance never reads as 2, the saved-before value.
     */
    private int status;
    private String token;
    /**
     * tokenType is an int that stays 0 until set; it is stored apart from token, so callers set
     * both.
     */
    private int tokenType;
    private String name;
    private String mobile;
    /**
     * The password is held as an ordinary String and returned unchanged by its getter; nothing
     * here hides or clears it.
     */
    private String password;
    private String storeName;
    private String storeAddress;
    /**
     * Latitude and longitude are Strings, not numbers, so callers must parse them before any
     * arithmetic; for example "31.23" needs Double.parseDouble to become 31.23, and a blank or
     * non-numeric value would throw there.
     */
    private String storeLat;
    private String storeLng;
    private String idCardName;
    /**
     * idCardNum is a String, so any leading zeros are kept, which a numeric type would drop.
     */
    private String idCardNum;
    /**
     * The picture fields hold strings as given; this class does not load, check or convert them.
     */
    private String idCardFrontPicture;
    private String idCardBackPicture;
    private String stroeHeadPicture;
    private String stroeBusinessLicenseNum;
    private String stroeBusinessLicensePicture;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreLat() {
        return storeLat;
    }

    public void setStoreLat(String storeLat) {
        this.storeLat = storeLat;
    }

    public String getStoreLng() {
        return storeLng;
    }

    public void setStoreLng(String storeLng) {
        this.storeLng = storeLng;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getIdCardFrontPicture() {
        return idCardFrontPicture;
    }

    public void setIdCardFrontPicture(String idCardFrontPicture) {
        this.idCardFrontPicture = idCardFrontPicture;
    }

    public String getIdCardBackPicture() {
        return idCardBackPicture;
    }

    public void setIdCardBackPicture(String idCardBackPicture) {
        this.idCardBackPicture = idCardBackPicture;
    }

    public String getStroeHeadPicture() {
        return stroeHeadPicture;
    }

    public void setStroeHeadPicture(String stroeHeadPicture) {
        this.stroeHeadPicture = stroeHeadPicture;
    }

    public String getStroeBusinessLicenseNum() {
        return stroeBusinessLicenseNum;
    }

    public void setStroeBusinessLicenseNum(String stroeBusinessLicenseNum) {
        this.stroeBusinessLicenseNum = stroeBusinessLicenseNum;
    }

    public String getStroeBusinessLicensePicture() {
        return stroeBusinessLicensePicture;
    }

    public void setStroeBusinessLicensePicture(String stroeBusinessLicensePicture) {
        this.stroeBusinessLicensePicture = stroeBusinessLicensePicture;
    }
}
