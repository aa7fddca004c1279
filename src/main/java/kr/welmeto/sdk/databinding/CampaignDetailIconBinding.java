/*
 * Binds the views of the campaign detail icon layout into typed final fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds five children beneath the root in a fixed order, casting each to its declared type, and
 * constructs the binding only when all are present. A missing child produces a
 * NullPointerException naming its id. No field aliases the root.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;
import kr.welmeto.sdk.core.ui.view.RoundedTopCropImageView;

public final class CampaignDetailIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedTopCropImageView, so the lookup below casts to that class, and a view of
   * another type under this id fails with ClassCastException.
   */
  @NonNull
  public final RoundedTopCropImageView ivCampaignDetailIconThumb;

  @NonNull
  public final TextView tvCampaignDetailIconAdType;

  @NonNull
  public final TextView tvCampaignDetailIconPoint;

  @NonNull
  public final TextView tvCampaignDetailIconTitle;

  /**
   * Declared as a plain View, and bind does not cast it, so any view type with this id is
   * accepted.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so only bind creates instances, and it does so after all five lookups succeed.
   */
  private CampaignDetailIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedTopCropImageView ivCampaignDetailIconThumb,
      @NonNull TextView tvCampaignDetailIconAdType, @NonNull TextView tvCampaignDetailIconPoint,
      @NonNull TextView tvCampaignDetailIconTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.ivCampaignDetailIconThumb = ivCampaignDetailIconThumb;
    this.tvCampaignDetailIconAdType = tvCampaignDetailIconAdType;
    this.tvCampaignDetailIconPoint = tvCampaignDetailIconPoint;
    this.tvCampaignDetailIconTitle = tvCampaignDetailIconTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailIconBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens explicitly after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_detail_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailIconBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The first step is already a child lookup. The root is cast to ConstraintLayout only at
      // construction, so a root of another type is detected after the child checks.
      id = R.id.iv_campaign_detail_icon_thumb;
      RoundedTopCropImageView ivCampaignDetailIconThumb = (RoundedTopCropImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignDetailIconThumb == null) {
        break missingId;
      }

      id = R.id.tv_campaign_detail_icon_ad_type;
      TextView tvCampaignDetailIconAdType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDetailIconAdType == null) {
        break missingId;
      }

      id = R.id.tv_campaign_detail_icon_point;
      TextView tvCampaignDetailIconPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDetailIconPoint == null) {
        break missingId;
      }

      id = R.id.tv_campaign_detail_icon_title;
      TextView tvCampaignDetailIconTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDetailIconTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // No cast is needed here, so only absence can fail this step.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new CampaignDetailIconBinding((ConstraintLayout) rootView, ivCampaignDetailIconThumb,
          tvCampaignDetailIconAdType, tvCampaignDetailIconPoint, tvCampaignDetailIconTitle,
          view2);
    }
    // id holds the failed lookup. For example, with tv_campaign_detail_icon_point and view2 both
    // absent, only tv_campaign_detail_icon_point is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
