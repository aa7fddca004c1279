package kr.welmeto.sdk;

public final class R {

    private R() {}

    public static final class color {

        private color() {}

        public static final int black = 0x7f060042;

        public static final int brand_color = 0x7f060043;

        public static final int gray = 0x7f06009e;

        public static final int light_gray = 0x7f0600a1;

        public static final int white = 0x7f0602d2;
    }

    public static final class dimen {

        private dimen() {}

        public static final int corner_radius_10 = 0x7f07009a;

        public static final int corner_radius_12 = 0x7f07009b;

        public static final int corner_radius_14 = 0x7f07009c;

        public static final int corner_radius_16 = 0x7f07009d;

        public static final int corner_radius_20 = 0x7f07009e;

        public static final int corner_radius_4 = 0x7f07009f;

        public static final int corner_radius_6 = 0x7f0700a0;

        public static final int corner_radius_8 = 0x7f0700a1;

        public static final int corner_radius_full = 0x7f0700a2;

        public static final int divider_height = 0x7f0700d7;

        public static final int elevation_large = 0x7f0700d8;

        public static final int elevation_medium = 0x7f0700d9;

        public static final int elevation_small = 0x7f0700da;

        public static final int elevation_x_small = 0x7f0700db;

        public static final int size_1 = 0x7f070306;

        public static final int size_20 = 0x7f070307;

        public static final int size_22 = 0x7f070308;

        public static final int size_24 = 0x7f070309;

        public static final int size_26 = 0x7f07030a;

        public static final int size_28 = 0x7f07030b;

        public static final int size_30 = 0x7f07030c;

        public static final int size_32 = 0x7f07030d;

        public static final int size_34 = 0x7f07030e;

        public static final int size_36 = 0x7f07030f;

        public static final int size_42 = 0x7f070310;

        public static final int size_44 = 0x7f070311;

        public static final int size_54 = 0x7f070312;

        public static final int size_6 = 0x7f070313;

        public static final int size_60 = 0x7f070314;

        public static final int size_80 = 0x7f070315;

        public static final int size_90 = 0x7f070316;

        public static final int spacing_1 = 0x7f070317;

        public static final int spacing_10 = 0x7f070318;

        public static final int spacing_12 = 0x7f070319;

        public static final int spacing_14 = 0x7f07031a;

        public static final int spacing_16 = 0x7f07031b;

        public static final int spacing_18 = 0x7f07031c;

        public static final int spacing_2 = 0x7f07031d;

        public static final int spacing_20 = 0x7f07031e;

        public static final int spacing_22 = 0x7f07031f;

        public static final int spacing_24 = 0x7f070320;

        public static final int spacing_28 = 0x7f070321;

        public static final int spacing_30 = 0x7f070322;

        public static final int spacing_32 = 0x7f070323;

        public static final int spacing_4 = 0x7f070324;

        public static final int spacing_54 = 0x7f070325;

        public static final int spacing_6 = 0x7f070326;

        public static final int spacing_8 = 0x7f070327;

        public static final int stroke_width_medium = 0x7f070328;

        public static final int stroke_width_thin = 0x7f070329;

        public static final int text_size_10 = 0x7f07032f;

        public static final int text_size_12 = 0x7f070330;

        public static final int text_size_14 = 0x7f070331;

        public static final int text_size_16 = 0x7f070332;

        public static final int text_size_18 = 0x7f070333;

        public static final int text_size_20 = 0x7f070334;

        public static final int text_size_24 = 0x7f070335;
    }

    public static final class drawable {

        private drawable() {}

        public static final int background_failure_header_12dp = 0x7f08010c;

        public static final int background_opacity_stroke_1dp = 0x7f08010d;

        public static final int background_opacity_stroke_radius_8dp = 0x7f08010e;

        public static final int background_oval = 0x7f08010f;

        public static final int background_radius_20dp = 0x7f080110;

        public static final int background_sub_category_seleceted = 0x7f080111;

        public static final int background_sub_category_un_seleceted = 0x7f080112;

        public static final int background_sub_category_white_un_selected = 0x7f080113;

        public static final int background_white_radius_10_dp = 0x7f080114;

        public static final int background_white_radius_14_dp = 0x7f080115;

        public static final int background_white_radius_4_dp = 0x7f080116;

        public static final int background_white_radius_8_dp = 0x7f080117;

