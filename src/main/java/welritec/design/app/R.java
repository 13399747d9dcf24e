package welritec.design.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int black_transpernt = 2131099682;
        public static final int black_transpernt_new = 2131099683;
        public static final int ic_launcher_background = 2131099770;
        public static final int purple_200 = 2131100269;
        public static final int purple_500 = 2131100270;
        public static final int purple_700 = 2131100271;
        public static final int teal_200 = 2131100284;
        public static final int teal_700 = 2131100285;
        public static final int white = 2131100288;

        private color() {
        }
    }

    public static final class drawable {
        public static final int arrow_back_24 = 2131230837;
        public static final int backhand_design = 2131230840;
        public static final int banner_image = 2131230841;
        public static final int bridal = 2131230842;
        public static final int finger_design = 2131230954;
        public static final int foot_design = 2131230955;
        public static final int front_design = 2131230956;
        public static final int ic_arrow_back_white_24dp = 2131230970;
        public static final int ic_baseline_compare_arrows_24 = 2131230971;
        public static final int ic_baseline_save_alt_24 = 2131230972;
        public static final int ic_baseline_share_24 = 2131230973;
        public static final int ic_favorite_black_24dp = 2131230976;
        public static final int ic_favorite_border_black_24dp = 2131230977;
        public static final int ic_launcher_background = 2131230980;
        public static final int ic_launcher_foreground = 2131230981;
        public static final int ic_outline_cancel_24 = 2131230990;
        public static final int ic_pause = 2131230991;
        public static final int ic_play = 2131230992;
        public static final int ic_pozy = 2131230993;
        public static final int logo = 2131230994;
        public static final int placeholder = 2131231063;
        public static final int rounded_drawble = 2131231067;
        public static final int special = 2131231068;
        public static final int splashmin = 2131231069;
        public static final int tikki = 2131231071;
        public static final int wedding_design = 2131231074;
        public static final int zarm_design = 2131231075;

        private drawable() {
        }
    }

    public static final class id {
        public static final int banner_container3 = 2131361891;
        public static final int banner_container_fav = 2131361892;
        public static final int btn_rotate = 2131361910;
        public static final int btn_save = 2131361911;
        public static final int btn_share = 2131361912;
        public static final int drawer = 2131361996;
        public static final int exo_duration = 2131362023;
        public static final int exo_pause = 2131362038;
        public static final int exo_play = 2131362039;
        public static final int exo_position = 2131362042;
        public static final int exo_progress = 2131362044;
        public static final int favorite = 2131362064;
        public static final int ggAdView = 2131362084;
        public static final int imageFavorites = 2131362118;
        public static final int imageMahendi = 2131362119;
        public static final int linearFacebook = 2131362141;
        public static final int lmp = 2131362145;
        public static final int nav = 2131362208;
        public static final int nav_about_us = 2131362209;
        public static final int nav_other_apps = 2131362210;
        public static final int nav_rate = 2131362211;
        public static final int nav_share = 2131362212;
        public static final int playerView = 2131362253;
        public static final int progressBar_exoplayer = 2131362257;
        public static final int progress_bar = 2131362258;
        public static final int progress_text = 2131362261;
        public static final int rcvCategoryImages = 2131362266;
        public static final int rcvImages = 2131362267;
        public static final int rcvVideos = 2131362268;
        public static final int rel = 2131362270;
        public static final int rl = 2131362277;
        public static final int rvList = 2131362280;
        public static final int tab_layout = 2131362346;
        public static final int toolbar = 2131362386;
        public static final int txtName = 2131362398;
        public static final int view_pager = 2131362420;
        public static final int vp_mahendi = 2131362428;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_favorite_list = 2131558428;
        public static final int activity_mahendi_category_images = 2131558430;
        public static final int activity_mahendi_view_pager = 2131558431;
        public static final int activity_main = 2131558432;
        public static final int activity_splash = 2131558435;
        public static final int activity_video_preview = 2131558436;
        public static final int exo_playback_control_view = 2131558476;
        public static final int exo_playback_control_view_preview = 2131558477;
        public static final int fragment_child = 2131558488;
        public static final int fragment_images = 2131558489;
        public static final int fragment_videos = 2131558490;
        public static final int item_category_image = 2131558494;
        public static final int item_image = 2131558495;
        public static final int item_image2 = 2131558496;
        public static final int item_image_main = 2131558497;
        public static final int item_image_main_favorite = 2131558498;
        public static final int list_item = 2131558499;
        public static final int nav_header = 2131558549;
        public static final int prograss_bar_dialog = 2131558565;

        private layout() {
        }
    }

    public static final class menu {
        public static final int drawer_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int admobAppId = 2131951649;
        public static final int app_name = 2131951652;
        public static final int bannerId = 2131951654;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951666;
        public static final int default_web_client_id = 2131951688;
        public static final int drawer_close = 2131951691;
        public static final int drawer_open = 2131951692;
        public static final int facebookBanner = 2131951750;
        public static final int facebookFullView = 2131951751;
        public static final int favorites = 2131951755;
        public static final int fb_app_id = 2131951756;
        public static final int fullscreenId = 2131951757;
        public static final int gcm_defaultSenderId = 2131951758;
        public static final int google_api_key = 2131951760;
        public static final int google_app_id = 2131951761;
        public static final int google_crash_reporting_api_key = 2131951762;
        public static final int google_storage_bucket = 2131951763;
        public static final int images = 2131951766;
        public static final int project_id = 2131951880;
        public static final int videos = 2131951892;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_NewMahendi = 2132017775;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;

        private xml() {
        }
    }
}
