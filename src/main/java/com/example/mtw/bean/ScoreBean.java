/*
 * Keeps a score as text and a GoldRecordBean list in a field named List, which compiles because
 * type names and field names live apart in Java.
 */
package com.example.mtw.bean;

import java.util.List;

public class ScoreBean {

    private String score;

    private List<GoldRecordBean> List;

    public String getScore() {
        return score;
    }

    public List<GoldRecordBean> getList() {
        return List;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setList(List<GoldRecordBean> List) {
        this.List = List;
    }

}