        public static final int background_white_radius_8dp_right = 0x7f080118;

        public static final int background_white_radius_bottom_8dp = 0x7f080119;

        public static final int background_white_radius_left_8_dp = 0x7f08011a;

        public static final int background_white_radius_top_8_dp = 0x7f08011b;

        public static final int background_white_stoke_radius_8_dp = 0x7f08011c;

        public static final int background_white_stroke_error_radius_8dp = 0x7f08011d;

        public static final int badge_accumulation = 0x7f08011e;

        public static final int badge_participation = 0x7f08011f;

        public static final int baseline_arrow_back_24 = 0x7f080120;

        public static final int baseline_cached_24 = 0x7f080121;

        public static final int baseline_menu_24 = 0x7f080122;

        public static final int dataset = 0x7f080155;

        public static final int default_sort = 0x7f080156;

        public static final int dialogs = 0x7f08015c;

        public static final int ic_add_attach = 0x7f08015f;

        public static final int ic_add_camera = 0x7f080160;

        public static final int ic_arrow_down = 0x7f080162;

        public static final int ic_arrow_top = 0x7f080163;

        public static final int ic_attach_add = 0x7f080164;

        public static final int ic_attach_camera = 0x7f080165;

        public static final int ic_attach_remove = 0x7f080166;

        public static final int ic_check = 0x7f080167;

        public static final int ic_close = 0x7f08016a;

        public static final int ic_filter = 0x7f08016b;

        public static final int ic_launcher_background = 0x7f08016d;

        public static final int ic_launcher_foreground = 0x7f08016e;

        public static final int ic_share = 0x7f08017a;

        public static final int ic_support_agent = 0x7f08017b;

        public static final int ic_white_close_24 = 0x7f08017c;

        public static final int info = 0x7f08017d;

        public static final int list_alt = 0x7f08017e;

        public static final int welmeto_card_default = 0x7f0801c8;

        public static final int welmeto_icon_default = 0x7f0801c9;

        public static final int sort_default = 0x7f0801ca;

        public static final int sort_down = 0x7f0801cb;

        public static final int sort_up = 0x7f0801cc;
    }

    public static final class id {

        private id() {}

        public static final int ab_container_banner = 0x7f0a000e;

        public static final int cb_privacy = 0x7f0a00ba;

        public static final int cl_accumulation_container = 0x7f0a00c6;

        public static final int cl_attach_container = 0x7f0a00c7;

        public static final int cl_attach_file_thumbnail_header = 0x7f0a00c8;

        public static final int cl_attach_register_container = 0x7f0a00c9;

        public static final int cl_base_loading = 0x7f0a00ca;

        public static final int cl_bottom_container2 = 0x7f0a00cb;

        public static final int cl_campaign_filter_container = 0x7f0a00cc;

        public static final int cl_campaign_inquiry_container = 0x7f0a00cd;

        public static final int cl_checkbox_container = 0x7f0a00ce;

        public static final int cl_cta_container = 0x7f0a00cf;

        public static final int cl_default_attach_container = 0x7f0a00d0;

        public static final int cl_default_banner_container = 0x7f0a00d1;

        public static final int cl_detail_campaign_container = 0x7f0a00d2;

        public static final int cl_detail_header = 0x7f0a00d3;

        public static final int cl_detail_main_container = 0x7f0a00d4;

        public static final int cl_detail_title = 0x7f0a00d5;

        public static final int cl_fab = 0x7f0a00d6;

        public static final int cl_filter_container = 0x7f0a00d7;

        public static final int cl_header = 0x7f0a00d8;

        public static final int cl_inquiry_container = 0x7f0a00d9;

        public static final int cl_loading = 0x7f0a00da;

        public static final int cl_participation_container = 0x7f0a00db;

        public static final int cl_select_campaign_container = 0x7f0a00dc;

        public static final int cl_service_container = 0x7f0a00dd;

        public static final int cl_service_header = 0x7f0a00de;

        public static final int cl_sl_container = 0x7f0a00df;

        public static final int cl_sort_type = 0x7f0a00e0;

        public static final int cl_top_bar = 0x7f0a00e1;

        public static final int cl_top_campaigns_container = 0x7f0a00e2;

        public static final int coll = 0x7f0a00e8;

        public static final int constraintLayout2 = 0x7f0a00f8;

        public static final int coordinatorLayout = 0x7f0a00ff;

