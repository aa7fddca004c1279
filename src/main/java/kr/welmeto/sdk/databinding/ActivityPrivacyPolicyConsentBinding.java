/*
 * Holds typed references to the views of the privacy policy consent layout, so callers reach them
 * without repeated id lookups. Every instance comes from bind, either on an existing view tree or
 * through the inflate overloads, which inflate the layout resource and then hand its root to bind.
 * The root ConstraintLayout is exposed twice, as getRoot() and as the main field. Seven TextViews
 * are located beneath it.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

public final class ActivityPrivacyPolicyConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child,
   * so main and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvPrivacyNegative;

  @NonNull
  public final TextView tvPrivacyPositive;

  private ActivityPrivacyPolicyConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvPrivacyNegative, @NonNull TextView tvPrivacyPositive) {
    this.rootView = rootView;
    this.main = main;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvPrivacyNegative = tvPrivacyNegative;
    this.tvPrivacyPositive = tvPrivacyPositive;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes go unused; use the three-argument form when the view will sit in a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyConsentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams can be built, and attaching is done
    // explicitly below. Callers must therefore pass a non-null parent whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_privacy_policy_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyConsentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The root is the main view; this cast throws ClassCastException if the given view is not a
      // ConstraintLayout, before any child is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView;
      // findChildViewById searches beneath the root, not the root itself. If a view with this id
      // exists but is not a TextView, the cast throws ClassCastException instead of taking the
      // missing-id path.
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_negative;
      TextView tvPrivacyNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyNegative == null) {
        break missingId;
      }

      id = R.id.tv_privacy_positive;
      TextView tvPrivacyPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPositive == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyConsentBinding((ConstraintLayout) rootView, main, textView,
          textView2, textView3, textView4, textView5, tvPrivacyNegative, tvPrivacyPositive);
    }
    // id still holds the lookup that failed, so the message names it. For example, if both
    // textView3 and tv_privacy_positive are absent, only textView3 is reported because it is
    // checked first. getResourceName yields the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
