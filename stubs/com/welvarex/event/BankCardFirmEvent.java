// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.event;

import com.welvarex.ocr.bankcard.BankCard;

/** Posted on EventBus when the user confirms a scanned bank card. */
public class BankCardFirmEvent {
    private final BankCard cardViewData;

    public BankCardFirmEvent(BankCard cardViewData) {
        this.cardViewData = cardViewData;
    }

    public BankCard getCardViewData() {
        return cardViewData;
    }
}
