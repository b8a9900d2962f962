package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * A red packet activity's statistics by day (RedPacket ActivityStats/DataStatistics): for each
 * day the packets taken and the members developed.
 */
public class SummaryGraphResponse {
    private List<Point> summaryGraph;

    /** One day of the statistics. */
    public static class Point {
        private String date;
        private int getCount;
        private int developCount;

        public String getDate() {
            return date;
        }

        public int getGetCount() {
            return getCount;
        }

        public int getDevelopCount() {
            return developCount;
        }
    }

    public List<Point> getSummaryGraph() {
        return summaryGraph;
    }
}
