package io.presage;

public final class R {

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130837535, 2130837536, 2130837537, 2130837538, 2130837539, 2130837540};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{2130837534, 2130837541, 2130837542};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
    }

    public static final class style {
        public static final int Presage_AdScreen = 2131492879;
        public static final int Presage_AdScreen_Translucent = 2131492880;
        public static final int TextAppearance_Compat_Notification = 2131492881;
        public static final int TextAppearance_Compat_Notification_Info = 2131492882;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492884;
        public static final int TextAppearance_Compat_Notification_Time = 2131492887;
        public static final int TextAppearance_Compat_Notification_Title = 2131492889;
        public static final int Widget_Compat_NotificationActionContainer = 2131492894;
        public static final int Widget_Compat_NotificationActionText = 2131492895;
    }

    public static final class string {
        public static final int app_name = 2131427328;
        public static final int presage_app_install_notification_title = 2131427379;
        public static final int presage_app_install_wait = 2131427380;
        public static final int status_bar_notification_info_overflow = 2131427389;
    }

    public static final class layout {
        public static final int notification_action = 2131296283;
        public static final int notification_action_tombstone = 2131296284;
        public static final int notification_template_custom_big = 2131296291;
        public static final int notification_template_icon_group = 2131296292;
        public static final int notification_template_part_chronometer = 2131296296;
        public static final int notification_template_part_time = 2131296297;
        public static final int presage_notification = 2131296298;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int status_bar_notification_info_maxnum = 2131230722;
    }

    public static final class id {
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int async = 2131165192;
        public static final int blocking = 2131165195;
        public static final int bottom = 2131165196;
        public static final int chronometer = 2131165201;
        public static final int forever = 2131165213;
        public static final int icon = 2131165214;
        public static final int icon_group = 2131165215;
        public static final int info = 2131165217;
        public static final int italic = 2131165219;
        public static final int left = 2131165222;
        public static final int line1 = 2131165224;
        public static final int line3 = 2131165225;
        public static final int none = 2131165310;
        public static final int normal = 2131165311;
        public static final int notification_background = 2131165312;
        public static final int notification_main_column = 2131165313;
        public static final int notification_main_column_container = 2131165314;
        public static final int right = 2131165321;
        public static final int right_icon = 2131165322;
        public static final int right_side = 2131165323;
        public static final int text = 2131165330;
        public static final int text2 = 2131165331;
        public static final int time = 2131165334;
        public static final int title = 2131165335;
        public static final int top = 2131165336;
    }

    public static final class drawable {
        public static final int btn_presage_mraid_close = 2131099650;
        public static final int ic_presage_notification_icon = 2131099691;
        public static final int notification_action_background = 2131099771;
        public static final int notification_bg = 2131099772;
        public static final int notification_bg_low = 2131099773;
        public static final int notification_bg_low_normal = 2131099774;
        public static final int notification_bg_low_pressed = 2131099775;
        public static final int notification_bg_normal = 2131099776;
        public static final int notification_bg_normal_pressed = 2131099777;
        public static final int notification_icon_background = 2131099778;
        public static final int notification_template_icon_bg = 2131099779;
        public static final int notification_template_icon_low_bg = 2131099780;
        public static final int notification_tile_bg = 2131099781;
        public static final int notify_panel_notification_icon_bg = 2131099782;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034131;
        public static final int compat_button_inset_vertical_material = 2131034132;
        public static final int compat_button_padding_horizontal_material = 2131034133;
        public static final int compat_button_padding_vertical_material = 2131034134;
        public static final int compat_control_corner_material = 2131034135;
        public static final int notification_action_icon_size = 2131034153;
        public static final int notification_action_text_size = 2131034154;
        public static final int notification_big_circle_margin = 2131034155;
        public static final int notification_content_margin_start = 2131034156;
        public static final int notification_large_icon_height = 2131034157;
        public static final int notification_large_icon_width = 2131034158;
        public static final int notification_main_column_padding_top = 2131034159;
        public static final int notification_media_narrow_margin = 2131034160;
        public static final int notification_right_icon_size = 2131034161;
        public static final int notification_right_side_padding_top = 2131034162;
        public static final int notification_small_icon_background_padding = 2131034163;
        public static final int notification_small_icon_size_as_large = 2131034164;
        public static final int notification_subtext_size = 2131034165;
        public static final int notification_top_pad = 2131034166;
        public static final int notification_top_pad_large_text = 2131034167;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968629;
        public static final int notification_icon_bg_color = 2130968630;
        public static final int primary_text_default_material_dark = 2130968632;
        public static final int ripple_material_light = 2130968633;
        public static final int secondary_text_default_material_dark = 2130968634;
        public static final int secondary_text_default_material_light = 2130968635;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class attr {
        public static final int font = 2130837534;
        public static final int fontProviderAuthority = 2130837535;
        public static final int fontProviderCerts = 2130837536;
        public static final int fontProviderFetchStrategy = 2130837537;
        public static final int fontProviderFetchTimeout = 2130837538;
        public static final int fontProviderPackage = 2130837539;
        public static final int fontProviderQuery = 2130837540;
        public static final int fontStyle = 2130837541;
        public static final int fontWeight = 2130837542;
    }
}
