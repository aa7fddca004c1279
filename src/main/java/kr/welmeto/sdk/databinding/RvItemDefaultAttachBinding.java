/*
 * Wraps the inflated rv_item_default_attach layout, whose root ConstraintLayout is the only view
 * it exposes. inflate creates the view and passes it to bind. bind checks the root for null, casts
 * it, and stores it twice: once as the private root and once as the public container field. Both
 * fields therefore refer to one object.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import kr.welmeto.sdk.R;

/**
 * ViewBinding for {@code layout/rv_item_default_attach.xml}.
 */
public final class RvItemDefaultAttachBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDefaultAttachContainer;

    private RvItemDefaultAttachBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDefaultAttachContainer
    ) {
        this.rootView = rootView;
        this.clDefaultAttachContainer = clDefaultAttachContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemDefaultAttachBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent-based layout params are applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemDefaultAttachBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // stays false so that the flag below alone decides attachment.
        View root = inflater.inflate(R.layout.rv_item_default_attach, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemDefaultAttachBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        ConstraintLayout clDefaultAttachContainer = rootLayout;
        return new RvItemDefaultAttachBinding(rootLayout, clDefaultAttachContainer);
    }
}
