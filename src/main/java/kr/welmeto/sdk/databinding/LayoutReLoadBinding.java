/*
 * Wraps the layout_re_load layout, a ConstraintLayout root holding two TextViews, tvCampaginReLoad
 * and tvReLoadTitle. inflate builds the tree, and bind checks both children by id before building
 * the binding. If either child is missing, bind throws a NullPointerException with that view's
 * resource name.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class LayoutReLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCampaginReLoad;

  @NonNull
  public final TextView tvReLoadTitle;

  private LayoutReLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCampaginReLoad, @NonNull TextView tvReLoadTitle) {
    this.rootView = rootView;
    this.tvCampaginReLoad = tvCampaginReLoad;
    this.tvReLoadTitle = tvReLoadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view stays detached and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value stays this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_re_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReLoadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tv_campagin_re_load is checked before tv_re_load_title, so if both are missing the error
    // names tv_campagin_re_load.
    missingId: {
      id = R.id.tv_campagin_re_load;
      TextView tvCampaginReLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaginReLoad == null) {
        break missingId;
      }

      id = R.id.tv_re_load_title;
      TextView tvReLoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReLoadTitle == null) {
        break missingId;
      }

      // The cast is deferred until both children are found; a root of another class then throws
      // ClassCastException.
      return new LayoutReLoadBinding((ConstraintLayout) rootView, tvCampaginReLoad, tvReLoadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
