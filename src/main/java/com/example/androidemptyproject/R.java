package com.example.androidemptyproject;

/**
 * 资源索引入口。
 */
public final class R {

    private R() {
    }

    public static final class color {
        public static int accent_warm = 0x7f05001b;
        public static int black = 0x7f050022;
        public static int brand_primary = 0x7f050023;
        public static int brand_primary_dark = 0x7f050024;
        public static int btn_disabled = 0x7f05002b;
        public static int card_background = 0x7f050030;
        public static int divider = 0x7f05005f;
        public static int error = 0x7f050060;
        public static int hairline_divider = 0x7f050065;
        public static int input_box_stroke = 0x7f050068;
        public static int lake_surface = 0x7f050069;
        public static int link_blue = 0x7f05006a;
        public static int login_send_code_text = 0x7f05006b;
        public static int page_background = 0x7f0502de;
        public static int purple_200 = 0x7f0502e7;
        public static int purple_500 = 0x7f0502e8;
        public static int purple_700 = 0x7f0502e9;
        public static int splash_background = 0x7f0502f0;
        public static int splash_skip_text = 0x7f0502f1;
        public static int splash_title = 0x7f0502f2;
        public static int tab_selected = 0x7f0502f9;
        public static int tab_unselected = 0x7f0502fa;
        public static int teal_200 = 0x7f0502fb;
        public static int teal_700 = 0x7f0502fc;
        public static int text_dark = 0x7f0502fd;
        public static int text_gray = 0x7f0502fe;
        public static int text_on_promo = 0x7f0502ff;
        public static int text_on_promo_sub = 0x7f050300;
        public static int text_primary = 0x7f050301;
        public static int text_secondary = 0x7f050302;
        public static int white = 0x7f050305;

        private color() {
        }
    }

    public static final class dimen {
        public static int bottom_nav_height = 0x7f060052;
        public static int empty_illustration_compact = 0x7f060091;
        public static int login_btn_radius = 0x7f06009f;
        public static int tab_banner_height_compact = 0x7f060316;
        public static int tab_banner_height_hero = 0x7f060317;
        public static int tab_banner_height_immersive = 0x7f060318;
        public static int tab_icon_size = 0x7f060319;
        public static int tab_promo_corner = 0x7f06031a;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_badge_icon_circle = 0x7f07007a;
        public static int bg_badge_status = 0x7f07007b;
        public static int bg_badge_status_locked = 0x7f07007c;
        public static int bg_card = 0x7f07007d;
        public static int bg_catch_card = 0x7f07007e;
        public static int bg_dialog_handle = 0x7f07007f;
        public static int bg_dialog_sheet = 0x7f070080;
        public static int bg_login_button = 0x7f070081;
        public static int bg_memo_tip = 0x7f070082;
        public static int bg_mine_avatar = 0x7f070083;
        public static int bg_outline_button = 0x7f070084;
        public static int bg_page_card = 0x7f070085;
        public static int bg_page_gear_pack = 0x7f070086;
        public static int bg_page_mix_calc = 0x7f070087;
        public static int bg_page_stats = 0x7f070088;
        public static int bg_primary_button = 0x7f070089;
        public static int bg_read_badge = 0x7f07008a;
        public static int bg_result_highlight = 0x7f07008b;
        public static int bg_section_card = 0x7f07008c;
        public static int bg_splash = 0x7f07008d;
        public static int bg_splash_logo = 0x7f07008e;
        public static int bg_splash_scrim = 0x7f07008f;
        public static int bg_splash_skip = 0x7f070090;
        public static int bg_tab_home = 0x7f070091;
        public static int bg_tab_log = 0x7f070092;
        public static int bg_tab_mine = 0x7f070093;
        public static int bg_tab_promo_scrim = 0x7f070094;
        public static int bg_tab_promo_scrim_strong = 0x7f070095;
        public static int bg_tab_scrim = 0x7f070096;
        public static int bg_tab_spot = 0x7f070097;
        public static int bg_tab_wiki = 0x7f070098;
        public static int bg_tool_page_scrim = 0x7f070099;
        public static int ic_arrow_back = 0x7f0700a7;
        public static int ic_arrow_back_dark = 0x7f0700a9;
        public static int ic_badge_explorer = 0x7f0700aa;
        public static int ic_badge_first_trip = 0x7f0700ab;
        public static int ic_badge_reader = 0x7f0700ac;
        public static int ic_badge_regular = 0x7f0700ad;
        public static int ic_badge_release = 0x7f0700ae;
        public static int ic_badge_variety = 0x7f0700af;
        public static int ic_chevron_right = 0x7f0700b6;
        public static int ic_empty_favorite = 0x7f0700b9;
        public static int ic_empty_read_history = 0x7f0700ba;
        public static int ic_launcher_background = 0x7f0700bc;
        public static int ic_launcher_foreground = 0x7f0700bd;
        public static int ic_tab_category = 0x7f0700c6;
        public static int ic_tab_center = 0x7f0700c7;
        public static int ic_tab_discover = 0x7f0700c8;
        public static int ic_tab_home = 0x7f0700c9;
        public static int ic_tab_mine = 0x7f0700ca;
        public static int img_empty_log = 0x7f0700cb;
        public static int img_empty_spot = 0x7f0700cc;
        public static int img_onboard_1 = 0x7f0700cd;
        public static int img_onboard_2 = 0x7f0700ce;
        public static int img_onboard_3 = 0x7f0700cf;
        public static int img_onboard_log = 0x7f0700d0;
        public static int img_onboard_spot = 0x7f0700d1;
        public static int img_onboard_wiki = 0x7f0700d2;
        public static int img_tab_promo_bait = 0x7f0700d3;
        public static int img_tab_promo_home = 0x7f0700d4;
        public static int img_tab_promo_log = 0x7f0700d5;
        public static int img_tab_promo_mine = 0x7f0700d6;
        public static int img_tab_promo_spot = 0x7f0700d7;
        public static int img_tab_promo_wiki = 0x7f0700d8;

