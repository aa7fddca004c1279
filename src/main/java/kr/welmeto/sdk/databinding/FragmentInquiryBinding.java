/*
 * Binds R.layout.fragment_inquiry, whose root is a NestedScrollView, to twenty-nine typed fields.
 * inflate creates the layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and takes the root itself as svContainer part way through. It builds the binding
 * only if every lookup succeeds, and the first failed lookup throws a NullPointerException
 * carrying that id's resource name. The binding only holds references; text and adapters live in
 * the views themselves.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

/**
 * Holds the views of R.layout.fragment_inquiry. The root is the scroll view (svContainer), and the
 * form sits in its direct child clInquiryContainer.
 */
public final class FragmentInquiryBinding implements ViewBinding {
  /**
   * Same object as svContainer, typed NestedScrollView so that getRoot needs no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * An ImageView, which does not implement Checkable, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView cbPrivacy;

  /**
   * Found by id like any other field; the views inside it are bound as separate fields.
   */
  @NonNull
  public final ConstraintLayout clAttachRegisterContainer;

  @NonNull
  public final ConstraintLayout clCheckboxContainer;

  @NonNull
  public final ConstraintLayout clInquiryContainer;

  /**
   * The four EditTexts hold what is typed. The binding keeps no copy, so read getText() at the
   * time the text is needed.
   */
  @NonNull
  public final EditText etInquiryContent;

  @NonNull
  public final EditText etInquiryEmail;

  @NonNull
  public final EditText etInquiryName;

  @NonNull
  public final EditText etInquiryPhone;

  @NonNull
  public final ImageView ivAttachCamera;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it, and bind
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvAttachFile;

  /**
   * The only field not found by id; bind assigns the root to it directly.
   */
  @NonNull
  public final NestedScrollView svContainer;

  /**
   * The tvInput fields are TextViews bound by id; bind checks only that they exist, not what they
   * show.
   */
  @NonNull
  public final TextView tvInputContent;

  @NonNull
  public final TextView tvInputEmail;

  @NonNull
  public final TextView tvInputName;

  @NonNull
  public final TextView tvInputPhone;

  /**
   * The tvInquiry fields share a prefix with the EditTexts above but are TextViews, so they cannot
   * be typed into.
   */
  @NonNull
  public final TextView tvInquiryCampaign;

  @NonNull
  public final TextView tvInquiryCampaignTitle;

  @NonNull
  public final TextView tvInquiryContent;

  @NonNull
  public final TextView tvInquiryEmail;

  @NonNull
  public final TextView tvInquiryName;

  @NonNull
  public final TextView tvInquiryPhone;

  /**
   * Numbered 1 to 3 after the ids tv_inquiry_privacy_1 to tv_inquiry_privacy_3 looked up in bind.
   */
  @NonNull
  public final TextView tvInquiryPrivacy1;

  @NonNull
  public final TextView tvInquiryPrivacy2;

  @NonNull
  public final TextView tvInquiryPrivacy3;

  @NonNull
  public final TextView tvInquirySend;

  @NonNull
  public final TextView tvPrivacyDescription;

  @NonNull
  public final TextView tvRegisterPicture;

  @NonNull
  public final TextView tvRegisterPictureDescription;

  /**
   * The field name follows the id tv_regsiter_campaign exactly as bind looks it up.
   */
  @NonNull
  public final TextView tvRegsiterCampaign;

