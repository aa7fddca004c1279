/*
 * Wraps the layout_detail_card layout, a ConstraintLayout root with one ImageView and four
 * TextViews, each exposed as a final field. inflate produces the view tree, and bind resolves the
 * five children by id in a fixed order, stopping at the first absent one. A constructed instance
 * therefore always holds non-null references for all five.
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

public final class LayoutDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetailCardThumbnail;

  @NonNull
  public final TextView tvDetailCardDescription;

  @NonNull
  public final TextView tvDetailCardPointAndPntUnit;

  @NonNull
  public final TextView tvDetailCardTitle;

  @NonNull
  public final TextView tvDetailCardTypeMessage;

  private LayoutDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetailCardThumbnail, @NonNull TextView tvDetailCardDescription,
      @NonNull TextView tvDetailCardPointAndPntUnit, @NonNull TextView tvDetailCardTitle,
      @NonNull TextView tvDetailCardTypeMessage) {
    this.rootView = rootView;
    this.ivDetailCardThumbnail = ivDetailCardThumbnail;
    this.tvDetailCardDescription = tvDetailCardDescription;
    this.tvDetailCardPointAndPntUnit = tvDetailCardPointAndPntUnit;
    this.tvDetailCardTitle = tvDetailCardTitle;
    this.tvDetailCardTypeMessage = tvDetailCardTypeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the card root. When attachToParent
    // is true, the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go thumbnail, description, point_and_pnt_unit, title, type_message. If only the
    // title and type message are absent, the first three pass and the message names
    // tv_detail_card_title.
    missingId: {
      id = R.id.iv_detail_card_thumbnail;
      // Null when no view under rootView carries this id; a view with the id that is not an
      // ImageView throws ClassCastException at this assignment.
      ImageView ivDetailCardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailCardThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_detail_card_description;
      TextView tvDetailCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_detail_card_point_and_pnt_unit;
      TextView tvDetailCardPointAndPntUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCardPointAndPntUnit == null) {
        break missingId;
      }

      id = R.id.tv_detail_card_title;
      TextView tvDetailCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_card_type_message;
      TextView tvDetailCardTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCardTypeMessage == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only once all five children
      // were found.
      return new LayoutDetailCardBinding((ConstraintLayout) rootView, ivDetailCardThumbnail,
          tvDetailCardDescription, tvDetailCardPointAndPntUnit, tvDetailCardTitle,
          tvDetailCardTypeMessage);
    }
    // Only reached by a break; the id is turned into its resource name so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
