/*
 * Binds the views of the campaign detail card layout, whose root is a CardView, into typed final
 * fields. The inflate overloads inflate the layout resource and pass its root to bind. bind looks
 * up five children beneath that root in a fixed order and constructs the binding only if every one
 * is found. Otherwise it throws a NullPointerException naming the first missing id. No field
 * aliases the root, so it is reachable only through getRoot.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class CampaignDetailCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBottomContainer2;

  @NonNull
  public final ImageView ivCampaignDetailThumb;

  @NonNull
  public final TextView tvCardPointIcon;

  @NonNull
  public final TextView tvCardTitle2;

  @NonNull
  public final TextView tvCardType2;

  /**
   * Private, so instances come only from bind once all five lookups have returned non-null views.
   */
  private CampaignDetailCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBottomContainer2, @NonNull ImageView ivCampaignDetailThumb,
      @NonNull TextView tvCardPointIcon, @NonNull TextView tvCardTitle2,
      @NonNull TextView tvCardType2) {
    this.rootView = rootView;
    this.clBottomContainer2 = clBottomContainer2;
    this.ivCampaignDetailThumb = ivCampaignDetailThumb;
    this.tvCardPointIcon = tvCardPointIcon;
    this.tvCardTitle2 = tvCardTitle2;
    this.tvCardType2 = tvCardType2;
  }

  /**
   * Narrows the ViewBinding return type to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without LayoutParams to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // There is no root alias to cast first, so bind starts directly with a child lookup.
      id = R.id.cl_bottom_container2;
      ConstraintLayout clBottomContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer2 == null) {
        break missingId;
      }

      id = R.id.iv_campaign_detail_thumb;
      ImageView ivCampaignDetailThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignDetailThumb == null) {
        break missingId;
      }

      id = R.id.tv_card_point_icon;
      TextView tvCardPointIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardPointIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_title2;
      TextView tvCardTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_card_type2;
      TextView tvCardType2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardType2 == null) {
        break missingId;
      }

      // The CardView cast happens only after all five lookups succeed. A root of another type
      // therefore fails with ClassCastException only when every child is present, and a missing
      // child is reported first.
      return new CampaignDetailCardBinding((CardView) rootView, clBottomContainer2,
          ivCampaignDetailThumb, tvCardPointIcon, tvCardTitle2, tvCardType2);
    }
    // id holds the failed lookup. For example, if tv_card_title2 and tv_card_type2 are both
    // absent, only tv_card_title2 is named, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
