package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

/**
 * {@link R.layout#activity_attach_file_thumbnail_activty} 레이아웃 파일에 대한 데이터 바인딩 클래스입니다.
 * 이 클래스는 XML 레이아웃의 뷰들에 대한 직접 참조를 제공합니다.
 *
 * <p>주요 뷰 항목:</p>
 * <ul>
 *     <li><b>clAttachFileThumbnailHeader</b> : 상단 타이틀 바.</li>
 *     <li><b>ivAttachFileThumbnailBack</b> : 이전 화면으로 돌아가는 버튼.</li>
 *     <li><b>ivUriThumbnail</b> : URI 썸네일 이미지를 표시하는 이미지 뷰.</li>
 * </ul>
 *
 * @see R.layout#activity_attach_file_thumbnail_activty
 */
public final class ActivityAttachFileThumbnailActivtyBinding implements ViewBinding {

    // 바인딩 클래스가 관리하는 루트 뷰입니다.
    @NonNull
    private final ConstraintLayout rootView;

    // XML 레이아웃에 정의된 각 뷰에 대한 public 참조
    @NonNull
    public final ConstraintLayout clAttachFileThumbnailHeader;
    @NonNull
    public final ImageView ivAttachFileThumbnailBack;
    @NonNull
    public final ImageView ivUriThumbnail;

    /**
     * ActivityAttachFileThumbnailActivtyBinding 클래스의 private 생성자입니다.
     * 외부에서는 inflate, bind, 또는 inflate(LayoutInflater, ViewGroup, boolean)을 통해서만 생성됩니다.
     *
     * @param rootView 레이아웃의 루트 뷰 ({@link ConstraintLayout}).
     * @param clAttachFileThumbnailHeader 상단 타이틀 바 {@link ConstraintLayout}.
     * @param ivAttachFileThumbnailBack 이전 버튼 {@link ImageView}.
     * @param ivUriThumbnail 썸네일 이미지 뷰 {@link ImageView}.
     */
    private ActivityAttachFileThumbnailActivtyBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ConstraintLayout clAttachFileThumbnailHeader,
                                                      @NonNull ImageView ivAttachFileThumbnailBack,
                                                      @NonNull ImageView ivUriThumbnail) {
        // Every argument has already passed a null check in bind, so none of these fields is ever
        // null once an instance exists.
        this.rootView = rootView;
        this.clAttachFileThumbnailHeader = clAttachFileThumbnailHeader;
        this.ivAttachFileThumbnailBack = ivAttachFileThumbnailBack;
        this.ivUriThumbnail = ivUriThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // --- 정적 팩토리 메서드 ---

    /**
     * 새 ActivityAttachFileThumbnailActivtyBinding 인스턴스를 생성합니다.
     * `activity_attach_file_thumbnail_activty.xml` 레이아웃을 inflate합니다.
     * 부모 뷰에 부착하지 않습니다.
     *
     * @param inflater 레이아웃을 inflate하는 데 사용될 LayoutInflater.
     * @return 생성된 ActivityAttachFileThumbnailActivtyBinding 인스턴스.
     */
    @NonNull
    public static ActivityAttachFileThumbnailActivtyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached, and no parent is available to build
        // LayoutParams from the root's layout_* attributes.
        return inflate(inflater, null, false);
    }

    /**
     * 새 ActivityAttachFileThumbnailActivtyBinding 인스턴스를 생성합니다.
     * `activity_attach_file_thumbnail_activty.xml` 레이아웃을 inflate합니다.
     *
     * @param inflater  레이아웃을 inflate하는 데 사용될 LayoutInflater.
     * @param parent    생성된 레이아웃이 부착될 부모 ViewGroup.
     * @param attachToParent  부모 ViewGroup에 레이아웃을 부착할지 여부입니다.
     * @return 생성된 ActivityAttachFileThumbnailActivtyBinding 인스턴스.
     */
    @NonNull
    public static ActivityAttachFileThumbnailActivtyBinding inflate(@NonNull LayoutInflater inflater,
                                                                    ViewGroup parent, boolean attachToParent) {
        // This always passes false. With true, inflate would return the parent instead of the
        // inflated root, and bind needs the root itself. The parent is still used here to create
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_attach_file_thumbnail_activty, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 지정된 뷰를 기반으로 ActivityAttachFileThumbnailActivtyBinding 인스턴스를 생성합니다.
     * 이 메서드는 일반적으로 이미 레이아웃이 inflate된 뷰를 전달받았을 때 사용됩니다.
     *
     * @param view 바인딩할 최상위 뷰 ({@link R.layout#activity_attach_file_thumbnail_activty} 루트).
     * @return 생성된 ActivityAttachFileThumbnailActivtyBinding 인스턴스.
     * @throws NullPointerException 필요한 뷰 ID를 찾을 수 없는 경우 발생합니다.
     */
    @NonNull
    public static ActivityAttachFileThumbnailActivtyBinding bind(@NonNull View view) {
        // id always holds the ID of the latest lookup, so after a break it names the missing view.
        // Lookups run in field order and stop at the first null, so only the first missing ID is
        // reported.
        int id;
        missingId: {
            id = R.id.cl_attach_file_thumbnail_header;
            ConstraintLayout clAttachFileThumbnailHeader = ViewBindings.findChildViewById(view, id);
            if (clAttachFileThumbnailHeader == null) {
                break missingId;
            }

            id = R.id.iv_attach_file_thumbnail_back;
            ImageView ivAttachFileThumbnailBack = ViewBindings.findChildViewById(view, id);
            if (ivAttachFileThumbnailBack == null) {
                break missingId;
            }

            id = R.id.iv_uri_thumbnail;
            ImageView ivUriThumbnail = ViewBindings.findChildViewById(view, id);
            if (ivUriThumbnail == null) {
                break missingId;
            }

            // The cast throws ClassCastException if view is not a ConstraintLayout. That check
            // comes only after every child lookup has succeeded.
            return new ActivityAttachFileThumbnailActivtyBinding((ConstraintLayout) view,
                    clAttachFileThumbnailHeader, ivAttachFileThumbnailBack, ivUriThumbnail);
        }
        // getResourceName gives a name of the form package:id/entry, so the message names the view
        // instead of showing a bare integer.
        String missingId = view.getResources().getResourceName(id);
        // NullPointerException을 발생시켜 누락된 ID를 명확히 알립니다.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
