/*
 * Binds R.layout.fragment_accumulation to typed fields. inflate inflates the layout and hands its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all of them are found. A failed lookup ends in a NullPointerException naming the id, so no
 * half-built binding exists.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

/**
 * Holds the views of R.layout.fragment_accumulation. Every field is set once in bind, and none
 * may be null.
 */
public final class FragmentAccumulationBinding implements ViewBinding {
  /**
   * Same object as clAccumulationContainer, and the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccumulationContainer;

  @NonNull
  public final RecyclerView rvServiceAccumulation;

  @NonNull
  public final TextView tvAccumilationTitle;

  @NonNull
  public final TextView tvServiceEmptyAccumulation;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private FragmentAccumulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccumulationContainer,
      @NonNull RecyclerView rvServiceAccumulation,
      @NonNull TextView tvAccumilationTitle,
      @NonNull TextView tvServiceEmptyAccumulation) {
    this.rootView = rootView;
    this.clAccumulationContainer = clAccumulationContainer;
    this.rvServiceAccumulation = rvServiceAccumulation;
    this.tvAccumilationTitle = tvAccumilationTitle;
    this.tvServiceEmptyAccumulation = tvServiceEmptyAccumulation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccumulationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccumulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so the inflater returns the new root rather than parent.
    View root = inflater.inflate(R.layout.fragment_accumulation, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccumulationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // clAccumulationContainer is the root itself. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clAccumulationContainer = (ConstraintLayout) rootView;

      id = R.id.rv_service_accumulation;
      // findChildViewById searches only the root's children and their descendants, which is why
      // the root itself is cast rather than looked up.
      RecyclerView rvServiceAccumulation = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceAccumulation == null) {
        break missingId;
      }

      id = R.id.tv_accumilation_title;
      TextView tvAccumilationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumilationTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_empty_accumulation;
      TextView tvServiceEmptyAccumulation = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceEmptyAccumulation == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as clAccumulationContainer.
      return new FragmentAccumulationBinding((ConstraintLayout) rootView, clAccumulationContainer,
          rvServiceAccumulation, tvAccumilationTitle, tvServiceEmptyAccumulation);
    }
    // This is reached only through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
