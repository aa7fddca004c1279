/*
 * Wraps the item_top_campaign layout, giving typed access to its ConstraintLayout root, a
 * thumbnail ImageView and the tv_top_pnt_unit TextView. Either inflate overload ends in bind,
 * which throws a NullPointerException naming the first missing id, so callers never receive a
 * partly filled binding.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class ItemTopCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopCampaignThumbnail;

  @NonNull
  public final TextView tvTopPntUnit;

  private ItemTopCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopCampaignThumbnail, @NonNull TextView tvTopPntUnit) {
    this.rootView = rootView;
    this.ivTopCampaignThumbnail = ivTopCampaignThumbnail;
    this.tvTopPntUnit = tvTopPntUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so bind receives the item root, not parent; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_top_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the id that came back null; the
    // thumbnail is checked first and is the one reported if both are missing.
    missingId: {
      id = R.id.iv_top_campaign_thumbnail;
      ImageView ivTopCampaignThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCampaignThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_top_pnt_unit;
      TextView tvTopPntUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPntUnit == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass, so a root that is not a
      // ConstraintLayout yields ClassCastException only when its children are present.
      return new ItemTopCampaignBinding((ConstraintLayout) rootView, ivTopCampaignThumbnail,
          tvTopPntUnit);
    }
    // Turns the int id into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
