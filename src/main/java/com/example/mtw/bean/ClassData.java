/*
 * Holds two lists: reqiang_Class typed as ClassItem and reqiang_Teasers as a wildcard list, the
 * reverse of ReqiangData's typing. Getters return the stored lists themselves, not copies.
 */
package com.example.mtw.bean;

import java.util.List;

public class ClassData {

    private List<?> reqiang_Teasers;

    private List<ClassItem> reqiang_Class;

    public List<ClassItem> getReqiang_Class() {
        return reqiang_Class;
    }

    public List<?> getReqiang_Teasers() {
        return reqiang_Teasers;
    }

    public void setReqiang_Class(List<ClassItem> reqiang_Class) {
        this.reqiang_Class = reqiang_Class;
    }

    public void setReqiang_Teasers(List<?> reqiang_Teasers) {
        this.reqiang_Teasers = reqiang_Teasers;
    }


}
