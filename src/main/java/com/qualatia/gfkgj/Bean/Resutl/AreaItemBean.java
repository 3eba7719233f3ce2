/*
 * Mutable holder for the chosen area as three independent strings, shen, shi and qu. Nothing
 * checks that they are consistent, and any part left unset stays null.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 选择的省市区
 */
public class AreaItemBean {

    private String shen;
    private String shi;
    private String qu;

    public String getShen() {
        return shen;
    }

    public void setShen(String shen) {
        this.shen = shen;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }
}