        private drawable() {
        }
    }

    public static final class id {
        public static int article_body = 0x7f080052;
        public static int badge_card = 0x7f08005a;
        public static int badge_desc = 0x7f08005b;
        public static int badge_grid = 0x7f08005c;
        public static int badge_icon = 0x7f08005d;
        public static int badge_status = 0x7f08005e;
        public static int badge_summary = 0x7f08005f;
        public static int badge_title = 0x7f080060;
        public static int bait = 0x7f080061;
        public static int bait_filters = 0x7f080062;
        public static int bait_scroll = 0x7f080063;
        public static int banner_image = 0x7f080064;
        public static int banner_subtitle = 0x7f080065;
        public static int banner_text_container = 0x7f080066;
        public static int banner_title = 0x7f080067;
        public static int body = 0x7f08006f;
        public static int bottom = 0x7f080070;
        public static int bottom_nav_bar = 0x7f080071;
        public static int bottom_nav_row = 0x7f080072;
        public static int box_species = 0x7f080077;
        public static int btn_add_catch = 0x7f080078;
        public static int btn_agree = 0x7f080079;
        public static int btn_calc = 0x7f08007a;
        public static int btn_cancel = 0x7f08007b;
        public static int btn_daily_read = 0x7f08007c;
        public static int btn_delete = 0x7f08007d;
        public static int btn_disagree = 0x7f08007e;
        public static int btn_done = 0x7f08007f;
        public static int btn_edit = 0x7f080080;
        public static int btn_fav = 0x7f080081;
        public static int btn_log = 0x7f080082;
        public static int btn_login = 0x7f080083;
        public static int btn_logout = 0x7f080084;
        public static int btn_next = 0x7f080085;
        public static int btn_open_bait_tab = 0x7f080086;
        public static int btn_quiz = 0x7f080087;
        public static int btn_read = 0x7f080088;
        public static int btn_related_wiki = 0x7f080089;
        public static int btn_reset = 0x7f08008a;
        public static int btn_save = 0x7f08008b;
        public static int btn_save_draft = 0x7f08008c;
        public static int btn_save_ended = 0x7f08008d;
        public static int btn_send_code = 0x7f08008e;
        public static int btn_skip = 0x7f08008f;
        public static int btn_spots = 0x7f080090;
        public static int btn_stats = 0x7f080091;
        public static int btn_trip = 0x7f080092;
        public static int card_bait_quiz = 0x7f080097;
        public static int card_bait_tip = 0x7f080098;
        public static int card_wiki_daily = 0x7f080099;
        public static int catch_index = 0x7f08009b;
        public static int catches = 0x7f08009c;
        public static int catches_container = 0x7f08009d;
        public static int catches_summary = 0x7f08009e;
        public static int category = 0x7f08009f;
        public static int cb_agree = 0x7f0800a0;
        public static int cb_privacy = 0x7f0800a1;
        public static int check = 0x7f0800aa;
        public static int content = 0x7f0800b9;
        public static int content_area = 0x7f0800bb;
        public static int count = 0x7f0800c0;
        public static int cover = 0x7f0800c2;
        public static int daily_cover = 0x7f0800c8;
        public static int daily_streak = 0x7f0800c9;
        public static int daily_summary = 0x7f0800ca;
        public static int daily_title = 0x7f0800cb;
        public static int date = 0x7f0800cc;
        public static int depth = 0x7f0800d4;
        public static int desc = 0x7f0800d5;
        public static int detail_content = 0x7f0800db;
        public static int detail_ingredients = 0x7f0800dc;
        public static int detail_meta = 0x7f0800dd;
        public static int detail_steps = 0x7f0800de;
        public static int detail_summary = 0x7f0800df;
        public static int detail_title = 0x7f0800e0;
        public static int dots = 0x7f0800e9;
        public static int duration = 0x7f0800f3;
        public static int empty_chips = 0x7f0800fd;
        public static int empty_illustration = 0x7f0800fe;
        public static int empty_message = 0x7f0800ff;
        public static int empty_panel = 0x7f080100;
        public static int empty_periods = 0x7f080101;
        public static int empty_primary = 0x7f080102;
        public static int empty_root = 0x7f080103;
        public static int empty_secondary = 0x7f080104;
        public static int empty_species = 0x7f080105;
        public static int empty_spots = 0x7f080106;
        public static int empty_title = 0x7f080107;
        public static int env = 0x7f08010c;
        public static int et_code = 0x7f08010d;
        public static int et_phone = 0x7f08010e;
        public static int fab = 0x7f080112;
        public static int fab_calc = 0x7f080113;
        public static int filters = 0x7f080119;
        public static int fragment_container = 0x7f080123;
        public static int greeting = 0x7f08012c;
        public static int header = 0x7f080130;
        public static int header_divider = 0x7f080131;
        public static int history = 0x7f080135;
        public static int home_scroll = 0x7f080138;
        public static int illustration = 0x7f080141;
        public static int input_bio = 0x7f080147;
        public static int input_nickname = 0x7f080148;
        public static int input_ratio = 0x7f080149;
        public static int input_weight = 0x7f08014a;
        public static int iv_avatar = 0x7f080150;
        public static int iv_back = 0x7f080151;
        public static int iv_logo = 0x7f080152;
        public static int label = 0x7f080155;
        public static int list = 0x7f08015e;
        public static int list_periods = 0x7f080161;
        public static int list_species = 0x7f080162;
        public static int list_spots = 0x7f080163;
        public static int ll_user_info = 0x7f080164;
        public static int memo_tip = 0x7f08017f;
        public static int memo_water = 0x7f080180;
        public static int memo_water_layout = 0x7f080181;
        public static int meta = 0x7f080183;
        public static int method = 0x7f080184;
        public static int name = 0x7f0801a6;
        public static int note = 0x7f0801b6;
        public static int options = 0x7f0801cb;
        public static int pager = 0x7f0801d0;
        public static int period = 0x7f0801db;
        public static int period_layout = 0x7f0801dc;
        public static int profile = 0x7f0801e2;
        public static int progress_bar = 0x7f0801e3;
        public static int progress_text = 0x7f0801e6;
        public static int prompt = 0x7f0801e7;
        public static int quiz_preview = 0x7f0801e8;
        public static int rank_bar = 0x7f0801ea;
        public static int rank_label = 0x7f0801eb;
        public static int rank_value = 0x7f0801ec;
        public static int rating_label = 0x7f0801ed;
        public static int rating_slider = 0x7f0801ee;
        public static int ratio_chips = 0x7f0801f0;
        public static int read_at = 0x7f0801f1;
        public static int read_badge = 0x7f0801f2;
        public static int recent_trip = 0x7f0801f3;
        public static int released = 0x7f0801f5;
        public static int remark = 0x7f0801f6;
        public static int result = 0x7f0801f8;
        public static int root = 0x7f0801fe;
        public static int row_about = 0x7f080200;
        public static int row_agreement = 0x7f080201;
        public static int row_badges = 0x7f080202;
        public static int row_edit_profile = 0x7f080203;
        public static int row_faq = 0x7f080204;
        public static int row_fav = 0x7f080205;
        public static int row_gear = 0x7f080206;
        public static int row_privacy = 0x7f080208;
        public static int row_read = 0x7f080209;
        public static int row_title = 0x7f08020a;
        public static int scroll_container = 0x7f080214;
        public static int search = 0x7f080216;
        public static int season = 0x7f080221;
        public static int shortcut_bait = 0x7f080228;
        public static int shortcut_calc = 0x7f080229;
        public static int shortcut_gear = 0x7f08022a;
        public static int shortcut_log = 0x7f08022b;
        public static int shortcut_log_tab = 0x7f08022c;
        public static int shortcut_wiki = 0x7f08022d;
        public static int skip_container = 0x7f080233;
        public static int species = 0x7f08023d;
        public static int splash_bg = 0x7f08023e;
        public static int spot = 0x7f080241;
        public static int spot_name = 0x7f080242;
        public static int spot_picker = 0x7f080243;
        public static int spot_picker_layout = 0x7f080244;
        public static int stat_avg_fish = 0x7f080251;
        public static int stat_avg_weight = 0x7f080252;
        public static int stat_badge_num = 0x7f080253;
        public static int stat_fav_num = 0x7f080254;
        public static int stat_fish = 0x7f080255;
        public static int stat_read_num = 0x7f080256;
        public static int stat_spots = 0x7f080257;
        public static int stat_trips = 0x7f080258;
        public static int stat_weight = 0x7f080259;
        public static int stats = 0x7f08025c;
        public static int steps = 0x7f08025d;
        public static int subject = 0x7f080260;
        public static int summary = 0x7f080263;
        public static int tab_banner = 0x7f080266;
        public static int tab_banner_card = 0x7f080267;
        public static int tab_banner_immersive_root = 0x7f080268;
        public static int tab_bg = 0x7f080269;
        public static int tab_bg_scrim = 0x7f08026a;
        public static int tab_category = 0x7f08026b;
        public static int tab_center = 0x7f08026c;
        public static int tab_discover = 0x7f08026d;
        public static int tab_home = 0x7f08026e;
        public static int tab_mine = 0x7f08026f;
        public static int tab_page_root = 0x7f080270;
        public static int tag_group = 0x7f080275;
        public static int tag_match = 0x7f080276;
        public static int tag_night = 0x7f080277;
        public static int til_bio = 0x7f080291;
        public static int til_code = 0x7f080292;
        public static int til_nickname = 0x7f080293;
        public static int til_phone = 0x7f080294;
        public static int title = 0x7f080296;
        public static int toolbar = 0x7f08029a;
        public static int tv_app_name = 0x7f0802a6;
        public static int tv_bio = 0x7f0802a7;
        public static int tv_content = 0x7f0802a8;
        public static int tv_error = 0x7f0802a9;
        public static int tv_login_hint = 0x7f0802aa;
        public static int tv_nickname = 0x7f0802ab;
        public static int tv_privacy_policy = 0x7f0802ac;
        public static int tv_read_status = 0x7f0802ad;
        public static int tv_skip = 0x7f0802ae;
        public static int tv_title = 0x7f0802af;
        public static int tv_user_agreement = 0x7f0802b0;
        public static int tv_user_info = 0x7f0802b1;
        public static int water = 0x7f0802c1;
        public static int water_layout = 0x7f0802c2;
        public static int web_view = 0x7f0802c3;
        public static int weight = 0x7f0802c4;
        public static int wiki_scroll = 0x7f0802c6;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_article_detail = 0x7f0b001c;
        public static int activity_badge_wall = 0x7f0b001d;
        public static int activity_bait_recipe_detail = 0x7f0b001e;
        public static int activity_gear_checklist = 0x7f0b001f;
        public static int activity_login = 0x7f0b0020;
        public static int activity_main = 0x7f0b0021;
        public static int activity_mine_article_list = 0x7f0b0022;
        public static int activity_mix_calculator = 0x7f0b0023;
        public static int activity_onboarding = 0x7f0b0024;
        public static int activity_quiz = 0x7f0b0025;
        public static int activity_simple_toolbar = 0x7f0b0026;
        public static int activity_splash = 0x7f0b0027;
        public static int activity_spot_detail = 0x7f0b0028;
        public static int activity_spot_editor = 0x7f0b0029;
        public static int activity_spot_list = 0x7f0b002a;
        public static int activity_stats = 0x7f0b002b;
        public static int activity_stats_body = 0x7f0b002c;
        public static int activity_trip_detail = 0x7f0b002d;
        public static int activity_trip_editor = 0x7f0b002e;
        public static int activity_webview = 0x7f0b002f;
        public static int activity_wiki_articles = 0x7f0b0030;
        public static int dialog_edit_profile = 0x7f0b0041;
        public static int dialog_privacy_guide = 0x7f0b0042;
        public static int fragment_bait = 0x7f0b0043;
        public static int fragment_category = 0x7f0b0044;
        public static int fragment_center = 0x7f0b0045;
        public static int fragment_discover = 0x7f0b0046;
        public static int fragment_home = 0x7f0b0047;
        public static int fragment_log = 0x7f0b0048;
        public static int fragment_mine = 0x7f0b0049;
        public static int fragment_spot = 0x7f0b004a;
        public static int fragment_wiki = 0x7f0b004b;
        public static int item_article = 0x7f0b004e;
        public static int item_article_read = 0x7f0b004f;
        public static int item_badge_cell = 0x7f0b0050;
        public static int item_bait_recipe = 0x7f0b0051;
        public static int item_catch_editor = 0x7f0b0052;
        public static int item_category = 0x7f0b0053;
        public static int item_dropdown = 0x7f0b0054;
        public static int item_filter_chip = 0x7f0b0055;
        public static int item_gear_check = 0x7f0b0056;
        public static int item_onboarding_page = 0x7f0b0057;
        public static int item_quiz_option = 0x7f0b0058;
        public static int item_spot = 0x7f0b0059;
        public static int item_stats_rank_row = 0x7f0b005a;
        public static int item_trip = 0x7f0b005b;
        public static int view_empty_state = 0x7f0b0099;
        public static int view_mine_menu_row = 0x7f0b009a;
        public static int view_tab_banner = 0x7f0b009b;
        public static int view_tab_banner_immersive = 0x7f0b009c;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;
        public static int article_marked_read = 0x7f0f001e;
        public static int article_read_badge = 0x7f0f001f;
        public static int article_read_status = 0x7f0f0020;
        public static int badge_locked = 0x7f0f0021;
        public static int badge_unlocked = 0x7f0f0022;
        public static int badge_wall_summary = 0x7f0f0023;
        public static int bait_calc_title = 0x7f0f0024;
        public static int banner_bait_sub = 0x7f0f0025;
        public static int banner_bait_title = 0x7f0f0026;
        public static int banner_home_sub = 0x7f0f0027;
        public static int banner_home_title = 0x7f0f0028;
        public static int banner_log_sub = 0x7f0f0029;
        public static int banner_log_title = 0x7f0f002a;
        public static int banner_mine_sub = 0x7f0f002b;
        public static int banner_mine_title = 0x7f0f002c;
        public static int banner_spot_sub = 0x7f0f002d;
        public static int banner_spot_title = 0x7f0f002e;
        public static int banner_wiki_sub = 0x7f0f002f;
        public static int banner_wiki_title = 0x7f0f0030;
        public static int common_cancel = 0x7f0f0042;
        public static int common_confirm = 0x7f0f0043;
        public static int edit_profile_bio_hint = 0x7f0f0044;
        public static int edit_profile_nickname_hint = 0x7f0f0045;
        public static int edit_profile_subtitle = 0x7f0f0046;
        public static int edit_profile_title = 0x7f0f0047;
        public static int empty_fav_message = 0x7f0f0048;
        public static int empty_fav_primary = 0x7f0f0049;
        public static int empty_fav_title = 0x7f0f004a;
        public static int empty_log_message = 0x7f0f004b;
        public static int empty_log_primary = 0x7f0f004c;
        public static int empty_log_secondary = 0x7f0f004d;
        public static int empty_log_title = 0x7f0f004e;
        public static int empty_read_message = 0x7f0f004f;
        public static int empty_read_primary = 0x7f0f0050;
        public static int empty_read_title = 0x7f0f0051;
        public static int empty_spot_message = 0x7f0f0052;
        public static int empty_spot_primary = 0x7f0f0053;
        public static int empty_spot_title = 0x7f0f0054;
        public static int exit_app_confirm = 0x7f0f0057;
        public static int exit_app_message = 0x7f0f0058;
        public static int exit_app_press_again = 0x7f0f0059;
        public static int exit_app_title = 0x7f0f005a;
        public static int gear_checklist_title = 0x7f0f005e;
        public static int home_bait_section = 0x7f0f0060;
        public static int home_bait_state = 0x7f0f0061;
        public static int log_spots = 0x7f0f0064;
        public static int login_back = 0x7f0f0065;
        public static int login_button = 0x7f0f0066;
        public static int login_code_hint = 0x7f0f0067;
        public static int login_code_sent = 0x7f0f0068;
        public static int login_countdown = 0x7f0f0069;
        public static int login_phone_hint = 0x7f0f006a;
        public static int login_privacy_checkbox = 0x7f0f006b;
        public static int login_privacy_required = 0x7f0f006c;
        public static int login_send_code = 0x7f0f006d;
        public static int login_success_toast = 0x7f0f006e;
        public static int login_title = 0x7f0f006f;
        public static int mine_login_now = 0x7f0f0096;
        public static int mine_login_title = 0x7f0f0097;
        public static int mine_logout = 0x7f0f0098;
        public static int mine_logout_confirm_message = 0x7f0f0099;
        public static int mine_logout_confirm_title = 0x7f0f009a;
        public static int mine_logout_done = 0x7f0f009b;
        public static int mine_not_logged_in = 0x7f0f009c;
        public static int mine_setting = 0x7f0f009d;
        public static int mine_user_info = 0x7f0f009e;
        public static int onboard_desc_1 = 0x7f0f00dd;
        public static int onboard_desc_2 = 0x7f0f00de;
        public static int onboard_desc_3 = 0x7f0f00df;
        public static int onboard_next = 0x7f0f00e0;
        public static int onboard_skip = 0x7f0f00e1;
        public static int onboard_start = 0x7f0f00e2;
        public static int onboard_title_1 = 0x7f0f00e3;
        public static int onboard_title_2 = 0x7f0f00e4;
        public static int onboard_title_3 = 0x7f0f00e5;
        public static int privacy_guide_agree = 0x7f0f00eb;
        public static int privacy_guide_and = 0x7f0f00ec;
        public static int privacy_guide_checkbox = 0x7f0f00ed;
        public static int privacy_guide_content = 0x7f0f00ee;
        public static int privacy_guide_disagree = 0x7f0f00ef;
        public static int privacy_guide_title = 0x7f0f00f0;
        public static int privacy_policy_link = 0x7f0f00f1;
        public static int privacy_policy_title = 0x7f0f00f2;
        public static int read_minutes = 0x7f0f00f3;
        public static int shortcut_bait_calc = 0x7f0f00f8;
        public static int shortcut_gear = 0x7f0f00f9;
        public static int splash_skip = 0x7f0f00fc;
        public static int splash_skip_with_seconds = 0x7f0f00fd;
        public static int tab_category = 0x7f0f00ff;
        public static int tab_center = 0x7f0f0100;
        public static int tab_discover = 0x7f0f0101;
        public static int tab_home = 0x7f0f0102;
        public static int tab_mine = 0x7f0f0103;
        public static int user_agreement_link = 0x7f0f0104;
        public static int user_agreement_title = 0x7f0f0105;
        public static int webview_default_title = 0x7f0f0106;

        private string() {
        }
    }

    public static final class style {
        public static int HomeShortcut = 0x7f100122;
        public static int MineRow = 0x7f100137;
        public static int MineStat = 0x7f100138;
        public static int TextAppearance_Fishing_SectionHint = 0x7f1001d6;
        public static int TextAppearance_Fishing_SectionTitle = 0x7f1001d7;
        public static int Theme_AndroidEmptyProject = 0x7f100210;
        public static int Theme_App_Login = 0x7f100211;
        public static int Theme_App_Splash = 0x7f100212;
        public static int Theme_App_WebView = 0x7f100213;
        public static int Widget_Fishing_TextInput = 0x7f100342;
        public static int Widget_Fishing_TextInput_Dropdown = 0x7f100343;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;

        private xml() {
        }
    }
}
