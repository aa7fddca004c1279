package kr.welmeto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.welmeto.sdk.R;

/**
 * {@link R.layout#activity_offer_wall} 레이아웃 파일에 대한 데이터 바인딩 클래스입니다.
 * 이 클래스는 XML 레이아웃의 뷰들에 대한 직접 참조를 제공합니다.
 *
 * <p>주요 뷰 항목:</p>
 * <ul>
 *     <li><b>clHeader</b> : 닫기 버튼과 타이틀 바.</li>
 *     <li><b>abContainerBanner</b> : 상단 배너 영역을 감싸는 앱바 레이아웃.</li>
 *     <li><b>tlTabs</b> : 캠페인 카테고리를 나누는 탭 레이아웃.</li>
 *     <li><b>vpTopCampaigns</b> : 상단 캠페인을 담는 스와이프 가능한 ViewPager.</li>
 *     <li><b>vpCampaignContainer</b> : 캠페인 리스트를 담는 스와이프 가능한 ViewPager.</li>
 *     <li><b>clLoading</b> : 로딩 인디케이터 컨테이너.</li>
 * </ul>
 *
 * @see R.layout#activity_offer_wall
 */
public final class ActivityOfferWallBinding implements ViewBinding {

    // 바인딩 클래스가 관리하는 루트 뷰입니다.
    @NonNull
    private final ConstraintLayout rootView;

    // XML 레이아웃에 정의된 각 뷰에 대한 public 참조
    @NonNull
    public final AppBarLayout abContainerBanner; // 상단 캠페인 배너를 포함하는 앱바
    @NonNull
    public final ConstraintLayout clDefaultBannerContainer; // 기본 배너 컨테이너
    @NonNull
    public final ConstraintLayout clHeader; // 상단 타이틀 및 닫기 버튼 바
    @NonNull
    public final ConstraintLayout clLoading; // 로딩 인디케이터 컨테이너
    @NonNull
    public final ConstraintLayout clTopCampaignsContainer; // 상단 캠페인(ViewPager)을 포함하는 컨테이너
    @NonNull
    public final CollapsingToolbarLayout coll; // 앱바 접힘 처리
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView ivClose; // 닫기 버튼
    @NonNull
    public final ImageView ivDefaultBanner; // 기본 배너 이미지
    @NonNull
    public final ImageView ivService; // 서비스 아이콘
    @NonNull
    public final TabLayout tlTabs; // 캠페인 카테고리를 나누는 탭 레이아웃
    @NonNull
    public final TextView tvCampaginPage; // 캠페인 페이지 인디케이터 텍스트
    @NonNull
    public final TextView tvOfferwallTitle; // 오퍼월 페이지 타이틀 텍스트
    @NonNull
    public final ViewPager2 vpCampaignContainer; // 캠페인 리스트를 담는 ViewPager
    @NonNull
    public final ViewPager2 vpTopCampaigns; // 상단 캠페인을 담는 ViewPager

