/*
 * Connects a MutualRepaymentActivity to its layout. bind looks up twelve views by resource id in
 * the source, casts each to the type of the matching target field and stores it there. It then
 * gives three more views a debounced click listener each, and all three call the target's
 * onViewClicked. unbind later clears those twelve fields. Every lookup is required, so bind must
 * run only once the layout holding these ids is in place.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

/**
 * T is bounded by the activity type, so the same binder also serves its subclasses, writing their
 * inherited fields directly from this package.
 */
public class MutualRepaymentActivity$$ViewBinder<T extends com.qualatia.gfkgj.activity.MutualRepaymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup, and each lookup overwrites it before
        // it is read.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error; castView likewise fails when the found view does not fit the
        // field's type.
        view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.image_bank_card_logo, "field 'imageBankCardLogo'");
        target.imageBankCardLogo = finder.castView(view, R.id.image_bank_card_logo, "field 'imageBankCardLogo'");
        view = finder.findRequiredView(source, R.id.tv_bank_card_type, "field 'tvBankCardType'");
        target.tvBankCardType = finder.castView(view, R.id.tv_bank_card_type, "field 'tvBankCardType'");
        view = finder.findRequiredView(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
        target.tvBankCardNumber = finder.castView(view, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
        view = finder.findRequiredView(source, R.id.ic_card, "field 'icCard'");
        target.icCard = finder.castView(view, R.id.ic_card, "field 'icCard'");
        view = finder.findRequiredView(source, R.id.tv_mutual_bankname, "field 'tvMutualBankname'");
        target.tvMutualBankname = finder.castView(view, R.id.tv_mutual_bankname, "field 'tvMutualBankname'");
        view = finder.findRequiredView(source, R.id.tv_cxk_number, "field 'tvCxkNumber'");
        target.tvCxkNumber = finder.castView(view, R.id.tv_cxk_number, "field 'tvCxkNumber'");
        view = finder.findRequiredView(source, R.id.rl_bankbg, "field 'rlBankbg'");
        target.rlBankbg = finder.castView(view, R.id.rl_bankbg, "field 'rlBankbg'");
        view = finder.findRequiredView(source, R.id.rl_erro, "field 'rlErro'");
        target.rlErro = finder.castView(view, R.id.rl_erro, "field 'rlErro'");
        view = finder.findRequiredView(source, R.id.mutual_ll, "field 'mutualLl'");
        target.mutualLl = finder.castView(view, R.id.mutual_ll, "field 'mutualLl'");
        view = finder.findRequiredView(source, R.id.mutual_et_money, "field 'mutualEtMoney'");
        target.mutualEtMoney = finder.castView(view, R.id.mutual_et_money, "field 'mutualEtMoney'");
        view = finder.findRequiredView(source, R.id.tv_feeAmt, "field 'tvFeeAmt'");
        target.tvFeeAmt = finder.castView(view, R.id.tv_feeAmt, "field 'tvFeeAmt'");
        // Views wired only for clicks are not kept in any field; the debouncing listener drops
        // clicks that follow too closely, so a quick double tap reaches onViewClicked once.
        view = finder.findRequiredView(source, R.id.btn_erro, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is handed over, which is the only cue onViewClicked gets about
                // which of the three views fired.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mutual_tv_selectcxk, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mytual_btn_repayment, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the twelve field references are cleared; the three click listeners stay attached to
        // their views and still reference the target.
        target.commonTitle = null;
        target.imageBankCardLogo = null;
        target.tvBankCardType = null;
        target.tvBankCardNumber = null;
        target.icCard = null;
        target.tvMutualBankname = null;
        target.tvCxkNumber = null;
        target.rlBankbg = null;
        target.rlErro = null;
        target.mutualLl = null;
        target.mutualEtMoney = null;
        target.tvFeeAmt = null;
    }
}
