/*
 * Holds the integer resource identifiers of this package, with one nested holder class per
 * resource kind: colours, dimensions, drawables, view ids, layouts, strings, styles and XML files.
 * Code refers to a resource by a field name here instead of by its raw number. The outer class and
 * every holder have only a private constructor, so nothing is instantiated and all fields are read
 * statically. The fields are public static but not final, so they are not compile-time constants
 * and each use reads the field rather than an inlined value.
 */
package pellevan.saykit;

public final class R {
    /**
     * The private constructor keeps this class from being created; only its nested holders carry
     * data.
     */
    private R() {
    }

    /**
     * Colour resource ids, each field set once in its declaration.
     */
    public static final class color {
        public static int sk_00A84F = 2131100013;
        public static int sk_1C1B1F = 2131100014;
        public static int sk_1F1F20 = 2131100015;
        public static int sk_49454F = 2131100016;
        public static int sk_accent = 2131100017;
        public static int sk_black = 2131100018;
        public static int sk_transparent = 2131100019;
        public static int sk_white = 2131100020;

        private color() {
        }
    }

    /**
     * Dimension resource ids; the actual sizes live in the dimension resources, not here.
     */
    public static final class dimen {
        public static int sk_app_update_description_line_space = 2131165817;
        public static int sk_app_update_description_size = 2131165818;
        public static int sk_app_update_title_size = 2131165819;
        public static int sk_app_update_width_max = 2131165820;
        public static int sk_consent_unity_width_max = 2131165821;

        private dimen() {
        }
    }

    /**
     * Drawable resource ids; notification_icon is the only field in this holder without the sk_
     * prefix that the others share.
     */
    public static final class drawable {
        public static int notification_icon = 2131231507;
        public static int sk_app_update_background = 2131231538;
        public static int sk_app_update_button = 2131231539;
        public static int sk_consent_unity_background = 2131231540;
        public static int sk_consent_unity_button_accept = 2131231541;
        public static int sk_consent_unity_button_ok = 2131231542;
        public static int sk_consent_unity_check_off = 2131231543;
        public static int sk_consent_unity_check_on = 2131231544;
        public static int sk_consent_unity_icon_accept = 2131231545;
        public static int sk_loader_background = 2131231546;

        private drawable() {
        }
    }

    public static final class id {
        public static int sk_app_update_button = 2131362933;
        public static int sk_app_update_description = 2131362934;
        public static int sk_app_update_title = 2131362935;
        public static int sk_consent_unity_button_accept = 2131362936;
        public static int sk_consent_unity_button_ok = 2131362937;
        public static int sk_consent_unity_description = 2131362938;
        public static int sk_consent_unity_icon_accept = 2131362939;
        public static int sk_consent_unity_privacy = 2131362940;
        public static int sk_consent_unity_title = 2131362941;

        private id() {
        }
    }

    public static final class layout {
        public static int sk_app_update = 2131558821;
        public static int sk_consent_unity = 2131558822;
        public static int sk_loader = 2131558823;

        private layout() {
        }
    }

    /**
     * String resource ids; only the ids are kept here, not the string values they resolve to.
     */
    public static final class string {
        public static int sk_admob_app_id = 2131886554;
        public static int sk_facebook_app_id = 2131886555;
        public static int sk_facebook_app_name = 2131886556;
        public static int sk_facebook_client_token = 2131886557;

        private string() {
        }
    }

    public static final class style {
        public static int sk_app_update = 2131952537;
        public static int sk_base = 2131952538;
        public static int sk_base_fullscreen = 2131952539;
        public static int sk_base_popup = 2131952540;
        public static int sk_consent_unity = 2131952541;
        public static int sk_loader = 2131952542;

        private style() {
        }
    }

    /**
     * XML resource ids, read the same way as every other holder's fields.
     */
    public static final class xml {
        public static int sk_ad_services_config = 2132082693;
        public static int sk_network_security_config = 2132082694;

        private xml() {
        }
    }
}
