/*
 * Wraps the rv_item_etc layout, whose root CardView is the only view it holds; no child views are
 * exposed. inflate builds the view and hands it to bind, which rejects null and casts the root.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import kr.welmeto.sdk.R;

/**
 * ViewBinding for {@code layout/rv_item_etc.xml}.
 */
public final class RvItemEtcBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    private RvItemEtcBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemEtcBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemEtcBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here. Attachment happens below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_etc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemEtcBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than CardView fails with ClassCastException.
        CardView rootCard = (CardView) rootView;
        return new RvItemEtcBinding(rootCard);
    }
}
