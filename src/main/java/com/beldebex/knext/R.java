package com.beldebex.knext;

public final class R {
    private R() {
        // This class is non instantiable.
    }

    public static final class array {
        private array() {}

        public static int activity_adsl_editor_ip_settings_items=0x7f030000;

        public static int activity_adsl_editor_operating_mode_anex_items=0x7f030001;

        public static int activity_adsl_editor_pvc_encapsulationType_items=0x7f030002;

        public static int activity_firewall_editor_action_items=0x7f030003;

        public static int activity_firewall_editor_srcDstAddress_items=0x7f030004;

        public static int activity_firewall_editor_srcDstPortNumber_items=0x7f030005;

        public static int activity_modem_editor_qmi_simcard_state=0x7f030006;

        public static int activity_port_forwarding_editor_toHostType_items=0x7f030007;

        public static int activity_routing_editor_title_rType_items=0x7f030008;

        public static int activity_segments_wifi_editor_optimal_channel=0x7f030009;

        public static int activity_segments_wifi_editor_power=0x7f03000a;

        public static int activity_vdsl_editor_frequency_items=0x7f03000b;

        public static int activity_wifi_network_2_width=0x7f03000c;

        public static int activity_wifi_network_5_new_width=0x7f03000d;

        public static int activity_wifi_network_5_width=0x7f03000e;

        public static int cd_settings_display_modes=0x7f03000f;

        public static int cd_settings_group_modes=0x7f030010;

        public static int cd_settings_sort_modes=0x7f030011;

        public static int fragment_segments_dhcp_editor_status=0x7f030012;

        public static int fragment_segments_editor_igmp_entries=0x7f030013;

        public static int fragment_segments_roaming_band_steering_prefs=0x7f030014;

        public static int fragment_segments_roaming_ft_mode=0x7f030015;

        public static int fragment_segments_unregistered_device_policy_ft=0x7f030016;

        public static int fragment_user_access_settings_dialog_remote_access_levels=0x7f030017;

    }

    public static final class attr {
        public static int allowPort=0x7f040030;

        public static int autoLinkAll=0x7f040045;

        public static int autoValidWhenEdit=0x7f04004d;

        public static int baseToolbarStyle=0x7f04006f;

        public static int bottomErrorText=0x7f04008a;

        public static int bottomInfoProgressBarIndeterminate=0x7f04008b;

        public static int bottomInfoProgressBarMax=0x7f04008c;

        public static int bottomInfoProgressBarProgress=0x7f04008d;

        public static int bottomInfoProgressBarShow=0x7f04008e;

        public static int bottomInfoText=0x7f04008f;

        public static int bottomInfoTextFontFamily=0x7f040090;

        public static int bottomStartInfoIcon=0x7f040096;

        public static int bottomStartInfoIconTint=0x7f040097;

        public static int checkForBusyNumber=0x7f0400ca;

        public static int checkIfDependencyFieldsFilled=0x7f0400cb;

        public static int checkIfVisible=0x7f0400cc;

        public static int checkWithBusyIpList=0x7f0400d0;

        public static int checkWithBusyIpListError=0x7f0400d1;

        public static int checked=0x7f0400d3;

        public static int clearErrorStateByClickOnView=0x7f0400fb;

        public static int copyIcon=0x7f040171;

        public static int description=0x7f0401c9;

        public static int digits=0x7f0401ce;

        public static int enabled=0x7f0401f6;

        public static int endArrowIsHide=0x7f0401f7;

        public static int endArrowTintColor=0x7f0401f8;

        public static int endErrorText=0x7f0401f9;

        public static int endErrorTextFontFamily=0x7f0401fa;

        public static int endIcon=0x7f0401fb;

        public static int endIconTint=0x7f040202;

        public static int endInfoText=0x7f040204;

        public static int endInfoTextFontFamily=0x7f040205;

        public static int errorBottomTextFontFamily=0x7f04020c;

        public static int errorText=0x7f040213;

        public static int expectedTextInvalidError=0x7f040222;

        public static int hasItemAtTheEnd=0x7f040280;

        public static int hideLine=0x7f040288;

        public static int hideText=0x7f04028d;

        public static int hint=0x7f04028e;

