package com.example.mtw.bean;

import java.util.List;

/**
 * Reply of Logistics/GetLogisticsTrack: the shipment's state text (e.g. "在途", "签收") and its
 * track, oldest step first.
 */
public class WuliuBean {
    private String code;
    private String msg;
    private String state;
    private List<LogisticsRecord> traces;

    public String getState() {
        return state;
    }

    public List<LogisticsRecord> getTraces() {
        return traces;
    }
}
