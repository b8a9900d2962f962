/*
 * Holds one string, objtext, which is null until setObjtext runs.
 */
package com.example.mtw.bean;

/**
 * 文本对象实体
 */
public class TextObject {
    private String objtext;

    public String getObjtext() {
        return objtext;
    }

    public void setObjtext(String objtext) {
        this.objtext = objtext;
    }
}