        public static final int cv_card_type = 0x7f0a0107;

        public static final int cv_icon_type = 0x7f0a0108;

        public static final int cv_list_type = 0x7f0a0109;

        public static final int et_inquiry_content = 0x7f0a0137;

        public static final int et_inquiry_email = 0x7f0a0138;

        public static final int et_inquiry_name = 0x7f0a0139;

        public static final int et_inquiry_phone = 0x7f0a013a;

        public static final int iv_attach_camera = 0x7f0a017c;

        public static final int iv_attach_file_thumbnail = 0x7f0a017d;

        public static final int iv_attach_file_thumbnail_back = 0x7f0a017e;

        public static final int iv_campaign_detail_icon_thumb = 0x7f0a017f;

        public static final int iv_campaign_detail_thumb = 0x7f0a0180;

        public static final int iv_campaign_inquiry_bottom_sheet_close = 0x7f0a0181;

        public static final int iv_card_news_thumbnail = 0x7f0a0182;

        public static final int iv_card_thumbnail = 0x7f0a0183;

        public static final int iv_close = 0x7f0a0184;

        public static final int iv_default_banner = 0x7f0a0185;

        public static final int iv_detail_card_thumbnail = 0x7f0a0186;

        public static final int iv_detail_close = 0x7f0a0187;

        public static final int iv_detail_list_thumbnail = 0x7f0a0188;

        public static final int iv_filter = 0x7f0a0189;

        public static final int iv_icon_news_thumbnail = 0x7f0a018a;

        public static final int iv_icon_thumbnail = 0x7f0a018b;

        public static final int iv_list_news_thumbnail = 0x7f0a018c;

        public static final int iv_list_thumbnail = 0x7f0a018d;

        public static final int iv_remove_attach_file = 0x7f0a018e;

        public static final int iv_service = 0x7f0a018f;

        public static final int iv_service_back = 0x7f0a0190;

        public static final int iv_simple_detail_close = 0x7f0a0191;

        public static final int iv_sort = 0x7f0a0192;

        public static final int iv_top_campaign_thumbnail = 0x7f0a0193;

        public static final int iv_ui_type = 0x7f0a0194;

        public static final int iv_uri_thumbnail = 0x7f0a0195;

        public static final int layout_campaign_detail_card = 0x7f0a019b;

        public static final int layout_campaign_detail_list = 0x7f0a019c;

        public static final int layout_offerwall_loading = 0x7f0a019d;

        public static final int layout_re_load = 0x7f0a019e;

        public static final int main = 0x7f0a01aa;

        public static final int pg_campaign_loading = 0x7f0a0218;

        public static final int pg_loading = 0x7f0a0219;

        public static final int pg_point_receive_state = 0x7f0a021a;

        public static final int rv_all = 0x7f0a0233;

        public static final int rv_attach_file = 0x7f0a0234;

        public static final int rv_campaign_inquiry = 0x7f0a0235;

        public static final int rv_service_accumulation = 0x7f0a0236;

        public static final int rv_service_participation = 0x7f0a0237;

        public static final int rv_sort_type = 0x7f0a0238;

        public static final int rv_sub_category = 0x7f0a0239;

        public static final int rv_ui_style = 0x7f0a023a;

        public static final int status_bar = 0x7f0a0285;

        public static final int sv_container = 0x7f0a028e;

        public static final int sv_detail_campaign = 0x7f0a028f;

        public static final int textView = 0x7f0a02a5;

        public static final int textView2 = 0x7f0a02a6;

        public static final int textView3 = 0x7f0a02a7;

        public static final int textView4 = 0x7f0a02a8;

        public static final int textView5 = 0x7f0a02a9;

        public static final int textView6 = 0x7f0a02aa;

        public static final int tl_service_tab = 0x7f0a02b9;

        public static final int tl_tabs = 0x7f0a02ba;

        public static final int tv_accumilation_title = 0x7f0a02c7;

        public static final int tv_all_state = 0x7f0a02c8;

        public static final int tv_apply = 0x7f0a02c9;

        public static final int tv_badge = 0x7f0a02ca;

        public static final int tv_campagin_page = 0x7f0a02cb;

        public static final int tv_campagin_re_load = 0x7f0a02cc;

        public static final int tv_campaign_detail_icon_ad_type = 0x7f0a02cd;

        public static final int tv_campaign_detail_icon_point = 0x7f0a02ce;

