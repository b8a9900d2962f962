package com.example.mtw.myStore.bean;

/**
 * One picture of the product being added or edited: its id once saved, its path on the server and
 * the description written for it.
 */
public class PictureBean {
    private int ID;
    private String imgPath;
    private String explain;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
