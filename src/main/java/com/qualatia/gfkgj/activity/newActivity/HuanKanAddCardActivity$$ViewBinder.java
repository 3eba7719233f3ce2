/*
 * Binds fifteen views of the add-card screen onto the target's fields by id. It also attaches
 * click handling to two of them, the card-type row and the login button, and both call the
 * target's onViewClicked. Each lookup fails with the quoted description if the view is absent, and
 * unbind nulls all fifteen fields.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

public class HuanKanAddCardActivity$$ViewBinder<T extends  HuanKanAddCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.card_name, "field 'cardName'");
        target.cardName = finder.castView(view, R.id.card_name, "field 'cardName'");
        view = finder.findRequiredView(source, R.id.iv_card_name, "field 'ivCardName'");
        target.ivCardName = finder.castView(view, R.id.iv_card_name, "field 'ivCardName'");
        view = finder.findRequiredView(source, R.id.et_card_type_name, "field 'etCardTypeName'");
        target.etCardTypeName = finder.castView(view, R.id.et_card_type_name, "field 'etCardTypeName'");
        view = finder.findRequiredView(source, R.id.iv_card_type_name, "field 'ivCardTypeName'");
        target.ivCardTypeName = finder.castView(view, R.id.iv_card_type_name, "field 'ivCardTypeName'");
        // The description names both the field and the method because this view feeds the field
        // and the click binding.
        view = finder.findRequiredView(source, R.id.ll_card_type, "field 'llCardType' and method 'onViewClicked'");
        target.llCardType = finder.castView(view, R.id.ll_card_type, "field 'llCardType'");
        // DebouncingOnClickListener drops clicks that arrive again before the first one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view, which is the only way onViewClicked can
                // tell the two sources apart.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.card_number, "field 'cardNumber'");
        target.cardNumber = finder.castView(view, R.id.card_number, "field 'cardNumber'");
        view = finder.findRequiredView(source, R.id.iv_card_number, "field 'ivCardNumber'");
        target.ivCardNumber = finder.castView(view, R.id.iv_card_number, "field 'ivCardNumber'");
        view = finder.findRequiredView(source, R.id.card_phone, "field 'cardPhone'");
        target.cardPhone = finder.castView(view, R.id.card_phone, "field 'cardPhone'");
        view = finder.findRequiredView(source, R.id.iv_card_phone, "field 'ivCardPhone'");
        target.ivCardPhone = finder.castView(view, R.id.iv_card_phone, "field 'ivCardPhone'");
        view = finder.findRequiredView(source, R.id.card_cvn, "field 'cardCvn'");
        target.cardCvn = finder.castView(view, R.id.card_cvn, "field 'cardCvn'");
        view = finder.findRequiredView(source, R.id.iv_card_cvn, "field 'ivCardCvn'");
        target.ivCardCvn = finder.castView(view, R.id.iv_card_cvn, "field 'ivCardCvn'");
        view = finder.findRequiredView(source, R.id.card_data, "field 'cardData'");
        target.cardData = finder.castView(view, R.id.card_data, "field 'cardData'");
        view = finder.findRequiredView(source, R.id.iv_card_data, "field 'ivCardData'");
        target.ivCardData = finder.castView(view, R.id.iv_card_data, "field 'ivCardData'");
        // The login button gets the same debounced handler as the card-type row above.
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field bound above, including the two with click listeners. The listeners
     * themselves stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.commonTitle = null;
        target.cardName = null;
        target.ivCardName = null;
        target.etCardTypeName = null;
        target.ivCardTypeName = null;
        target.llCardType = null;
        target.cardNumber = null;
        target.ivCardNumber = null;
        target.cardPhone = null;
        target.ivCardPhone = null;
        target.cardCvn = null;
        target.ivCardCvn = null;
        target.cardData = null;
        target.ivCardData = null;
        target.loginBtn = null;
    }
}