  /**
   * Thirty positional arguments, twenty-two of them TextViews or EditTexts. Swapping two of the
   * same type in the call from bind compiles but binds the wrong views.
   */
  private FragmentInquiryBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView cbPrivacy,
      @NonNull ConstraintLayout clAttachRegisterContainer,
      @NonNull ConstraintLayout clCheckboxContainer,
      @NonNull ConstraintLayout clInquiryContainer,
      @NonNull EditText etInquiryContent,
      @NonNull EditText etInquiryEmail,
      @NonNull EditText etInquiryName,
      @NonNull EditText etInquiryPhone,
      @NonNull ImageView ivAttachCamera,
      @NonNull RecyclerView rvAttachFile,
      @NonNull NestedScrollView svContainer,
      @NonNull TextView tvInputContent,
      @NonNull TextView tvInputEmail,
      @NonNull TextView tvInputName,
      @NonNull TextView tvInputPhone,
      @NonNull TextView tvInquiryCampaign,
      @NonNull TextView tvInquiryCampaignTitle,
      @NonNull TextView tvInquiryContent,
      @NonNull TextView tvInquiryEmail,
      @NonNull TextView tvInquiryName,
      @NonNull TextView tvInquiryPhone,
      @NonNull TextView tvInquiryPrivacy1,
      @NonNull TextView tvInquiryPrivacy2,
      @NonNull TextView tvInquiryPrivacy3,
      @NonNull TextView tvInquirySend,
      @NonNull TextView tvPrivacyDescription,
      @NonNull TextView tvRegisterPicture,
      @NonNull TextView tvRegisterPictureDescription,
      @NonNull TextView tvRegsiterCampaign) {
    // Assignment only; the views are neither checked nor changed here.
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.clAttachRegisterContainer = clAttachRegisterContainer;
    this.clCheckboxContainer = clCheckboxContainer;
    this.clInquiryContainer = clInquiryContainer;
    this.etInquiryContent = etInquiryContent;
    this.etInquiryEmail = etInquiryEmail;
    this.etInquiryName = etInquiryName;
    this.etInquiryPhone = etInquiryPhone;
    this.ivAttachCamera = ivAttachCamera;
    this.rvAttachFile = rvAttachFile;
    this.svContainer = svContainer;
    this.tvInputContent = tvInputContent;
    this.tvInputEmail = tvInputEmail;
    this.tvInputName = tvInputName;
    this.tvInputPhone = tvInputPhone;
    this.tvInquiryCampaign = tvInquiryCampaign;
    this.tvInquiryCampaignTitle = tvInquiryCampaignTitle;
    this.tvInquiryContent = tvInquiryContent;
    this.tvInquiryEmail = tvInquiryEmail;
    this.tvInquiryName = tvInquiryName;
    this.tvInquiryPhone = tvInquiryPhone;
    this.tvInquiryPrivacy1 = tvInquiryPrivacy1;
    this.tvInquiryPrivacy2 = tvInquiryPrivacy2;
    this.tvInquiryPrivacy3 = tvInquiryPrivacy3;
    this.tvInquirySend = tvInquirySend;
    this.tvPrivacyDescription = tvPrivacyDescription;
    this.tvRegisterPicture = tvRegisterPicture;
    this.tvRegisterPictureDescription = tvRegisterPictureDescription;
    this.tvRegsiterCampaign = tvRegsiterCampaign;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so the inflater returns the new root rather than parent.
    View root = inflater.inflate(R.layout.fragment_inquiry, parent, false);
    if (attachToParent) {
      // Because parent was passed to inflate, the root already has layout params from its layout_
      // attributes when it is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, and the first null ends the block. With cb_privacy and
      // tv_inquiry_send both missing, the message names cb_privacy only.
      id = R.id.cb_privacy;
      // findChildViewById searches below the root, through the scroll view's single child, and
      // returns the first match for the id.
      ImageView cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_attach_register_container;
      ConstraintLayout clAttachRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAttachRegisterContainer == null) {
        break missingId;
      }

      id = R.id.cl_checkbox_container;
      ConstraintLayout clCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.cl_inquiry_container;
      // clInquiryContainer is itself found by id, so the layout must give the scroll view's child
      // that id.
      ConstraintLayout clInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInquiryContainer == null) {
        break missingId;
      }

      id = R.id.et_inquiry_content;
      // The assignment relies on the view with this id being an EditText; a plain TextView with
      // this id throws ClassCastException.
      EditText etInquiryContent = ViewBindings.findChildViewById(rootView, id);
      if (etInquiryContent == null) {
        break missingId;
      }

      id = R.id.et_inquiry_email;
      EditText etInquiryEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInquiryEmail == null) {
        break missingId;
      }

      id = R.id.et_inquiry_name;
      EditText etInquiryName = ViewBindings.findChildViewById(rootView, id);
      if (etInquiryName == null) {
        break missingId;
      }

      id = R.id.et_inquiry_phone;
      EditText etInquiryPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInquiryPhone == null) {
        break missingId;
      }

      id = R.id.iv_attach_camera;
      ImageView ivAttachCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachCamera == null) {
        break missingId;
      }

      id = R.id.rv_attach_file;
      RecyclerView rvAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachFile == null) {
        break missingId;
      }

      // svContainer is the root itself. A root that is not a NestedScrollView fails here with
      // ClassCastException.
      NestedScrollView svContainer = (NestedScrollView) rootView;

      id = R.id.tv_input_content;
      // Lookups resume from the same root; svContainer is not used for the search.
      TextView tvInputContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContent == null) {
        break missingId;
      }

      id = R.id.tv_input_email;
      TextView tvInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInputEmail == null) {
        break missingId;
      }

      id = R.id.tv_input_name;
      TextView tvInputName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputName == null) {
        break missingId;
      }

      id = R.id.tv_input_phone;
      TextView tvInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhone == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_campaign;
      // tvInquiryCampaign and tvInquiryCampaignTitle have separate ids and are looked up one after
      // the other.
      TextView tvInquiryCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryCampaign == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_campaign_title;
      TextView tvInquiryCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_content;
      TextView tvInquiryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryContent == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_email;
      TextView tvInquiryEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryEmail == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_name;
      TextView tvInquiryName = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryName == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_phone;
      TextView tvInquiryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryPhone == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_privacy_1;
      TextView tvInquiryPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryPrivacy1 == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_privacy_2;
      TextView tvInquiryPrivacy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryPrivacy2 == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_privacy_3;
      TextView tvInquiryPrivacy3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryPrivacy3 == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_send;
      // tv_inquiry_send is checked like the rest, and bind attaches no click handling to it.
      TextView tvInquirySend = ViewBindings.findChildViewById(rootView, id);
      if (tvInquirySend == null) {
        break missingId;
      }

      id = R.id.tv_privacy_description;
      TextView tvPrivacyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDescription == null) {
        break missingId;
      }

      id = R.id.tv_register_picture;
      TextView tvRegisterPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPicture == null) {
        break missingId;
      }

      id = R.id.tv_register_picture_description;
      TextView tvRegisterPictureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPictureDescription == null) {
        break missingId;
      }

      id = R.id.tv_regsiter_campaign;
      // This is the last lookup, so reaching the return below means all twenty-eight succeeded.
      TextView tvRegsiterCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvRegsiterCampaign == null) {
        break missingId;
      }

      // rootView is cast again here, so both rootView and svContainer hold the same object.
      return new FragmentInquiryBinding((NestedScrollView) rootView, cbPrivacy,
          clAttachRegisterContainer, clCheckboxContainer, clInquiryContainer, etInquiryContent,
          etInquiryEmail, etInquiryName, etInquiryPhone, ivAttachCamera, rvAttachFile, svContainer,
          tvInputContent, tvInputEmail, tvInputName, tvInputPhone, tvInquiryCampaign,
          tvInquiryCampaignTitle, tvInquiryContent, tvInquiryEmail, tvInquiryName, tvInquiryPhone,
          tvInquiryPrivacy1, tvInquiryPrivacy2, tvInquiryPrivacy3, tvInquirySend,
          tvPrivacyDescription, tvRegisterPicture, tvRegisterPictureDescription,
          tvRegsiterCampaign);
    }
    // This is reached only through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
