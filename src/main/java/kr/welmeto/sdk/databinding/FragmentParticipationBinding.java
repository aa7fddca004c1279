/*
 * Inflates or wraps the fragment_participation layout and keeps direct references to its
 * ConstraintLayout root, a RecyclerView and two TextViews. Both inflate overloads pass the
 * inflated root to bind, which looks up each child by id once and hands the results to the private
 * constructor, so an instance exists only when every required view was found.
 * clParticipationContainer is the root itself, so that field and getRoot return the same object.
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

public final class FragmentParticipationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParticipationContainer;

  @NonNull
  public final RecyclerView rvServiceParticipation;

  @NonNull
  public final TextView tvParticipationTitle;

  @NonNull
  public final TextView tvServiceEmptyParticipation;

  private FragmentParticipationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParticipationContainer,
      @NonNull RecyclerView rvServiceParticipation, @NonNull TextView tvParticipationTitle,
      @NonNull TextView tvServiceEmptyParticipation) {
    this.rootView = rootView;
    this.clParticipationContainer = clParticipationContainer;
    this.rvServiceParticipation = rvServiceParticipation;
    this.tvParticipationTitle = tvParticipationTitle;
    this.tvServiceEmptyParticipation = tvServiceEmptyParticipation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with parent supplying only layout params. Attaching is done by
    // hand below so bind gets the layout root rather than parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_participation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if tv_participation_title and tv_service_empty_participation
    // are both absent, the break happens at the title and its id is reported.
    missingId: {
      // Taken from the root by cast, not found by lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before any child is checked.
      ConstraintLayout clParticipationContainer = (ConstraintLayout) rootView;

      id = R.id.rv_service_participation;
      // Null when no view below rootView has this id; a view with the id but of another class
      // fails the cast with ClassCastException instead.
      RecyclerView rvServiceParticipation = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceParticipation == null) {
        break missingId;
      }

      id = R.id.tv_participation_title;
      TextView tvParticipationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_empty_participation;
      TextView tvServiceEmptyParticipation = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceEmptyParticipation == null) {
        break missingId;
      }

      return new FragmentParticipationBinding((ConstraintLayout) rootView,
          clParticipationContainer, rvServiceParticipation, tvParticipationTitle,
          tvServiceEmptyParticipation);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
