/*
 * Fills the ten view fields of a MyCardAdapter.ViewHolder from one card row and clears them again.
 * bind looks up each ID in source through the finder and casts the result to the field's declared
 * type. findRequiredView fails at once if the layout lacks an ID, so every listed ID must be
 * present in the row layout. unbind reverses bind and leaves the holder holding no views.
 */
package com.qualatia.gfkgj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class MyCardAdapter$ViewHolder$$ViewBinder<T extends MyCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error raised when the ID is absent or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard'");
    target.tvAddCard = finder.castView(view, R.id.tv_add_card, "field 'tvAddCard'");
    view = finder.findRequiredView(source, R.id.image_my_card_logo, "field 'imageMyCardLogo'");
    target.imageMyCardLogo = finder.castView(view, R.id.image_my_card_logo, "field 'imageMyCardLogo'");
    view = finder.findRequiredView(source, R.id.tv_my_card_name, "field 'tvMyCardName'");
    target.tvMyCardName = finder.castView(view, R.id.tv_my_card_name, "field 'tvMyCardName'");
    view = finder.findRequiredView(source, R.id.tv_my_card_type, "field 'tvMyCardType'");
    target.tvMyCardType = finder.castView(view, R.id.tv_my_card_type, "field 'tvMyCardType'");
    view = finder.findRequiredView(source, R.id.tv_my_card_number, "field 'tvMyCardNumber'");
    target.tvMyCardNumber = finder.castView(view, R.id.tv_my_card_number, "field 'tvMyCardNumber'");
    view = finder.findRequiredView(source, R.id.ll_my_card, "field 'llMyCard'");
    target.llMyCard = finder.castView(view, R.id.ll_my_card, "field 'llMyCard'");
    // item_view is declared as a plain View, so the found view is stored as it is, with no
    // castView call.
    view = finder.findRequiredView(source, R.id.item_view, "field 'item_view'");
    target.item_view = view;
    view = finder.findRequiredView(source, R.id.ll_addcard, "field 'llAddcard'");
    target.llAddcard = finder.castView(view, R.id.ll_addcard, "field 'llAddcard'");
    view = finder.findRequiredView(source, R.id.rl_bankbg, "field 'rlBankbg'");
    target.rlBankbg = finder.castView(view, R.id.rl_bankbg, "field 'rlBankbg'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments every field is null, so the holder must be bound again before
    // getView reads any of them, such as llMyCard.
    target.tvCardType = null;
    target.tvAddCard = null;
    target.imageMyCardLogo = null;
    target.tvMyCardName = null;
    target.tvMyCardType = null;
    target.tvMyCardNumber = null;
    target.llMyCard = null;
    target.item_view = null;
    target.llAddcard = null;
    target.rlBankbg = null;
  }
}
