package com.apkfuns.xprogressdialog;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int heartColor = 2130969198;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int bg_dialog = 2131230850;
        public static final int spot = 2131231636;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int padding_dialog_bg = 2131165743;
        public static final int spot_progress_margin = 2131165750;
        public static final int spot_progress_spot_size = 2131165751;
        public static final int spot_progress_width = 2131165752;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int view_xprogressdialog_circle_progress = 2131493432;
        public static final int view_xprogressdialog_heart_progress = 2131493433;
        public static final int view_xprogressdialog_spot = 2131493434;

        private layout() {
        }
    }

    public static final class id {
        public static final int message = 2131297727;
        public static final int progress = 2131297868;

        private id() {
        }
    }

    public static final class styleable {
        public static final int HeartProgressView_heartColor = 0;
        public static final int[] HeartProgressView = {2130969198};

        private styleable() {
        }
    }

    public static final class style {
        public static final int dialog_msg_text = 2131886849;

        private style() {
        }
    }
}
