/*
 * Wraps code, msg and a list of GetMerchantsRebBean rows, each with usrName, rebAmnt and txnUsrNo.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 商户分润列表结果
 */
public class BaseGetMerchantsReb {

    private int code;
    private String msg;
    private List<GetMerchantsRebBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GetMerchantsRebBean> getData() {
        return data;
    }
}
