/*
 * Wraps the layout_detail_list layout, exposing its ImageView thumbnail and four TextViews next to
 * the ConstraintLayout root. The two inflate overloads build the view tree and delegate to bind.
 * bind looks up each child by id, throws on the first one that is absent, and only then runs the
 * private constructor, so every public field is non-null once an instance exists.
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

public final class LayoutDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetailListThumbnail;

  @NonNull
  public final TextView tvDetailListDescription;

  @NonNull
  public final TextView tvDetailListPointAndPntUnit;

  @NonNull
  public final TextView tvDetailListTitle;

  @NonNull
  public final TextView tvDetailListTypeMesage;

  private LayoutDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetailListThumbnail, @NonNull TextView tvDetailListDescription,
      @NonNull TextView tvDetailListPointAndPntUnit, @NonNull TextView tvDetailListTitle,
      @NonNull TextView tvDetailListTypeMesage) {
    this.rootView = rootView;
    this.ivDetailListThumbnail = ivDetailListThumbnail;
    this.tvDetailListDescription = tvDetailListDescription;
    this.tvDetailListPointAndPntUnit = tvDetailListPointAndPntUnit;
    this.tvDetailListTitle = tvDetailListTitle;
    this.tvDetailListTypeMesage = tvDetailListTypeMesage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root's layout_ attributes go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching, if requested, is done below so that root
    // is the list layout and not parent, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the missing view.
    // With the order thumbnail, description, point_and_pnt_unit, title,
    // tv_detail_list_type_mesage, a layout lacking only the description is reported as
    // tv_detail_list_description.
    missingId: {
      id = R.id.iv_detail_list_thumbnail;
      // findChildViewById returns null when no descendant has the id; the assignment casts the
      // match, so a view of the wrong class throws ClassCastException here.
      ImageView ivDetailListThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailListThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_detail_list_description;
      TextView tvDetailListDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailListDescription == null) {
        break missingId;
      }

      id = R.id.tv_detail_list_point_and_pnt_unit;
      TextView tvDetailListPointAndPntUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailListPointAndPntUnit == null) {
        break missingId;
      }

      id = R.id.tv_detail_list_title;
      TextView tvDetailListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailListTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_list_type_mesage;
      TextView tvDetailListTypeMesage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailListTypeMesage == null) {
        break missingId;
      }

      return new LayoutDetailListBinding((ConstraintLayout) rootView, ivDetailListThumbnail,
          tvDetailListDescription, tvDetailListPointAndPntUnit, tvDetailListTitle,
          tvDetailListTypeMesage);
    }
    // The resource name replaces the raw int so the NullPointerException message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
