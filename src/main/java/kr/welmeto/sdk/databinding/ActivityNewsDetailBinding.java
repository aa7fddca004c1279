package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;
import kr.welmeto.sdk.core.ui.webview.CustomWebView;

/**
 * {@link R.layout#activity_news_detail} 레이아웃 파일에 대한 데이터 바인딩 클래스입니다.
 * 이 클래스는 XML 레이아웃의 뷰들에 대한 직접 참조를 제공합니다.
 *
 * <p>주요 뷰 항목:</p>
 * <ul>
 *     <li><b>clDetailHeader</b> : 상단 헤더 컨테이너.</li>
 *     <li><b>ivDetailClose</b> : 상세 화면을 닫는 버튼.</li>
 *     <li><b>pgPointReceiveState</b> : 포인트 적립 상태를 나타내는 원형 프로그레스 인디케이터.</li>
 *     <li><b>wvDetail</b> : 뉴스 상세 내용을 표시하는 WebView.</li>
 *     <li><b>tvProgressPercent</b> : 진행률(%) 텍스트 뷰.</li>
 *     <li><b>tvNewsWriting</b> : 뉴스 텍스트 뷰.</li>
 * </ul>
 *
 * @see R.layout#activity_news_detail
 */
public final class ActivityNewsDetailBinding implements ViewBinding {

    // 바인딩 클래스가 관리하는 루트 뷰입니다. (이 레이아웃의 최상위 요소)
    @NonNull
    private final ConstraintLayout rootView;

    /** 상단 헤더 컨테이너 */
    @NonNull
    public final ConstraintLayout clDetailHeader;

    /** 상세 화면 닫기 버튼 */
    @NonNull
    public final ImageView ivDetailClose;

    /** 포인트 적립 상태를 나타내는 원형 프로그레스 인디케이터 */
    @NonNull
    public final CircularProgressIndicator pgPointReceiveState;

    /** 뉴스 텍스트 뷰 */
    @NonNull
    public final TextView tvNewsWriting;

    /** 진행률(%) 텍스트 뷰 */
    @NonNull
    public final TextView tvProgressPercent;

    /** 뉴스 상세 내용을 표시하는 WebView */
    @NonNull
    public final CustomWebView wvDetail;

    /**
     * ActivityNewsDetailBinding 클래스의 private 생성자입니다.
     * 외부에서는 inflate, bind, 또는 inflate(LayoutInflater, ViewGroup, boolean)을 통해서만 생성됩니다.
     */
    private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDetailHeader,
                                      @NonNull ImageView ivDetailClose,
                                      @NonNull CircularProgressIndicator pgPointReceiveState, @NonNull TextView tvNewsWriting,
                                      @NonNull TextView tvProgressPercent, @NonNull CustomWebView wvDetail) {
        // bind null-checks every one of these before calling this constructor, so the @NonNull
        // fields hold.
        this.rootView = rootView;
        this.clDetailHeader = clDetailHeader;
        this.ivDetailClose = ivDetailClose;
        this.pgPointReceiveState = pgPointReceiveState;
        this.tvNewsWriting = tvNewsWriting;
        this.tvProgressPercent = tvProgressPercent;
        this.wvDetail = wvDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // --- 정적 팩토리 메서드 ---

    /**
     * 새 ActivityNewsDetailBinding 인스턴스를 생성합니다.
     * `activity_news_detail.xml` 레이아웃을 inflate합니다.
     * 부모 뷰에 부착하지 않습니다.
     *
     * @param inflater 레이아웃을 inflate하는 데 사용될 LayoutInflater.
     * @return 생성된 ActivityNewsDetailBinding 인스턴스.
     */
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The root's layout_* attributes then get no
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * 새 ActivityNewsDetailBinding 인스턴스를 생성합니다.
     * `activity_news_detail.xml` 레이아웃을 inflate합니다.
     *
     * @param inflater  레이아웃을 inflate하는 데 사용될 LayoutInflater.
     * @param parent    생성된 레이아웃이 부착될 부모 ViewGroup.
     * @param attachToParent  부모 ViewGroup에 레이아웃을 부착할지 여부입니다.
     * @return 생성된 ActivityNewsDetailBinding 인스턴스.
     */
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // This passes false even when attaching, because inflate with true returns the parent
        // rather than this layout's root.
        View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 지정된 뷰를 기반으로 ActivityNewsDetailBinding 인스턴스를 생성합니다.
     * 이 메서드는 일반적으로 이미 레이아웃이 inflate된 뷰를 전달받았을 때 사용됩니다.
     *
     * @param rootView 바인딩할 최상위 뷰 ({@link R.layout#activity_news_detail} 루트).
     * @return 생성된 ActivityNewsDetailBinding 인스턴스.
     * @throws NullPointerException 필요한 뷰 ID를 찾을 수 없는 경우 발생합니다.
     */
    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on a break it identifies the missing view.
        // Lookups stop at the first null, and only that ID appears in the exception.
        int id;
        missingId: {
            id = R.id.cl_detail_header;
            ConstraintLayout clDetailHeader = ViewBindings.findChildViewById(rootView, id);
            if (clDetailHeader == null) {
                break missingId;
            }

            id = R.id.iv_detail_close;
            ImageView ivDetailClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailClose == null) {
                break missingId;
            }

            id = R.id.pg_point_receive_state;
            CircularProgressIndicator pgPointReceiveState = ViewBindings.findChildViewById(rootView, id);
            if (pgPointReceiveState == null) {
                break missingId;
            }

            id = R.id.tv_news_writing;
            TextView tvNewsWriting = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsWriting == null) {
                break missingId;
            }

            id = R.id.tv_progress_percent;
            TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressPercent == null) {
                break missingId;
            }

            id = R.id.wv_detail;
            CustomWebView wvDetail = ViewBindings.findChildViewById(rootView, id);
            if (wvDetail == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException instead of a missing-ID error.
            return new ActivityNewsDetailBinding((ConstraintLayout) rootView, clDetailHeader, ivDetailClose,
                    pgPointReceiveState, tvNewsWriting, tvProgressPercent, wvDetail);
        }
        // The resource name, not the raw integer, goes into the message, so a failure names the
        // missing ID directly.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException을 발생시켜 누락된 ID를 명확히 알립니다.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
