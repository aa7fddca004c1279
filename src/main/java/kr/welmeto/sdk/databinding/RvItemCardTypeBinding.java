/*
 * Wraps the rv_item_card_type layout, whose ConstraintLayout root holds a MaterialCardView, a
 * RoundedTopCropImageView, an ImageView and three TextViews. cvCardType is a child found by id,
 * not the root. bind resolves all six children in field order and throws on the first missing one,
 * so the constructor only runs with every view present.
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

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;
import kr.welmeto.sdk.core.ui.view.RoundedTopCropImageView;

public final class RvItemCardTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCardType;

  @NonNull
  public final RoundedTopCropImageView ivCardNewsThumbnail;

  @NonNull
  public final ImageView ivCardThumbnail;

  @NonNull
  public final TextView tvCardPoint;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardType;

  private RvItemCardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCardType, @NonNull RoundedTopCropImageView ivCardNewsThumbnail,
      @NonNull ImageView ivCardThumbnail, @NonNull TextView tvCardPoint,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.cvCardType = cvCardType;
    this.ivCardNewsThumbnail = ivCardNewsThumbnail;
    this.ivCardThumbnail = ivCardThumbnail;
    this.tvCardPoint = tvCardPoint;
    this.tvCardTitle = tvCardTitle;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCardTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checked order is cv_card_type, iv_card_news_thumbnail, iv_card_thumbnail, tv_card_point,
    // tv_card_title, tv_card_type. If the point and type TextViews are both missing, the break
    // happens at tv_card_point and that id is reported.
    missingId: {
      id = R.id.cv_card_type;
      MaterialCardView cvCardType = ViewBindings.findChildViewById(rootView, id);
      if (cvCardType == null) {
        break missingId;
      }

      id = R.id.iv_card_news_thumbnail;
      // The match is cast to RoundedTopCropImageView at this assignment, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      RoundedTopCropImageView ivCardNewsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNewsThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_card_thumbnail;
      ImageView ivCardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivCardThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_card_point;
      TextView tvCardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPoint == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      // The root is cast last, only after all six lookups succeed.
      return new RvItemCardTypeBinding((ConstraintLayout) rootView, cvCardType,
          ivCardNewsThumbnail, ivCardThumbnail, tvCardPoint, tvCardTitle, tvCardType);
    }
    // Turns the int id into its resource name so the thrown message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
