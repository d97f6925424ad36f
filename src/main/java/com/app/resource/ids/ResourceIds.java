/*
 * Fixed integer resource identifiers, grouped as static constants in the nested Ids class so they
 * can be looked up by name.
 */
package com.app.resource.ids;

public final class ResourceIds {
    /**
     * Most fields are compile-time constants that javac copies into each class using them, so
     * changing a value needs those callers recompiled.
     */
    public final static class Ids {
        public final static int text = 2131297281;
        public final static int title = 2131297365;
        public final static int icon = 2131296643;
        public final static int text2 = 2131297282;
        public final static int right_icon = 2131297063;
        public final static int time = 2131297363;
        public final static int normal = 2131296932;
        public final static int italic = 2131296675;
        public final static int action_container = 2131296280;
        public final static int line1 = 2131296805;
        public final static int line3 = 2131296806;
        public final static int right_side = 2131297064;
        public final static int actions = 2131296295;
        public final static int async = 2131296302;
        public final static int blocking = 2131296322;
        public final static int forever = 2131296592;
        public final static int chronometer = 2131296402;
        public final static int action_divider = 2131296282;
        public final static int action_image = 2131296283;
        public final static int action_text = 2131296289;
        public final static int info = 2131296669;
        public final static int notification_main_column_container = 2131296935;
        public final static int notification_background = 2131296933;
        public final static int notification_main_column = 2131296934;
        public final static int dataBinding = 2131296462;
        public final static int icon_group = 2131296644;

        /**
         * These blank finals, assigned in the static block, are not constant expressions. They are
         * read at runtime after Ids initializes and cannot serve as switch case labels.
         */
        public static final int onDateChanged;
        public static final int onAttachStateChangeListener;

        static {
            onDateChanged = 2131296943;
            onAttachStateChangeListener = 2131296942;
        }

        /**
         * Declared after the static block, but still a compile-time constant like the other
         * literals.
         */
        public final static int textWatcher = 2131297353;
    }
}
