package pellevan.saypromo;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int sp_dark_mode = 2131034120;

        private bool() {
        }
    }

    public static final class drawable {
        public static int sp_close_arrow = 2131231572;
        public static int sp_close_background = 2131231573;
        public static int sp_close_cross = 2131231574;
        public static int sp_logo = 2131231575;
        public static int sp_logo_icon = 2131231576;
        public static int sp_splash_button = 2131231577;
        public static int sp_store_get_background = 2131231578;
        public static int sp_store_get_button = 2131231579;
        public static int sp_store_native_background = 2131231580;
        public static int sp_store_native_button = 2131231581;
        public static int sp_store_native_google_play = 2131231582;
        public static int sp_store_native_star = 2131231583;

        private drawable() {
        }
    }

    public static final class id {
        public static int sp_close = 2131362969;
        public static int sp_close_area = 2131362970;
        public static int sp_logo = 2131362971;
        public static int sp_progress = 2131362972;
        public static int sp_splash_button = 2131362973;
        public static int sp_splash_container = 2131362974;
        public static int sp_splash_image = 2131362975;
        public static int sp_splash_title = 2131362976;
        public static int sp_store_get_button = 2131362977;
        public static int sp_store_get_container = 2131362978;
        public static int sp_store_get_image = 2131362979;
        public static int sp_store_native_animation_container = 2131362980;
        public static int sp_store_native_button = 2131362981;
        public static int sp_store_native_click_container = 2131362982;
        public static int sp_store_native_image = 2131362983;
        public static int sp_store_native_rating = 2131362984;
        public static int sp_store_native_star = 2131362985;
        public static int sp_store_native_title = 2131362986;
        public static int sp_timer = 2131362987;
        public static int sp_video_player = 2131362988;
        public static int sp_web_player = 2131362989;

        private id() {
        }
    }

    public static final class layout {
        public static int sp_ad = 2131558831;
        public static int sp_store = 2131558832;

        private layout() {
        }
    }

    public static final class style {
        public static int sp_ad = 2131952546;
        public static int sp_store = 2131952547;

        private style() {
        }
    }

    public static final class styleable {
        public static int sp_max_width_frame_layout_android_maxWidth = 0x00000000;
        public static int sp_max_width_linear_layout_android_maxWidth = 0x00000000;
        public static int sp_rounded_image_view_android_radius = 0x00000000;
        public static int[] sp_max_width_frame_layout = {16843039};
        public static int[] sp_max_width_linear_layout = {16843039};
        public static int[] sp_rounded_image_view = {16843176};

        private styleable() {
        }
    }

    public static final class xml {
        public static int sp_network_security_config = 2132082695;

        private xml() {
        }
    }
}