        public static final int tv_campaign_detail_icon_title = 0x7f0a02cf;

        public static final int tv_card_point = 0x7f0a02d0;

        public static final int tv_card_point_icon = 0x7f0a02d1;

        public static final int tv_card_title = 0x7f0a02d2;

        public static final int tv_card_title2 = 0x7f0a02d3;

        public static final int tv_card_type = 0x7f0a02d4;

        public static final int tv_card_type2 = 0x7f0a02d5;

        public static final int tv_category_title = 0x7f0a02d6;

        public static final int tv_cta = 0x7f0a02d7;

        public static final int tv_description_detail = 0x7f0a02d8;

        public static final int tv_detail_card_description = 0x7f0a02d9;

        public static final int tv_detail_card_point_and_pnt_unit = 0x7f0a02da;

        public static final int tv_detail_card_title = 0x7f0a02db;

        public static final int tv_detail_card_type_message = 0x7f0a02dc;

        public static final int tv_detail_list_description = 0x7f0a02dd;

        public static final int tv_detail_list_point_and_pnt_unit = 0x7f0a02de;

        public static final int tv_detail_list_title = 0x7f0a02df;

        public static final int tv_detail_list_type_mesage = 0x7f0a02e0;

        public static final int tv_detail_title = 0x7f0a02e1;

        public static final int tv_dialog_reason = 0x7f0a02e2;

        public static final int tv_failure_positive = 0x7f0a02e3;

        public static final int tv_filter = 0x7f0a02e4;

        public static final int tv_icon_point = 0x7f0a02e5;

        public static final int tv_icon_title = 0x7f0a02e6;

        public static final int tv_icon_type = 0x7f0a02e7;

        public static final int tv_input_content = 0x7f0a02e8;

        public static final int tv_input_email = 0x7f0a02e9;

        public static final int tv_input_name = 0x7f0a02ea;

        public static final int tv_input_phone = 0x7f0a02eb;

        public static final int tv_inquiry_campaign = 0x7f0a02ec;

        public static final int tv_inquiry_campaign_title = 0x7f0a02ed;

        public static final int tv_inquiry_content = 0x7f0a02ee;

        public static final int tv_inquiry_email = 0x7f0a02ef;

        public static final int tv_inquiry_name = 0x7f0a02f0;

        public static final int tv_inquiry_phone = 0x7f0a02f1;

        public static final int tv_inquiry_privacy_1 = 0x7f0a02f2;

        public static final int tv_inquiry_privacy_2 = 0x7f0a02f3;

        public static final int tv_inquiry_privacy_3 = 0x7f0a02f4;

        public static final int tv_inquiry_send = 0x7f0a02f5;

        public static final int tv_list_point = 0x7f0a02f6;

        public static final int tv_list_title = 0x7f0a02f7;

        public static final int tv_list_type = 0x7f0a02f8;

        public static final int tv_news_writing = 0x7f0a02f9;

        public static final int tv_offerwall_title = 0x7f0a02fa;

        public static final int tv_participation_title = 0x7f0a02fb;

        public static final int tv_point_guide = 0x7f0a02fc;

        public static final int tv_privacy_description = 0x7f0a02fd;

        public static final int tv_privacy_negative = 0x7f0a02fe;

        public static final int tv_privacy_positive = 0x7f0a02ff;

        public static final int tv_progress_percent = 0x7f0a0300;

        public static final int tv_re_load_title = 0x7f0a0301;

        public static final int tv_register_picture = 0x7f0a0302;

        public static final int tv_register_picture_description = 0x7f0a0303;

        public static final int tv_regsiter_campaign = 0x7f0a0304;

        public static final int tv_service_date = 0x7f0a0305;

        public static final int tv_service_empty_accumulation = 0x7f0a0306;

        public static final int tv_service_empty_participation = 0x7f0a0307;

        public static final int tv_service_name = 0x7f0a0308;

        public static final int tv_service_point = 0x7f0a0309;

        public static final int tv_service_title = 0x7f0a030a;

        public static final int tv_sort_type = 0x7f0a030b;

        public static final int tv_top_pnt_unit = 0x7f0a030c;

        public static final int tv_ui_style = 0x7f0a030d;

        public static final int v_bottom_blur = 0x7f0a0315;

        public static final int view = 0x7f0a0318;

        public static final int view2 = 0x7f0a0319;

        public static final int view3 = 0x7f0a031a;

