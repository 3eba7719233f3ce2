/*
 * Holds the fields of a login response: result code and message, user identity and session data,
 * flags and profile details, each a String that stays null until set. Only toString adds
 * behaviour, building a one-line text form of part of the fields.
 */
package com.qualatia.gfkgj.model;

public class LoginBean {

    private String resCode;
    private String resMsg;
    /**
     * Flags are kept as Strings, so their values are whatever was set; no check is made here.
     */
    private String relAuthFlag;
    private String nopwdFlag;
    private String usrName;
    private String sessionId;
    private String servicePhone;
    private String idNo;
    private String handPw;
    private String handOpenFlag;
    private String email;
    private String headUrl;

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

    public String getRelAuthFlag() {
        return relAuthFlag;
    }

    public void setRelAuthFlag(String relAuthFlag) {
        this.relAuthFlag = relAuthFlag;
    }

    public String getNopwdFlag() {
        return nopwdFlag;
    }

    public void setNopwdFlag(String nopwdFlag) {
        this.nopwdFlag = nopwdFlag;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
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

    /**
     * The text covers resCode through idNo only. handPw, handOpenFlag, email and headUrl are left
     * out, so a new field appears here only if it is added to the chain by hand.
     */
    @Override
    public String toString() {
        // For example, with only usrName set to abc, the result reads LoginBean{resCode='null',
        // resMsg='null', relAuthFlag='null', nopwdFlag='null', usrName='abc', ...}, because string
        // concatenation turns null into the text null.
        return "LoginBean{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", relAuthFlag='" + relAuthFlag + '\'' +
                ", nopwdFlag='" + nopwdFlag + '\'' +
                ", usrName='" + usrName + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", servicePhone='" + servicePhone + '\'' +
                ", idNo='" + idNo + '\'' +
                '}';
    }
}
