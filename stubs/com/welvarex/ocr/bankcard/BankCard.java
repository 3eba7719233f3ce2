// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.ocr.bankcard;

/** A scanned bank card: its number and its bank. */
public class BankCard {
    private final String number;
    private final String bankName;

    public BankCard(String number, String bankName) {
        this.number = number;
        this.bankName = bankName;
    }

    public String getNumber() {
        return number;
    }

    public String getBankName() {
        return bankName;
    }
}
