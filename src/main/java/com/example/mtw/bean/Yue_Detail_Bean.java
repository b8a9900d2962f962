package com.example.mtw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's balance records: the api/ reply {code, msg, list}, each record a
 * {@link ListBean} with its state, business type, signed amount and time.
 */
public class Yue_Detail_Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One balance record. Serializable, so it can travel to the detail screen in an Intent.
     */
    public static class ListBean implements Serializable {
        private String state;
        private String businessType;
        /** The amount as text, negative for money going out. */
        private String money;
        private String createTime;

        public String getState() {
            return state;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