        public static int imeOptions=0x7f0402aa;

        public static int indeterminate=0x7f0402ab;

        public static int info=0x7f0402b4;

        public static int infoTextFromHtml=0x7f0402b5;

        public static int inputType=0x7f0402b7;

        public static int ipv6CheckRestrictedAddress=0x7f0402b9;

        public static int ipv6CheckUnrestrictedOrLocalAddress=0x7f0402ba;

        public static int ipv6SubnetMax=0x7f0402bb;

        public static int ipv6SubnetMin=0x7f0402bc;

        public static int isActionIconClickable=0x7f0402bd;

        public static int isCheckedByDefault=0x7f0402be;

        public static int isDebugMode=0x7f0402bf;

        public static int isEnabled=0x7f0402c0;

        public static int isKeenDnsTransferCodeValidation=0x7f0402c1;

        public static int isLongInfoText=0x7f0402c3;

        public static int isShortSwitchMode=0x7f0402c7;

        public static int knButtonStyle=0x7f0402e9;

        public static int knCdInternetButtonLikeStyle=0x7f0402ea;

        public static int mainSizeParameter=0x7f040367;

        public static int max=0x7f04039b;

        public static int maxLength=0x7f0403a3;

        public static int minLength=0x7f0403ce;

        public static int nameTextFontFamily=0x7f040414;

        public static int nameTextIsTitleStyle=0x7f040415;

        public static int noMarginsStartEnd=0x7f040420;

        public static int notClickable=0x7f040421;

        public static int numberMax=0x7f040424;

        public static int numberMin=0x7f040425;

        public static int passwordHiddenIcon=0x7f04043d;

        public static int passwordShownIcon=0x7f04043e;

        public static int progress=0x7f040461;

        public static int regex=0x7f040474;

        public static int regexErrorText=0x7f040475;

        public static int requiredText=0x7f04047b;

        public static int rightIcon=0x7f04047e;

        public static int rightIconTint=0x7f04047f;

        public static int sectionTitle=0x7f040491;

        public static int showActionIcon=0x7f0404a5;

        public static int showBottomStartInfoIcon=0x7f0404a8;

        public static int showEndIcon=0x7f0404ab;

        public static int showHelpIcon=0x7f0404ac;

        public static int showInfo=0x7f0404ad;

        public static int showInfoLikeError=0x7f0404ae;

        public static int startIcon=0x7f0404d5;

        public static int startIconTint=0x7f0404db;

        public static int suffixText=0x7f0404f7;

        public static int text=0x7f040521;

        public static int textColor=0x7f04054d;

        public static int textColorS=0x7f04054f;

        public static int textFromHtml=0x7f040553;

        public static int textSize=0x7f040561;

        public static int textStyle=0x7f040563;

        public static int unacceptableSymbols=0x7f0405b9;

        public static int unique=0x7f0405ba;

        public static int uniqueParamIgnoreCase=0x7f0405bb;

        public static int uniqueParamNotUniqueError=0x7f0405bc;

        public static int validBase64=0x7f0405c2;

        public static int validBase64ErrorText=0x7f0405c3;

        public static int validDebounceTime=0x7f0405c4;

        public static int validDebounceUnit=0x7f0405c5;

        public static int validHttpsUrl=0x7f0405c6;

        public static int validHttpsUrlErrorText=0x7f0405c7;

        public static int validation=0x7f0405c8;

        public static int value=0x7f0405c9;

        private attr() {}

    }

    public static final class color {
        public static int activatedHighlight=0x7f06001b;

        public static int background_day=0x7f06002a;

        public static int background_night=0x7f06002f;

        public static int bannerBg_day=0x7f060030;

        public static int bannerBg_night=0x7f060031;

        public static int banner_bg=0x7f060032;

        public static int banner_button_default=0x7f060033;

        public static int banner_button_default_day=0x7f060034;

        public static int banner_button_default_night=0x7f060035;

        public static int banner_button_pressed=0x7f060036;

        public static int banner_button_pressed_day=0x7f060037;

        public static int banner_button_pressed_night=0x7f060038;

        public static int banner_button_text=0x7f060039;

        public static int banner_button_text_day=0x7f06003a;