        public static final int view4 = 0x7f0a031b;

        public static final int view5 = 0x7f0a031c;

        public static final int vp_campaign_container = 0x7f0a0325;

        public static final int vp_service = 0x7f0a0326;

        public static final int vp_top_campaigns = 0x7f0a0327;

        public static final int wv_detail = 0x7f0a0331;
    }

    public static final class layout {

        private layout() {}

        public static final int activity_attach_file_thumbnail_activty = 0x7f0d001c;

        public static final int activity_campaign_detail = 0x7f0d001d;

        public static final int activity_news_detail = 0x7f0d001e;

        public static final int activity_offer_wall = 0x7f0d001f;

        public static final int activity_privacy_policy_consent = 0x7f0d0020;

        public static final int activity_service = 0x7f0d0021;

        public static final int campaign_detail_card = 0x7f0d0032;

        public static final int campaign_detail_icon = 0x7f0d0033;

        public static final int campaign_filter_bottom_sheet = 0x7f0d0034;

        public static final int campaign_inquiry_bottom_sheet = 0x7f0d0035;

        public static final int failure_alert = 0x7f0d004c;

        public static final int fragment_accumulation = 0x7f0d004d;

        public static final int fragment_campaign = 0x7f0d004e;

        public static final int fragment_inquiry = 0x7f0d004f;

        public static final int fragment_participation = 0x7f0d0050;

        public static final int item_top_campaign = 0x7f0d0051;

        public static final int layout_detail_card = 0x7f0d0052;

        public static final int layout_detail_list = 0x7f0d0053;

        public static final int layout_re_load = 0x7f0d0054;

        public static final int loading_progress = 0x7f0d0055;

        public static final int rv_item_attach_file = 0x7f0d00ac;

        public static final int rv_item_card_type = 0x7f0d00ad;

        public static final int rv_item_default_attach = 0x7f0d00ae;

        public static final int rv_item_etc = 0x7f0d00af;

        public static final int rv_item_icon_type = 0x7f0d00b0;

        public static final int rv_item_list_type = 0x7f0d00b1;

        public static final int rv_item_service = 0x7f0d00b2;

        public static final int rv_item_sub_category = 0x7f0d00b3;

        public static final int view_status_bar_custom = 0x7f0d00b8;
    }

    public static final class string {

        private string() {}

        public static final int accumulation_history = 0x7f130043;

        public static final int action_confirm = 0x7f130044;

        public static final int already_participated = 0x7f13007c;

        public static final int already_rewarded = 0x7f13007d;

        public static final int app_name = 0x7f130081;

        public static final int apply = 0x7f13008e;

        public static final int available_point = 0x7f13008f;

        public static final int available_point_all = 0x7f130090;

        public static final int campaign = 0x7f130097;

        public static final int campaign_hint = 0x7f130098;

        public static final int campaign_list_empty = 0x7f130099;

        public static final int card = 0x7f13009a;

        public static final int check_internet = 0x7f13009e;

        public static final int check_network = 0x7f13009f;

        public static final int check_network_state = 0x7f1300a0;

        public static final int customer_support = 0x7f1300d4;

        public static final int default_sort_title = 0x7f1300d6;

        public static final int disagreement_privacy = 0x7f1300d8;

        public static final int email = 0x7f1300d9;

        public static final int email_hint = 0x7f1300da;

        public static final int etc = 0x7f1300dd;

        public static final int filter = 0x7f1300e5;

        public static final int get_point = 0x7f1300e8;

        public static final int google_ad_id = 0x7f1300e9;

        public static final int icon = 0x7f1300ef;

        public static final int input_content = 0x7f1300f1;

        public static final int input_email = 0x7f1300f2;

        public static final int input_name = 0x7f1300f3;

        public static final int input_phone_number = 0x7f1300f4;

        public static final int inquiry = 0x7f1300f5;

        public static final int inquiry_hint = 0x7f1300f6;

        public static final int inquiry_input_error_campaign = 0x7f1300f7;

        public static final int inquiry_input_error_email = 0x7f1300f8;

        public static final int inquiry_input_error_inquiry = 0x7f1300f9;

        public static final int inquiry_input_error_name = 0x7f1300fa;

        public static final int inquiry_input_error_phone = 0x7f1300fb;

        public static final int inquiry_privacy_not_agree = 0x7f1300fc;

