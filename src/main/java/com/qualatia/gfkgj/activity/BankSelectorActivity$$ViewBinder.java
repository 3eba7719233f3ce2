/*
 * Binds nine views of a bank-selector screen to same-named fields of the target activity, and
 * clears them again. bind looks each id up in source and casts the view to the field's declared
 * type. unbind nulls the same nine fields. source must already contain every id, because each
 * lookup is required.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class BankSelectorActivity$$ViewBinder<T extends BankSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting the description string when the id is absent.
    // castView does the same when the found view is not of the field's type. Either way, binding
    // stops at that field and the later fields stay unset.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard'");
    target.tvAddCard = finder.castView(view, R.id.tv_add_card, "field 'tvAddCard'");
    view = finder.findRequiredView(source, R.id.ll_addcard, "field 'llAddcard'");
    target.llAddcard = finder.castView(view, R.id.ll_addcard, "field 'llAddcard'");
    view = finder.findRequiredView(source, R.id.ll_my_card, "field 'llMyCard'");
    target.llMyCard = finder.castView(view, R.id.ll_my_card, "field 'llMyCard'");
    view = finder.findRequiredView(source, R.id.btn_erro, "field 'btnErro'");
    target.btnErro = finder.castView(view, R.id.btn_erro, "field 'btnErro'");
    view = finder.findRequiredView(source, R.id.rl_erro, "field 'rlErro'");
    target.rlErro = finder.castView(view, R.id.rl_erro, "field 'rlErro'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
  }

  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.listview = null;
    target.tvCardType = null;
    target.tvAddCard = null;
    target.llAddcard = null;
    target.llMyCard = null;
    target.btnErro = null;
    target.rlErro = null;
    target.llData = null;
  }
}
