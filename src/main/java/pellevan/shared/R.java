package pellevan.shared;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int sg_close = 2131231535;
        public static int sg_logo = 2131231536;
        public static int sg_reload = 2131231537;

        private drawable() {
        }
    }

    public static final class id {
        public static int sg_close_button = 2131362918;
        public static int sg_error_container = 2131362919;
        public static int sg_logo_image = 2131362920;
        public static int sg_progress = 2131362921;
        public static int sg_reload_button = 2131362922;
        public static int sg_web_view_container = 2131362923;

        private id() {
        }
    }

    public static final class layout {
        public static int sg_catalogue = 2131558820;

        private layout() {
        }
    }

    public static final class style {
        public static int sg_catalogue = 2131952536;

        private style() {
        }
    }
}