        public static int banner_button_text_night=0x7f06003b;

        public static int banner_statusBar=0x7f06003c;

        public static int banner_text=0x7f06003d;

        public static int banner_text_day=0x7f06003e;

        public static int banner_text_night=0x7f06003f;

        public static int base_black=0x7f060040;

        public static int base_blue=0x7f060041;

        public static int base_blue_light=0x7f060042;

        public static int base_gray_light=0x7f060043;

        public static int base_gray_medium=0x7f060044;

        public static int base_gray_offline=0x7f060045;

        public static int base_green=0x7f060046;

        public static int base_icon_tint=0x7f060047;

        public static int base_red=0x7f060048;

        public static int base_transparent=0x7f060049;

        public static int base_white=0x7f06004a;

        public static int base_white_transparent=0x7f06004b;

        public static int base_yellow=0x7f06004c;

        public static int btn_small_rounded_blue_selector=0x7f060057;

        public static int btn_small_rounded_blue_text_selector=0x7f060058;

        public static int button_blue_default=0x7f060059;

        public static int button_blue_default_day=0x7f06005a;

        public static int button_blue_default_icon=0x7f06005b;

        public static int button_blue_default_icon_day=0x7f06005c;

        public static int button_blue_default_icon_night=0x7f06005d;

        public static int button_blue_default_night=0x7f06005e;

        public static int button_blue_default_text_day=0x7f06005f;

        public static int button_blue_default_text_night=0x7f060060;

        public static int button_blue_disabled=0x7f060061;

        public static int button_blue_disabled_day=0x7f060062;

        public static int button_blue_disabled_icon=0x7f060063;

        public static int button_blue_disabled_icon_day=0x7f060064;

        public static int button_blue_disabled_icon_night=0x7f060065;

        public static int button_blue_disabled_night=0x7f060066;

        public static int button_blue_disabled_text_day=0x7f060067;

        public static int button_blue_disabled_text_night=0x7f060068;

        public static int button_blue_pressed=0x7f060069;

        public static int button_blue_pressed_day=0x7f06006a;

        public static int button_blue_pressed_night=0x7f06006b;

        public static int button_blue_text_default=0x7f06006c;

        public static int button_blue_text_disabled=0x7f06006d;

        public static int button_stroke_blue_bg_default=0x7f060070;

        public static int button_stroke_blue_bg_default_day=0x7f060071;

        public static int button_stroke_blue_bg_default_night=0x7f060072;

        public static int button_stroke_blue_bg_disabled=0x7f060073;

        public static int button_stroke_blue_bg_disabled_day=0x7f060074;

        public static int button_stroke_blue_bg_disabled_night=0x7f060075;

        public static int button_stroke_blue_bg_pressed=0x7f060076;

        public static int button_stroke_blue_bg_pressed_day=0x7f060077;

        public static int button_stroke_blue_bg_pressed_night=0x7f060078;

        public static int button_stroke_blue_stroke=0x7f060079;

        public static int button_stroke_blue_stroke_day=0x7f06007a;

        public static int button_stroke_blue_stroke_disabled=0x7f06007b;

        public static int button_stroke_blue_stroke_disabled_day=0x7f06007c;

        public static int button_stroke_blue_stroke_disabled_night=0x7f06007d;

        public static int button_stroke_blue_stroke_night=0x7f06007e;

        public static int button_stroke_blue_text_default=0x7f06007f;

        public static int button_stroke_blue_text_default_day=0x7f060080;

        public static int button_stroke_blue_text_default_night=0x7f060081;

        public static int button_stroke_blue_text_disabled=0x7f060082;

        public static int button_stroke_blue_text_disabled_day=0x7f060083;

        public static int button_stroke_blue_text_disabled_night=0x7f060084;

        public static int button_stroke_blue_text_pressed=0x7f060085;

        public static int button_stroke_blue_text_pressed_day=0x7f060086;

        public static int button_stroke_blue_text_pressed_night=0x7f060087;

        public static int button_stroke_red_bg_default=0x7f060088;

        public static int button_stroke_red_bg_default_day=0x7f060089;

        public static int button_stroke_red_bg_default_night=0x7f06008a;

