/*
 * Binds the password-change screen's views into a ModifyPassword instance and routes their clicks
 * back to it. bind looks up each view by resource id in source, casts it, and stores it in the
 * matching package-visible field, then attaches click listeners. unbind later clears the stored
 * fields. The modify button and the three check views all send their clicks to the single
 * onViewClicked method, which must tell them apart by the view passed in.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

public class ModifyPassword$$ViewBinder<T extends ModifyPassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.et_old, "field 'etOld'");
    target.etOld = finder.castView(view, R.id.et_old, "field 'etOld'");
    view = finder.findRequiredView(source, R.id.et_new, "field 'etNew'");
    target.etNew = finder.castView(view, R.id.et_new, "field 'etNew'");
    view = finder.findRequiredView(source, R.id.et_new_again, "field 'etNewAgain'");
    target.etNewAgain = finder.castView(view, R.id.et_new_again, "field 'etNewAgain'");
    // The modify button is both stored in a field and given a listener, so one lookup serves both.
    // findRequiredView throws with this description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'onViewClicked'");
    target.modifyBtn = finder.castView(view, R.id.modify_btn, "field 'modifyBtn'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three check views are only wired to onViewClicked, not stored, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.check_old, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_new, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_new_again, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.tvUser = null;
    target.etOld = null;
    target.etNew = null;
    target.etNewAgain = null;
    target.modifyBtn = null;
  }
}
