package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

/**
 * {@link R.layout#activity_campaign_detail} 레이아웃 파일에 대한 데이터 바인딩 클래스입니다.
 * 이 클래스는 XML 레이아웃의 뷰들에 대한 직접 참조를 제공합니다.
 *
 * <p>주요 뷰 항목:</p>
 * <ul>
 *     <li><b>svDetailCampaign</b> : 스크롤 가능한 캠페인 상세 정보 컨테이너.</li>
 *     <li><b>clDetailMainContainer</b> : 상세 메인 컨테이너.</li>
 *     <li><b>clCtaContainer</b> : 캠페인 참여(CTA) 버튼 컨테이너.</li>
 *     <li><b>tvDescriptionDetail</b> : 캠페인 상세 설명 텍스트 뷰.</li>
 *     <li><b>tvPointGuide</b> : 포인트 안내 텍스트 뷰.</li>
 *     <li>재사용 뷰: <b>layoutCampaignDetailCard</b>, <b>layoutCampaignDetailList</b>, <b>layoutOfferwallLoading</b>.</li>
 * </ul>
 *
 * @see R.layout#activity_campaign_detail
 */
public final class ActivityCampaignDetailBinding implements ViewBinding {

    // 바인딩 클래스가 관리하는 루트 뷰입니다.
    @NonNull
    private final ConstraintLayout rootView;

    // XML 레이아웃에 정의된 각 뷰에 대한 public 참조
    @NonNull
    public final ConstraintLayout clCtaContainer; // 캠페인 참여 버튼 컨테이너
    @NonNull
    public final ConstraintLayout clDetailCampaignContainer; // 전체 컨테이너 (rootView와 동일)
    @NonNull
    public final ConstraintLayout clDetailMainContainer; // 상세 메인 컨테이너
    @NonNull
    public final ConstraintLayout clDetailTitle; // 상단 타이틀 바
    @NonNull
    public final ConstraintLayout clSlContainer;
    @NonNull
    public final ImageView ivSimpleDetailClose; // 상세 화면 닫기 버튼
    // 재사용되는 레이아웃들을 include 태그로 포함
    @NonNull
    public final LayoutDetailCardBinding layoutCampaignDetailCard; // 상세 카드 레이아웃
    @NonNull
    public final LayoutDetailListBinding layoutCampaignDetailList; // 상세 리스트 레이아웃
    @NonNull
    public final LoadingProgressBinding layoutOfferwallLoading; // 로딩 인디케이터
    @NonNull
    public final NestedScrollView svDetailCampaign; // 스크롤 가능한 컨텐츠 영역
    @NonNull
    public final TextView tvCta; // 캠페인 참여 버튼 텍스트
    @NonNull
    public final TextView tvDescriptionDetail; // 캠페인 상세 설명 텍스트
    @NonNull
    public final TextView tvDetailTitle; // 상세 화면 타이틀 텍스트
    @NonNull
    public final TextView tvPointGuide; // 포인트 안내 텍스트
    @NonNull
    public final View vBottomBlur; // 하단 Blur 처리용 뷰
    @NonNull
    public final View view3;

