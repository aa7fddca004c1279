/*
 * Binds the rv_item_sub_category layout, exposing its ConstraintLayout root and a single title
 * text view. inflate creates the view tree and passes it to bind, which looks up the title by id.
 * bind builds the binding only when that lookup succeeds, and otherwise throws an exception naming
 * the id.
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

/**
 * ViewBinding for {@code layout/rv_item_sub_category.xml}.
 */
public final class RvItemSubCategoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCategoryTitle;

    private RvItemSubCategoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvCategoryTitle
    ) {
        this.rootView = rootView;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSubCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attachToRoot false gives parent-matched layout params, leaving
        // attachment to the flag below. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSubCategoryBinding bind(@NonNull View rootView) {
        // Look up the required child; if missing, it is reported by its resource name.
        int id;
        // If the lookup returns null, break leaves the block and id still equals
        // R.id.tv_category_title for the message below.
        missingId: {
            id = R.id.tv_category_title;
            // A child with this id that is not a TextView fails the cast with ClassCastException.
            TextView tvCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new RvItemSubCategoryBinding((ConstraintLayout) rootView, tvCategoryTitle);
        }
        // Converts the failed id into its full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
