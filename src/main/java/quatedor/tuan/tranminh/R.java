package quatedor.tuan.tranminh;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int fab_close = 2130771996;
        public static int fab_open = 2130771997;
        public static int rotate_backward = 2130772014;
        public static int rotate_forward = 2130772015;
    }

    public static final class array {
        private array() {}

        public static int QualityImageArray = 2130903040;
        public static int SortArray = 2130903041;
        public static int SortArray18 = 2130903042;
        public static int ViewSetting = 2130903043;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099681;
        public static int colorAccent = 2131099696;
        public static int colorFAB = 2131099697;
        public static int colorFAB1 = 2131099698;
        public static int colorFAB2 = 2131099699;
        public static int colorFAB3 = 2131099700;
        public static int colorPrimary = 2131099701;
        public static int colorPrimaryDark = 2131099702;
        public static int loginPageBackgroundColor = 2131099751;
        public static int productGridBackgroundColor = 2131100416;
        public static int textColorPrimary = 2131100429;
        public static int textInputOutlineColor = 2131100430;
        public static int toolbarIconColor = 2131100431;
        public static int white = 2131100434;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int appbar_padding_top = 2131165267;
        public static int fab_margin = 2131165331;
        public static int nav_header_height = 2131165968;
        public static int nav_header_vertical_spacing = 2131165969;
        public static int shr_product_card_image_height = 2131165985;
        public static int shr_product_grid_reveal_height = 2131165986;
        public static int shr_product_grid_spacing = 2131165987;
        public static int shr_product_grid_spacing_small = 2131165988;
        public static int shr_staggered_product_grid_card_height_landscape = 2131165989;
        public static int shr_staggered_product_grid_card_height_portrait = 2131165990;
        public static int shr_staggered_product_grid_card_width_landscape = 2131165991;
        public static int shr_staggered_product_grid_card_width_portrait = 2131165992;
        public static int shr_staggered_product_grid_margin_top_first = 2131165993;
        public static int shr_staggered_product_grid_margin_top_second = 2131165994;
        public static int shr_staggered_product_grid_margin_top_third = 2131165995;
        public static int shr_staggered_product_grid_spacing_large = 2131165996;
        public static int shr_staggered_product_grid_spacing_small = 2131165997;
    }

    public static final class drawable {
        private drawable() {}

        public static int _11 = 2131230761;
        public static int _12 = 2131230762;
        public static int background = 2131230844;
        public static int eight = 2131230858;
        public static int five = 2131230859;
        public static int four = 2131230860;
        public static int ic_18cong = 2131230861;
        public static int ic_add = 2131230862;
        public static int ic_dashboard_black_24dp = 2131230872;
        public static int ic_done = 2131230873;
        public static int ic_home_black_24dp = 2131230874;
        public static int ic_launcher = 2131230876;
        public static int ic_launcher_background = 2131230877;
        public static int ic_launcher_foreground = 2131230878;
        public static int ic_menu_camera = 2131230882;
        public static int ic_menu_gallery = 2131230883;
        public static int ic_menu_manage = 2131230884;
        public static int ic_menu_send = 2131230885;
        public static int ic_menu_share = 2131230886;
        public static int ic_menu_slideshow = 2131230887;
        public static int ic_message = 2131230888;
        public static int ic_notifications_black_24dp = 2131230893;
        public static int ic_star = 2131230895;
        public static int ic_wallpaper_white_24dp = 2131230896;
        public static int icons_share = 2131230897;
        public static int information = 2131230899;
        public static int nine = 2131230959;
        public static int one = 2131230973;
        public static int rightarrow = 2131230974;
        public static int seven = 2131230975;
        public static int shuffle32 = 2131230976;
        public static int six = 2131230977;
        public static int social_normal = 2131230978;
        public static int ten = 2131230979;
        public static int three = 2131230981;
        public static int two = 2131230984;
    }

    public static final class id {
        private id() {}

        public static int action_source = 2131296323;
        public static int bannerContainer = 2131296344;
        public static int constraintLayout = 2131296382;
        public static int container = 2131296383;
        public static int duration = 2131296425;
        public static int fab = 2131296443;
        public static int fab1 = 2131296444;
        public static int fab2 = 2131296445;
        public static int firstMenu = 2131296451;
        public static int gridView = 2131296469;
        public static int grid_item_image = 2131296470;
        public static int list_image = 2131296506;
        public static int main = 2131296509;
        public static int nav_18 = 2131296569;
        public static int nav_all = 2131296570;
        public static int nav_aodai = 2131296571;
        public static int nav_beauty = 2131296572;
        public static int nav_cute = 2131296573;
        public static int nav_sexy = 2131296574;
        public static int nav_view = 2131296575;
        public static int navigation_dashboard = 2131296582;
        public static int navigation_home = 2131296584;
        public static int progressBar = 2131296631;
        public static int progressBar_AT2 = 2131296632;
        public static int recycler_view = 2131296638;
        public static int secondMenu = 2131296667;
        public static int section_image = 2131296668;
        public static int singleViewPhoto = 2131296679;
        public static int title = 2131296742;
        public static int toolbar = 2131296746;
        public static int view_setting = 2131296768;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131492892;
        public static int app_bar_main2 = 2131492893;
        public static int content_main2 = 2131492894;
        public static int fragment_main3 = 2131492911;
        public static int image_grid_item = 2131492912;
        public static int list_row = 2131492915;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main2_drawer = 2131623936;
        public static int bottom_nav_menu = 2131623937;
        public static int main2 = 2131623938;
        public static int menu_main = 2131623939;
        public static int menu_main3 = 2131623940;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
    }

    public static final class string {
        private string() {}

        public static int action_settings = 2131820571;
        public static int action_source = 2131820572;
        public static int app_name = 2131820574;
        public static int message_click_ads = 2131820639;
        public static int message_download = 2131820640;
        public static int nav_header_desc = 2131820703;
        public static int nav_header_subtitle = 2131820704;
        public static int nav_header_title = 2131820705;
        public static int navigation_drawer_close = 2131820706;
        public static int navigation_drawer_open = 2131820707;
        public static int section_format = 2131820717;
        public static int title_activity_main2 = 2131820721;
        public static int title_activity_main3 = 2131820722;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_QuateDor = 2131886169;
        public static int PopupWrapper = 2131886405;
        public static int TextAppearance_Shrine_TextInputLayout_HintText = 2131886602;
        public static int TextAppearance_Shrine_Toolbar = 2131886603;
        public static int Theme_QuateDor = 2131886629;
        public static int Theme_Shrine = 2131886713;
        public static int Widget_Shrine_TextInputLayout = 2131887211;
        public static int Widget_Shrine_Toolbar = 2131887212;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017153;
        public static int bg_spinner = 2132017154;
        public static int data_extraction_rules = 2132017155;
        public static int gradient_bg = 2132017156;
        public static int gradient_bg_hover = 2132017157;
        public static int ic_launcher_background = 2132017158;
        public static int ic_launcher_foreground = 2132017159;
        public static int ic_menu_camera = 2132017160;
        public static int ic_menu_gallery = 2132017161;
        public static int ic_menu_manage = 2132017162;
        public static int ic_menu_send = 2132017163;
        public static int ic_menu_share = 2132017164;
        public static int ic_menu_slideshow = 2132017165;
        public static int image_bg = 2132017166;
        public static int list_selector = 2132017167;
        public static int provider_paths = 2132017168;
        public static int side_nav_bar = 2132017169;
    }
}
