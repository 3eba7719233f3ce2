/*
 * Binds the account-editing screen's views to fields on its activity and sends clicks on five of
 * them to one handler. bind finds each required view by resource id inside source and casts it
 * into a field on target. On five views it installs a debouncing listener that passes the clicked
 * View to target.onViewClicked, so that method must tell the views apart by id. unbind clears the
 * view fields, and bind must run before the activity reads them.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class AccountEditInfoAcitivty$$ViewBinder<T extends AccountEditInfoAcitivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.fg_my_ic_icon, "field 'fgMyIcIcon'");
    target.fgMyIcIcon = finder.castView(view, R.id.fg_my_ic_icon, "field 'fgMyIcIcon'");
    view = finder.findRequiredView(source, R.id.tv_nicename, "field 'tvNicename'");
    target.tvNicename = finder.castView(view, R.id.tv_nicename, "field 'tvNicename'");
    view = finder.findRequiredView(source, R.id.tv_identfy, "field 'tvIdentfy'");
    target.tvIdentfy = finder.castView(view, R.id.tv_identfy, "field 'tvIdentfy'");
    view = finder.findRequiredView(source, R.id.tv_emial, "field 'tvEmial'");
    target.tvEmial = finder.castView(view, R.id.tv_emial, "field 'tvEmial'");
    view = finder.findRequiredView(source, R.id.tv_seesionid, "field 'tvSeesionid'");
    target.tvSeesionid = finder.castView(view, R.id.tv_seesionid, "field 'tvSeesionid'");
    // tv_save is both kept in a field and wired to the click handler, so one lookup serves both
    // and the listener goes on that same view.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // The debouncing listener ignores clicks that arrive before it re-enables after the last one,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_rl_bank, rl_emial, tv_app_exit and rl_indentfy are click sources only, and no field keeps
    // them.
    view = finder.findRequiredView(source, R.id.my_rl_bank, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_emial, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_app_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_indentfy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commonTitle = null;
    target.fgMyIcIcon = null;
    target.tvNicename = null;
    target.tvIdentfy = null;
    target.tvEmial = null;
    target.tvSeesionid = null;
    target.tvSave = null;
  }
}
