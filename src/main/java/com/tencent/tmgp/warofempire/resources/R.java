package com.tencent.tmgp.warofempire.resources;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int btn_green_down=0x7f040001;
        public static final int btn_green_up=0x7f040002;
        public static final int demo_background=0x7f040008;
        public static final int holo_color=0x7f04000e;
        public static final int holo_color_pressed=0x7f04000f;
        public static final int transparent=0x7f04001b;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }

    public static final class drawable {
        private drawable() {}

        public static final int actionbar_back_selector=0x7f060000;
        public static final int actionbar_top_round_shap=0x7f060001;
        public static final int apptheme_btn_default_disabled_focused_holo_light=0x7f060003;
        public static final int apptheme_btn_default_disabled_holo_light=0x7f060004;
        public static final int apptheme_btn_default_focused_holo_light=0x7f060005;
        public static final int apptheme_btn_default_holo_light=0x7f060006;
        public static final int apptheme_btn_default_normal_holo_light=0x7f060007;
        public static final int apptheme_btn_default_pressed_holo_light=0x7f060008;
        public static final int bg_dialog=0x7f060009;
        public static final int buttonshape=0x7f06000b;
        public static final int buttonshape_pressed=0x7f06000c;
        public static final int com_tencent_ysdk_icon_h5_close_button=0x7f060040;
        public static final int com_tencent_ysdk_icon_h5_xx=0x7f060041;
        public static final int dialog_bg=0x7f0600b0;
        public static final int editshape=0x7f0600b1;
        public static final int gridview_click=0x7f0600b6;
        public static final int gridview_layoutborder=0x7f0600b7;
        public static final int ic_action_back=0x7f0600b8;
        public static final int ic_launcher=0x7f0600b9;
        public static final int layout_border=0x7f0600ba;
        public static final int layout_border_result=0x7f0600bb;
        public static final int logo_default=0x7f0600bd;
        public static final int mybutton=0x7f0600be;
        public static final int sample_yuanbao=0x7f0600cb;
        public static final int splash_icon=0x7f0600cc;
    }

    public static final class id {
        private id() {}

        public static final int TactionBarTitle=0x7f070000;
        public static final int actionBarBack=0x7f070002;
        public static final int actionBarReturn=0x7f070003;
        public static final int angry_btn=0x7f07000a;
        public static final int btn_local_login=0x7f070010;
        public static final int btn_qq_login=0x7f070011;
        public static final int btn_wx_login=0x7f070012;
        public static final int content_layout=0x7f0700cd;
        public static final int dialog_msg=0x7f0700d0;
        public static final int enter_alipay_btn=0x7f0700d4;
        public static final int enter_btn=0x7f0700d5;
        public static final int enter_unipay_btn=0x7f0700d6;
        public static final int enter_web_btn=0x7f0700d7;
        public static final int enter_weixin_btn=0x7f0700d8;
        public static final int gridview=0x7f0700e3;
        public static final int guideImage=0x7f0700e4;
        public static final int h5game_web_core=0x7f0700e5;
        public static final int item_txt=0x7f0700ed;
        public static final int layout_main=0x7f0700ee;
        public static final int module=0x7f0700f8;
        public static final int pop_window_close=0x7f070107;
        public static final int pop_window_webview=0x7f070108;
        public static final int result=0x7f070109;
        public static final int select_item=0x7f070110;
        public static final int title_dialog=0x7f070124;
        public static final int tv_cancel=0x7f070126;
        public static final int tv_confirm=0x7f070127;
        public static final int tv_content=0x7f070128;
        public static final int tv_result_view_content=0x7f070129;
        public static final int tv_result_view_title=0x7f07012a;
        public static final int tv_title=0x7f07012b;
        public static final int url_edit=0x7f070131;
        public static final int view_center_line=0x7f070132;
        public static final int web_webview=0x7f070133;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_web=0x7f090001;
        public static final int block_view_layout=0x7f090002;
        public static final int btn_demo=0x7f090003;
        public static final int btn_template=0x7f090004;
        public static final int dialog_patch=0x7f090039;
        public static final int gridview_item=0x7f09003a;
        public static final int h5game_layout=0x7f09003b;
        public static final int layout_result_display=0x7f09003c;
        public static final int linearlayout_template=0x7f09003d;
        public static final int login_activity=0x7f09003e;
        public static final int main_layout=0x7f09003f;
        public static final int msdk_actionbar=0x7f090040;
        public static final int pop_window_web_layout=0x7f090050;
        public static final int select_window=0x7f090051;
        public static final int showprivacy_dialog=0x7f090052;
        public static final int splash_layout=0x7f090053;
    }

    public static final class string {
        private string() {}

        public static final int app_name=0x7f0b0001;
        public static final int main_title=0x7f0b002f;
        public static final int versionName=0x7f0b0032;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme=0x7f0c0000;
        public static final int AppTheme=0x7f0c0001;
        public static final int DialogTheme=0x7f0c0003;
        public static final int HoloButtonStyle=0x7f0c0005;
        public static final int commonDialog=0x7f0c0017;
        public static final int demo_btn=0x7f0c0018;
        public static final int demo_layout=0x7f0c0019;
        public static final int dialog_layout=0x7f0c001a;
        public static final int flow_test_pay_border_layout=0x7f0c001b;
        public static final int flow_test_pay_edittext=0x7f0c001c;
        public static final int flow_test_pay_layout=0x7f0c001d;
        public static final int flow_test_pay_textview=0x7f0c001e;
        public static final int gridview_llayout=0x7f0c001f;
        public static final int result_layout=0x7f0c0020;
    }

    public static final class xml {
        private xml() {}

        public static final int filepaths=0x7f0e0001;
    }
}
