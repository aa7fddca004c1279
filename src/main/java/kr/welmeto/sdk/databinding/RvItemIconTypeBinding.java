/*
 * Holds typed references to the root ConstraintLayout and six child views of the rv_item_icon_type
 * layout: a card, two thumbnail image views and three text views. inflate creates the view tree
 * and delegates to bind. bind resolves every child by id before the binding object is built, so
 * all public fields are non-null once construction succeeds. A layout lacking any of these ids
 * fails at bind time, not later at first use.
 */
package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;
import kr.welmeto.sdk.core.ui.view.RoundedTopCropImageView;

/**
 * ViewBinding for {@code layout/rv_item_icon_type.xml}.
 */
public final class RvItemIconTypeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvIconType;

    /**
     * Its runtime class must be RoundedTopCropImageView, or the cast in bind fails.
     */
    @NonNull
    public final RoundedTopCropImageView ivIconNewsThumbnail;

    @NonNull
    public final ImageView ivIconThumbnail;

    @NonNull
    public final TextView tvIconPoint;

    @NonNull
    public final TextView tvIconTitle;

    @NonNull
    public final TextView tvIconType;

    private RvItemIconTypeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvIconType,
            @NonNull RoundedTopCropImageView ivIconNewsThumbnail,
            @NonNull ImageView ivIconThumbnail,
            @NonNull TextView tvIconPoint,
            @NonNull TextView tvIconTitle,
            @NonNull TextView tvIconType
    ) {
        this.rootView = rootView;
        this.cvIconType = cvIconType;
        this.ivIconNewsThumbnail = ivIconNewsThumbnail;
        this.ivIconThumbnail = ivIconThumbnail;
        this.tvIconPoint = tvIconPoint;
        this.tvIconTitle = tvIconTitle;
        this.tvIconType = tvIconType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemIconTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent layout params are applied and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemIconTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the flag below controls attachment, while the parent still
        // supplies layout params. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.rv_item_icon_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemIconTypeBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Any null lookup leaves the labelled block through break. id still holds the id being
        // searched, and the code after the block turns it into the error message. Example: if
        // cv_icon_type is found but iv_icon_news_thumbnail is not, id equals
        // R.id.iv_icon_news_thumbnail when control leaves the block.
        missingId: {
            id = R.id.cv_icon_type;
            // The cast assumes the view with this id has this type. A view of another type throws
            // ClassCastException instead of the missing-view error.
            MaterialCardView cvIconType = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvIconType == null) {
                break missingId;
            }

            id = R.id.iv_icon_news_thumbnail;
            RoundedTopCropImageView ivIconNewsThumbnail = (RoundedTopCropImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconNewsThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_icon_thumbnail;
            ImageView ivIconThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_icon_point;
            TextView tvIconPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIconPoint == null) {
                break missingId;
            }

            id = R.id.tv_icon_title;
            TextView tvIconTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIconTitle == null) {
                break missingId;
            }

            id = R.id.tv_icon_type;
            TextView tvIconType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIconType == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view. The root itself must be a
            // ConstraintLayout for this cast to pass.
            return new RvItemIconTypeBinding((ConstraintLayout) rootView, cvIconType,
                    ivIconNewsThumbnail, ivIconThumbnail, tvIconPoint, tvIconTitle, tvIconType);
        }
        // getResourceName returns the full package:type/entry name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