        public static int button_stroke_red_bg_disabled=0x7f06008b;

        public static int button_stroke_red_bg_disabled_day=0x7f06008c;

        public static int button_stroke_red_bg_disabled_night=0x7f06008d;

        public static int button_stroke_red_bg_pressed=0x7f06008e;

        public static int button_stroke_red_bg_pressed_day=0x7f06008f;

        public static int button_stroke_red_bg_pressed_night=0x7f060090;

        public static int button_stroke_red_stroke=0x7f060091;

        public static int button_stroke_red_stroke_day=0x7f060092;

        public static int button_stroke_red_stroke_disabled=0x7f060093;

        public static int button_stroke_red_stroke_disabled_day=0x7f060094;

        public static int button_stroke_red_stroke_disabled_night=0x7f060095;

        public static int button_stroke_red_stroke_night=0x7f060096;

        public static int button_stroke_red_text_default=0x7f060097;

        public static int button_stroke_red_text_default_day=0x7f060098;

        public static int button_stroke_red_text_default_night=0x7f060099;

        public static int button_stroke_red_text_disabled=0x7f06009a;

        public static int button_stroke_red_text_disabled_day=0x7f06009b;

        public static int button_stroke_red_text_disabled_night=0x7f06009c;

        public static int button_stroke_red_text_pressed=0x7f06009d;

        public static int button_stroke_red_text_pressed_day=0x7f06009e;

        public static int button_stroke_red_text_pressed_night=0x7f06009f;

        public static int cd_card_header_bg=0x7f0600a6;

        public static int cd_card_header_bg_day=0x7f0600a7;

        public static int cd_card_header_bg_night=0x7f0600a8;

        public static int cd_card_header_bg_offline=0x7f0600a9;

        public static int cd_card_header_bg_offline_day=0x7f0600aa;

        public static int cd_card_header_bg_offline_night=0x7f0600ab;

        public static int cd_card_header_cdIcon_bg_blocked=0x7f0600ac;

        public static int cd_card_header_cdIcon_bg_blocked_day=0x7f0600ad;

        public static int cd_card_header_cdIcon_bg_blocked_night=0x7f0600ae;

        public static int cd_card_header_cdIcon_bg_offline=0x7f0600af;

        public static int cd_card_header_cdIcon_bg_offline_day=0x7f0600b0;

        public static int cd_card_header_cdIcon_bg_offline_night=0x7f0600b1;

        public static int cd_card_header_cdIcon_bg_online=0x7f0600b2;

        public static int cd_card_header_cdIcon_bg_online_day=0x7f0600b3;

        public static int cd_card_header_cdIcon_bg_online_night=0x7f0600b4;

        public static int cd_card_header_cdIcon_tint=0x7f0600b5;

        public static int cd_card_header_cdIcon_tint_day=0x7f0600b6;

        public static int cd_card_header_cdIcon_tint_night=0x7f0600b7;

        public static int cd_card_header_cdManufacturer_textColor=0x7f0600b8;

        public static int cd_card_header_cdManufacturer_textColor_day=0x7f0600b9;

        public static int cd_card_header_cdManufacturer_textColor_night=0x7f0600ba;

        public static int cd_card_header_cdName_arrowColor=0x7f0600bb;

        public static int cd_card_header_cdName_arrowColor_day=0x7f0600bc;

        public static int cd_card_header_cdName_arrowColor_night=0x7f0600bd;

        public static int cd_card_header_cdName_textColor=0x7f0600be;

        public static int cd_card_header_cdName_textColor_day=0x7f0600bf;

        public static int cd_card_header_cdName_textColor_night=0x7f0600c0;

        public static int cd_card_header_icon_click_color=0x7f0600c1;

        public static int cd_card_header_icon_click_color_day=0x7f0600c2;

        public static int cd_card_header_icon_click_color_night=0x7f0600c3;

        public static int cd_card_header_icon_offline_default=0x7f0600c4;

        public static int cd_card_header_icon_offline_default_day=0x7f0600c5;

        public static int cd_card_header_icon_offline_default_night=0x7f0600c6;

        public static int cd_card_header_icon_offline_pressed=0x7f0600c7;

