package com.example.mtw.bean;

/**
 * One help video of the help centre: its title, producer, play count, summary, cover image and
 * the player code ("video"), an HTML snippet whose quoted last attribute is the video's address.
 */
public class HelperVideo {
    private String title;
    private String producer;
    private int playTimes;
    private String summary;
    private String videoCover;
    private String video;

    public String getTitle() {
        return title;
    }

    public String getProducer() {
        return producer;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public String getSummary() {
        return summary;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideo() {
        return video;
    }
}
