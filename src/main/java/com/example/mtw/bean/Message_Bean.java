package com.example.mtw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of system messages from ServerUrls.GetMessageList: the messages and the next-page flag
 * (0 when this is the last page).
 */
public class Message_Bean {

    private int hasNexPage;
    private List<ListBean> list;

    public int getHasNexPage() {
        return hasNexPage;
    }

    public void setHasNexPage(int hasNexPage) {
        this.hasNexPage = hasNexPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One system message; Serializable so the detail screen can get it in an Intent extra.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String title;
        private String content;
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
