/*
 * Holds typed references to the views of the campaign filter bottom sheet layout: two
 * RecyclerViews, three TextViews, two nested ConstraintLayouts and a plain View, all under a
 * ConstraintLayout root. The inflate overloads inflate the layout resource and pass the root to
 * bind. bind checks eight children in a fixed order and returns a binding only when every one
 * exists. The binding only holds references; it attaches no adapter or layout manager to either
 * RecyclerView. The root is exposed both through getRoot and as clCampaignFilterContainer.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class CampaignFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with this name.
   */
  @NonNull
  public final ConstraintLayout clCampaignFilterContainer;

  @NonNull
  public final ConstraintLayout clSortType;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Only the reference is stored; any adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvSortType;

  @NonNull
  public final RecyclerView rvUiStyle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvUiStyle;

  /**
   * Declared as a plain View, and its lookup does no cast, so any view type under this id
   * satisfies bind.
   */
  @NonNull
  public final View view5;

  private CampaignFilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCampaignFilterContainer, @NonNull ConstraintLayout clSortType,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView rvSortType,
      @NonNull RecyclerView rvUiStyle, @NonNull TextView tvApply, @NonNull TextView tvSortType,
      @NonNull TextView tvUiStyle, @NonNull View view5) {
    this.rootView = rootView;
    this.clCampaignFilterContainer = clCampaignFilterContainer;
    this.clSortType = clSortType;
    this.constraintLayout2 = constraintLayout2;
    this.rvSortType = rvSortType;
    this.rvUiStyle = rvUiStyle;
    this.tvApply = tvApply;
    this.tvSortType = tvSortType;
    this.tvUiStyle = tvUiStyle;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams; use the
    // three-argument overload to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent serves only LayoutParams creation here, and attaching happens below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // looked up.
      ConstraintLayout clCampaignFilterContainer = (ConstraintLayout) rootView;

      id = R.id.cl_sort_type;
      // findChildViewById searches beneath the root only. A view under this id that is not a
      // ConstraintLayout fails the cast with ClassCastException instead of the missing-id path.
      ConstraintLayout clSortType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSortType == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.rv_sort_type;
      RecyclerView rvSortType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSortType == null) {
        break missingId;
      }

      id = R.id.rv_ui_style;
      RecyclerView rvUiStyle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUiStyle == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tv_ui_style;
      TextView tvUiStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUiStyle == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new CampaignFilterBottomSheetBinding((ConstraintLayout) rootView,
          clCampaignFilterContainer, clSortType, constraintLayout2, rvSortType, rvUiStyle, tvApply,
          tvSortType, tvUiStyle, view5);
    }
    // id still holds the lookup that broke out of the block. For example, if rv_ui_style and view5
    // are both absent, the message names only rv_ui_style, since it is checked first.
    // getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
