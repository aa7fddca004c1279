/*
 * Binds the view_status_bar_custom layout, whose root is itself a StatusBarCustomView. inflate
 * creates the view and hands it to bind. bind casts the root and stores it both as the private
 * root and as the public statusBar field, so both point to the same view.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import kr.welmeto.sdk.R;
import kr.welmeto.sdk.core.ui.view.StatusBarCustomView;

/**
 * ViewBinding for {@code layout/view_status_bar_custom.xml}.
 */
public final class ViewStatusBarCustomBinding implements ViewBinding {

    @NonNull
    private final StatusBarCustomView rootView;

    @NonNull
    public final StatusBarCustomView statusBar;

    private ViewStatusBarCustomBinding(
            @NonNull StatusBarCustomView rootView,
            @NonNull StatusBarCustomView statusBar
    ) {
        this.rootView = rootView;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public StatusBarCustomView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatusBarCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStatusBarCustomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params; attachment is left to the flag below, which
        // needs a non-null parent when true.
        View root = inflater.inflate(R.layout.view_status_bar_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatusBarCustomBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root whose class is not StatusBarCustomView fails here with ClassCastException.
        StatusBarCustomView rootCard = (StatusBarCustomView) rootView;
        StatusBarCustomView statusBar = rootCard;
        return new ViewStatusBarCustomBinding(rootCard, statusBar);
    }
}
