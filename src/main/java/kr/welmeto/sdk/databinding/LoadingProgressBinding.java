/*
 * Wraps the loading_progress layout, whose ConstraintLayout root contains a ProgressBar. bind
 * needs only one lookup, pg_loading, and reuses the root as clBaseLoading, so that field and
 * getRoot refer to the same view.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class LoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseLoading;

  @NonNull
  public final ProgressBar pgLoading;

  private LoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseLoading, @NonNull ProgressBar pgLoading) {
    this.rootView = rootView;
    this.clBaseLoading = clBaseLoading;
    this.pgLoading = pgLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind gets this layout's root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast immediately, so a root that is not a ConstraintLayout throws
      // ClassCastException before the ProgressBar lookup.
      ConstraintLayout clBaseLoading = (ConstraintLayout) rootView;

      id = R.id.pg_loading;
      // Null when nothing under rootView has id pg_loading, which makes pg_loading the only id
      // ever reported below.
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      return new LoadingProgressBinding((ConstraintLayout) rootView, clBaseLoading, pgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
