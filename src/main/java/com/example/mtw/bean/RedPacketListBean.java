package com.example.mtw.bean;

import java.util.List;

/**
 * The GetRedEnvelope.aspx reply: one page of red packets in res.
 */
public class RedPacketListBean {
    private List<RedPacket> res;

    public List<RedPacket> getRes() {
        return res;
    }
}
