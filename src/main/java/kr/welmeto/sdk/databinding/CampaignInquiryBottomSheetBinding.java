/*
 * Gives typed access to the views of the campaign inquiry bottom sheet layout: an ImageView, a
 * RecyclerView, a TextView and a plain View under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks four children in a fixed order and
 * constructs the binding only if every one is found. A missing child produces a
 * NullPointerException naming its id. The root is also exposed as clCampaignInquiryContainer.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class CampaignInquiryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout clCampaignInquiryContainer;

  @NonNull
  public final ImageView ivCampaignInquiryBottomSheetClose;

  @NonNull
  public final RecyclerView rvCampaignInquiry;

  @NonNull
  public final TextView textView6;

  /**
   * Declared as a plain View and not cast in bind, so any view type with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, after all four lookups have returned non-null.
   */
  private CampaignInquiryBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCampaignInquiryContainer,
      @NonNull ImageView ivCampaignInquiryBottomSheetClose,
      @NonNull RecyclerView rvCampaignInquiry, @NonNull TextView textView6, @NonNull View view) {
    this.rootView = rootView;
    this.clCampaignInquiryContainer = clCampaignInquiryContainer;
    this.ivCampaignInquiryBottomSheetClose = ivCampaignInquiryBottomSheetClose;
    this.rvCampaignInquiry = rvCampaignInquiry;
    this.textView6 = textView6;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignInquiryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignInquiryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens explicitly below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.campaign_inquiry_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignInquiryBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child lookup
      // runs.
      ConstraintLayout clCampaignInquiryContainer = (ConstraintLayout) rootView;

      id = R.id.iv_campaign_inquiry_bottom_sheet_close;
      ImageView ivCampaignInquiryBottomSheetClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignInquiryBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.rv_campaign_inquiry;
      RecyclerView rvCampaignInquiry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCampaignInquiry == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CampaignInquiryBottomSheetBinding((ConstraintLayout) rootView,
          clCampaignInquiryContainer, ivCampaignInquiryBottomSheetClose, rvCampaignInquiry,
          textView6, view);
    }
    // id holds the failed lookup. For example, if rv_campaign_inquiry and textView6 are both
    // missing, only rv_campaign_inquiry is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
