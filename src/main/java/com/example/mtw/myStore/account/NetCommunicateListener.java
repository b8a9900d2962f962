/*
 * Callbacks through which DataLoader reports page results and errors, each followed by
 * onRequestDone.
 */
package com.example.mtw.myStore.account;

public interface NetCommunicateListener {

    public void onRequestDone(int parseStatus, String resultStr);

    public void onNewDataReach(String resultStr);

    public void onMoreDataReach(int pageIndex, String resultStr);

    public void onError(int status, String msg);
}
