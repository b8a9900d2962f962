package com.example.mtw.bean;

/**
 * One message the store pushed to its members: id, title, content and when it was sent.
 */
public class MessageToMemberBean {
    private String id;
    private String title;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
