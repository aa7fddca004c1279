/*
 * Holds typed references to the root ConstraintLayout and six child views of the rv_item_list_type
 * layout: a card, two thumbnail image views and three text views. inflate builds the view tree and
 * calls bind, which finds every child by id before constructing the binding. A successfully
 * created binding therefore has every public field set to a real view. A layout missing any
 * required id is rejected at bind time with the id's resource name.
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
 * ViewBinding for {@code layout/rv_item_list_type.xml}.
 */
public final class RvItemListTypeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvListType;

    /**
     * bind casts this view to RoundedTopCropImageView, so the layout must declare it with that
     * class.
     */
    @NonNull
    public final RoundedTopCropImageView ivListNewsThumbnail;

    @NonNull
    public final ImageView ivListThumbnail;

    @NonNull
    public final TextView tvListPoint;

    @NonNull
    public final TextView tvListTitle;

    @NonNull
    public final TextView tvListType;

    private RvItemListTypeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvListType,
            @NonNull RoundedTopCropImageView ivListNewsThumbnail,
            @NonNull ImageView ivListThumbnail,
            @NonNull TextView tvListPoint,
            @NonNull TextView tvListTitle,
            @NonNull TextView tvListType
    ) {
        this.rootView = rootView;
        this.cvListType = cvListType;
        this.ivListNewsThumbnail = ivListNewsThumbnail;
        this.ivListThumbnail = ivListThumbnail;
        this.tvListPoint = tvListPoint;
        this.tvListTitle = tvListTitle;
        this.tvListType = tvListType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemListTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated view gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemListTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params; attachToRoot is false so attachment follows
        // the flag below. A true attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.rv_item_list_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemListTypeBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block with id set to the id just tried.
        // The statements after the block read that id. Example: with cv_list_type,
        // iv_list_news_thumbnail and iv_list_thumbnail present but tv_list_point absent, the error
        // names tv_list_point, and the later lookups are never made.
        missingId: {
            id = R.id.cv_list_type;
            // The cast assumes the child has this type. A mismatch raises ClassCastException, not
            // the missing-view exception below.
            MaterialCardView cvListType = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvListType == null) {
                break missingId;
            }

            id = R.id.iv_list_news_thumbnail;
            RoundedTopCropImageView ivListNewsThumbnail = (RoundedTopCropImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivListNewsThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_list_thumbnail;
            ImageView ivListThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivListThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_list_point;
            TextView tvListPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListPoint == null) {
                break missingId;
            }

            id = R.id.tv_list_title;
            TextView tvListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListTitle == null) {
                break missingId;
            }

            id = R.id.tv_list_type;
            TextView tvListType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListType == null) {
                break missingId;
            }

            // Reached only after all six children were found. The root cast requires a
            // ConstraintLayout root.
            return new RvItemListTypeBinding((ConstraintLayout) rootView, cvListType,
                    ivListNewsThumbnail, ivListThumbnail, tvListPoint, tvListTitle, tvListType);
        }
        // The id still holds the failed lookup and is turned into its full package:type/entry
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
