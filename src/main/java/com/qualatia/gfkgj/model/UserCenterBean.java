/*
 * Holds a user center response: result code and message, service phone, user name and level,
 * refName and refTel, auth flag and profile fields. It has no logic beyond getters and setters.
 */
package com.qualatia.gfkgj.model;

public class UserCenterBean {

    /**
     * servicePhone, resCode, resMsg and the fields from refName to refTel start as null until set.
     */
    private String servicePhone;
    private String resCode;
    private String resMsg;

    private String refName;
    private String usrName;
    private String usrLvl;
    private String relAuthFlag;
    private String refTel;
    /**
     * These four Strings start empty rather than null, so reading them before any setter runs
     * gives an empty string. A setter can still store null, since none checks its argument.
     */
    private String handPw = "";
    private String handOpenFlag = "";
    private String email = "";
    private String headUrl = "";
    /**
     * Defaults to 0 and is held apart from the String usrLvl. Nothing here derives one from the
     * other, so each must be set on its own.
     */
    private int usrLvlFlag = 0;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public String getUsrLvl() {
        return usrLvl;
    }

    public void setUsrLvl(String usrLvl) {
        this.usrLvl = usrLvl;
    }

    public String getRelAuthFlag() {
        return relAuthFlag;
    }

    public void setRelAuthFlag(String relAuthFlag) {
        this.relAuthFlag = relAuthFlag;
    }

    public String getRefTel() {
        return refTel;
    }

    public void setRefTel(String refTel) {
        this.refTel = refTel;
    }

    public String getHandPw() {
        return handPw;
    }

    public void setHandPw(String handPw) {
        this.handPw = handPw;
    }

    public String getHandOpenFlag() {
        return handOpenFlag;
    }

    public void setHandOpenFlag(String handOpenFlag) {
        this.handOpenFlag = handOpenFlag;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getUsrLvlFlag() {
        return usrLvlFlag;
    }

    public void setUsrLvlFlag(int usrLvlFlag) {
        this.usrLvlFlag = usrLvlFlag;
    }
}
