package com.bytedance.metasec;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int just_now = 2131755239;
        public static final int app_name = 2131755183;
        public static final int minutes_ago = 2131755252;
        public static final int hours_ago = 2131755236;

        private string() {
        }
    }

    public static final class id {
        public static final int x86_support = 2131297115;
        public static final int log_switcher = 2131296668;

        private id() {
        }
    }

    public static final class layout {
        public static final int network_ttnet_inner_debug_activity = 2131493043;

        private layout() {
        }
    }
}
