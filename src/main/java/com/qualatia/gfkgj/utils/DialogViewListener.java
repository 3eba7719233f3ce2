/*
 * Callback for a two-button dialog; the nested empty implementation lets callers override only the
 * handlers they need.
 */
package com.qualatia.gfkgj.utils;

public interface DialogViewListener {

    void btnRightConfirm();

    void btnLeftCancel();

    class DialogViewListenerImpl implements DialogViewListener {

        @Override
        public void btnRightConfirm() {

        }

        @Override
        public void btnLeftCancel() {

        }

        public void btnRightConfirm(String text) {

        }
    }
}
