/*
 * One Serializable row of usrName, rebAmnt and txnUsrNo. The amount is a double, and the user
 * number stays a string.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.io.Serializable;

/**
 * 商户分润
 */
public class GetMerchantsRebBean implements Serializable {

    private String usrName;
    private double rebAmnt;
    private String txnUsrNo;

    public String getUsrName() {
        return usrName;
    }

    public double getRebAmnt() {
        return rebAmnt;
    }

    public String getTxnUsrNo() {
        return txnUsrNo;
    }
}
