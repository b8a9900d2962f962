package com.example.mtw.bean;

/**
 * One gold-coin price range of the exchange lists (res[1].list of the category reply): its name
 * and its begin and end bounds.
 */
public class JinbiRangeBean {

    private String Name;
    private String begin;
    private String end;

    public void setName(String name) {
        Name = name;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
