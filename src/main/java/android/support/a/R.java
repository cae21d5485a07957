package android.support.a;

public final class R {

    public static final class styleable {
        /**
         * Each FontFamily_* index below is a position in this array, so the array order and those
         * indexes must change together.
         */
        public static final int[] FontFamily = new int[]{2130837630, 2130837631, 2130837632, 2130837633, 2130837634, 2130837635};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * The indexes are by position, not by name: android_fontWeight is 1 and android_fontStyle
         * is 2, matching the second and third entries.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130837628, 2130837636, 2130837637};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }

    /**
     * These are compile-time constants, so code that uses them holds copies of the values and must
     * be rebuilt if a value changes.
     */
    public static final class id {
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int async = 2131165217;
        public static final int blocking = 2131165221;
        public static final int chronometer = 2131165232;
        public static final int forever = 2131165252;
        public static final int icon = 2131165255;
        public static final int icon_group = 2131165256;
        public static final int info = 2131165261;
        public static final int italic = 2131165262;
        public static final int line1 = 2131165266;
        public static final int line3 = 2131165267;
        public static final int normal = 2131165278;
        public static final int notification_background = 2131165279;
        public static final int notification_main_column = 2131165280;
        public static final int notification_main_column_container = 2131165281;
        public static final int right_icon = 2131165289;
        public static final int right_side = 2131165290;
        public static final int tag_transition_group = 2131165322;
        public static final int text = 2131165325;
        public static final int text2 = 2131165326;
        public static final int time = 2131165330;
        public static final int title = 2131165331;
    }
}
