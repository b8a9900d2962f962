/*
 * Groups the four lists of a sign-in result: SignInDayEntry items in dangyueqiandaori,
 * PrizeDayEntry items in lingjiang, SignInCalendarEntry items in qiandao and BeanCountEntry items
 * in yinbicount.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 签到数据实体
 */
public class SignInData {
    private List<SignInDayEntry> dangyueqiandaori;
    private List<PrizeDayEntry> lingjiang;
    private List<SignInCalendarEntry> qiandao;
    private List<BeanCountEntry> yinbicount;

    /**
     * Each list is independent; nothing keeps their lengths or order in step.
     */
    public List<SignInDayEntry> getDangyueqiandaori() {
        return dangyueqiandaori;
    }

    public List<PrizeDayEntry> getLingjiang() {
        return lingjiang;
    }

    public List<SignInCalendarEntry> getQiandao() {
        return qiandao;
    }

    public List<BeanCountEntry> getYinbicount() {
        return yinbicount;
    }

    /**
     * Keeps the passed list itself, so the caller and this object share it.
     */
    public void setDangyueqiandaori(List<SignInDayEntry> dangyueqiandaori) {
        this.dangyueqiandaori = dangyueqiandaori;
    }

    public void setLingjiang(List<PrizeDayEntry> lingjiang) {
        this.lingjiang = lingjiang;
    }

    public void setQiandao(List<SignInCalendarEntry> qiandao) {
        this.qiandao = qiandao;
    }

    public void setYinbicount(List<BeanCountEntry> yinbicount) {
        this.yinbicount = yinbicount;
    }
}