        public static int cd_card_header_icon_offline_pressed_day=0x7f0600c8;

        public static int cd_card_header_icon_offline_pressed_night=0x7f0600c9;

        public static int cd_card_header_icon_online_default=0x7f0600ca;

        public static int cd_card_header_icon_online_default_day=0x7f0600cb;

        public static int cd_card_header_icon_online_default_night=0x7f0600cc;

        public static int cd_card_header_icon_online_pressed=0x7f0600cd;

        public static int cd_card_header_icon_online_pressed_day=0x7f0600ce;

        public static int cd_card_header_icon_online_pressed_night=0x7f0600cf;

        public static int cd_card_header_textView_offline_default=0x7f0600d0;

        public static int cd_card_header_textView_offline_default_day=0x7f0600d1;

        public static int cd_card_header_textView_offline_default_night=0x7f0600d2;

        public static int cd_card_header_textView_offline_pressed=0x7f0600d3;

        public static int cd_card_header_textView_offline_pressed_day=0x7f0600d4;

        public static int cd_card_header_textView_offline_pressed_night=0x7f0600d5;

        public static int cd_card_header_textView_online_default=0x7f0600d6;

        public static int cd_card_header_textView_online_default_day=0x7f0600d7;

        public static int cd_card_header_textView_online_default_night=0x7f0600d8;

        public static int cd_card_header_textView_online_pressed=0x7f0600d9;

        public static int cd_card_header_textView_online_pressed_day=0x7f0600da;

        public static int cd_card_header_textView_online_pressed_night=0x7f0600db;

        public static int cd_card_header_text_click_color=0x7f0600dc;

        public static int cd_card_header_text_click_color_day=0x7f0600dd;

        public static int cd_card_header_text_click_color_night=0x7f0600de;

        public static int cd_card_internetControlBtn_disabled_default=0x7f0600df;

        public static int cd_card_internetControlBtn_disabled_default_day=0x7f0600e0;

        public static int cd_card_internetControlBtn_disabled_default_night=0x7f0600e1;

        public static int cd_card_internetControlBtn_disabled_pressed=0x7f0600e2;

        public static int cd_card_internetControlBtn_disabled_pressed_day=0x7f0600e3;

        public static int cd_card_internetControlBtn_disabled_pressed_night=0x7f0600e4;

        public static int cd_card_internetControlBtn_iconTint_disabled=0x7f0600e5;

        public static int cd_card_internetControlBtn_iconTint_disabled_day=0x7f0600e6;

        public static int cd_card_internetControlBtn_iconTint_disabled_night=0x7f0600e7;

        public static int cd_card_internetControlBtn_iconTint_selected=0x7f0600e8;

        public static int cd_card_internetControlBtn_iconTint_selected_day=0x7f0600e9;

        public static int cd_card_internetControlBtn_iconTint_selected_night=0x7f0600ea;

        public static int cd_card_internetControlBtn_off_default=0x7f0600eb;

        public static int cd_card_internetControlBtn_off_default_day=0x7f0600ec;

        public static int cd_card_internetControlBtn_off_default_night=0x7f0600ed;

        public static int cd_card_internetControlBtn_off_pressed=0x7f0600ee;

        public static int cd_card_internetControlBtn_off_pressed_day=0x7f0600ef;

        public static int cd_card_internetControlBtn_off_pressed_night=0x7f0600f0;

        public static int cd_card_internetControlBtn_on_default=0x7f0600f1;

        public static int cd_card_internetControlBtn_on_default_day=0x7f0600f2;

        public static int cd_card_internetControlBtn_on_default_night=0x7f0600f3;

        public static int cd_card_internetControlBtn_on_pressed=0x7f0600f4;

        public static int cd_card_internetControlBtn_on_pressed_day=0x7f0600f5;

        public static int cd_card_internetControlBtn_on_pressed_night=0x7f0600f6;

        public static int cd_card_internetControlBtn_scheduled_default=0x7f0600f7;

        public static int cd_card_internetControlBtn_scheduled_default_day=0x7f0600f8;

        public static int cd_card_internetControlBtn_scheduled_default_night=0x7f0600f9;

        public static int cd_card_internetControlBtn_scheduled_pressed=0x7f0600fa;

