// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.ocr.idcard;

/** A scanned ID card: the holder's name and ID number. */
public class IDCard {
    private final String strName;
    private final String strID;

    public IDCard(String strName, String strID) {
        this.strName = strName;
        this.strID = strID;
    }

    public String getStrName() {
        return strName;
    }

    public String getStrID() {
        return strID;
    }
}
