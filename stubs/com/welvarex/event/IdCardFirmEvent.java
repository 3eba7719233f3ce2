// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.event;

import com.welvarex.ocr.idcard.IDCard;

/** Posted on EventBus when the user confirms a scanned ID card; cardTag: true for the front, false for the back. */
public class IdCardFirmEvent {
    private final IDCard cardViewData;
    private final boolean cardTag;

    public IdCardFirmEvent(IDCard cardViewData, boolean cardTag) {
        this.cardViewData = cardViewData;
        this.cardTag = cardTag;
    }

    public IDCard getCardViewData() {
        return cardViewData;
    }

    public boolean isCardTag() {
        return cardTag;
    }
}
