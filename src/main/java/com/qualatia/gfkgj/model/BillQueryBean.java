/*
 * Response for a bill query: a result code and the URL to open for the query result.
 */
package com.qualatia.gfkgj.model;

public class BillQueryBean {

    private String resCode;
    private String queryUrl;

    public String getResCode() {
        return resCode;
    }

    public String getQueryUrl() {
        return queryUrl;
    }
}
