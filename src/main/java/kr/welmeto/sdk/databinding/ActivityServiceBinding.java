/*
 * Gives typed access to the views of the service layout: a header ConstraintLayout, an ImageView,
 * a TabLayout, a TextView, a ViewPager2, and an included section exposed as its own nested
 * LoadingProgressBinding. The inflate overloads inflate the layout and pass its root to bind. bind
 * searches for each required child in a fixed order and builds the binding only when all are
 * present. The root is also exposed as clSelectCampaignContainer. A missing child ends bind with a
 * NullPointerException naming that child's id.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clSelectCampaignContainer;

  @NonNull
  public final ConstraintLayout clServiceHeader;

  @NonNull
  public final ImageView ivServiceBack;

  /**
   * Wraps the view found under layout_offerwall_loading, so that view's own children are reached
   * through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final LoadingProgressBinding layoutOfferwallLoading;

  @NonNull
  public final TabLayout tlServiceTab;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final ViewPager2 vpService;

  /**
   * Private, so instances come only from bind, after every lookup, including the nested include,
   * has succeeded.
   */
  private ActivityServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectCampaignContainer,
      @NonNull ConstraintLayout clServiceHeader, @NonNull ImageView ivServiceBack,
      @NonNull LoadingProgressBinding layoutOfferwallLoading, @NonNull TabLayout tlServiceTab,
      @NonNull TextView tvServiceName, @NonNull ViewPager2 vpService) {
    this.rootView = rootView;
    this.clSelectCampaignContainer = clSelectCampaignContainer;
    this.clServiceHeader = clServiceHeader;
    this.ivServiceBack = ivServiceBack;
    this.layoutOfferwallLoading = layoutOfferwallLoading;
    this.tlServiceTab = tlServiceTab;
    this.tvServiceName = tvServiceName;
    this.vpService = vpService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams; pass a
    // parent through the other overload when that matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here and attaching happens below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout; this happens before any
      // child lookup.
      ConstraintLayout clSelectCampaignContainer = (ConstraintLayout) rootView;

      id = R.id.cl_service_header;
      ConstraintLayout clServiceHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clServiceHeader == null) {
        break missingId;
      }

      id = R.id.iv_service_back;
      ImageView ivServiceBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivServiceBack == null) {
        break missingId;
      }

      id = R.id.layout_offerwall_loading;
      // Fetched as a plain View and null-checked before LoadingProgressBinding.bind is called, so
      // an absent include is reported here under its own id.
      View layoutOfferwallLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferwallLoading == null) {
        break missingId;
      }
      // This call runs before the tab, name and pager lookups, so anything it throws comes ahead
      // of a missing-id error for those three.
      LoadingProgressBinding binding_layoutOfferwallLoading = LoadingProgressBinding.bind(layoutOfferwallLoading);

      id = R.id.tl_service_tab;
      TabLayout tlServiceTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlServiceTab == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.vp_service;
      // A view with this id that is not a ViewPager2 makes the cast throw ClassCastException
      // rather than reach the missing-id message.
      ViewPager2 vpService = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpService == null) {
        break missingId;
      }

      return new ActivityServiceBinding((ConstraintLayout) rootView, clSelectCampaignContainer,
          clServiceHeader, ivServiceBack, binding_layoutOfferwallLoading, tlServiceTab,
          tvServiceName, vpService);
    }
    // id holds the lookup that broke out of the block. For example, with both tv_service_name and
    // vp_service absent, only tv_service_name is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
