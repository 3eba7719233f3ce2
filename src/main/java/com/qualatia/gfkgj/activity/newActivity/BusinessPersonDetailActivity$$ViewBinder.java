/*
 * Connects the detail activity's eleven annotated fields to views looked up by resource id, in the
 * form ButterKnife expects of a view binder. bind runs one find-then-cast pair per field against
 * the given source. unbind clears the same eleven fields so the activity stops holding the views.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class BusinessPersonDetailActivity$$ViewBinder<T extends BusinessPersonDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when the id is absent from source, so
   * every id listed here must exist in the activity's layout. castView then converts the found
   * View to the field's declared type, and a view of another class fails at that point rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view variable is reused for every lookup; only the cast result is stored on
    // target.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.cv_distribution_icon, "field 'cvDistributionIcon'");
    target.cvDistributionIcon = finder.castView(view, R.id.cv_distribution_icon, "field 'cvDistributionIcon'");
    view = finder.findRequiredView(source, R.id.tv_detail_name, "field 'tvDetailName'");
    target.tvDetailName = finder.castView(view, R.id.tv_detail_name, "field 'tvDetailName'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tv_detail_phone, "field 'tvDetailPhone'");
    target.tvDetailPhone = finder.castView(view, R.id.tv_detail_phone, "field 'tvDetailPhone'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'cardName'");
    target.cardName = finder.castView(view, R.id.card_name, "field 'cardName'");
    view = finder.findRequiredView(source, R.id.tv_identfy, "field 'tvIdentfy'");
    target.tvIdentfy = finder.castView(view, R.id.tv_identfy, "field 'tvIdentfy'");
    view = finder.findRequiredView(source, R.id.tv_recommend_name, "field 'tvRecommendName'");
    target.tvRecommendName = finder.castView(view, R.id.tv_recommend_name, "field 'tvRecommendName'");
    view = finder.findRequiredView(source, R.id.tv_current_flows, "field 'tvCurrentFlows'");
    target.tvCurrentFlows = finder.castView(view, R.id.tv_current_flows, "field 'tvCurrentFlows'");
    view = finder.findRequiredView(source, R.id.tv_current_contribute, "field 'tvCurrentContribute'");
    target.tvCurrentContribute = finder.castView(view, R.id.tv_current_contribute, "field 'tvCurrentContribute'");
    view = finder.findRequiredView(source, R.id.tv_next_counts, "field 'tvNextCounts'");
    target.tvNextCounts = finder.castView(view, R.id.tv_next_counts, "field 'tvNextCounts'");
  }

  /**
   * Sets each bound field back to null. Nothing is detached from the views themselves, so this
   * only releases the activity's references to them.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.cvDistributionIcon = null;
    target.tvDetailName = null;
    target.ivLevel = null;
    target.tvDetailPhone = null;
    target.cardName = null;
    target.tvIdentfy = null;
    target.tvRecommendName = null;
    target.tvCurrentFlows = null;
    target.tvCurrentContribute = null;
    target.tvNextCounts = null;
  }
}
