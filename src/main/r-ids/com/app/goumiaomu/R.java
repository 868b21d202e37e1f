package com.app.goumiaomu;

@SuppressWarnings({"unused","unchecked","MissingJavadoc", "deprecation", "NullableProblems"})
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int anim_bottom_in = 2130771980;

    public static final int anim_bottom_out = 2130771981;

    public static final int anim_left_in = 2130771982;

    public static final int anim_left_out = 2130771983;

    public static final int anim_loading = 2130771984;

    public static final int anim_right_in = 2130771985;

    public static final int anim_right_out = 2130771986;

    public static final int anim_top_in = 2130771987;

    public static final int anim_top_out = 2130771988;

    public static final int custom_dialog_anim_dismiss = 2130772001;

    public static final int custom_dialog_anim_show = 2130772002;

    public static final int fade_in = 2130772007;

    public static final int fade_out = 2130772008;

    public static final int slide_in_from_bottom = 2130772013;

    public static final int slide_out_to_bottom = 2130772014;
  }

  public static final class attr {
    private attr() {}

    public static final int bgColor = 2130968700;

    public static final int bgDrawable = 2130968701;

    public static final int hintText = 2130969041;

    public static final int keepOriginColor = 2130969100;

    public static final int mv_direction = 2130969288;

    public static final int requirePaddingTop = 2130969417;

    public static final int right2Left = 2130969422;

    public static final int scaleFactor = 2130969438;

    public static final int starColor = 2130969507;

    public static final int starDrawable = 2130969508;

    public static final int starSpacing = 2130969509;

    public static final int subStarColor = 2130969527;
  }

  public static final class color {
    private color() {}

    public static final int act_background = 2131099675;

    public static final int ant_theme_color = 2131099678;

    public static final int black = 2131099683;

    public static final int blue = 2131099684;

    public static final int colorAccent = 2131099698;

    public static final int colorPrimary = 2131099699;

    public static final int colorPrimaryDark = 2131099700;

    public static final int default_shadow_color = 2131099705;

    public static final int default_shadowback_color = 2131099706;

    public static final int default_textColor = 2131099707;

    public static final int f2f2f2 = 2131099760;

    public static final int gary = 2131099763;

    public static final int green = 2131099764;

    public static final int grey_bac_one = 2131099765;

    public static final int light_blue = 2131099768;

    public static final int line_seven = 2131099769;

    public static final int mini_progress_color = 2131099804;

    public static final int mui_background = 2131099856;

    public static final int mui_btn_pressed_bg_dark = 2131099857;

    public static final int mui_btn_pressed_bg_light_normal = 2131099858;

    public static final int mui_btn_pressed_bg_light_pressed = 2131099859;

    public static final int mui_c0 = 2131099860;

    public static final int mui_c0_a40 = 2131099861;

    public static final int mui_c0_a80 = 2131099862;

    public static final int mui_c1 = 2131099863;

    public static final int mui_c10 = 2131099864;

    public static final int mui_c1_a10 = 2131099865;

    public static final int mui_c1_a20 = 2131099866;

    public static final int mui_c1_a30 = 2131099867;

    public static final int mui_c1_a40 = 2131099868;

    public static final int mui_c1_a80 = 2131099869;

    public static final int mui_c3 = 2131099870;

    public static final int mui_c4 = 2131099871;

    public static final int mui_c5 = 2131099872;

    public static final int mui_c6 = 2131099873;

    public static final int mui_c7 = 2131099874;

    public static final int mui_c8 = 2131099875;

    public static final int mui_c9 = 2131099876;

    public static final int mui_login_channel = 2131099877;

    public static final int orange = 2131099881;

    public static final int orange_deep = 2131099882;

    public static final int point_grey = 2131099883;

    public static final int point_red = 2131099884;

    public static final int possible_result_points = 2131099885;

    public static final int purple_200 = 2131099894;

    public static final int purple_500 = 2131099895;

    public static final int purple_700 = 2131099896;

    public static final int qingePrimary = 2131099897;

    public static final int red = 2131099899;

    public static final int result_view = 2131099900;

    public static final int semitransparent_cover_color = 2131099907;

    public static final int special_dialog_color = 2131099908;

    public static final int teal_200 = 2131099915;

    public static final int teal_700 = 2131099916;

    public static final int text_color_0 = 2131099919;

    public static final int text_color_1 = 2131099920;

    public static final int text_color_2 = 2131099921;

    public static final int text_color_3 = 2131099922;

    public static final int text_color_6 = 2131099923;

    public static final int transparent = 2131099926;

    public static final int video_shadow_color = 2131099927;

    public static final int viewfinder_laser = 2131099928;

    public static final int viewfinder_mask = 2131099929;

    public static final int white = 2131099930;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_0 = 2131165330;

    public static final int dp_0_5 = 2131165331;

    public static final int dp_1 = 2131165332;

    public static final int dp_10 = 2131165333;

    public static final int dp_100 = 2131165334;

    public static final int dp_105 = 2131165335;

    public static final int dp_11 = 2131165336;

    public static final int dp_110 = 2131165337;

    public static final int dp_115 = 2131165338;

    public static final int dp_12 = 2131165339;

    public static final int dp_120 = 2131165340;

    public static final int dp_13 = 2131165341;

    public static final int dp_130 = 2131165342;

    public static final int dp_14 = 2131165343;

    public static final int dp_140 = 2131165344;

    public static final int dp_144 = 2131165345;

    public static final int dp_15 = 2131165346;

    public static final int dp_150 = 2131165347;

    public static final int dp_16 = 2131165348;

    public static final int dp_160 = 2131165349;

    public static final int dp_17 = 2131165350;

    public static final int dp_170 = 2131165351;

    public static final int dp_18 = 2131165352;

    public static final int dp_180 = 2131165353;

    public static final int dp_19 = 2131165354;

    public static final int dp_190 = 2131165355;

    public static final int dp_2 = 2131165356;

    public static final int dp_20 = 2131165357;

    public static final int dp_200 = 2131165358;

    public static final int dp_210 = 2131165359;

    public static final int dp_22 = 2131165360;

    public static final int dp_220 = 2131165361;

    public static final int dp_230 = 2131165362;

    public static final int dp_24 = 2131165363;

    public static final int dp_240 = 2131165364;

    public static final int dp_25 = 2131165365;

    public static final int dp_250 = 2131165366;

    public static final int dp_28 = 2131165367;

    public static final int dp_3 = 2131165368;

    public static final int dp_30 = 2131165369;

    public static final int dp_300 = 2131165370;

    public static final int dp_310 = 2131165371;

    public static final int dp_32 = 2131165372;

    public static final int dp_320 = 2131165373;

    public static final int dp_330 = 2131165374;

    public static final int dp_340 = 2131165375;

    public static final int dp_35 = 2131165376;

    public static final int dp_350 = 2131165377;

    public static final int dp_36 = 2131165378;

    public static final int dp_360 = 2131165379;

    public static final int dp_37 = 2131165380;

    public static final int dp_370 = 2131165381;

    public static final int dp_38 = 2131165382;

    public static final int dp_380 = 2131165383;

    public static final int dp_39 = 2131165384;

    public static final int dp_390 = 2131165385;

    public static final int dp_4 = 2131165386;

    public static final int dp_40 = 2131165387;

    public static final int dp_400 = 2131165388;

    public static final int dp_41 = 2131165389;

    public static final int dp_45 = 2131165390;

    public static final int dp_48 = 2131165391;

    public static final int dp_5 = 2131165392;

    public static final int dp_50 = 2131165393;

    public static final int dp_500 = 2131165394;

    public static final int dp_55 = 2131165395;

    public static final int dp_6 = 2131165396;

    public static final int dp_60 = 2131165397;

    public static final int dp_65 = 2131165398;

    public static final int dp_7 = 2131165399;

    public static final int dp_70 = 2131165400;

    public static final int dp_72 = 2131165401;

    public static final int dp_8 = 2131165402;

    public static final int dp_80 = 2131165403;

    public static final int dp_85 = 2131165404;

    public static final int dp_9 = 2131165405;

    public static final int dp_90 = 2131165406;

    public static final int dp_95 = 2131165407;

    public static final int sp_10 = 2131165701;

    public static final int sp_11 = 2131165702;

    public static final int sp_12 = 2131165703;

    public static final int sp_13 = 2131165704;

    public static final int sp_14 = 2131165705;

    public static final int sp_15 = 2131165706;

    public static final int sp_16 = 2131165707;

    public static final int sp_17 = 2131165708;

    public static final int sp_18 = 2131165709;

    public static final int sp_20 = 2131165710;

    public static final int sp_21 = 2131165711;

    public static final int sp_22 = 2131165712;

    public static final int sp_23 = 2131165713;

    public static final int sp_24 = 2131165714;

    public static final int sp_25 = 2131165715;

    public static final int sp_26 = 2131165716;

    public static final int sp_27 = 2131165717;

    public static final int sp_28 = 2131165718;

    public static final int sp_29 = 2131165719;

    public static final int sp_30 = 2131165720;

    public static final int sp_4 = 2131165721;

    public static final int sp_5 = 2131165722;

    public static final int sp_6 = 2131165723;

    public static final int sp_8 = 2131165724;

    public static final int sp_9 = 2131165725;

    public static final int status_bar_height = 2131165726;

    public static final int uik_immersive_action_bar_height = 2131165747;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bac_back_green = 2131230808;

    public static final int bac_circle_green = 2131230809;

    public static final int bac_circle_grey = 2131230810;

    public static final int bac_circle_question = 2131230811;

    public static final int bac_gold = 2131230812;

    public static final int bac_green_eight = 2131230813;

    public static final int bac_green_five = 2131230814;

    public static final int bac_green_one = 2131230815;

    public static final int bac_green_seven = 2131230816;

    public static final int bac_green_six = 2131230817;

    public static final int bac_green_top = 2131230818;

    public static final int bac_green_two = 2131230819;

    public static final int bac_greey_four = 2131230820;

    public static final int bac_greey_three = 2131230821;

    public static final int bac_greey_two = 2131230822;

    public static final int bac_grey_one = 2131230823;

    public static final int bac_grey_seven = 2131230824;

    public static final int bac_grey_two = 2131230825;

    public static final int bac_has_sign_in = 2131230826;

    public static final int bac_login_top_m = 2131230827;

    public static final int bac_message_option = 2131230828;

    public static final int bac_mine_vip = 2131230829;

    public static final int bac_mm_un_pass = 2131230830;

    public static final int bac_mm_wait = 2131230831;

    public static final int bac_my_coin = 2131230832;

    public static final int bac_nursery_default = 2131230833;

    public static final int bac_nursery_select = 2131230834;

    public static final int bac_recharge_gold = 2131230835;

    public static final int bac_red_one = 2131230836;

    public static final int bac_sign_in = 2131230837;

    public static final int bac_video_mask = 2131230838;

    public static final int bac_white = 2131230839;

    public static final int bac_white_five = 2131230840;

    public static final int bac_white_four = 2131230841;

    public static final int bac_white_nine = 2131230842;

    public static final int bac_white_seven = 2131230843;

    public static final int bac_white_shadow = 2131230844;

    public static final int bac_white_six = 2131230845;

    public static final int bac_white_three = 2131230846;

    public static final int bac_white_two = 2131230847;

    public static final int bac_workbench_change = 2131230848;

    public static final int bac_yellow_one = 2131230849;

    public static final int bac_yellow_three = 2131230850;

    public static final int bac_yellow_two = 2131230851;

    public static final int banner_black_background = 2131230852;

    public static final int banner_gray_radius = 2131230853;

    public static final int banner_yellow_radius = 2131230854;

    public static final int border_coin_select = 2131230855;

    public static final int border_coin_select_default = 2131230856;

    public static final int border_green = 2131230857;

    public static final int border_green_four = 2131230858;

    public static final int border_green_two = 2131230859;

    public static final int border_grey = 2131230860;

    public static final int border_grey_five = 2131230861;

    public static final int border_grey_two = 2131230862;

    public static final int border_light_blue_two = 2131230863;

    public static final int border_price = 2131230864;

    public static final int border_red = 2131230865;

    public static final int border_yellow = 2131230867;

    public static final int btn_captcha = 2131230870;

    public static final int btn_green = 2131230875;

    public static final int btn_green_five = 2131230876;

    public static final int btn_green_three = 2131230877;

    public static final int btn_green_two = 2131230878;

    public static final int btn_privacy_agree = 2131230879;

    public static final int btn_privacy_left = 2131230880;

    public static final int btn_quick_login = 2131230881;

    public static final int btn_red_trans = 2131230886;

    public static final int btn_search_green = 2131230887;

    public static final int btn_yellow_three = 2131230888;

    public static final int camera_pictures_select_icon = 2131230889;

    public static final int camera_select_icon_selected = 2131230890;

    public static final int camera_select_icon_unselected = 2131230891;

    public static final int default_list_fail = 2131230898;

    public static final int delete_selector = 2131230899;

    public static final int delete_selector_white = 2131230900;

    public static final int dialog_bg_style = 2131230906;

    public static final int dialog_title_bg_style = 2131230907;

    public static final int frame_map_search = 2131230987;

    public static final int frame_supply_hall_search = 2131230988;

    public static final int frame_top_home_search = 2131230989;

    public static final int frame_top_search = 2131230990;

    public static final int gmm_camera_permisson_img = 2131230991;

    public static final int gmm_contact_permission_img = 2131230992;

    public static final int gmm_default_permission_img = 2131230993;

    public static final int gmm_location_permission_img = 2131230994;

    public static final int gmm_record_permission_img = 2131230995;

    public static final int gmm_tips_background = 2131230996;

    public static final int gray_thumb = 2131230997;

    public static final int gray_track = 2131230998;

    public static final int green_thumb = 2131230999;

    public static final int green_track = 2131231000;

    public static final int home_type_points_selector = 2131231001;

    public static final int ic_launcher_background = 2131231004;

    public static final int ic_launcher_foreground = 2131231005;

    public static final int ic_rating_star_border = 2131231010;

    public static final int ic_rating_star_solid = 2131231011;

    public static final int loading_background = 2131231012;

    public static final int loading_new = 2131231013;

    public static final int point_deafult = 2131231049;

    public static final int point_grey = 2131231050;

    public static final int point_red = 2131231051;

    public static final int point_select = 2131231052;

    public static final int progressbar = 2131231053;

    public static final int purple_pin = 2131231054;

    public static final int selector_circle = 2131231055;

    public static final int selector_login_agree = 2131231056;

    public static final int selector_switch = 2131231057;

    public static final int shape_dialog_smooth = 2131231058;

    public static final int sp_bg = 2131231059;

    public static final int star_green = 2131231060;

    public static final int star_grey = 2131231061;

    public static final int switch_close = 2131231062;

    public static final int switch_open = 2131231063;

    public static final int thumb = 2131231065;

    public static final int track = 2131231068;
  }

  public static final class id {
    private id() {}

    public static final int app_bar_topic = 2131361887;

    public static final int bottom_line = 2131361905;

    public static final int bottom_to_top = 2131361906;

    public static final int btn_confirm = 2131361912;

    public static final int btn_gallery = 2131361914;

    public static final int cancelBtn = 2131361918;

    public static final int cb_agree = 2131361922;

    public static final int ck_default_address = 2131361940;

    public static final int cl_go_purchaser = 2131361941;

    public static final int cl_go_supplier = 2131361942;

    public static final int cl_grid = 2131361943;

    public static final int cl_has_vip = 2131361944;

    public static final int cl_list = 2131361945;

    public static final int cl_main = 2131361946;

    public static final int cl_my_coin = 2131361947;

    public static final int cl_no_vip = 2131361948;

    public static final int crl_main = 2131361965;

    public static final int cv_banner = 2131361971;

    public static final int cv_nursery = 2131361972;

    public static final int debug_ip = 2131361975;

    public static final int debug_ip_clear = 2131361976;

    public static final int debug_ip_save = 2131361977;

    public static final int debug_port_detail = 2131361978;

    public static final int debug_port_my = 2131361979;

    public static final int debug_port_school = 2131361980;

    public static final int debug_port_signin = 2131361981;

    public static final int debug_root = 2131361982;

    public static final int debug_scan = 2131361983;

    public static final int debug_scan_result = 2131361984;

    public static final int edit_text = 2131362019;

    public static final int empty_layout = 2131362021;

    public static final int empty_view = 2131362022;

    public static final int et_address_detail = 2131362028;

    public static final int et_address_name = 2131362029;

    public static final int et_captcha = 2131362030;

    public static final int et_contact_name = 2131362031;

    public static final int et_contact_person_name = 2131362032;

    public static final int et_contact_phone = 2131362033;

    public static final int et_enterprise_name = 2131362034;

    public static final int et_nick = 2131362035;

    public static final int et_nursery_area = 2131362036;

    public static final int et_nursery_name = 2131362037;

    public static final int et_password = 2131362038;

    public static final int et_phone = 2131362039;

    public static final int et_receive_mobile = 2131362040;

    public static final int et_receive_name = 2131362041;

    public static final int expand_collapse = 2131362093;

    public static final int expandable_text = 2131362094;

    public static final int fl_main = 2131362110;

    public static final int frg_container5 = 2131362116;

    public static final int frg_container6 = 2131362117;

    public static final int gmm_permission_reason_layout = 2131362122;

    public static final int gmm_reason_tips_explain = 2131362123;

    public static final int gmm_reason_tips_img = 2131362124;

    public static final int gmm_reason_tips_title = 2131362125;

    public static final int gridview = 2131362129;

    public static final int hint = 2131362136;

    public static final int home_banner = 2131362139;

    public static final int home_page_empty_layout = 2131362140;

    public static final int id_expand_tv = 2131362146;

    public static final int id_source_tv = 2131362147;

    public static final int img = 2131362152;

    public static final int imgCheckBox = 2131362153;

    public static final int imgItemView = 2131362154;

    public static final int include_home_hot = 2131362156;

    public static final int include_home_promotion = 2131362157;

    public static final int iv_arrow = 2131362164;

    public static final int iv_auth = 2131362165;

    public static final int iv_back = 2131362166;

    public static final int iv_change_list = 2131362167;

    public static final int iv_close = 2131362168;

    public static final int iv_company_auth = 2131362169;

    public static final int iv_content = 2131362170;

    public static final int iv_favorite = 2131362171;

    public static final int iv_grid_content = 2131362172;

    public static final int iv_head = 2131362173;

    public static final int iv_home_type = 2131362174;

    public static final int iv_icon = 2131362175;

    public static final int iv_list_content = 2131362176;

    public static final int iv_loading = 2131362177;

    public static final int iv_logo = 2131362178;

    public static final int iv_m_gold = 2131362179;

    public static final int iv_m_gold_test = 2131362180;

    public static final int iv_more = 2131362181;

    public static final int iv_nursery = 2131362182;

    public static final int iv_open_vip = 2131362183;

    public static final int iv_option_more = 2131362184;

    public static final int iv_password_visible = 2131362185;

    public static final int iv_pic = 2131362186;

    public static final int iv_search = 2131362187;

    public static final int iv_select = 2131362188;

    public static final int iv_sign_in = 2131362189;

    public static final int iv_vip = 2131362191;

    public static final int iv_vip_renew = 2131362192;

    public static final int iv_voice = 2131362193;

    public static final int layout = 2131362197;

    public static final int layout_surface_view = 2131362198;

    public static final int left_menu = 2131362201;

    public static final int left_to_right = 2131362202;

    public static final int line = 2131362204;

    public static final int line_top = 2131362207;

    public static final int ll_about_us = 2131362211;

    public static final int ll_account_and_security = 2131362212;

    public static final int ll_address_manage = 2131362213;

    public static final int ll_area = 2131362214;

    public static final int ll_auth = 2131362215;

    public static final int ll_bac = 2131362216;

    public static final int ll_cancel_account = 2131362217;

    public static final int ll_captcha = 2131362218;

    public static final int ll_captcha_login = 2131362219;

    public static final int ll_change_nursery = 2131362220;

    public static final int ll_city = 2131362221;

    public static final int ll_collect = 2131362222;

    public static final int ll_common_problem = 2131362223;

    public static final int ll_company_auth = 2131362224;

    public static final int ll_company_authed = 2131362225;

    public static final int ll_company_info = 2131362226;

    public static final int ll_company_unauthed = 2131362227;

    public static final int ll_crown = 2131362228;

    public static final int ll_customer_service = 2131362229;

    public static final int ll_feedback = 2131362230;

    public static final int ll_foot_print = 2131362231;

    public static final int ll_gird_mask = 2131362232;

    public static final int ll_go_to_purchaser = 2131362233;

    public static final int ll_go_to_supplier = 2131362234;

    public static final int ll_grid_price = 2131362235;

    public static final int ll_has_login = 2131362236;

    public static final int ll_head = 2131362237;

    public static final int ll_list_mask = 2131362238;

    public static final int ll_list_price = 2131362239;

    public static final int ll_loc = 2131362240;

    public static final int ll_login_info = 2131362241;

    public static final int ll_main = 2131362242;

    public static final int ll_mask = 2131362243;

    public static final int ll_more_settings = 2131362244;

    public static final int ll_more_vip = 2131362245;

    public static final int ll_msg = 2131362246;

    public static final int ll_my_product = 2131362247;

    public static final int ll_my_purchase = 2131362248;

    public static final int ll_my_rights = 2131362249;

    public static final int ll_name_authed = 2131362250;

    public static final int ll_nick_info = 2131362251;

    public static final int ll_nursery = 2131362252;

    public static final int ll_nursery_manage = 2131362253;

    public static final int ll_password = 2131362254;

    public static final int ll_password_login = 2131362255;

    public static final int ll_person_info = 2131362256;

    public static final int ll_phone = 2131362257;

    public static final int ll_phone_info = 2131362258;

    public static final int ll_points = 2131362259;

    public static final int ll_price = 2131362260;

    public static final int ll_price_and_stock = 2131362261;

    public static final int ll_privacy_policy = 2131362262;

    public static final int ll_promotion = 2131362263;

    public static final int ll_promotion_title = 2131362264;

    public static final int ll_publish_mm = 2131362265;

    public static final int ll_purchase_publish = 2131362266;

    public static final int ll_search = 2131362267;

    public static final int ll_settings = 2131362268;

    public static final int ll_sign_in = 2131362269;

    public static final int ll_term_of_service = 2131362271;

    public static final int ll_tips = 2131362272;

    public static final int ll_today = 2131362273;

    public static final int ll_update = 2131362274;

    public static final int ll_video = 2131362275;

    public static final int ll_view_consumption_details = 2131362276;

    public static final int ll_vip_detail = 2131362277;

    public static final int ll_vip_see = 2131362278;

    public static final int ll_warn = 2131362279;

    public static final int ll_weather = 2131362280;

    public static final int ll_web_root = 2131362281;

    public static final int loading = 2131362286;

    public static final int map_view = 2131362290;

    public static final int message = 2131362315;

    public static final int mm_banner = 2131362318;

    public static final int mv_goods = 2131362350;

    public static final int okBtn = 2131362368;

    public static final int online_user_list_item_textview = 2131362374;

    public static final int pb_loading = 2131362387;

    public static final int progressBar = 2131362393;

    public static final int progress_bar = 2131362394;

    public static final int rb_grade = 2131362399;

    public static final int recyclerView = 2131362401;

    public static final int right_menu = 2131362406;

    public static final int right_to_left = 2131362408;

    public static final int rl_header = 2131362409;

    public static final int rl_top = 2131362410;

    public static final int root = 2131362411;

    public static final int rv_address = 2131362415;

    public static final int rv_content = 2131362416;

    public static final int rv_detail = 2131362417;

    public static final int rv_main = 2131362418;

    public static final int rv_my_rights = 2131362419;

    public static final int rv_near = 2131362420;

    public static final int rv_order = 2131362421;

    public static final int rv_recommend = 2131362422;

    public static final int rv_type = 2131362423;

    public static final int rv_video = 2131362424;

    public static final int rv_vip = 2131362425;

    public static final int scrollview = 2131362436;

    public static final int selected_view = 2131362449;

    public static final int sperator = 2131362468;

    public static final int spinner = 2131362470;

    public static final int srl_main = 2131362480;

    public static final int statusbarutil_fake_status_bar_view = 2131362489;

    public static final int statusbarutil_translucent_view = 2131362490;

    public static final int stl_foot = 2131362491;

    public static final int stl_main = 2131362492;

    public static final int stl_video = 2131362493;

    public static final int swipe_refresh = 2131362500;

    public static final int switch_mirror = 2131362501;

    public static final int tag_first = 2131362507;

    public static final int tag_second = 2131362512;

    public static final int title = 2131362541;

    public static final int title_bar = 2131362543;

    public static final int tl_main = 2131362545;

    public static final int toolbar = 2131362547;

    public static final int toolbar_layout_topic = 2131362548;

    public static final int top_to_bottom = 2131362551;

    public static final int tvDuration = 2131362561;

    public static final int tv_account = 2131362562;

    public static final int tv_add = 2131362563;

    public static final int tv_add_address = 2131362564;

    public static final int tv_address = 2131362565;

    public static final int tv_agreement = 2131362566;

    public static final int tv_all_read = 2131362567;

    public static final int tv_area = 2131362568;

    public static final int tv_attribute = 2131362569;

    public static final int tv_attribute_one = 2131362570;

    public static final int tv_attribute_two = 2131362571;

    public static final int tv_auditing_num = 2131362572;

    public static final int tv_auth_score = 2131362573;

    public static final int tv_back = 2131362574;

    public static final int tv_balance = 2131362575;

    public static final int tv_call_phone = 2131362576;

    public static final int tv_camera = 2131362577;

    public static final int tv_cancel = 2131362578;

    public static final int tv_change = 2131362579;

    public static final int tv_company = 2131362580;

    public static final int tv_company_certify = 2131362581;

    public static final int tv_company_desc = 2131362582;

    public static final int tv_company_name = 2131362583;

    public static final int tv_company_state = 2131362584;

    public static final int tv_confirm = 2131362585;

    public static final int tv_contact = 2131362586;

    public static final int tv_content = 2131362587;

    public static final int tv_count = 2131362588;

    public static final int tv_create = 2131362589;

    public static final int tv_crown_grade = 2131362590;

    public static final int tv_default = 2131362591;

    public static final int tv_delete = 2131362592;

    public static final int tv_distance = 2131362593;

    public static final int tv_edit = 2131362594;

    public static final int tv_face = 2131362595;

    public static final int tv_favorite_num = 2131362596;

    public static final int tv_foot_print_num = 2131362597;

    public static final int tv_forget_password = 2131362598;

    public static final int tv_gallery = 2131362599;

    public static final int tv_get_captcha = 2131362600;

    public static final int tv_go_one = 2131362601;

    public static final int tv_go_three = 2131362602;

    public static final int tv_go_to = 2131362603;

    public static final int tv_go_to_buy = 2131362604;

    public static final int tv_go_to_login = 2131362605;

    public static final int tv_go_to_sell = 2131362606;

    public static final int tv_go_two = 2131362607;

    public static final int tv_gold_num = 2131362608;

    public static final int tv_gold_num_test = 2131362609;

    public static final int tv_goods_name = 2131362610;

    public static final int tv_grade = 2131362611;

    public static final int tv_grid_attribute_one = 2131362612;

    public static final int tv_grid_attribute_two = 2131362613;

    public static final int tv_grid_face = 2131362614;

    public static final int tv_grid_name = 2131362615;

    public static final int tv_grid_price = 2131362616;

    public static final int tv_grid_stock = 2131362617;

    public static final int tv_grid_type = 2131362618;

    public static final int tv_grid_unit = 2131362619;

    public static final int tv_has_vip_tips = 2131362620;

    public static final int tv_has_vip_title = 2131362621;

    public static final int tv_home_type = 2131362622;

    public static final int tv_level = 2131362623;

    public static final int tv_list_attribute_one = 2131362624;

    public static final int tv_list_attribute_two = 2131362625;

    public static final int tv_list_face = 2131362626;

    public static final int tv_list_name = 2131362627;

    public static final int tv_list_price = 2131362628;

    public static final int tv_list_stock = 2131362629;

    public static final int tv_list_type = 2131362630;

    public static final int tv_list_unit = 2131362631;

    public static final int tv_loc = 2131362632;

    public static final int tv_loc_detail = 2131362633;

    public static final int tv_login = 2131362634;

    public static final int tv_logout = 2131362635;

    public static final int tv_love = 2131362636;

    public static final int tv_main_projects = 2131362637;

    public static final int tv_money = 2131362638;

    public static final int tv_my_mm = 2131362639;

    public static final int tv_name = 2131362640;

    public static final int tv_name_and_phone = 2131362641;

    public static final int tv_name_certify = 2131362642;

    public static final int tv_next = 2131362643;

    public static final int tv_nick = 2131362644;

    public static final int tv_nursery_name = 2131362645;

    public static final int tv_nursery_num = 2131362646;

    public static final int tv_open_num = 2131362647;

    public static final int tv_open_vip_tips = 2131362648;

    public static final int tv_password_login = 2131362649;

    public static final int tv_pay = 2131362650;

    public static final int tv_phone = 2131362651;

    public static final int tv_phone_login = 2131362652;

    public static final int tv_poi = 2131362654;

    public static final int tv_price = 2131362655;

    public static final int tv_pull_product_num = 2131362657;

    public static final int tv_purchaser_title = 2131362658;

    public static final int tv_push_product_num = 2131362659;

    public static final int tv_recharge = 2131362660;

    public static final int tv_recharge_gold = 2131362661;

    public static final int tv_reject_num = 2131362662;

    public static final int tv_result = 2131362663;

    public static final int tv_retry = 2131362664;

    public static final int tv_save = 2131362665;

    public static final int tv_search = 2131362666;

    public static final int tv_search_name = 2131362667;

    public static final int tv_see = 2131362668;

    public static final int tv_sign_state = 2131362669;

    public static final int tv_state = 2131362670;

    public static final int tv_status = 2131362671;

    public static final int tv_stock = 2131362672;

    public static final int tv_submit = 2131362673;

    public static final int tv_supplier_content = 2131362674;

    public static final int tv_supplier_title = 2131362675;

    public static final int tv_task_one = 2131362677;

    public static final int tv_task_three = 2131362678;

    public static final int tv_task_three_score = 2131362679;

    public static final int tv_task_title = 2131362680;

    public static final int tv_task_two = 2131362681;

    public static final int tv_task_two_score = 2131362682;

    public static final int tv_time = 2131362683;

    public static final int tv_title = 2131362684;

    public static final int tv_today_gold_num = 2131362685;

    public static final int tv_today_gold_num_test = 2131362686;

    public static final int tv_type = 2131362687;

    public static final int tv_un_open_num = 2131362688;

    public static final int tv_unit = 2131362689;

    public static final int tv_version = 2131362690;

    public static final int tv_vip_end = 2131362691;

    public static final int tv_vip_info = 2131362692;

    public static final int tv_vip_info_title = 2131362693;

    public static final int tv_vip_ing = 2131362694;

    public static final int tv_vip_title = 2131362695;

    public static final int video_view = 2131362704;

    public static final int view_error_layout_error_id = 2131362705;

    public static final int view_error_layout_iv_refresh = 2131362706;

    public static final int view_error_layout_ll_code = 2131362707;

    public static final int view_error_layout_ll_loading = 2131362708;

    public static final int view_error_layout_ll_main = 2131362709;

    public static final int view_error_layout_tv_code = 2131362710;

    public static final int view_error_layout_tv_content = 2131362711;

    public static final int vp_foot = 2131362719;

    public static final int vp_home_type = 2131362720;

    public static final int vp_main = 2131362721;

    public static final int vp_video = 2131362722;

    public static final int webview = 2131362723;

    public static final int zxingview = 2131362735;
  }

  public static final class integer {
    private integer() {}

    public static final int type_child = 2131427358;

    public static final int type_footer = 2131427359;

    public static final int type_header = 2131427360;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 2131558428;

    public static final int activity_account_and_security = 2131558429;

    public static final int activity_address_edit = 2131558430;

    public static final int activity_all_product = 2131558431;

    public static final int activity_collect_manage = 2131558432;

    public static final int activity_common_webview = 2131558433;

    public static final int activity_create_or_edit_nursery = 2131558434;

    public static final int activity_edit_nick = 2131558435;

    public static final int activity_edit_password = 2131558436;

    public static final int activity_edit_phone = 2131558437;

    public static final int activity_foot_print = 2131558438;

    public static final int activity_forget_password = 2131558439;

    public static final int activity_login_captcha = 2131558440;

    public static final int activity_login_guide = 2131558441;

    public static final int activity_main_tab = 2131558442;

    public static final int activity_map_address = 2131558443;

    public static final int activity_message_center = 2131558444;

    public static final int activity_mm_detail = 2131558445;

    public static final int activity_more_settings = 2131558446;

    public static final int activity_my_coin = 2131558447;

    public static final int activity_nursery_manage = 2131558448;

    public static final int activity_person_info = 2131558449;

    public static final int activity_photo_select = 2131558450;

    public static final int activity_pic_dialog = 2131558451;

    public static final int activity_publish_mm = 2131558452;

    public static final int activity_purchase_mm = 2131558453;

    public static final int activity_receiving_address = 2131558454;

    public static final int activity_recharge_coin = 2131558455;

    public static final int activity_recharge_dialog = 2131558456;

    public static final int activity_scan = 2131558457;

    public static final int activity_splash = 2131558458;

    public static final int activity_supplier_detail = 2131558459;

    public static final int activity_supply_hall_search = 2131558460;

    public static final int activity_test = 2131558461;

    public static final int activity_video_dialog = 2131558462;

    public static final int activity_video_preview = 2131558463;

    public static final int activity_video_select = 2131558464;

    public static final int camera_imgsitem = 2131558466;

    public static final int debug_act = 2131558470;

    public static final int dialog = 2131558486;

    public static final int dialog_add_publish = 2131558487;

    public static final int dialog_change_nursery = 2131558488;

    public static final int dialog_coin_statement = 2131558489;

    public static final int dialog_login_statement = 2131558490;

    public static final int dialog_message_detail = 2131558491;

    public static final int dialog_privacy_retain = 2131558492;

    public static final int dialog_privacy_statement = 2131558493;

    public static final int fragment_collect_company_common = 2131558505;

    public static final int fragment_collect_news_common = 2131558506;

    public static final int fragment_collect_product_common = 2131558507;

    public static final int fragment_foot_print_company_common = 2131558508;

    public static final int fragment_foot_print_product_common = 2131558509;

    public static final int fragment_home_find_mm = 2131558510;

    public static final int fragment_home_find_ms = 2131558511;

    public static final int fragment_home_find_news = 2131558512;

    public static final int fragment_home_video_common_mm = 2131558513;

    public static final int fragment_person_workbench = 2131558514;

    public static final int fragment_product_common = 2131558515;

    public static final int fragment_purchaser_create = 2131558516;

    public static final int fragment_supplier_workbench = 2131558517;

    public static final int fragment_tab_ai = 2131558518;

    public static final int fragment_tab_desk = 2131558519;

    public static final int fragment_tab_home = 2131558520;

    public static final int fragment_tab_home_new = 2131558521;

    public static final int fragment_tab_message = 2131558522;

    public static final int fragment_tab_mine = 2131558523;

    public static final int fragment_tab_video = 2131558524;

    public static final int fragment_workbench_change = 2131558525;

    public static final int fragment_workbench_supplier_create = 2131558526;

    public static final int gmm_runtime_permission_layout = 2131558527;

    public static final int item_collect_company = 2131558528;

    public static final int item_collect_news = 2131558529;

    public static final int item_collect_product = 2131558530;

    public static final int item_foot_print_company_content = 2131558531;

    public static final int item_foot_print_company_header = 2131558532;

    public static final int item_foot_print_product_content = 2131558533;

    public static final int item_foot_print_product_header = 2131558534;

    public static final int item_home_message = 2131558535;

    public static final int item_home_mm_recommend = 2131558536;

    public static final int item_home_ms_recommend = 2131558537;

    public static final int item_home_news_recommend = 2131558538;

    public static final int item_home_typeinfo = 2131558539;

    public static final int item_home_video = 2131558540;

    public static final int item_home_video_common = 2131558541;

    public static final int item_home_video_new = 2131558542;

    public static final int item_message = 2131558543;

    public static final int item_mine_mm = 2131558544;

    public static final int item_mine_nursery = 2131558545;

    public static final int item_mm_collect = 2131558546;

    public static final int item_mm_status = 2131558547;

    public static final int item_mm_type = 2131558548;

    public static final int item_ms_collect = 2131558549;

    public static final int item_my_coin_detail = 2131558550;

    public static final int item_my_rights = 2131558551;

    public static final int item_news_collect = 2131558552;

    public static final int item_normal_vip = 2131558553;

    public static final int item_pay_channel = 2131558554;

    public static final int item_receiving_address = 2131558555;

    public static final int item_recharge_coin = 2131558556;

    public static final int item_recommend_goods = 2131558557;

    public static final int item_route_inputs = 2131558558;

    public static final int item_select_address = 2131558559;

    public static final int item_select_nursery = 2131558560;

    public static final int item_supplier_mm_recommend = 2131558561;

    public static final int item_vip_config = 2131558562;

    public static final int layout_hot_recommend = 2131558563;

    public static final int layout_mm_home_promotion = 2131558564;

    public static final int layout_mm_home_recommend = 2131558565;

    public static final int loading_dialog = 2131558572;

    public static final int video_imgsitem = 2131558651;

    public static final int view_error_layout = 2131558652;

    public static final int widget_loading = 2131558653;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bac_splash = 2131623936;

    public static final int bac_vip = 2131623937;

    public static final int bac_vip_small = 2131623938;

    public static final int bac_workbench_green = 2131623939;

    public static final int circle_checked = 2131623940;

    public static final int circle_unchecked = 2131623941;

    public static final int clear_normal = 2131623942;

    public static final int clear_pressed = 2131623943;

    public static final int click_to_refresh = 2131623944;

    public static final int close_circle = 2131623945;

    public static final int default_list_fail = 2131623946;

    public static final int down = 2131623947;

    public static final int error_no_data = 2131623948;

    public static final int error_no_home_order = 2131623949;

    public static final int error_no_net = 2131623950;

    public static final int error_no_order = 2131623951;

    public static final int error_no_search_data = 2131623952;

    public static final int error_view_no_collect = 2131623953;

    public static final int error_view_no_data = 2131623954;

    public static final int gmm_camera_permission_img = 2131623955;

    public static final int gmm_default_permission_img = 2131623956;

    public static final int gmm_location_permission_img = 2131623957;

    public static final int ic_account_manage = 2131623958;

    public static final int ic_ad = 2131623959;

    public static final int ic_add = 2131623960;

    public static final int ic_add_photo = 2131623961;

    public static final int ic_add_video = 2131623962;

    public static final int ic_ai_tools = 2131623963;

    public static final int ic_alipay = 2131623964;

    public static final int ic_arrow_green = 2131623965;

    public static final int ic_arrow_right = 2131623966;

    public static final int ic_arrow_right_black = 2131623967;

    public static final int ic_arrow_right_grey = 2131623968;

    public static final int ic_arrow_right_two = 2131623969;

    public static final int ic_arrow_right_y = 2131623970;

    public static final int ic_arrow_white = 2131623971;

    public static final int ic_auth_company = 2131623972;

    public static final int ic_auth_person = 2131623973;

    public static final int ic_back_trans = 2131623974;

    public static final int ic_browsing_history = 2131623975;

    public static final int ic_captcha = 2131623976;

    public static final int ic_captcha_login = 2131623977;

    public static final int ic_close_b = 2131623978;

    public static final int ic_crown = 2131623979;

    public static final int ic_customer_service = 2131623980;

    public static final int ic_default_head = 2131623981;

    public static final int ic_edit = 2131623982;

    public static final int ic_enterprise_management = 2131623983;

    public static final int ic_eye_invisible = 2131623984;

    public static final int ic_eye_visible = 2131623985;

    public static final int ic_feedback = 2131623986;

    public static final int ic_find_mm = 2131623987;

    public static final int ic_free_purchase = 2131623988;

    public static final int ic_get_ai = 2131623989;

    public static final int ic_gift_coins = 2131623990;

    public static final int ic_has_signed = 2131623991;

    public static final int ic_home_search = 2131623992;

    public static final int ic_hot_promotion = 2131623993;

    public static final int ic_industry_news = 2131623994;

    public static final int ic_launcher = 2131623995;

    public static final int ic_launcher_round = 2131623996;

    public static final int ic_list_grid = 2131623997;

    public static final int ic_list_lin = 2131623998;

    public static final int ic_loc_green = 2131623999;

    public static final int ic_loc_large = 2131624000;

    public static final int ic_login_logo = 2131624001;

    public static final int ic_logo_about = 2131624002;

    public static final int ic_logo_large = 2131624003;

    public static final int ic_logo_small = 2131624004;

    public static final int ic_logo_x = 2131624005;

    public static final int ic_love = 2131624006;

    public static final int ic_love_default = 2131624007;

    public static final int ic_love_red = 2131624008;

    public static final int ic_m_gold = 2131624009;

    public static final int ic_map_default = 2131624010;

    public static final int ic_map_search = 2131624011;

    public static final int ic_map_select = 2131624012;

    public static final int ic_message_notice = 2131624013;

    public static final int ic_message_system = 2131624014;

    public static final int ic_mm_condition = 2131624015;

    public static final int ic_mm_find = 2131624016;

    public static final int ic_mm_manage = 2131624017;

    public static final int ic_mm_news = 2131624018;

    public static final int ic_mm_promotion = 2131624019;

    public static final int ic_mm_quotation = 2131624020;

    public static final int ic_mm_test = 2131624021;

    public static final int ic_msg_warn = 2131624022;

    public static final int ic_multi_purchase = 2131624023;

    public static final int ic_mutil_purchase = 2131624024;

    public static final int ic_my_attention = 2131624025;

    public static final int ic_my_collect = 2131624026;

    public static final int ic_my_coupon = 2131624027;

    public static final int ic_my_purchase = 2131624028;

    public static final int ic_my_request = 2131624029;

    public static final int ic_nursery_mange = 2131624030;

    public static final int ic_option_more = 2131624031;

    public static final int ic_password_login = 2131624032;

    public static final int ic_phone = 2131624033;

    public static final int ic_phone_black = 2131624034;

    public static final int ic_premium_clearance = 2131624035;

    public static final int ic_publish_mm = 2131624036;

    public static final int ic_purchase_hall = 2131624037;

    public static final int ic_purchase_publish = 2131624038;

    public static final int ic_purchase_request = 2131624039;

    public static final int ic_reserve_mm = 2131624040;

    public static final int ic_search = 2131624041;

    public static final int ic_setting_l = 2131624042;

    public static final int ic_settings = 2131624043;

    public static final int ic_share = 2131624044;

    public static final int ic_share_tools = 2131624045;

    public static final int ic_share_trans = 2131624046;

    public static final int ic_shield_green = 2131624047;

    public static final int ic_shield_yellow = 2131624048;

    public static final int ic_shop_decoration = 2131624049;

    public static final int ic_sign_in = 2131624050;

    public static final int ic_supply_hall = 2131624051;

    public static final int ic_tendering_show = 2131624052;

    public static final int ic_video = 2131624053;

    public static final int ic_video_promotion = 2131624054;

    public static final int ic_vip_five = 2131624055;

    public static final int ic_vip_four = 2131624056;

    public static final int ic_vip_one = 2131624057;

    public static final int ic_vip_open = 2131624058;

    public static final int ic_vip_renew = 2131624059;

    public static final int ic_vip_three = 2131624060;

    public static final int ic_vip_two = 2131624061;

    public static final int ic_voice = 2131624062;

    public static final int icon_back = 2131624063;

    public static final int icon_down = 2131624064;

    public static final int icon_gmm = 2131624065;

    public static final int icon_login = 2131624066;

    public static final int live_cover_video = 2131624067;

    public static final int loading = 2131624068;

    public static final int login_select = 2131624069;

    public static final int login_unselect = 2131624070;

    public static final int mimage_fail_default = 2131624071;

    public static final int pay_select = 2131624072;

    public static final int pay_unselect = 2131624073;

    public static final int search_clear_normal = 2131624076;

    public static final int search_clear_pressed = 2131624077;

    public static final int sp_bg = 2131624078;

    public static final int tab_add = 2131624079;

    public static final int tab_ai_selected = 2131624080;

    public static final int tab_ai_unselected = 2131624081;

    public static final int tab_desk_selected = 2131624082;

    public static final int tab_desk_unselected = 2131624083;

    public static final int tab_home_selected = 2131624084;

    public static final int tab_home_unselected = 2131624085;

    public static final int tab_message_selected = 2131624086;

    public static final int tab_message_unselected = 2131624087;

    public static final int tab_my_selected = 2131624088;

    public static final int tab_my_unselected = 2131624089;

    public static final int tab_video_selected = 2131624090;

    public static final int tab_video_unselected = 2131624091;
  }

  public static final class string {
    private string() {}

    public static final int NetWorkException = 2131755008;

    public static final int OtherException = 2131755009;

    public static final int about_us = 2131755037;

    public static final int account_and_security = 2131755038;

    public static final int activity_camera_action_camera = 2131755039;

    public static final int activity_camera_action_gallery = 2131755040;

    public static final int activity_camera_part_success = 2131755041;

    public static final int activity_camera_process_failed = 2131755042;

    public static final int activity_camera_start_failed = 2131755043;

    public static final int activity_camera_uploading = 2131755044;

    public static final int activity_video_action_camera = 2131755045;

    public static final int activity_video_action_gallery = 2131755046;

    public static final int activity_video_part_success = 2131755047;

    public static final int all_photos = 2131755048;

    public static final int all_right = 2131755049;

    public static final int all_videos = 2131755050;

    public static final int app_name = 2131755051;

    public static final int cancel = 2131755060;

    public static final int cancel_account = 2131755061;

    public static final int captcha_login = 2131755062;

    public static final int captcha_not_null = 2131755063;

    public static final int coin_recharge = 2131755069;

    public static final int coin_recharge_retain_info = 2131755070;

    public static final int coin_recharge_retain_title = 2131755071;

    public static final int coin_recharge_statement = 2131755072;

    public static final int common_mm_search_hint = 2131755073;

    public static final int common_ms_search_hint = 2131755074;

    public static final int common_news_search_hint = 2131755075;

    public static final int common_order_search_hint = 2131755076;

    public static final int confirm_password_not_null = 2131755077;

    public static final int create_nursery = 2131755078;

    public static final int edit_nick = 2131755084;

    public static final int edit_password = 2131755085;

    public static final int edit_phone = 2131755086;

    public static final int edit_receiving_address = 2131755087;

    public static final int error_code = 2131755088;

    public static final int error_view_load_error_click_to_refresh = 2131755090;

    public static final int error_view_loading = 2131755091;

    public static final int error_view_network_error_click_to_refresh = 2131755092;

    public static final int error_view_no_collect = 2131755093;

    public static final int error_view_no_data = 2131755094;

    public static final int error_view_no_search_data = 2131755095;

    public static final int foot_print = 2131755153;

    public static final int get_captcha = 2131755154;

    public static final int gmm_camera_permission_title = 2131755155;

    public static final int gmm_default_reason = 2131755156;

    public static final int gmm_default_title = 2131755157;

    public static final int gmm_location_permission_title = 2131755158;

    public static final int gmm_read_contact_permission_title = 2131755159;

    public static final int gmm_record_permission_title = 2131755160;

    public static final int got_it = 2131755161;

    public static final int load_error = 2131755166;

    public static final int loading = 2131755167;

    public static final int login_now = 2131755170;

    public static final int login_statement = 2131755171;

    public static final int login_statement_info = 2131755172;

    public static final int login_statement_two = 2131755173;

    public static final int login_title_info = 2131755174;

    public static final int message_all_read = 2131755195;

    public static final int message_center = 2131755196;

    public static final int message_detail = 2131755197;

    public static final int my_coin = 2131755233;

    public static final int next_step = 2131755234;

    public static final int nick_not_null = 2131755235;

    public static final int no_more = 2131755236;

    public static final int nursery_manage = 2131755237;

    public static final int ok = 2131755238;

    public static final int password_limit = 2131755239;

    public static final int password_login = 2131755240;

    public static final int password_not_equal = 2131755241;

    public static final int password_not_null = 2131755242;

    public static final int person_info = 2131755248;

    public static final int phone_not_null = 2131755249;

    public static final int phone_quick_login = 2131755250;

    public static final int photo_empty_tip = 2131755251;

    public static final int please_get_captcha = 2131755252;

    public static final int please_input_captcha = 2131755253;

    public static final int please_input_new_pass = 2131755254;

    public static final int please_input_nick = 2131755255;

    public static final int please_input_pass = 2131755256;

    public static final int please_input_phone = 2131755257;

    public static final int privacy_statement_agree = 2131755258;

    public static final int privacy_statement_info = 2131755259;

    public static final int privacy_statement_retain_info = 2131755260;

    public static final int privacy_statement_retain_title = 2131755261;

    public static final int receiving_address = 2131755262;

    public static final int retry = 2131755263;

    public static final int scene_camera_explain = 2131755264;

    public static final int scene_location_explain = 2131755265;

    public static final int scene_storage_explain = 2131755266;

    public static final int select_address = 2131755268;

    public static final int settings = 2131755269;

    public static final int sure_to_call = 2131755271;

    public static final int sure_to_cancel_account = 2131755272;

    public static final int sure_to_logout = 2131755273;

    public static final int video_cliping = 2131755275;

    public static final int video_empty_tip = 2131755276;
  }

  public static final class style {
    private style() {}

    public static final int AppBlueTheme = 2131820552;

    public static final int AppLightTheme = 2131820553;

    public static final int AppTheme = 2131820554;

    public static final int Dialog = 2131820784;

    public static final int DialogStyleBottom = 2131820785;

    public static final int GmmTheme_Permission_Transparent = 2131820820;

    public static final int Line_View = 2131820821;

    public static final int Overlay = 2131820832;

    public static final int SpecialDialog = 2131820885;

    public static final int SplashTheme = 2131820886;

    public static final int Transparent = 2131821113;

    public static final int WindowFullScreenTheme = 2131821320;

    public static final int dialog_animation = 2131821321;

    public static final int progressbar_style = 2131821322;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AndRatingBar = {
      0x7f04007c, 0x7f04007d, 0x7f04020c, 0x7f04034e, 0x7f04035e, 
      0x7f0403a3, 0x7f0403a4, 0x7f0403a5, 0x7f0403b7
    };

    public static final int AndRatingBar_bgColor = 0;

    public static final int AndRatingBar_bgDrawable = 1;

    public static final int AndRatingBar_keepOriginColor = 2;

    public static final int AndRatingBar_right2Left = 3;

    public static final int AndRatingBar_scaleFactor = 4;

    public static final int AndRatingBar_starColor = 5;

    public static final int AndRatingBar_starDrawable = 6;

    public static final int AndRatingBar_starSpacing = 7;

    public static final int AndRatingBar_subStarColor = 8;

    public static final int[] GmmInsetFrameLayout = {
      0x7f040349
    };

    public static final int GmmInsetFrameLayout_requirePaddingTop = 0;

    public static final int[] GmmInsetLinearLayout = {
      0x7f040349
    };

    public static final int GmmInsetLinearLayout_requirePaddingTop = 0;

    public static final int[] GmmInsetRelativeLayout = {
      0x7f040349
    };

    public static final int GmmInsetRelativeLayout_requirePaddingTop = 0;

    public static final int[] GmmInsetToolbar = {
      0x7f040349
    };

    public static final int GmmInsetToolbar_requirePaddingTop = 0;

    public static final int[] Loading = {
      0x7f0401d1
    };

    public static final int Loading_hintText = 0;

    public static final int[] MarqueeView = {
      0x7f0402c8
    };

    public static final int MarqueeView_mv_direction = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951617;

    public static final int provider_paths = 2131951618;
  }
}
