/*
 * Wraps the rv_item_attach_file layout, a ConstraintLayout root with two ImageViews,
 * ivAttachFileThumbnail and ivRemoveAttachFile. bind reuses the root as clAttachContainer and
 * finds the two images by id, so the container field and getRoot return the same object. The
 * binding is only built when both images exist.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class RvItemAttachFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttachContainer;

  @NonNull
  public final ImageView ivAttachFileThumbnail;

  @NonNull
  public final ImageView ivRemoveAttachFile;

  private RvItemAttachFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttachContainer, @NonNull ImageView ivAttachFileThumbnail,
      @NonNull ImageView ivRemoveAttachFile) {
    this.rootView = rootView;
    this.clAttachContainer = clAttachContainer;
    this.ivAttachFileThumbnail = ivAttachFileThumbnail;
    this.ivRemoveAttachFile = ivRemoveAttachFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAttachFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each lookup, so after a break it names the missing image; the thumbnail
    // is checked first, so if both are absent it is the one reported.
    missingId: {
      // A cast, not a lookup: a root of another class throws ClassCastException before either
      // image is searched.
      ConstraintLayout clAttachContainer = (ConstraintLayout) rootView;

      id = R.id.iv_attach_file_thumbnail;
      ImageView ivAttachFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachFileThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_remove_attach_file;
      ImageView ivRemoveAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachFile == null) {
        break missingId;
      }

      return new RvItemAttachFileBinding((ConstraintLayout) rootView, clAttachContainer,
          ivAttachFileThumbnail, ivRemoveAttachFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
