/*
 * Holds reqiang_Teasers typed as TeaserItem and reqiang_Class as a wildcard list, the reverse of
 * ClassData. Elements of a List<?> can be read only as Object.
 */
package com.example.mtw.bean;

import java.util.List;

public class ReqiangData {

    private List<TeaserItem> reqiang_Teasers;
    private List<?> reqiang_Class;

    public List<?> getReqiang_Class() {
        return reqiang_Class;
    }

    public List<TeaserItem> getReqiang_Teasers() {
        return reqiang_Teasers;
    }

    public void setReqiang_Class(List<?> reqiang_Class) {
        this.reqiang_Class = reqiang_Class;
    }

    public void setReqiang_Teasers(List<TeaserItem> reqiang_Teasers) {
        this.reqiang_Teasers = reqiang_Teasers;
    }

}