    /**
     * ActivityCampaignDetailBinding 클래스의 private 생성자입니다.
     * 외부에서는 inflate, bind, 또는 inflate(LayoutInflater, ViewGroup, boolean)을 통해서만 생성됩니다.
     */
    private ActivityCampaignDetailBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout clCtaContainer, @NonNull ConstraintLayout clDetailCampaignContainer,
                                          @NonNull ConstraintLayout clDetailMainContainer, @NonNull ConstraintLayout clDetailTitle,
                                          @NonNull ConstraintLayout clSlContainer, @NonNull ImageView ivSimpleDetailClose,
                                          @NonNull LayoutDetailCardBinding layoutCampaignDetailCard,
                                          @NonNull LayoutDetailListBinding layoutCampaignDetailList,
                                          @NonNull LoadingProgressBinding layoutOfferwallLoading,
                                          @NonNull NestedScrollView svDetailCampaign, @NonNull TextView tvCta,
                                          @NonNull TextView tvDescriptionDetail, @NonNull TextView tvDetailTitle,
                                          @NonNull TextView tvPointGuide, @NonNull View vBottomBlur,
                                          @NonNull View view3) {
        // rootView and clDetailCampaignContainer are the same object, because bind passes the cast
        // root for both. Changing one changes the other.
        this.rootView = rootView;
        this.clCtaContainer = clCtaContainer;
        this.clDetailCampaignContainer = clDetailCampaignContainer;
        this.clDetailMainContainer = clDetailMainContainer;
        this.clDetailTitle = clDetailTitle;
        this.clSlContainer = clSlContainer;
        this.ivSimpleDetailClose = ivSimpleDetailClose;
        this.layoutCampaignDetailCard = layoutCampaignDetailCard;
        this.layoutCampaignDetailList = layoutCampaignDetailList;
        this.layoutOfferwallLoading = layoutOfferwallLoading;
        this.svDetailCampaign = svDetailCampaign;
        this.tvCta = tvCta;
        this.tvDescriptionDetail = tvDescriptionDetail;
        this.tvDetailTitle = tvDetailTitle;
        this.tvPointGuide = tvPointGuide;
        this.vBottomBlur = vBottomBlur;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // --- 정적 팩토리 메서드 ---

    /**
     * 새 ActivityCampaignDetailBinding 인스턴스를 생성합니다.
     * `activity_campaign_detail.xml` 레이아웃을 inflate합니다.
     * 부모 뷰에 부착하지 않습니다.
     *
     * @param inflater 레이아웃을 inflate하는 데 사용될 LayoutInflater.
     * @return 생성된 ActivityCampaignDetailBinding 인스턴스.
     */
    @NonNull
    public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * 새 ActivityCampaignDetailBinding 인스턴스를 생성합니다.
     * `activity_campaign_detail.xml` 레이아웃을 inflate합니다.
     *
     * @param inflater  레이아웃을 inflate하는 데 사용될 LayoutInflater.
     * @param parent    생성된 레이아웃이 부착될 부모 ViewGroup.
     * @param attachToParent  부모 ViewGroup에 레이아웃을 부착할지 여부입니다.
     * @return 생성된 ActivityCampaignDetailBinding 인스턴스.
     */
    @NonNull
    public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to inflate. With true, inflate would return the
        // parent, and bind would then search from the wrong root.
        View root = inflater.inflate(R.layout.activity_campaign_detail, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 지정된 뷰를 기반으로 ActivityCampaignDetailBinding 인스턴스를 생성합니다.
     * 이 메서드는 일반적으로 이미 레이아웃이 inflate된 뷰를 전달받았을 때 사용됩니다.
     *
     * @param rootView 바인딩할 최상위 뷰 ({@link R.layout#activity_campaign_detail} 루트).
     * @return 생성된 ActivityCampaignDetailBinding 인스턴스.
     * @throws NullPointerException 필요한 뷰 ID를 찾을 수 없는 경우 발생합니다.
     */
    @NonNull
    public static ActivityCampaignDetailBinding bind(@NonNull View rootView) {
        // After a break, id still holds the ID of the lookup that failed. Only the first missing
        // view in this order is reported, even if several are absent.
        int id;
        missingId: {
            id = R.id.cl_cta_container;
            // If this lookup succeeds, the root is cast to ConstraintLayout next. A root of any
            // other type therefore fails with ClassCastException before the remaining IDs are
            // checked, and it is never reported as a missing ID.
            ConstraintLayout clCtaContainer = ViewBindings.findChildViewById(rootView, id);
            if (clCtaContainer == null) {
                break missingId;
            }

            // 루트 뷰 자체가 clDetailCampaignContainer로 사용됩니다.
            ConstraintLayout clDetailCampaignContainer = (ConstraintLayout) rootView;

            id = R.id.cl_detail_main_container;
            ConstraintLayout clDetailMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (clDetailMainContainer == null) {
                break missingId;
            }

            id = R.id.cl_detail_title;
            ConstraintLayout clDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (clDetailTitle == null) {
                break missingId;
            }

            id = R.id.cl_sl_container;
            ConstraintLayout clSlContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSlContainer == null) {
                break missingId;
            }

            id = R.id.iv_simple_detail_close;
            ImageView ivSimpleDetailClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSimpleDetailClose == null) {
                break missingId;
            }

            id = R.id.layout_campaign_detail_card;
            View layoutCampaignDetailCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCampaignDetailCard == null) {
                break missingId;
            }
            // The view found under the include ID is passed whole to LayoutDetailCardBinding.bind,
            // so the include must carry this ID. The null check above means the nested bind never
            // receives null.
            LayoutDetailCardBinding binding_layoutCampaignDetailCard = LayoutDetailCardBinding.bind(layoutCampaignDetailCard);

            id = R.id.layout_campaign_detail_list;
            View layoutCampaignDetailList = ViewBindings.findChildViewById(rootView, id);
            if (layoutCampaignDetailList == null) {
                break missingId;
            }
            // Same pattern as the card: the nested binding is built only from a non-null view
            // found under the include ID.
            LayoutDetailListBinding binding_layoutCampaignDetailList = LayoutDetailListBinding.bind(layoutCampaignDetailList);

            id = R.id.layout_offerwall_loading;
            View layoutOfferwallLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutOfferwallLoading == null) {
                break missingId;
            }
            // The loading indicator is required like every other view. A layout without this
            // include cannot be bound at all.
            LoadingProgressBinding binding_layoutOfferwallLoading = LoadingProgressBinding.bind(layoutOfferwallLoading);

            id = R.id.sv_detail_campaign;
            NestedScrollView svDetailCampaign = ViewBindings.findChildViewById(rootView, id);
            if (svDetailCampaign == null) {
                break missingId;
            }

            id = R.id.tv_cta;
            TextView tvCta = ViewBindings.findChildViewById(rootView, id);
            if (tvCta == null) {
                break missingId;
            }

            id = R.id.tv_description_detail;
            TextView tvDescriptionDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionDetail == null) {
                break missingId;
            }

            id = R.id.tv_detail_title;
            TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_point_guide;
            TextView tvPointGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvPointGuide == null) {
                break missingId;
            }

            id = R.id.v_bottom_blur;
            View vBottomBlur = ViewBindings.findChildViewById(rootView, id);
            if (vBottomBlur == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the constructor means all 15 looked-up views were
            // found.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The constructor takes 17 arguments: the root, the root again as
            // clDetailCampaignContainer, and the 15 looked-up views or their nested bindings.
            return new ActivityCampaignDetailBinding((ConstraintLayout) rootView, clCtaContainer,
                    clDetailCampaignContainer, clDetailMainContainer, clDetailTitle, clSlContainer, ivSimpleDetailClose,
                    binding_layoutCampaignDetailCard, binding_layoutCampaignDetailList, binding_layoutOfferwallLoading, svDetailCampaign,
                    tvCta, tvDescriptionDetail, tvDetailTitle, tvPointGuide, vBottomBlur,
                    view3);
        }
        // Builds a message of the form "Missing required view with ID: package:id/entry" for the
        // ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException을 발생시켜 누락된 ID를 명확히 알립니다.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
