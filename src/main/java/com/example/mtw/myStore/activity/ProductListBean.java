package com.example.mtw.myStore.activity;

import java.util.List;

/**
 * The reply to the list of all product brands the brand screen offers while typing: each with id
 * and name, and objtext, the text its suggestion shows.
 */
class ProductListBean {
    private List<Item> list;

    List<Item> getList() {
        return list;
    }

    /** One brand: id, name and the suggestion text. */
    static class Item {
        private int id;
        private String name;
        private String objtext;

        String getName() {
            return name;
        }

        void setObjtext(String objtext) {
            this.objtext = objtext;
        }

        /** The suggestion list shows this text. */
        @Override
        public String toString() {
            return objtext;
        }
    }
}
