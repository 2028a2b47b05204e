package com.game.ZenvoNoLib;

public final class R {

    public static final class xml {
        public static final int file_paths = 2131034112;
    }

    public static final class style {
        public static final int gt_oneLogin_dialog = 2131165185;
        public static final int jy_dialog_style = 2131165184;
    }

    public static final class string {
        public static final int gt_one_login_description_number = 2131230720;
        public static final int gt_one_login_switch_tv = 2131230721;

    }

}