        public static final int inquiry_star = 0x7f1300fd;

        public static final int insufficient_balance = 0x7f1300fe;

        public static final int internet_connect_error = 0x7f1300ff;

        public static final int invalid_category_code = 0x7f130100;

        public static final int invalid_image_extension = 0x7f130101;

        public static final int invalid_parameter = 0x7f130102;

        public static final int invalid_url = 0x7f130103;

        public static final int list = 0x7f130105;

        public static final int name = 0x7f130165;

        public static final int name_hint = 0x7f130166;

        public static final int negative = 0x7f13016a;

        public static final int news_invalid_url = 0x7f13016b;

        public static final int news_list_load_error = 0x7f13016c;

        public static final int news_reward = 0x7f13016d;

        public static final int news_reward_success = 0x7f13016e;

        public static final int news_reward_title = 0x7f13016f;

        public static final int no_config = 0x7f130170;

        public static final int no_gaid = 0x7f130171;

        public static final int no_user_id = 0x7f130172;

        public static final int participation_guide = 0x7f13017e;

        public static final int participation_history = 0x7f13017f;

        public static final int phone_hint = 0x7f130185;

        public static final int phone_number = 0x7f130186;

        public static final int welmeto = 0x7f130187;

        public static final int popup_library = 0x7f130188;

        public static final int popup_media_id = 0x7f130189;

        public static final int popup_meta_activity = 0x7f13018a;

        public static final int popup_rooting = 0x7f13018b;

        public static final int popup_sdk_init_error = 0x7f13018c;

        public static final int popup_virtual_device = 0x7f13018d;

        public static final int positive = 0x7f13018e;

        public static final int privacy_agree_title = 0x7f13018f;

        public static final int privacy_agreement_1 = 0x7f130190;

        public static final int privacy_agreement_2 = 0x7f130191;

        public static final int privacy_agreement_3 = 0x7f130192;

        public static final int privacy_agreement_4 = 0x7f130193;

        public static final int privacy_agreement_5 = 0x7f130194;

        public static final int privacy_description1 = 0x7f130195;

        public static final int privacy_description2 = 0x7f130196;

        public static final int privacy_description3 = 0x7f130197;

        public static final int privacy_description4 = 0x7f130198;

        public static final int privacy_url = 0x7f130199;

        public static final int re_load = 0x7f13019b;

        public static final int regex_email_error = 0x7f13019c;

        public static final int regex_phone_error = 0x7f13019d;

        public static final int register_campaign = 0x7f13019e;

        public static final int register_picture = 0x7f13019f;

        public static final int register_picture_description = 0x7f1301a0;

        public static final int reload_error = 0x7f1301a1;

        public static final int request_settings_no_ad_id = 0x7f1301a2;

        public static final int reward_delivery_time_limit = 0x7f1301a3;

        public static final int reward_failed = 0x7f1301a4;

        public static final int reward_high_sort_title = 0x7f1301a5;

        public static final int reward_low_sort_title = 0x7f1301a6;

        public static final int reward_time_exceeded = 0x7f1301a7;

        public static final int select_campaign_to_inquiry = 0x7f1301b3;

        public static final int server_communication_error = 0x7f1301b4;

        public static final int server_connect_error = 0x7f1301b5;

        public static final int server_process_error = 0x7f1301b6;

        public static final int sort_point_high = 0x7f1301b9;

        public static final int sort_point_low = 0x7f1301ba;

        public static final int sort_recommended = 0x7f1301bb;

        public static final int sort_type = 0x7f1301bc;

        public static final int sub_category_all = 0x7f1301be;

        public static final int success_campaign = 0x7f1301bf;

        public static final int success_inquiry = 0x7f1301c0;

        public static final int timeout_error = 0x7f1301c1;

        public static final int toast_image_file_load_failed = 0x7f1301c2;

        public static final int toast_point_must_be_positive = 0x7f1301c3;

        public static final int toast_unsupported_format = 0x7f1301c4;

        public static final int ui_style = 0x7f130240;

        public static final int webview_failure_message = 0x7f130242;
    }

    public static final class style {

        private style() {}

        public static final int WelmeToAppTheme = 0x7f140161;

        public static final int WelmeToPopupTheme = 0x7f140162;

        public static final int TabSelectedTextStyle = 0x7f1401aa;

        public static final int TabUnselectedTextStyle = 0x7f1401ab;
    }
}
