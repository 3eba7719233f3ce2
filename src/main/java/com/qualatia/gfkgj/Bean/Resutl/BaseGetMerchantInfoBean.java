/*
 * Carries only data, one GetMerchantInfoBean, and has no status field to check.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 商户详情结果
 */
public class BaseGetMerchantInfoBean {

    private GetMerchantInfoBean data;

    public GetMerchantInfoBean getData() {
        return data;
    }
}
