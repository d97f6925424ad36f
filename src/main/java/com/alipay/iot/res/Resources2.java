/*
 * Groups int resource-id constants under named classes, one for drawables and one for animations.
 * Because they are static final ints, they are compile-time constants copied into calling code, so
 * a changed value reaches callers only when those callers are recompiled.
 */
package com.alipay.iot.res;

public final class Resources2 {

    /**
     * The drawable ids run consecutively, one per name, in declaration order.
     */
    public static final class DrawableRes2 {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;
        public static final int mapp_poster_default_land = 2131492866;
        public static final int mapp_poster_default_port = 2131492867;
        public static final int mapp_poster_float_bar_close_icon = 2131492868;
        public static final int mapp_poster_float_bar_close_icon_h = 2131492869;
        public static final int mapp_poster_float_bar_close_icon_v = 2131492870;
        public static final int mapp_poster_mute_icon = 2131492871;
        public static final int mapp_poster_play_icon = 2131492872;
        public static final int mapp_poster_swipe_curve = 2131492873;
        public static final int mapp_poster_swipe_point = 2131492874;
        public static final int poster_swipe_curve = 2131492875;
        public static final int poster_swipe_point = 2131492876;
    }

    /**
     * Animation ids are not all in declaration order or consecutive, so no id should be derived
     * from its neighbour.
     */
    public static final class AnimRes {
        public static final int left_in = 2130771987;
        public static final int left_out = 2130771988;
        public static final int mapp_float_bar_scale_in = 2130771989;
        public static final int mapp_float_bar_scale_out = 2130771990;
        /**
         * right_in and right_out have ids above the mapp_poster_swipe group that is declared after
         * them.
         */
        public static final int right_in = 2130771999;
        public static final int right_out = 2130772000;
        public static final int mapp_poster_swipe_left_in = 2130771991;
        public static final int mapp_poster_swipe_left_out = 2130771992;
        public static final int mapp_poster_swipe_right_in = 2130771993;
        public static final int mapp_poster_swipe_right_out = 2130771994;
    }

}
