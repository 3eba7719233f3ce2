/*
 * Wires a fragment's layout into its fields and click handler: bind looks up each required view in
 * the source, casts it to the field's type and stores it on the target, then attaches debounced
 * click listeners. All ten clickable views route to the single target.onViewClicked, which
 * receives the clicked view. unbind clears only the eight stored view fields, so it belongs after
 * bind, once the fragment's views are no longer used.
 */
package com.qualatia.gfkgj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom, reusing one local for each lookup, so any missing view or failed cast
   * stops binding partway, leaving earlier fields set and later ones unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error Butterknife raises when the id is absent
    // from the source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_servicephone, "field 'tvServicephone'");
    target.tvServicephone = finder.castView(view, R.id.tv_servicephone, "field 'tvServicephone'");
    view = finder.findRequiredView(source, R.id.fg_my_tv_user, "field 'fgMyTvUser'");
    target.fgMyTvUser = finder.castView(view, R.id.fg_my_tv_user, "field 'fgMyTvUser'");
    view = finder.findRequiredView(source, R.id.fg_my_tv_phone, "field 'fgMyTvPhone'");
    target.fgMyTvPhone = finder.castView(view, R.id.fg_my_tv_phone, "field 'fgMyTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_tjr, "field 'tvTjr'");
    target.tvTjr = finder.castView(view, R.id.tv_tjr, "field 'tvTjr'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    // This view is both kept as a field and made clickable, which is why its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.tv_RelAuthFlag, "field 'tv_RelAuthFlag' and method 'onViewClicked'");
    target.tv_RelAuthFlag = finder.castView(view, R.id.tv_RelAuthFlag, "field 'tv_RelAuthFlag'");
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passing the clicked view on lets onViewClicked branch on its id, since every listener
          // in this class calls the same method.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fg_my_ic_icon, "field 'fgMyIcIcon'");
    target.fgMyIcIcon = finder.castView(view, R.id.fg_my_ic_icon, "field 'fgMyIcIcon'");
    // From here on, views are only given listeners and not kept in fields, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.my_rl_message, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_rl_card, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_rl_security, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_rl_xsrm, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_rl_modify, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_rl_feedback, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_rl_setting, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_account_info, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_rl_bank, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the view references bind stored so the target no longer holds on to the layout;
   * listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.tvServicephone = null;
    target.fgMyTvUser = null;
    target.fgMyTvPhone = null;
    target.tvTjr = null;
    target.ivLevel = null;
    target.tv_RelAuthFlag = null;
    target.fgMyIcIcon = null;
  }
}