        public static int cd_card_internetControlBtn_scheduled_pressed_day=0x7f0600fb;

        public static int cd_card_internetControlBtn_scheduled_pressed_night=0x7f0600fc;

        public static int cd_card_internetControlBtn_stroke=0x7f0600fd;

        public static int cd_card_internetControlBtn_stroke_day=0x7f0600fe;

        public static int cd_card_internetControlBtn_stroke_night=0x7f0600ff;

        public static int cd_card_internetControlBtn_stroke_off=0x7f060100;

        public static int cd_card_internetControlBtn_stroke_off_night=0x7f060101;

        public static int cd_card_internetControlBtn_stroke_on=0x7f060102;

        public static int cd_card_internetControlBtn_stroke_on_night=0x7f060103;

        public static int cd_card_internetControlBtn_stroke_schedule=0x7f060104;

        public static int cd_card_internetControlBtn_stroke_schedule_night=0x7f060105;

        public static int cd_card_internetControlBtn_textColor_disabled=0x7f060106;

        public static int cd_card_internetControlBtn_textColor_disabled_day=0x7f060107;

        public static int cd_card_internetControlBtn_textColor_disabled_night=0x7f060108;

        public static int cd_card_internetControlBtn_textColor_selected=0x7f060109;

        public static int cd_card_internetControlBtn_textColor_selected_day=0x7f06010a;

        public static int cd_card_internetControlBtn_textColor_selected_night=0x7f06010b;

        public static int cd_icon_blocked_off=0x7f06010c;

        public static int cd_icon_blocked_on=0x7f06010d;

        public static int cd_icon_off=0x7f06010e;

        public static int cd_icon_on=0x7f06010f;

        public static int cd_selected=0x7f060110;

        public static int chartRadioActive=0x7f060111;

        public static int chart_changer_arrow_active=0x7f060112;

        public static int chart_changer_arrow_active_day=0x7f060113;

        public static int chart_changer_arrow_active_night=0x7f060114;

        public static int chart_changer_arrow_inactive=0x7f060115;

        public static int chart_changer_arrow_inactive_day=0x7f060116;

        public static int chart_changer_arrow_inactive_night=0x7f060117;

        public static int chart_legend_arrow_rx=0x7f060118;

        public static int chart_legend_arrow_rx_day=0x7f060119;

        public static int chart_legend_arrow_rx_night=0x7f06011a;

        public static int chart_legend_arrow_tx=0x7f06011b;

        public static int chart_legend_arrow_tx_day=0x7f06011c;

        public static int chart_legend_arrow_tx_night=0x7f06011d;

        public static int chart_legend_axis_text=0x7f06011e;

        public static int chart_legend_axis_text_day=0x7f06011f;

        public static int chart_legend_axis_text_night=0x7f060120;

        public static int chart_legend_bubble_stroke=0x7f060121;

        public static int chart_legend_bubble_stroke_day=0x7f060122;

        public static int chart_legend_bubble_stroke_night=0x7f060123;

        public static int chart_legend_bubble_text=0x7f060124;

        public static int chart_legend_bubble_text_day=0x7f060125;

        public static int chart_legend_bubble_text_night=0x7f060126;

        public static int chart_legend_bubble_title=0x7f060127;

        public static int chart_legend_bubble_title_day=0x7f060128;

        public static int chart_legend_bubble_title_night=0x7f060129;

        public static int chart_legend_cpu_default=0x7f06012a;

        public static int chart_legend_cpu_default_day=0x7f06012b;

        public static int chart_legend_cpu_default_night=0x7f06012c;

        public static int chart_legend_cpu_pressed=0x7f06012d;

        public static int chart_legend_cpu_pressed_day=0x7f06012e;

        public static int chart_legend_cpu_pressed_night=0x7f06012f;

        public static int chart_legend_cpu_selected=0x7f060130;

        public static int chart_legend_cpu_selected_day=0x7f060131;

        public static int chart_legend_cpu_selected_night=0x7f060132;

        public static int chart_legend_cpu_selected_stroke=0x7f060133;

        public static int chart_legend_cpu_selected_stroke_day=0x7f060134;

    }

}
