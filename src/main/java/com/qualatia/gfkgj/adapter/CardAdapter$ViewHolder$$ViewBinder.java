/*
 * Connects a CardAdapter.ViewHolder to an item_card row. It looks up the logo image, the name,
 * type and number text views, and the background layout by id, and casts each to its field's type.
 * unbind nulls the same five fields, so the holder no longer references the row's views.
 */
package com.qualatia.gfkgj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class CardAdapter$ViewHolder$$ViewBinder<T extends CardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If any of these ids is absent, findRequiredView fails and names the quoted field.
        // Binding stops at the first missing view.
        view = finder.findRequiredView(source, R.id.image_my_card_logo, "field 'imageMyCardLogo'");
        target.imageMyCardLogo = finder.castView(view, R.id.image_my_card_logo, "field 'imageMyCardLogo'");
        view = finder.findRequiredView(source, R.id.tv_my_card_name, "field 'tvMyCardName'");
        target.tvMyCardName = finder.castView(view, R.id.tv_my_card_name, "field 'tvMyCardName'");
        view = finder.findRequiredView(source, R.id.tv_my_card_type, "field 'tvMyCardType'");
        target.tvMyCardType = finder.castView(view, R.id.tv_my_card_type, "field 'tvMyCardType'");
        view = finder.findRequiredView(source, R.id.tv_my_card_number, "field 'tvMyCardNumber'");
        target.tvMyCardNumber = finder.castView(view, R.id.tv_my_card_number, "field 'tvMyCardNumber'");
        // The background view is cast to the field's declared RelativeLayout, so the view behind
        // ll_cardbg must be one.
        view = finder.findRequiredView(source, R.id.ll_cardbg, "field 'llCardbg'");
        target.llCardbg = finder.castView(view, R.id.ll_cardbg, "field 'llCardbg'");
    }

    @Override
    public void unbind(T target) {
        target.imageMyCardLogo = null;
        target.tvMyCardName = null;
        target.tvMyCardType = null;
        target.tvMyCardNumber = null;
        target.llCardbg = null;
    }
}
