/*
 * Binds the rv_item_service layout: a CardView root plus a ConstraintLayout container and four
 * text views found inside it. inflate creates the view and passes it to bind. bind looks up the
 * five children in a fixed order and builds the binding only if all are present. A missing child
 * stops the lookups and throws an exception naming that id.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

/**
 * ViewBinding for {@code layout/rv_item_service.xml}.
 */
public final class RvItemServiceBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * Unlike the text views, this child is a container; bind expects it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clServiceContainer;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvServiceDate;

    @NonNull
    public final TextView tvServicePoint;

    @NonNull
    public final TextView tvServiceTitle;

    private RvItemServiceBinding(
            @NonNull CardView rootView,
            @NonNull ConstraintLayout clServiceContainer,
            @NonNull TextView tvBadge,
            @NonNull TextView tvServiceDate,
            @NonNull TextView tvServicePoint,
            @NonNull TextView tvServiceTitle
    ) {
        this.rootView = rootView;
        this.clServiceContainer = clServiceContainer;
        this.tvBadge = tvBadge;
        this.tvServiceDate = tvServiceDate;
        this.tvServicePoint = tvServicePoint;
        this.tvServiceTitle = tvServiceTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no parent layout params, and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemServiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so attachment depends only on attachToParent; the parent just
        // shapes the layout params. A true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.rv_item_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemServiceBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The break statements jump past this block with id holding the lookup that returned null.
        // Example: if cl_service_container and tv_badge are found but tv_service_date is not, id
        // is R.id.tv_service_date and no later lookups run.
        missingId: {
            id = R.id.cl_service_container;
            // The cast assumes this id belongs to a ConstraintLayout. Another view type gives
            // ClassCastException, not the missing-view error.
            ConstraintLayout clServiceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clServiceContainer == null) {
                break missingId;
            }

            id = R.id.tv_badge;
            TextView tvBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tv_service_date;
            TextView tvServiceDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvServiceDate == null) {
                break missingId;
            }

            id = R.id.tv_service_point;
            TextView tvServicePoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvServicePoint == null) {
                break missingId;
            }

            id = R.id.tv_service_title;
            TextView tvServiceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            // Runs only once all five children exist. The root must be a CardView for this cast to
            // succeed.
            return new RvItemServiceBinding((CardView) rootView, clServiceContainer, tvBadge,
                    tvServiceDate, tvServicePoint, tvServiceTitle);
        }
        // The id left by the failed lookup becomes its full package:type/entry resource name in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