    /**
     * ActivityOfferWallBinding 클래스의 private 생성자입니다.
     * 외부에서는 inflate, bind, 또는 inflate(LayoutInflater, ViewGroup, boolean)을 통해서만 생성됩니다.
     */
    private ActivityOfferWallBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppBarLayout abContainerBanner,
                                     @NonNull ConstraintLayout clDefaultBannerContainer,
                                     @NonNull ConstraintLayout clHeader,
                                     @NonNull ConstraintLayout clLoading,
                                     @NonNull ConstraintLayout clTopCampaignsContainer,
                                     @NonNull CollapsingToolbarLayout coll,
                                     @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivClose,
                                     @NonNull ImageView ivDefaultBanner, @NonNull ImageView ivService,
                                     @NonNull TabLayout tlTabs, @NonNull TextView tvCampaginPage,
                                     @NonNull TextView tvOfferwallTitle, @NonNull ViewPager2 vpCampaignContainer,
                                     @NonNull ViewPager2 vpTopCampaigns) {
        // All fifteen child arguments have passed a null check in bind before reaching this
        // constructor.
        this.rootView = rootView;
        this.abContainerBanner = abContainerBanner;
        this.clDefaultBannerContainer = clDefaultBannerContainer;
        this.clHeader = clHeader;
        this.clLoading = clLoading;
        this.clTopCampaignsContainer = clTopCampaignsContainer;
        this.coll = coll;
        this.coordinatorLayout = coordinatorLayout;
        this.ivClose = ivClose;
        this.ivDefaultBanner = ivDefaultBanner;
        this.ivService = ivService;
        this.tlTabs = tlTabs;
        this.tvCampaginPage = tvCampaginPage;
        this.tvOfferwallTitle = tvOfferwallTitle;
        this.vpCampaignContainer = vpCampaignContainer;
        this.vpTopCampaigns = vpTopCampaigns;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // --- 정적 팩토리 메서드 ---

    /**
     * 새 ActivityOfferWallBinding 인스턴스를 생성합니다.
     * `activity_offer_wall.xml` 레이아웃을 inflate합니다.
     * 부모 뷰에 부착하지 않습니다.
     *
     * @param inflater 레이아웃을 inflate하는 데 사용될 LayoutInflater.
     * @return 생성된 ActivityOfferWallBinding 인스턴스.
     */
    @NonNull
    public static ActivityOfferWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach. The inflated root carries no LayoutParams derived from
        // a parent.
        return inflate(inflater, null, false);
    }

    /**
     * 새 ActivityOfferWallBinding 인스턴스를 생성합니다.
     * `activity_offer_wall.xml` 레이아웃을 inflate합니다.
     *
     * @param inflater  레이아웃을 inflate하는 데 사용될 LayoutInflater.
     * @param parent    생성된 레이아웃이 부착될 부모 ViewGroup.
     * @param attachToParent  부모 ViewGroup에 레이아웃을 부착할지 여부입니다.
     * @return 생성된 ActivityOfferWallBinding 인스턴스.
     */
    @NonNull
    public static ActivityOfferWallBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than through inflate. With true, inflate returns
        // the parent, and bind needs the inflated root.
        View root = inflater.inflate(R.layout.activity_offer_wall, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false. Otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 지정된 뷰를 기반으로 ActivityOfferWallBinding 인스턴스를 생성합니다.
     * 이 메서드는 일반적으로 이미 레이아웃이 inflate된 뷰를 전달받았을 때 사용됩니다.
     *
     * @param rootView 바인딩할 최상위 뷰 ({@link R.layout#activity_offer_wall} 루트).
     * @return 생성된 ActivityOfferWallBinding 인스턴스.
     * @throws NullPointerException 필요한 뷰 ID를 찾을 수 없는 경우 발생합니다.
     */
    @NonNull
    public static ActivityOfferWallBinding bind(@NonNull View rootView) {
        // The lookup order decides which ID is reported when several are missing, because the
        // first null breaks out of the block. id keeps the failing ID for the message.
        int id;
        missingId: {
            id = R.id.ab_container_banner;
            AppBarLayout abContainerBanner = ViewBindings.findChildViewById(rootView, id);
            if (abContainerBanner == null) {
                break missingId;
            }

            id = R.id.cl_default_banner_container;
            ConstraintLayout clDefaultBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (clDefaultBannerContainer == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.cl_loading;
            ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }

            id = R.id.cl_top_campaigns_container;
            ConstraintLayout clTopCampaignsContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTopCampaignsContainer == null) {
                break missingId;
            }

            id = R.id.coll;
            CollapsingToolbarLayout coll = ViewBindings.findChildViewById(rootView, id);
            if (coll == null) {
                break missingId;
            }

            // The CoordinatorLayout is a descendant found by its ID, not the root. The root itself
            // is cast to ConstraintLayout at the end.
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_default_banner;
            ImageView ivDefaultBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultBanner == null) {
                break missingId;
            }

            id = R.id.iv_service;
            ImageView ivService = ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.tl_tabs;
            TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.tv_campagin_page;
            TextView tvCampaginPage = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaginPage == null) {
                break missingId;
            }

            id = R.id.tv_offerwall_title;
            TextView tvOfferwallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferwallTitle == null) {
                break missingId;
            }

            id = R.id.vp_campaign_container;
            ViewPager2 vpCampaignContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpCampaignContainer == null) {
                break missingId;
            }

            // This is the last lookup. Adding a required view means adding a lookup with its own
            // null check, a field, and a constructor argument.
            id = R.id.vp_top_campaigns;
            ViewPager2 vpTopCampaigns = ViewBindings.findChildViewById(rootView, id);
            if (vpTopCampaigns == null) {
                break missingId;
            }

            // Reached only when all 15 lookups are non-null. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout, and only after every ID
            // has been found.
            return new ActivityOfferWallBinding((ConstraintLayout) rootView, abContainerBanner,
                    clDefaultBannerContainer, clHeader, clLoading,
                    clTopCampaignsContainer, coll, coordinatorLayout, ivClose,
                    ivDefaultBanner, ivService, tlTabs, tvCampaginPage,
                    tvOfferwallTitle, vpCampaignContainer, vpTopCampaigns);
        }
        // The message ends with the name of the ID that failed, of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException을 발생시켜 누락된 ID를 명확히 알립니다.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
