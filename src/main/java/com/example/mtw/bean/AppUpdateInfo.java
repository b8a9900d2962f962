/*
 * Carries an app update's file name, download address and version code as plain strings; setters
 * store values unchecked, and unset fields stay null.
 */
package com.example.mtw.bean;

/**
 * APP更新信息实体
 */
public class AppUpdateInfo {
    
    /** 文件名 */
    private String FILENAME;
    
    /** 下载地址 */
    private String LOADURL;
    
    /** 版本号 */
    private String VERSIONCODE;

    public String getFILENAME() {
        return FILENAME;
    }

    public String getLOADURL() {
        return LOADURL;
    }

    /**
     * The version is kept as text, so comparing versions numerically needs parsing first.
     */
    public String getVERSIONCODE() {
        return VERSIONCODE;
    }

    public void setFILENAME(String filename) {
        this.FILENAME = filename;
    }

    public void setLOADURL(String loadurl) {
        this.LOADURL = loadurl;
    }

    public void setVERSIONCODE(String versioncode) {
        this.VERSIONCODE = versioncode;
    }
}
