/*
 * Wires a fragment's layout into its fields and click handler. bind looks up thirteen views in the
 * source and stores each one, cast, on the target. It then attaches a debouncing click listener to
 * five more views, and each listener calls the target's onViewClicked with the clicked view.
 * unbind later clears the thirteen field references, so bind must run before the fields are read.
 */
package com.qualatia.gfkgj.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

/**
 * The type parameter lets this binder serve TakeNowFragment and any subclass, since the fields and
 * onViewClicked are reached through T.
 */
public class TakeNowFragment$$ViewBinder<T extends TakeNowFragment> implements ViewBinder<T> {
  /**
   * source is the object views are searched in, and finder decides how that search works. The one
   * local view is reused for every lookup.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the missing field
    // in that error. A layout lacking any of these ids therefore fails at bind time rather than
    // later with a null.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    // castView casts to the declared field type and reports the field name if the view has a
    // different class.
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_feeamt, "field 'tvFeeamt'");
    target.tvFeeamt = finder.castView(view, R.id.tv_feeamt, "field 'tvFeeamt'");
    view = finder.findRequiredView(source, R.id.ll_havecard, "field 'llHavecard'");
    target.llHavecard = finder.castView(view, R.id.ll_havecard, "field 'llHavecard'");
    view = finder.findRequiredView(source, R.id.ll_nocard, "field 'llNocard'");
    target.llNocard = finder.castView(view, R.id.ll_nocard, "field 'llNocard'");
    view = finder.findRequiredView(source, R.id.fn_tv_xybk, "field 'fnTvXybk'");
    target.fnTvXybk = finder.castView(view, R.id.fn_tv_xybk, "field 'fnTvXybk'");
    view = finder.findRequiredView(source, R.id.tv_xyk_number, "field 'tvXykNumber'");
    target.tvXykNumber = finder.castView(view, R.id.tv_xyk_number, "field 'tvXykNumber'");
    view = finder.findRequiredView(source, R.id.fn_tv_cxbk, "field 'fnTvCxbk'");
    target.fnTvCxbk = finder.castView(view, R.id.fn_tv_cxbk, "field 'fnTvCxbk'");
    view = finder.findRequiredView(source, R.id.tv_cxk_number, "field 'tvCxkNumber'");
    target.tvCxkNumber = finder.castView(view, R.id.tv_cxk_number, "field 'tvCxkNumber'");
    view = finder.findRequiredView(source, R.id.fn_et_money, "field 'fnEtMoney'");
    target.fnEtMoney = finder.castView(view, R.id.fn_et_money, "field 'fnEtMoney'");
    view = finder.findRequiredView(source, R.id.tn_ic_xybk, "field 'tnIcXybk'");
    target.tnIcXybk = finder.castView(view, R.id.tn_ic_xybk, "field 'tnIcXybk'");
    view = finder.findRequiredView(source, R.id.tn_ic_cxbk, "field 'tnIcCxbk'");
    target.tnIcCxbk = finder.castView(view, R.id.tn_ic_cxbk, "field 'tnIcCxbk'");
    view = finder.findRequiredView(source, R.id.rl_erro, "field 'rlErro'");
    target.rlErro = finder.castView(view, R.id.rl_erro, "field 'rlErro'");
    view = finder.findRequiredView(source, R.id.fg_tn_ll, "field 'fgTnLl'");
    target.fgTnLl = finder.castView(view, R.id.fg_tn_ll, "field 'fgTnLl'");
    // These five ids are looked up only to attach listeners and are not stored on the target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tn_iv_addxyk, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has finished
    // propagating. In ButterKnife that gate is shared by every such listener, so a quick tap on a
    // second button can be ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five buttons go to the same method, which must tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tn_tv_selectcxk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tn_btn_qx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tn_tv_selectxyk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_erro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the thirteen bound fields are nulled, while the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.tvFeeamt = null;
    target.llHavecard = null;
    target.llNocard = null;
    target.fnTvXybk = null;
    target.tvXykNumber = null;
    target.fnTvCxbk = null;
    target.tvCxkNumber = null;
    target.fnEtMoney = null;
    target.tnIcXybk = null;
    target.tnIcCxbk = null;
    target.rlErro = null;
    target.fgTnLl = null;
  }
}
