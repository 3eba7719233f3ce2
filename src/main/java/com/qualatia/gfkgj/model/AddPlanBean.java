/*
 * Response for adding a plan: a result code, a message and the new plan number. There are only
 * getters, so the fields stay null until something sets them directly.
 */
package com.qualatia.gfkgj.model;

public class AddPlanBean {

    private String resCode;
    private String resMsg;
    private String planNo;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getPlanNo() {
        return planNo;
    }
}
