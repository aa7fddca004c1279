/*
 * Binds R.layout.fragment_campaign. inflate creates the layout and passes its root to bind. bind
 * checks thirteen ids in order, wraps the included reload layout in its own binding and casts the
 * root last. A missing view throws a NullPointerException naming the first absent id. A root that
 * is not a ConstraintLayout throws ClassCastException only after every lookup has passed.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

/**
 * Holds the views of R.layout.fragment_campaign: the sort and filter bar, the campaign list and its
 * loading, empty and reload states. layoutReLoad binds the included R.layout.layout_re_load.
 */
public final class FragmentCampaignBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, it is not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFab;

  @NonNull
  public final ConstraintLayout clFilterContainer;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivUiType;

  /**
   * A binding rather than a View; its views are reached through it.
   */
  @NonNull
  public final LayoutReLoadBinding layoutReLoad;

  @NonNull
  public final ProgressBar pgCampaignLoading;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TextView tvAllState;

  @NonNull
  public final TextView tvFilter;

  /**
   * Held as a plain View, so no cast is needed when it is found.
   */
  @NonNull
  public final View view4;

  /**
   * Arguments are positional, and several share a type, so a swap in the call from bind would
   * still compile.
   */
  private FragmentCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFab,
      @NonNull ConstraintLayout clFilterContainer,
      @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView ivFilter,
      @NonNull ImageView ivSort,
      @NonNull ImageView ivUiType,
      @NonNull LayoutReLoadBinding layoutReLoad,
      @NonNull ProgressBar pgCampaignLoading,
      @NonNull RecyclerView rvAll,
      @NonNull RecyclerView rvSubCategory,
      @NonNull TextView tvAllState,
      @NonNull TextView tvFilter,
      @NonNull View view4) {
    this.rootView = rootView;
    this.clFab = clFab;
    this.clFilterContainer = clFilterContainer;
    this.clTopBar = clTopBar;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.ivUiType = ivUiType;
    this.layoutReLoad = layoutReLoad;
    this.pgCampaignLoading = pgCampaignLoading;
    this.rvAll = rvAll;
    this.rvSubCategory = rvSubCategory;
    this.tvAllState = tvAllState;
    this.tvFilter = tvFilter;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent, since none is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so the inflater returns the new root rather than parent.
    View root = inflater.inflate(R.layout.fragment_campaign, parent, false);
    if (attachToParent) {
      // A null parent here fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null decides the message: with cl_fab and rv_all
      // both missing, only cl_fab is named.
      id = R.id.cl_fab;
      ConstraintLayout clFab = ViewBindings.findChildViewById(rootView, id);
      if (clFab == null) {
        break missingId;
      }

      id = R.id.cl_filter_container;
      ConstraintLayout clFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFilterContainer == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_ui_type;
      ImageView ivUiType = ViewBindings.findChildViewById(rootView, id);
      if (ivUiType == null) {
        break missingId;
      }

      id = R.id.layout_re_load;
      // The included layout's root carries the id layout_re_load, so it is found like any other
      // child.
      View layoutReLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutReLoad == null) {
        break missingId;
      }
      // The included layout is bound right away; if a later view is missing, this binding is
      // dropped with the rest.
      LayoutReLoadBinding binding_layoutReLoad = LayoutReLoadBinding.bind(layoutReLoad);

      id = R.id.pg_campaign_loading;
      ProgressBar pgCampaignLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgCampaignLoading == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_all_state;
      TextView tvAllState = ViewBindings.findChildViewById(rootView, id);
      if (tvAllState == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.view4;
      // The search returns the first match in depth-first order, so a repeated id binds the
      // earliest view.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast only now, since no field needs it earlier.
      return new FragmentCampaignBinding((ConstraintLayout) rootView, clFab, clFilterContainer,
          clTopBar, ivFilter, ivSort, ivUiType, binding_layoutReLoad, pgCampaignLoading, rvAll,
          rvSubCategory, tvAllState, tvFilter, view4);
    }
    // This is reached only through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
