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

    public static final class string {
        private string() {}

        public static int activity_port_forwarding_title = 2132017828;
        public static int activity_port_forwarding_staticDesc = 2132017827;
        public static int activity_port_forwarding_upnpDesc = 2132017829;
        public static int activity_port_forwarding_deleteAll = 2132017801;
        public static int activity_port_forwarding_dialog_deleteAll_title = 2132017802;
        public static int activity_port_forwarding_editor_iface = 2132017804;
        public static int activity_port_forwarding_editor_protocol = 2132017812;
        public static int activity_port_forwarding_editor_protocol_all = 2132017813;
        public static int activity_port_forwarding_editor_toHostType = 2132017819;
        public static int activity_port_forwarding_editor_toHost_thisRouter = 2132017824;
        public static int activity_port_forwarding_editor_toHost_otherDevice = 2132017823;
        public static int activity_port_forwarding_editor_toHost = 2132017818;
        public static int activity_port_forwarding_editor_desc = 2132017803;
        public static int activity_port_forwarding_editor_input_ip = 2132017805;
        public static int activity_port_forwarding_editor_input_mask = 2132017806;
        public static int activity_port_forwarding_editor_ruleType_single = 2132017815;
        public static int activity_port_forwarding_editor_ruleType_range = 2132017814;
        public static int activity_port_forwarding_editor_port_from = 2132017808;
        public static int activity_port_forwarding_editor_port_range_from = 2132017809;
        public static int activity_port_forwarding_editor_port_to = 2132017811;
        public static int activity_port_forwarding_editor_port_range_to = 2132017810;
        public static int activity_port_forwarding_editor_toHost_ip = 2132017822;
        public static int activity_port_forwarding_editor_schedule = 2132017816;
        public static int activity_port_forwarding_editor_input_other = 2132017807;
        public static int activity_port_forwarding_editor_toHost_deviceName = 2132017820;
        public static int activity_port_forwarding_editor_status = 2132017817;
        public static int activity_port_forwarding_item_noRules = 2132017826;
        public static int activity_port_forwarding_editor_toHost_deviceNameDesc = 2132017821;
        public static int activity_port_forwarding_item_noOpenPorts = 2132017825;
        public static int activity_pppoe_editor = 2132017830;
        public static int activity_pptp_editor = 2132017831;
        public static int activity_profile_account_delete = 2132017832;
        public static int activity_profile_account_delete_confirm_message = 2132017833;
        public static int activity_profile_are_you_sure = 2132017834;
        public static int activity_profile_cancel = 2132017835;
        public static int activity_profile_change_changeLocale = 2132017836;
        public static int activity_profile_change_changeLocale_de = 2132017837;
        public static int activity_profile_change_changeLocale_eng = 2132017838;
        public static int activity_profile_change_changeLocale_es = 2132017839;
        public static int activity_profile_change_changeLocale_fr = 2132017840;
        public static int activity_profile_change_changeLocale_it = 2132017841;
        public static int activity_profile_change_changeLocale_pl = 2132017842;
        public static int activity_profile_change_changeLocale_pt = 2132017843;
        public static int activity_profile_change_changeLocale_ru = 2132017844;
        public static int activity_profile_change_changeLocale_sv = 2132017845;
        public static int activity_profile_change_changeLocale_tr = 2132017846;
        public static int activity_profile_change_country = 2132017847;
        public static int activity_profile_change_country_logout_confirm = 2132017848;
        public static int activity_profile_dialog_changeCountry_title = 2132017849;
        public static int activity_profile_dialog_change_theme_title = 2132017850;
        public static int activity_profile_dialog_delete_device_title = 2132017851;
        public static int activity_profile_dialog_logout_title = 2132017852;
        public static int activity_profile_edit = 2132017853;
        public static int activity_profile_editDone = 2132017854;
        public static int activity_profile_manage_account = 2132017855;
        public static int activity_profile_myClients = 2132017856;
        public static int activity_profile_pp = 2132017857;
        public static int activity_profile_theme = 2132017858;
        public static int activity_profile_theme_dark = 2132017859;
        public static int activity_profile_theme_light = 2132017860;
        public static int activity_profile_theme_system = 2132017861;
        public static int activity_profile_tos = 2132017862;
        public static int activity_profile_version = 2132017863;
        public static int activity_profile_yes = 2132017864;
        public static int activity_router_without_internet_msg = 2132017865;
        public static int activity_router_without_internet_setup = 2132017866;
        public static int activity_routing_deleteAll = 2132017867;
        public static int activity_routing_dialog_deleteAll_title = 2132017868;
        public static int activity_routing_editor_anyIFace = 2132017869;
        public static int activity_routing_editor_error_gateway_empty = 2132017870;
        public static int activity_routing_editor_removeRuleDialog_title = 2132017871;
        public static int activity_routing_editor_title_auto = 2132017872;
        public static int activity_routing_editor_title_auto_desc = 2132017873;
        public static int activity_routing_editor_title_description = 2132017874;
        public static int activity_routing_editor_title_dest_gateway = 2132017875;
        public static int activity_routing_editor_title_dest_host = 2132017876;
        public static int activity_routing_editor_title_dest_mask = 2132017877;
        public static int activity_routing_editor_title_dest_network = 2132017878;
        public static int activity_routing_editor_title_exclusive = 2132017879;
        public static int activity_routing_editor_title_exclusive_desc = 2132017880;
        public static int activity_routing_editor_title_iface = 2132017881;
        public static int activity_routing_editor_title_rType = 2132017882;
        public static int activity_routing_ipv4 = 2132017883;
        public static int activity_routing_ipv6 = 2132017884;
        public static int activity_routing_item_anyIFace = 2132017885;
        public static int activity_routing_item_auto = 2132017886;
        public static int activity_routing_item_ipDefault = 2132017887;
        public static int activity_routing_item_noRoutes = 2132017888;
        public static int activity_routing_item_thisRouter = 2132017889;
        public static int activity_routing_static = 2132017890;
        public static int activity_routing_title = 2132017891;
        public static int activity_schedule_edit = 2132017892;
        public static int activity_schedule_edit_addInterval = 2132017893;
        public static int activity_schedule_edit_newScheduleName = 2132017894;
        public static int activity_schedule_edit_periods = 2132017895;
        public static int activity_schedule_element_edit = 2132017896;
        public static int activity_schedule_name = 2132017897;
        public static int activity_schedules = 2132017898;
        public static int activity_schedules_list_delete_successful = 2132017899;
        public static int activity_search_devices_already_added = 2132017900;
        public static int activity_search_devices_error = 2132017901;
        public static int activity_search_devices_no_connect_wifi = 2132017902;
        public static int activity_search_devices_remote_device = 2132017903;
        public static int activity_search_devices_subtitle = 2132017904;
        public static int activity_search_devices_title = 2132017905;
        public static int activity_search_devices_unavailable_remotely = 2132017906;
        public static int activity_segments_wifi_editor_dl_ofdma = 2132017932;
        public static int activity_segments_wifi_editor_dl_ofdma_help = 2132017933;
        public static int activity_segments_wifi_editor_ul_mimo = 2132017960;
        public static int activity_segments_wifi_editor_ul_mimo_help = 2132017961;
        public static int activity_segments_wifi_editor_ul_ofdma = 2132017962;
        public static int activity_segments_wifi_editor_ul_ofdma_help = 2132017963;
        public static int activity_segments_wifi_editor_enabled = 2132017934;
        public static int activity_segments_wifi_editor_ssid = 2132017950;
        public static int activity_segments_wifi_editor_hideSsid = 2132017935;
        public static int activity_segments_wifi_editor_inbound = 2132017936;
        public static int activity_segments_wifi_editor_inbound_help = 2132017937;
        public static int activity_segments_wifi_editor_airtimeFairness = 2132017926;
        public static int activity_segments_wifi_editor_airtimeFairness_help = 2132017927;
        public static int activity_segments_wifi_editor_standart = 2132017951;
        public static int activity_segments_wifi_editor_tx_burst = 2132017958;
        public static int activity_segments_wifi_editor_tx_burst_help = 2132017959;
        public static int activity_segments_wifi_editor_256_qam = 2132017924;
        public static int activity_segments_wifi_editor_256_qam_help = 2132017925;
        public static int activity_segments_wifi_editor_beamforming = 2132017929;
        public static int activity_segments_wifi_editor_beamforming_help = 2132017930;
        public static int activity_segments_wifi_editor_mimo = 2132017938;
        public static int activity_segments_wifi_editor_mimo_help = 2132017939;
        public static int activity_segments_wifi_editor_target_waketime = 2132017954;
        public static int activity_segments_wifi_editor_target_waketime_help = 2132017955;
        public static int activity_segments_wifi_editor_signal_power = 2132017949;
        public static int activity_segments_wifi_editor_title_5 = 2132017957;
        public static int activity_segments_wifi_editor_title_2 = 2132017956;
        public static int activity_segments_wifi_editor_psw = 2132017940;
        public static int activity_segments_wifi_editor_select_country = 2132017948;
        public static int activity_segments_wifi_editor_delete_msg = 2132017931;
        public static int activity_segments_wifi_editor_wps_pin_value_title = 2132017967;
        public static int activity_segments_editor_wifi_deleteNetwork = 2132017918;
        public static int activity_segments_wifi_editor_wpsPinClipboardTitle = 2132017964;
        public static int activity_segment_edit_delete_are_you_sure = 2132017907;
        public static int activity_segments_editor_error_wifi_ssid_unique = 2132017914;
        public static int activity_segments_editor_error_wifi_ssid_len = 2132017913;
        public static int activity_segments_editor_error_wifi_ssid_empty = 2132017912;
        public static int activity_segments_editor_error_wifi_pswPsk_len_max = 2132017911;
        public static int activity_segments_editor_error_wifi_pswPsk_len = 2132017910;
        public static int activity_segments_editor_error_wifi_pswPsk_lat = 2132017909;
        public static int activity_segments_editor_error_wifi_pswPsk_empty = 2132017908;
        public static int activity_segments_wifi_editor_wps_pin = 2132017966;
        public static int activity_segments_wifi_editor_wps_disableError = 2132017965;
        public static int activity_segments_wifi_disabled_by_hardware_button = 2132017923;
        public static int activity_segments_wifi_editor_allow_wps = 2132017928;
        public static int activity_segments_segment_wifi_editor_wps_stop = 2132017922;
        public static int activity_segments_segment_wifi_editor_wps_run = 2132017921;
        public static int activity_segments_editor_dhcp_disabled = 2132017915;
        public static int activity_segments_editor_dhcp_enabled = 2132017916;
        public static int activity_segments_segment_wifi_editor_title_5 = 2132017920;
        public static int activity_segments_editor_dhcp_relay = 2132017917;
        public static int activity_segments_segment_wifi_editor_title_2 = 2132017919;
        public static int activity_segments_wifi_editor_runWps = 2132017947;
        public static int activity_segments_wifi_editor_stopWps_time = 2132017953;
        public static int activity_segments_wifi_editor_stopWps = 2132017952;
        public static int activity_segments_wifi_editor_radius_port_error = 2132017944;
        public static int activity_segments_wifi_editor_radius_secret_error = 2132017946;
        public static int activity_segments_wifi_editor_radius_address_error = 2132017942;
        public static int activity_segments_wifi_editor_radius_secret = 2132017945;
        public static int activity_segments_wifi_editor_radius_port = 2132017943;
        public static int activity_segments_wifi_editor_radius_address = 2132017941;
        public static int activity_setup_master_web_view_dialog_setupFinish_title = 2132017970;
        public static int activity_setup_master_web_view_dialog_setupFinish_pos = 2132017969;
        public static int activity_setup_master_web_view_dialog_setupFinish_neg = 2132017968;
        public static int activity_setup_web_view = 2132017971;
        public static int activity_start_screen_btnGoToTheMarket = 2132017972;
        public static int activity_start_screen_tvNeedUpdateAlert = 2132017973;
        public static int activity_statistic_interface = 2132017981;
        public static int activity_statistic_period_year = 2132017989;
        public static int activity_statistic_month_beginning_desc = 2132017983;
        public static int activity_statistic_all_interfaces = 2132017974;
        public static int activity_statistic_title = 2132017990;
        public static int activity_statistic_chart_top_ten = 2132017976;
        public static int activity_statistic_period_day = 2132017986;
        public static int activity_statistic_period_hour = 2132017987;
        public static int activity_statistic_period_month = 2132017988;
        public static int activity_statistic_chart_top_ten_fp = 2132017977;
        public static int activity_statistic_month_beginning = 2132017982;
        public static int activity_statistic_divider_traffic = 2132017980;
        public static int activity_statistic_period_30_days = 2132017985;
        public static int activity_statistic_chart_total_traffic = 2132017978;
        public static int activity_statistic_chart_rx = 2132017975;
        public static int activity_statistic_chart_tx = 2132017979;
        public static int activity_statistic_month_beginning_val = 2132017984;
        public static int activity_test_page = 2132017991;
        public static int activity_torrent_add = 2132017992;
        public static int activity_torrent_add_invalid = 2132017997;
        public static int activity_torrent_add_btn_choose = 2132017993;
        public static int activity_torrent_add_success = 2132018001;
        public static int activity_torrent_add_large_file_title = 2132017999;
        public static int activity_torrent_add_duplicate = 2132017995;
        public static int activity_torrent_add_chooser_title = 2132017994;
        public static int activity_torrent_add_large_file_msg = 2132017998;
        public static int activity_torrent_add_empty_url_string = 2132017996;
        public static int activity_torrent_add_or_enter_url = 2132018000;
        public static int activity_torrent_settings_allow_access_from_internet = 2132018003;
        public static int activity_torrent_settings = 2132018002;
        public static int activity_torrent_settings_webadmin_port = 2132018008;
        public static int activity_torrent_settings_incoming_port = 2132018005;
        public static int activity_torrent_settings_directory = 2132018004;
        public static int activity_torrent_settings_successul_save_settings = 2132018007;
        public static int activity_torrent_settings_select_directory = 2132018006;
        public static int activity_torrents_list = 2132018009;
        public static int activity_transition_card = 2132018010;
        public static int activity_usbdsl_editor_desc = 2132018011;
        public static int activity_user_editor_et_name_user_unavailable = 2132018022;
        public static int activity_user_editor_btn_changePsw = 2132018012;
        public static int activity_user_editor_ed_name_hint = 2132018015;
        public static int activity_user_editor_ed_psw_edit_hint = 2132018017;
        public static int activity_user_editor_ed_psw_edit_change_admin_password_warning = 2132018016;
        public static int activity_user_editor_et_name_psw_error_invalid = 2132018020;
        public static int activity_user_editor_et_name_psw_error_empty = 2132018019;
        public static int activity_user_editor_et_name_user_exists = 2132018021;
        public static int activity_user_editor_title_create = 2132018024;
        public static int activity_user_editor_ed_psw_hint = 2132018018;
        public static int activity_user_editor_divider_permissions_title = 2132018014;
        public static int activity_user_editor_title_edit = 2132018025;
        public static int activity_user_editor_btn_setPsw = 2132018013;
        public static int activity_user_editor_exit_without_save = 2132018023;
        public static int activity_users_list_dialog_delete_user_title = 2132018030;
        public static int activity_users_list_access_settings_divider_title = 2132018029;
        public static int activity_users_list_access_settings = 2132018027;
        public static int activity_users_list = 2132018026;
        public static int activity_users_list_item_delete_user = 2132018031;
        public static int activity_users_list_access_settings_divider_description = 2132018028;
        public static int activity_vdsl_editor = 2132018032;
        public static int activity_vdsl_editor_dsl_mode_rg_bridgeClient = 2132018035;
        public static int activity_vdsl_editor_vdslGroup = 2132018033;
        public static int activity_vdsl_editor_dsl_mode_rg_inet = 2132018037;
        public static int activity_vdsl_editor_frequency_title = 2132018039;
        public static int activity_vdsl_editor_segment_title = 2132018050;
        public static int activity_vdsl_editor_dsl_mode_rg_title = 2132018038;
        public static int activity_vdsl_editor_dsl_mode_rg_bridgeServer = 2132018036;
        public static int activity_vdsl_editor_btn_diagnostics = 2132018034;
        public static int activity_vdsl_editor_profile_title = 2132018048;
        public static int activity_vdsl_editor_psd_mask_title = 2132018049;
        public static int activity_vpn_editor_desc = 2132018051;
        public static int activity_vdsl_editor_profile_12B = 2132018041;
        public static int activity_vdsl_editor_profile_8C = 2132018046;
        public static int activity_vdsl_editor_profile_30A = 2132018043;
        public static int activity_vdsl_editor_profile_12A = 2132018040;
        public static int activity_vdsl_editor_profile_8A = 2132018044;
        public static int activity_vdsl_editor_profile_8B = 2132018045;
        public static int activity_vdsl_editor_profile_8D = 2132018047;
        public static int activity_vdsl_editor_profile_17A = 2132018042;
        public static int activity_wifi_network_title_wirelessSettings = 2132018069;
        public static int activity_wifi_network_mlo = 2132018052;
        public static int activity_wifi_network_mlo_hint = 2132018053;
        public static int activity_wifi_network_password = 2132018066;
        public static int activity_wifi_network_schedule_alwaysOn = 2132018054;
        public static int activity_wifi_network_schedule_title = 2132018055;
        public static int activity_wifi_network_channel_determByWisp2 = 2132018057;
        public static int activity_wifi_network_current_channel_number = 2132018063;
        public static int activity_wifi_network_optimal_channel = 2132018065;
        public static int activity_wifi_network_channel_number = 2132018059;
        public static int activity_wifi_network_channel_number_desc = 2132018060;
        public static int activity_wifi_network_channel_determByWisp5 = 2132018058;
        public static int activity_wifi_network_channel_width = 2132018061;
        public static int activity_wifi_network_country = 2132018062;
        public static int activity_wifi_network_name = 2132018064;
        public static int activity_wifi_network_channel_auto = 2132018056;
        public static int activity_wifi_network_protection_desc = 2132018068;
        public static int activity_wifi_network_protection = 2132018067;
        public static int activity_wifi_system_check_state = 2132018071;
        public static int activity_wifi_system_candidates_title = 2132018070;
        public static int activity_wifi_system_devices_title = 2132018072;
        public static int activity_wireguard_editor_desc = 2132018073;
        public static int activity_wireless_access_control_add_device_already_registered = 2132018074;
        public static int activity_wireless_access_control_add_device_title = 2132018079;
        public static int activity_wireless_access_control_add_device_hostname_already_registered = 2132018076;
        public static int activity_wireless_access_control_divider_access_title = 2132018085;
        public static int activity_wireless_access_control_add_device_hostname_title = 2132018077;
        public static int activity_wireless_access_control_device_list = 2132018084;
        public static int activity_wireless_access_control_add_device_btn_register = 2132018075;
        public static int activity_wireless_access_control_add_device_mac_title = 2132018078;
        public static int activity_wireless_access_control_select_method_title = 2132018091;
        public static int activity_wireless_access_control_bottom_text_main = 2132018081;
        public static int activity_wireless_access_control_button_add_device = 2132018083;
        public static int activity_wireless_access_control_bottom_text_blacklist = 2132018080;
        public static int activity_wireless_access_control_method_disabled = 2132018087;
        public static int activity_wireless_access_control_method_blacklist = 2132018086;
        public static int activity_wireless_access_control_title = 2132018095;
        public static int activity_wireless_access_control_method_whitelist = 2132018088;
        public static int activity_wireless_access_control_bottom_text_whitelist = 2132018082;
        public static int activity_wireless_access_control_select_segment_title = 2132018093;
        public static int activity_wireless_access_control_no_wireless_network = 2132018089;
        public static int activity_wisp_editor_desc = 2132018101;
        public static int activity_wireless_access_control_select_none = 2132018092;
        public static int activity_wireless_access_control_select_all = 2132018090;
        public static int activity_wisp_editor_ip_inboundTtlDesc = 2132018116;
        public static int activity_wireless_access_control_select_select = 2132018094;
        public static int activity_wisp_editor_bssid_desc = 2132018097;
        public static int activity_wisp_editor_bssid = 2132018096;
        public static int activity_wisp_editor_bssid_desc_title = 2132018098;
        public static int activity_wisp_editor_clear_settings_dialog_message = 2132018099;
        public static int activity_wisp_editor_error_wep_key = 2132018110;
        public static int activity_wisp_editor_ip_outboundTtl = 2132018117;
        public static int activity_wisp_editor_error_ssid_length = 2132018109;
        public static int activity_wisp_editor_error_wpa_psw_symbols = 2132018114;
        public static int activity_wisp_editor_error_wpa_psw_length_64 = 2132018113;
        public static int activity_wisp_editor_error_pingcheck_maxfails = 2132018107;
        public static int activity_wisp_editor_error_wpa_psw_length = 2132018112;
        public static int activity_wisp_editor_ip_inboundTtl = 2132018115;
        public static int activity_wisp_editor_error_pingcheck_port = 2132018108;
        public static int activity_wisp_editor_ip_outboundTtlDesc = 2132018118;
        public static int activity_wisp_editor_error_pingcheck_interval = 2132018106;
        public static int activity_wisp_editor_error_wep_key_only_hex = 2132018111;
        public static int activity_wisp_editor_error_ip_invalid = 2132018105;
        public static int activity_wisp_editor_error_ip_first = 2132018104;
        public static int activity_wisp_editor_error_empty = 2132018102;
        public static int activity_wisp_editor_clear_settings_dialog_title = 2132018100;
        public static int activity_wisp_editor_error_ip_exists = 2132018103;
        public static int activity_wisp_editor_ping_check_host = 2132018122;
        public static int activity_wisp_editor_ping_check_tls = 2132018128;
        public static int activity_wisp_editor_ping_check_icmp = 2132018123;
        public static int activity_wisp_editor_ping_check_off = 2132018125;
        public static int activity_wisp_editor_ping_check_interval = 2132018124;
        public static int activity_wisp_editor_ping_check_fails = 2132018121;
        public static int activity_wisp_editor_ping_check_tcp = 2132018127;
        public static int activity_wisp_editor_ping_check = 2132018119;
        public static int activity_wisp_editor_ping_check_port = 2132018126;
        public static int activity_wisp_editor_ping_check_auto = 2132018120;
        public static int fragment_segments_unregistered_device_policy_description = 2132019128;
        public static int fragment_segments_unregistered_device_policy_title = 2132019129;
        public static int fragment_select_country_search_hint = 2132019130;
        public static int fragment_select_country_title = 2132019131;
        public static int fragment_select_device_for_torrent = 2132019132;
        public static int fragment_sms_delete_all_meassages_alert = 2132019133;
        public static int fragment_sms_delete_meassage_alert = 2132019134;
        public static int fragment_sms_list_info = 2132019135;
        public static int fragment_sms_menu_deleteAll = 2132019136;
        public static int fragment_sms_title = 2132019137;
        public static int fragment_technical_support_community_beta_testing_android_beta = 2132019138;
        public static int fragment_technical_support_community_beta_testing_info = 2132019139;
        public static int fragment_technical_support_community_beta_testing_tg = 2132019140;
        public static int fragment_technical_support_community_beta_testing_title = 2132019141;
        public static int fragment_technical_support_community_forum_btn = 2132019142;
        public static int fragment_technical_support_community_info = 2132019143;
        public static int fragment_technical_support_community_run_diagnostics = 2132019144;
        public static int fragment_technical_support_community_tg_btn = 2132019145;
        public static int fragment_technical_support_community_title = 2132019146;
        public static int fragment_technical_support_knowledge_btn = 2132019147;
        public static int fragment_technical_support_knowledge_forum_btn = 2132019148;
        public static int fragment_technical_support_knowledge_info = 2132019149;
        public static int fragment_technical_support_knowledge_subtitle = 2132019150;
        public static int fragment_technical_support_support_requests_create_report_btn = 2132019151;
        public static int fragment_technical_support_support_requests_email_btn = 2132019152;
        public static int fragment_technical_support_support_requests_info = 2132019153;
        public static int fragment_technical_support_support_requests_phone = 2132019154;
        public static int fragment_technical_support_support_requests_subtitle = 2132019155;
        public static int fragment_technical_support_support_requests_tg_btn = 2132019156;
        public static int fragment_technical_support_title = 2132019157;
        public static int fragment_telegram_already_connected = 2132019158;
        public static int fragment_telegram_connect = 2132019159;
        public static int fragment_telegram_description = 2132019160;
        public static int fragment_telegram_management = 2132019161;
        public static int fragment_telegram_management_text = 2132019162;
        public static int fragment_telegram_open_bot = 2132019163;
        public static int fragment_telegram_reconnect = 2132019164;
        public static int fragment_telegram_registration = 2132019165;
        public static int fragment_telegram_step_one = 2132019166;
        public static int fragment_telegram_step_two = 2132019167;
        public static int fragment_telegram_title = 2132019168;
        public static int fragment_udp_proxy_active = 2132019169;
        public static int fragment_udp_proxy_connectVia = 2132019170;
        public static int fragment_udp_proxy_connectViaAutoOption = 2132019171;
        public static int fragment_udp_proxy_port = 2132019172;
        public static int fragment_udp_proxy_renewInterval = 2132019173;
        public static int fragment_udp_proxy_timeout = 2132019174;
        public static int fragment_udp_proxy_title = 2132019175;
        public static int fragment_unreg_devices_settings_speed_limit_donwload = 2132019176;
        public static int fragment_unreg_devices_settings_speed_limit_symmetric = 2132019177;
        public static int fragment_unreg_devices_settings_speed_limit_upload = 2132019178;
        public static int fragment_unreg_devices_settings_title = 2132019179;
        public static int fragment_usb_eject_alert_msg = 2132019180;
        public static int fragment_usb_eject_alert_title = 2132019181;
        public static int fragment_usb_item_usb_additional = 2132019182;
        public static int fragment_usb_item_usb_partition_unmounted = 2132019183;
        public static int fragment_usb_item_usb_partition_usage = 2132019184;
        public static int fragment_usb_item_usb_swap = 2132019185;
        public static int fragment_usb_title = 2132019186;
        public static int fragment_user_access_settings_dialog_port_default = 2132019187;
        public static int fragment_user_access_settings_dialog_port_desc = 2132019188;
        public static int fragment_user_access_settings_dialog_port_http = 2132019189;
        public static int fragment_user_access_settings_dialog_port_https = 2132019190;
        public static int fragment_user_access_settings_dialog_port_ssh = 2132019191;
        public static int fragment_user_access_settings_dialog_port_telnet = 2132019192;
        public static int fragment_user_access_settings_dialog_port_title = 2132019193;
        public static int fragment_user_access_settings_dialog_remote_access = 2132019194;
        public static int fragment_user_access_settings_dialog_remote_access_command_line = 2132019195;
        public static int fragment_user_access_settings_dialog_remote_access_level = 2132019196;
        public static int fragment_user_access_settings_dialog_remote_access_via_ssh = 2132019197;
        public static int fragment_user_access_settings_dialog_remote_access_via_telnet = 2132019198;
        public static int fragment_user_access_settings_dialog_urlDns_warning = 2132019199;
        public static int fragment_vpn_ikev2_active = 2132019200;
        public static int fragment_vpn_ikev2_address_cpy_desc = 2132019201;
        public static int fragment_vpn_ikev2_dialog_permanentIp = 2132019202;
        public static int fragment_vpn_ikev2_dnsServer = 2132019203;
        public static int fragment_vpn_ikev2_multiLogin = 2132019204;
        public static int fragment_vpn_ikev2_nat = 2132019205;
        public static int fragment_vpn_ikev2_nat_desc = 2132019206;
        public static int fragment_vpn_ikev2_poolSize = 2132019207;
        public static int fragment_vpn_ikev2_poolStart = 2132019208;
        public static int fragment_vpn_ikev2_title = 2132019209;
        public static int fragment_vpn_ipsec_active = 2132019210;
        public static int fragment_vpn_ipsec_ipsec_dialog_permanentIp = 2132019211;
        public static int fragment_vpn_ipsec_ipsec_dnsServer = 2132019212;
        public static int fragment_vpn_ipsec_ipsec_ikev2_users_desc = 2132019213;
        public static int fragment_vpn_ipsec_ipsec_key = 2132019214;
        public static int fragment_vpn_ipsec_ipsec_multiLogin = 2132019215;
        public static int fragment_vpn_ipsec_ipsec_nat = 2132019216;
        public static int fragment_vpn_ipsec_ipsec_nat_desc = 2132019217;
        public static int fragment_vpn_ipsec_ipsec_poolSize = 2132019218;
        public static int fragment_vpn_ipsec_ipsec_poolStart = 2132019219;
        public static int fragment_vpn_ipsec_l2tp_optimization = 2132019220;
        public static int fragment_vpn_ipsec_l2tp_optimization_def = 2132019221;
        public static int fragment_vpn_ipsec_l2tp_optimization_desc = 2132019222;
        public static int fragment_vpn_ipsec_l2tp_optimization_legacy = 2132019223;
        public static int fragment_vpn_ipsec_l2tp_optimization_perform = 2132019224;
        public static int fragment_vpn_ipsec_l2tp_psk_warning = 2132019225;
        public static int fragment_vpn_ipsec_l2tp_segment = 2132019226;
        public static int fragment_vpn_ipsec_l2tp_title = 2132019227;
        public static int fragment_vpn_ipsec_title = 2132019228;
        public static int fragment_vpn_ipsec_user_ip_hint = 2132019229;
        public static int fragment_vpn_pptp_active = 2132019230;
        public static int fragment_vpn_pptp_mppe = 2132019231;
        public static int fragment_vpn_pptp_multiLogin = 2132019232;
        public static int fragment_vpn_pptp_nat = 2132019233;
        public static int fragment_vpn_pptp_nat_desc = 2132019234;
        public static int fragment_vpn_pptp_poolSize = 2132019235;
        public static int fragment_vpn_pptp_poolStart = 2132019236;
        public static int fragment_vpn_pptp_segment = 2132019237;
        public static int fragment_vpn_pptp_title = 2132019238;
        public static int fragment_vpn_sstp_active = 2132019239;
        public static int fragment_vpn_sstp_address = 2132019240;
        public static int fragment_vpn_sstp_address_cpy_desc = 2132019241;
        public static int fragment_vpn_sstp_error_ndns_cert = 2132019242;
        public static int fragment_vpn_sstp_error_ndns_name = 2132019243;
        public static int fragment_vpn_sstp_multiLogin = 2132019244;
        public static int fragment_vpn_sstp_nat = 2132019245;
        public static int fragment_vpn_sstp_nat_desc = 2132019246;
        public static int fragment_vpn_sstp_poolSize = 2132019247;
        public static int fragment_vpn_sstp_poolStart = 2132019248;
        public static int fragment_vpn_sstp_segment = 2132019249;
        public static int fragment_vpn_sstp_title = 2132019250;
        public static int fragment_warranty_addFailed = 2132019251;
        public static int fragment_warranty_addWarrantyDialog_helpText = 2132019252;
        public static int fragment_warranty_addWarrantyDialog_hint = 2132019253;
        public static int fragment_warranty_addWarrantyDialog_posBtnText = 2132019254;
        public static int fragment_warranty_addWarrantyDialog_serviceTagAlreadyAdded = 2132019255;
        public static int fragment_warranty_addWarrantyDialog_title = 2132019256;
        public static int fragment_warranty_btnAddDevice = 2132019257;
        public static int fragment_warranty_deleteSuccessToast = 2132019258;
        public static int fragment_warranty_deleteWarranty_text = 2132019259;
        public static int fragment_warranty_deleteWarranty_title = 2132019260;
        public static int fragment_warranty_infoDialog_title = 2132019261;
        public static int fragment_warranty_successAdded = 2132019262;
        public static int fragment_warranty_title = 2132019263;
        public static int fragment_warranty_warranty_expired = 2132019264;
        public static int fragment_warranty_warranty_expires = 2132019265;
        public static int fragment_wifi_editor_controlledByMws = 2132019266;
        public static int fragment_wifi_editor_controlledByMws_params = 2132019267;
        public static int fragment_wifi_editor_divider_qr = 2132019268;
        public static int fragment_wifi_editor_divider_security = 2132019269;
        public static int fragment_wifi_editor_divider_wps = 2132019270;
        public static int fragment_wifi_editor_sync_lock = 2132019271;
        public static int fragment_wifi_general_editor_advanced_category_title = 2132019272;
        public static int fragment_wifi_general_editor_base_category_title = 2132019273;
        public static int fragment_wifi_general_editor_channel_category_title = 2132019274;
        public static int fragment_wifi_settings_dfs_warning = 2132019275;
        public static int gbits_per_second = 2132019276;
        public static int gcm_defaultSenderId = 2132019277;
        public static int general_error_message = 2132019278;
        public static int general_error_unknown_device = 2132019279;
        public static int general_settings = 2132019280;
        public static int global_error_inNets = 2132019281;
        public static int global_error_intRange = 2132019282;
        public static int global_error_ipInvalid = 2132019283;
        public static int global_error_ipZero = 2132019284;
        public static int global_error_requiredField = 2132019285;
        public static int global_msg_browserNotFound = 2132019286;
        public static int global_msg_savedSuccessfully = 2132019287;
        public static int global_noFreeAccessPoints = 2132019288;
        public static int global_settings_wifi = 2132019289;
        public static int global_settings_wifi_hint = 2132019290;
        public static int global_wisp2 = 2132019291;
        public static int global_wisp5 = 2132019292;
        public static int global_error_base64Only = 2132019293;
        public static int global_hostname = 2132019294;
        public static int global_interfaceName = 2132019295;
        public static int global_mac_mode_default = 2132019296;
        public static int global_mac_mode_dialog_title = 2132019297;
        public static int global_mac_mode_direct = 2132019298;
        public static int global_mac_mode_fromPc = 2132019299;
        public static int global_please_wait = 2132019300;
        public static int global_port_used_by_the_connection = 2132019301;
        public static int global_protocol_tcp_1080 = 2132019302;
        public static int global_protocol_tcp_110 = 2132019303;
        public static int global_protocol_tcp_1194 = 2132019304;
        public static int global_protocol_tcp_123 = 2132019305;
        public static int global_protocol_tcp_139 = 2132019306;
        public static int global_protocol_tcp_143 = 2132019307;
        public static int global_protocol_tcp_1723 = 2132019308;
        public static int global_protocol_tcp_20 = 2132019309;
        public static int global_protocol_tcp_21 = 2132019310;
        public static int global_protocol_tcp_22 = 2132019311;
        public static int global_protocol_tcp_23 = 2132019312;
        public static int global_protocol_tcp_25 = 2132019313;
        public static int global_protocol_tcp_3306 = 2132019314;
        public static int global_protocol_tcp_3389 = 2132019315;
        public static int global_protocol_tcp_443 = 2132019316;
        public static int global_protocol_tcp_445 = 2132019317;
        public static int global_protocol_tcp_515 = 2132019318;
        public static int global_protocol_tcp_5222 = 2132019319;
        public static int global_protocol_tcp_53 = 2132019320;
        public static int global_protocol_tcp_5432 = 2132019321;
        public static int global_protocol_tcp_554 = 2132019322;
        public static int global_protocol_tcp_5900 = 2132019323;
        public static int global_protocol_tcp_631 = 2132019324;
        public static int global_protocol_tcp_7 = 2132019325;
        public static int global_protocol_tcp_80 = 2132019326;
        public static int global_protocol_tcp_853 = 2132019327;
        public static int global_protocol_tcp_993 = 2132019328;
        public static int global_protocol_tcp_995 = 2132019329;
        public static int global_protocol_tcp_udp = 2132019330;
        public static int global_protocol_tcpudp_3389 = 2132019331;
        public static int global_protocol_udp_1080 = 2132019332;
        public static int global_protocol_udp_1194 = 2132019333;
        public static int global_protocol_udp_123 = 2132019334;
        public static int global_protocol_udp_137 = 2132019335;
        public static int global_protocol_udp_138 = 2132019336;
        public static int global_protocol_udp_1701 = 2132019337;
        public static int global_protocol_udp_500 = 2132019338;
        public static int global_protocol_udp_5060 = 2132019339;
        public static int global_protocol_udp_514 = 2132019340;
        public static int global_protocol_udp_53 = 2132019341;
        public static int global_protocol_udp_554 = 2132019342;
        public static int global_protocol_udp_7 = 2132019343;
        public static int global_protocol_udp_853 = 2132019344;
        public static int global_protocol_udp_995 = 2132019345;
        public static int global_providerName = 2132019346;
        public static int global_renameProviderDesc = 2132019347;
        public static int global_review = 2132019348;
        public static int global_role_inet = 2132019349;
        public static int global_role_iptv = 2132019350;
        public static int global_role_iptv2 = 2132019351;
        public static int global_role_misc = 2132019352;
        public static int global_role_voip = 2132019353;
        public static int global_stat_ipv4_address = 2132019354;
        public static int global_stat_ipv6_address = 2132019355;
        public static int global_uptime_days = 2132019356;
        public static int google_api_key = 2132019357;
        public static int google_app_id = 2132019358;
        public static int google_crash_reporting_api_key = 2132019359;
        public static int google_storage_bucket = 2132019360;
        public static int guest_interface_default_displayed_name = 2132019361;
        public static int help_mws_join_url = 2132019362;
        public static int hms_build_on_not_huawei_device_alert_message = 2132019364;
        public static int home_interface_default_displayed_name = 2132019365;
        public static int icon_generic = 2132019372;
        public static int info_category_title = 2132019373;
        public static int intelliQos_group_advertisement_and_analytic = 2132019374;
        public static int intelliQos_group_app_stores = 2132019375;
        public static int intelliQos_group_audio_entertainment = 2132019376;
        public static int intelliQos_group_books_and_magazines = 2132019377;
        public static int intelliQos_group_browsers = 2132019378;
        public static int intelliQos_group_business = 2132019379;
        public static int intelliQos_group_certificate_authority = 2132019380;
        public static int intelliQos_group_cloud_and_cdn = 2132019381;
        public static int intelliQos_group_conference = 2132019382;
        public static int intelliQos_group_database = 2132019383;
        public static int intelliQos_group_deprecated = 2132019384;
        public static int intelliQos_group_development_tools_and_services = 2132019385;
        public static int intelliQos_group_device_security = 2132019386;
        public static int intelliQos_group_e_commerce = 2132019387;
        public static int intelliQos_group_education = 2132019388;
        public static int intelliQos_group_encrypted = 2132019389;
        public static int intelliQos_group_enterprise_services = 2132019390;
        public static int intelliQos_group_filetransfer = 2132019391;
        public static int intelliQos_group_finance = 2132019392;
        public static int intelliQos_group_gaming = 2132019393;
        public static int intelliQos_group_generic = 2132019394;
        public static int intelliQos_group_health_and_fitness = 2132019395;
        public static int intelliQos_group_industrial = 2132019396;
        public static int intelliQos_group_m2m_and_iot = 2132019397;
        public static int intelliQos_group_mail = 2132019398;
        public static int intelliQos_group_messaging = 2132019399;
        public static int intelliQos_group_mobile = 2132019400;
        public static int intelliQos_group_moved = 2132019401;
        public static int intelliQos_group_multimedia_providers = 2132019402;
        public static int intelliQos_group_navigation = 2132019403;
        public static int intelliQos_group_network_management = 2132019404;
        public static int intelliQos_group_news = 2132019405;
        public static int intelliQos_group_organizers = 2132019406;
        public static int intelliQos_group_peer_to_peer = 2132019407;
        public static int intelliQos_group_pornography = 2132019408;
        public static int intelliQos_group_remote_control = 2132019409;
        public static int intelliQos_group_removed = 2132019410;
        public static int intelliQos_group_search_engine = 2132019411;
        public static int intelliQos_group_sharehosting = 2132019412;
        public static int intelliQos_group_smart_home = 2132019413;
        public static int intelliQos_group_social = 2132019414;
        public static int intelliQos_group_streaming = 2132019415;
        public static int intelliQos_group_travel_and_transportation = 2132019416;
        public static int intelliQos_group_tunnel = 2132019417;
        public static int intelliQos_group_voice_over_ip = 2132019418;
        public static int intelliQos_group_vr = 2132019419;
        public static int intelliQos_group_wallet = 2132019420;
        public static int intelliQos_group_web = 2132019421;
        public static int intelliQos_groupset_calling = 2132019422;
        public static int intelliQos_groupset_filetransfering = 2132019423;
        public static int intelliQos_groupset_gaming = 2132019424;
        public static int intelliQos_groupset_other = 2132019425;
        public static int intelliQos_groupset_streaming = 2132019426;
        public static int intelliQos_groupset_surfing = 2132019427;
        public static int intelliQos_groupset_work = 2132019428;
        public static int intelliQos_priority_level_1 = 2132019429;
        public static int intelliQos_priority_level_2 = 2132019430;
        public static int intelliQos_priority_level_3 = 2132019431;
        public static int intelliQos_priority_level_4 = 2132019432;
        public static int intelliQos_priority_level_5 = 2132019433;
        public static int intelliQos_priority_level_6 = 2132019434;
        public static int intelliQos_priority_level_7 = 2132019435;
        public static int interface_state_auth_fail = 2132019436;
        public static int interface_state_connect_fail = 2132019437;
        public static int interface_state_connecting = 2132019438;
        public static int interface_state_disabled_by_parent = 2132019439;
        public static int interface_state_disabled_noIpv4 = 2132019440;
        public static int interface_state_disabled_via_mws = 2132019441;
        public static int interface_state_down = 2132019442;
        public static int interface_state_down_on_schedule = 2132019443;
        public static int interface_state_dsl_line_connecting = 2132019444;
        public static int interface_state_fail_link = 2132019445;
        public static int interface_state_fail_openconnect = 2132019446;
        public static int interface_state_fail_ppp = 2132019447;
        public static int interface_state_fail_ppp_resolve = 2132019448;
        public static int interface_state_fail_resolve = 2132019449;
        public static int interface_state_fail_via = 2132019450;
        public static int interface_state_fail_wireguard = 2132019451;
        public static int interface_state_ip_conflict = 2132019452;
        public static int interface_state_ipv4_conflict = 2132019453;
        public static int interface_state_modem_disconnected = 2132019454;
        public static int interface_state_no_ip = 2132019455;
        public static int interface_state_no_link = 2132019456;
        public static int interface_state_not_ready = 2132019457;
        public static int interface_state_pending_onStandby = 2132019458;
        public static int interface_state_ping_check_failure = 2132019459;
        public static int interface_state_rebooting = 2132019460;
        public static int interface_state_sim_blocked = 2132019461;
        public static int interface_state_sim_invalid = 2132019462;
        public static int interface_state_sim_not_inserted = 2132019463;
        public static int interface_state_sim_pin_required = 2132019464;
        public static int interface_state_sim_slot_inactive = 2132019465;
        public static int interface_state_standing_by = 2132019466;
        public static int interface_state_traffic_limit_exceeded = 2132019467;
        public static int interface_state_unconfigured = 2132019468;
        public static int interface_state_unknown = 2132019469;
        public static int interface_state_usb_power_down = 2132019470;
        public static int interface_state_wifi_dfs_check_in_progress = 2132019471;
        public static int interface_state_wifi_disconnected = 2132019472;
        public static int interface_state_wifi_hwstate_off = 2132019473;
        public static int interface_state_wifi_master_idle = 2132019474;
        public static int interface_state_wifi_master_off = 2132019475;
        public static int interface_type_helper_adsl = 2132019476;
        public static int interface_type_helper_dsl = 2132019477;
        public static int interface_type_helper_ike = 2132019478;
        public static int interface_type_helper_ike2 = 2132019479;
        public static int interface_type_helper_ipoe = 2132019480;
        public static int interface_type_helper_ipsecSiteToSite = 2132019481;
        public static int interface_type_helper_isp = 2132019482;
        public static int interface_type_helper_l2tp = 2132019483;
        public static int interface_type_helper_l2tp_ipsec = 2132019484;
        public static int interface_type_helper_lte = 2132019485;
        public static int interface_type_helper_openVpn = 2132019486;
        public static int interface_type_helper_openconnect = 2132019487;
        public static int interface_type_helper_pppoe = 2132019488;
        public static int interface_type_helper_pptp = 2132019489;
        public static int interface_type_helper_proxy = 2132019490;
        public static int interface_type_helper_sstp=2132019491;
        public static int interface_type_helper_usb=2132019492;
        public static int interface_type_helper_usbdsl=2132019493;
        public static int interface_type_helper_usbqmi=2132019494;
        public static int interface_type_helper_viaAny=2132019495;
        public static int interface_type_helper_wifi2=2132019496;
        public static int interface_type_helper_wifi5=2132019497;
        public static int interface_type_helper_wispEmptyDescription=2132019498;
        public static int internet_safety_adguard_type_base=2132019499;
        public static int internet_safety_adguard_type_default=2132019500;
        public static int internet_safety_adguard_type_family=2132019501;
        public static int internet_safety_adguard_type_standard=2132019502;
        public static int internet_safety_all_type_default=2132019503;
        public static int internet_safety_yandex_type_base=2132019504;
        public static int internet_safety_yandex_type_default=2132019505;
        public static int internet_safety_yandex_type_family=2132019506;
        public static int internet_safety_yandex_type_safe=2132019507;
        public static int ip_category_title=2132019508;
        public static int is_interface_active=2132019509;
        public static int is_used_for_internet=2132019510;
        public static int item_dashboard_cd_group_header_conn_count_info_2ghz=2132019511;
        public static int item_dashboard_cd_group_header_conn_count_info_5ghz=2132019512;
        public static int item_dashboard_cd_group_header_conn_count_info_lan=2132019513;
        public static int item_dashboard_cd_group_header_conn_count_info_mlo=2132019514;
        public static int item_dashboard_cd_group_header_conn_count_info_separ=2132019515;
        public static int item_dashboard_cd_search_hint=2132019516;
        public static int item_dashboard_device_attention=2132019517;
        public static int item_dashboard_device_icon_status_content_description_offline=2132019518;
        public static int item_dashboard_device_icon_status_content_description_online=2132019519;
        public static int item_networks_list_network_tags=2132019520;
        public static int kbits_per_second=2132019522;
        public static int layout_fp_banner_kf_appStore_cd=2132019523;
        public static int layout_fp_banner_kf_app_name=2132019524;
        public static int layout_fp_banner_kf_googlePlay_cd=2132019525;
        public static int layout_fp_banner_kf_link_appStore=2132019526;
        public static int layout_fp_banner_kf_link_googlePlay=2132019527;
        public static int layout_fp_banner_kf_title=2132019528;
        public static int loading=2132019529;
        public static int manual_interface_settings_delete_message=2132019546;
        public static int manual_interface_settings_delete_title=2132019547;
        public static int manual_interface_settings_increase_message=2132019548;
        public static int manual_interface_settings_increase_title=2132019549;
        public static int manual_interface_settings_rebootModem_message=2132019550;
        public static int manual_interface_settings_rebootModem_title=2132019551;
        public static int mbits_per_second=2132019574;
        public static int modem_providers_p1=2132019577;
        public static int modem_providers_p2=2132019578;
        public static int na_interface_default_displayed_name=2132019641;
        public static int ndm_error_asyncDeviceAddingTimeout=2132019644;
        public static int ndm_error_attemptToDeleteClientInUse=2132019645;
        public static int ndm_error_cantAddDeviceToCurrentNetwork=2132019646;
        public static int ndm_error_clientForCurrentTokenNotFound=2132019647;
        public static int ndm_error_connectedDeviceNotFound=2132019648;
        public static int ndm_error_currentDeviceNotAvailable=2132019649;
        public static int ndm_error_currentDeviceNotFoundForNetwork=2132019650;
        public static int ndm_error_currentFamilyProfileNotFound=2132019651;
        public static int ndm_error_currentMacForNetworkNotFound=2132019652;
        public static int ndm_error_currentNetworkNotFoundOrNotRegistered=2132019653;
        public static int ndm_error_decodingError=2132019654;
        public static int ndm_error_deviceAlreadyAdded=2132019655;
        public static int ndm_error_emailAlreadyRegistered=2132019656;
        public static int ndm_error_emailNotRegistered=2132019657;
        public static int ndm_error_errorConnectingToDevice=2132019658;
        public static int ndm_error_firmwareVersionIsNotSupported=2132019659;
        public static int ndm_error_invalidEmail=2132019660;
        public static int ndm_error_invalidPassword=2132019661;
        public static int ndm_error_invalidUsername=2132019662;
        public static int ndm_error_invalidWebhookUrl=2132019663;
        public static int ndm_error_jsonSyntaxErrorInPayload=2132019664;
        public static int ndm_error_maxLimitFileSize=2132019665;
        public static int ndm_error_queryParametersIsNotValid=2132019666;
        public static int ndm_error_routerPasswordIsEmpty=2132019667;
        public static int ndm_error_routerPasswordIsWeak=2132019668;
        public static int ndm_error_specifiedDeviceNotFound=2132019669;
        public static int ndm_error_unexpectedServerError=2132019670;
        public static int ndm_error_unknownError=2132019671;
        public static int ndm_error_unknownLoginOrPasswordForDevice=2132019672;
        public static int ndm_error_unknownLoginOrPasswordForUser=2132019673;
        public static int ndm_error_unsupportedImageType=2132019674;
        public static int ndm_error_wrongNodeForCurrentCid=2132019675;
        public static int ndm_error_wrongRegionOrCountry=2132019676;
        public static int ndns_ndsnModel_accessMode_cloud=2132019677;
        public static int ndns_ndsnModel_accessMode_direct=2132019678;
        public static int ndns_ndsnModel_accessMode_mode_auto=2132019679;
        public static int ndns_ndsnModel_accessMode_mode_cloudAccess=2132019680;
        public static int ndns_ndsnModel_accessMode_mode_directAccess=2132019681;
        public static int ndns_ndsnModel_accessMode_mode_none=2132019682;
        public static int network_name=2132019683;
        public static int network_note=2132019684;
        public static int network_settings_add_manager_title=2132019685;
        public static int network_settings_add_manager_wrong_email_error=2132019686;
        public static int network_settings_manager_accepted=2132019687;
        public static int network_settings_manager_owner=2132019688;
        public static int network_settings_manager_waiting=2132019689;
        public static int network_settings_manager_you=2132019690;
        public static int network_settings_managers_title=2132019691;
        public static int network_settings_tagsDialog_title=2132019692;
        public static int network_settings_tags_networksTags=2132019693;
        public static int network_settings_tags_showNetworksDialog_noTags=2132019694;
        public static int network_settings_tags_showNetworksTagsBtn=2132019695;
        public static int network_settings_tags_tagAlreadyExists=2132019696;
        public static int network_settings_tags_title=2132019697;
        public static int network_settings_useful_settings_title=2132019698;
        public static int nextTextInputLayout_error_ascii=2132019699;
        public static int nextTextInputLayout_error_base64=2132019700;
        public static int nextTextInputLayout_error_default=2132019701;
        public static int nextTextInputLayout_error_expectedTextNotEqual=2132019702;
        public static int nextTextInputLayout_error_https_dns=2132019703;
        public static int nextTextInputLayout_error_incorrectDomainName=2132019704;
        public static int nextTextInputLayout_error_ip6_gateway_outside_block=2132019705;
        public static int nextTextInputLayout_error_ip6_invalid=2132019706;
        public static int nextTextInputLayout_error_ip6_prefix=2132019707;
        public static int nextTextInputLayout_error_ip6_reserved=2132019708;
        public static int nextTextInputLayout_error_ip6_subnet_invalid=2132019709;
        public static int nextTextInputLayout_error_ipBusyDevice=2132019710;
        public static int nextTextInputLayout_error_ipBusyIface=2132019711;
        public static int nextTextInputLayout_error_ip_address_or_domain_invalid=2132019712;
        public static int nextTextInputLayout_error_ip_empty=2132019713;
        public static int nextTextInputLayout_error_ip_invalid=2132019714;
        public static int nextTextInputLayout_error_ip_not_in_ip_pool=2132019715;
        public static int nextTextInputLayout_error_ipv4_with_cidr_invalid=2132019716;
        public static int nextTextInputLayout_error_isEmail=2132019717;
        public static int nextTextInputLayout_error_isHost=2132019718;
        public static int nextTextInputLayout_error_isUrlOrIpv4OrDomainPeerValid_invalid=2132019719;
        public static int nextTextInputLayout_error_length=2132019720;
        public static int nextTextInputLayout_error_length_max=2132019721;
        public static int nextTextInputLayout_error_mac_invalid=2132019722;
        public static int nextTextInputLayout_error_mask=2132019723;
        public static int nextTextInputLayout_error_mtu=2132019724;
        public static int nextTextInputLayout_error_ndns_incorrect_name=2132019725;
        public static int nextTextInputLayout_error_notUnique=2132019726;
        public static int nextTextInputLayout_error_numberRange=2132019727;
        public static int nextTextInputLayout_error_number_busy=2132019728;
        public static int nextTextInputLayout_error_plmn_len=2132019729;
        public static int nextTextInputLayout_error_plmn_only_number=2132019730;
        public static int nextTextInputLayout_error_port_is_busy=2132019731;
        public static int nextTextInputLayout_error_port_value=2132019732;
        public static int nextTextInputLayout_error_regex=2132019733;
        public static int nextTextInputLayout_error_subnet=2132019734;
        public static int nextTextInputLayout_error_unacceptableSymbols=2132019735;
        public static int nextTextInputLayout_error_vlan_busy=2132019736;
        public static int nextTextInputLayout_error_vlan_outOfRange=2132019737;
        public static int no=2132019738;
        public static int notification_channel_name=2132019739;
        public static int notifications_stub_text=2132019740;
        public static int ok=2132019741;
        public static int onboarding_auth_signin=2132019742;
        public static int onboarding_auth_title_po=2132019743;
        public static int onboarding_auth_title_pt=2132019744;
        public static int onboarding_done=2132019745;
        public static int onboarding_item_desc_fam=2132019746;
        public static int onboarding_item_desc_global=2132019747;
        public static int onboarding_item_desc_po_noty=2132019748;
        public static int onboarding_item_desc_pth_noty=2132019749;
        public static int onboarding_item_desc_ptw_noty=2132019750;
        public static int onboarding_item_desc_stat=2132019751;
        public static int onboarding_item_title_fam=2132019752;
        public static int onboarding_item_title_global=2132019753;
        public static int onboarding_item_title_noty=2132019754;
        public static int onboarding_item_title_stat=2132019755;
        public static int onboarding_next=2132019756;
        public static int onboarding_skip=2132019757;
        public static int one_segments_ports_element_vlan=2132019758;
        public static int password_wifi_info=2132019760;
        public static int peer_key_mismatch_error_confirm=2132019765;
        public static int peer_key_mismatch_error_decline=2132019766;
        public static int peer_key_mismatch_error_title=2132019767;
        public static int pingcheck_state_fail=2132019779;
        public static int pingcheck_state_notReady=2132019780;
        public static int pingcheck_state_pass=2132019781;
        public static int project_id=2132019782;
        public static int rci_error_78905882=2132019783;
        public static int remote_add_empty_password_alert=2132019784;
        public static int retry=2132019785;
        public static int sandbox_type_debug=2132019786;
        public static int sandbox_type_draft=2132019787;
        public static int sandbox_type_preview=2132019788;
        public static int sandbox_type_release=2132019789;
        public static int sandbox_type_stable=2132019790;
        public static int schedule_add_dialog_select_at_least_one_day=2132019791;
        public static int schedule_add_dialog_wrong_interval=2132019792;
        public static int schedule_add_element_text=2132019793;
        public static int schedule_edit_dialog_days=2132019794;
        public static int schedule_edit_dialog_friday=2132019795;
        public static int schedule_edit_dialog_monday=2132019796;
        public static int schedule_edit_dialog_period=2132019797;
        public static int schedule_edit_dialog_saturday=2132019798;
        public static int schedule_edit_dialog_sunday=2132019799;
        public static int schedule_edit_dialog_thursday=2132019800;
        public static int schedule_edit_dialog_tuesday=2132019801;
        public static int schedule_edit_dialog_wednesday=2132019802;
        public static int schedule_hours_template=2132019803;
        public static int schedule_no_selected=2132019804;
        public static int schedules_list_stub_text=2132019805;
        public static int security_open=2132019810;
        public static int security_owe=2132019811;
        public static int security_wep=2132019812;
        public static int security_wpa=2132019813;
        public static int security_wpa2=2132019814;
        public static int security_wpa2_eap=2132019815;
        public static int security_wpa2_wpa3=2132019816;
        public static int security_wpa3=2132019817;
        public static int security_wpa3_192_eap=2132019818;
        public static int security_wpa3_eap=2132019819;
        public static int security_wpa_wpa2=2132019820;
        public static int security_wpa_wpa2_eap=2132019821;
        public static int select_switch_dialog_title=2132019822;
        public static int select_switch_element_port=2132019823;
        public static int select_switch_element_port_available=2132019824;
        public static int select_torrent_file_element_tvIsUnmount=2132019825;
        public static int select_torrent_storage_dialog_title=2132019826;
        public static int send=2132019827;
        public static int tbits_per_second=2132019831;
        public static int test_page_copyToClipboard_label=2132019832;
        public static int test_page_list_item_info_btnClearAdbLogs=2132019833;
        public static int test_page_list_item_info_btnCpy=2132019834;
        public static int test_page_list_item_info_btnSaveAdbLogs=2132019835;
        public static int torrent_add_element_text=2132019836;
        public static int torrent_device=2132019837;
        public static int torrent_directory=2132019838;
        public static int torrent_menu_delete=2132019839;
        public static int torrent_menu_delete_with_files=2132019840;
        public static int torrent_menu_start=2132019841;
        public static int torrent_menu_stop=2132019842;
        public static int torrent_parent_directory=2132019843;
        public static int torrent_request_error=2132019844;
        public static int torrent_select_current_directory=2132019845;
        public static int torrent_state_disabled=2132019846;
        public static int torrent_state_storage_unplugged=2132019847;
        public static int torrent_status_checking=2132019848;
        public static int torrent_status_downloading=2132019849;
        public static int torrent_status_error=2132019850;
        public static int torrent_status_queued_to_check=2132019851;
        public static int torrent_status_queued_to_download=2132019852;
        public static int torrent_status_queued_to_seed=2132019853;
        public static int torrent_status_rate_template=2132019854;
        public static int torrent_status_seeding=2132019855;
        public static int torrent_status_stopped=2132019856;
        public static int torrent_status_unknown=2132019857;
        public static int torrent_status_upload_only_rate_template=2132019858;
        public static int traffic_chart_next_column_cd=2132019859;
        public static int traffic_chart_no_data_message=2132019860;
        public static int traffic_chart_no_data_title=2132019861;
        public static int traffic_chart_previous_column_cd=2132019862;
        public static int traffic_element_title=2132019863;
        public static int transition_log_status_connected=2132019864;
        public static int transition_log_status_disconnected=2132019865;
        public static int transition_log_status_transition=2132019866;
        public static int transition_log_status_transition_fast=2132019867;
        public static int transition_log_status_transition_pmk=2132019868;
        public static int tx_traffic=2132019869;
        public static int update_available_button_text=2132019870;
        public static int usb_list_stub_text=2132019871;
        public static int usbdsl_vdsl_operatingMode_bridge=2132019872;
        public static int usbdsl_vdsl_operatingMode_client=2132019873;
        public static int usbdsl_vdsl_operatingMode_server=2132019874;
        public static int user_tag_afp=2132019875;
        public static int user_tag_cifs=2132019876;
        public static int user_tag_cli=2132019877;
        public static int user_tag_ftp=2132019878;
        public static int user_tag_http=2132019879;
        public static int user_tag_http_proxy=2132019880;
        public static int user_tag_ipsecIke1=2132019881;
        public static int user_tag_ipsecIke2=2132019882;
        public static int user_tag_ipsec_l2tp=2132019883;
        public static int user_tag_ipsec_xauth=2132019884;
        public static int user_tag_openConnectpnServer=2132019885;
        public static int user_tag_opt=2132019886;
        public static int user_tag_printers=2132019887;
        public static int user_tag_readonly=2132019888;
        public static int user_tag_sftp=2132019889;
        public static int user_tag_sstp=2132019890;
        public static int user_tag_torrent=2132019891;
        public static int user_tag_vpn=2132019892;
        public static int user_tag_vpn_dlna=2132019893;
        public static int user_tag_webdav=2132019894;
        public static int wifi_authentication_method=2132019895;
        public static int wifi_authentication_method_list_auto=2132019896;
        public static int wifi_authentication_method_list_chap=2132019897;
        public static int wifi_authentication_method_list_mschap=2132019898;
        public static int wifi_authentication_method_list_mschap_v2=2132019899;
        public static int wifi_authentication_method_list_none=2132019900;
        public static int wifi_authentication_method_list_pap=2132019901;
        public static int wifi_auto_TCPMSS=2132019902;
        public static int wifi_dns1=2132019903;
        public static int wifi_dns2=2132019904;
        public static int wifi_dns3=2132019905;
        public static int wifi_gateway=2132019906;
        public static int wifi_hub_name=2132019907;
        public static int wifi_ip_address=2132019908;
        public static int wifi_ip_is_auto_settings=2132019909;
        public static int wifi_ip_is_cpp_enabled=2132019910;
        public static int wifi_ip_is_encryption_enabled=2132019911;
        public static int wifi_is_dns_auto=2132019912;
        public static int wifi_mac=2132019913;
        public static int wifi_mac_hint=2132019914;
        public static int wifi_manager_cant_connect=2132019915;
        public static int wifi_mask=2132019916;
        public static int wifi_mtu=2132019917;
        public static int wifi_no_decrement_ttl=2132019918;
        public static int wifi_remote_ip_address=2132019919;
        public static int wifi_service_address=2132019920;
        public static int wifi_service_name=2132019921;
        public static int wifi_system_2_ghz=2132019922;
        public static int wifi_system_5_ghz=2132019923;
        public static int wisp_networks_dialog_title=2132019924;
        public static int wrong_manual_network_data=2132019925;
        public static int wrong_qr_code=2132019926;
        public static int yes=2132019927;
        public static int zdApplicationIdEu=2132019928;
        public static int zdApplicationIdTr=2132019929;
        public static int zdClientIdEu=2132019930;
        public static int zdClientIdTr=2132019931;
        public static int zdUrlEu=2132019932;
        public static int zdUrlTr=2132019933;
    }

    public static final class style {
        public static int ActionBarTitle = 2132082688;
        public static int BaseAppTheme = 2132082983;
        public static int BigTitleTextStyle = 2132082984;
        public static int Button = 2132082985;
        public static int ButtonTextViewStyle = 2132082992;
        public static int Button_Blue = 2132082986;
        public static int Button_Squared_Black = 2132082987;
        public static int Button_Squared_Blue = 2132082988;
        public static int Button_Squared_Red = 2132082989;
        public static int Button_Squared_White_Small = 2132082990;
        public static int Button_Transparent = 2132082991;
        public static int CheckBoxWhite = 2132082996;
        public static int ChipTextAppearance = 2132082997;
        public static int Dialog_activeBtn = 2132082998;
        public static int Dialog_ntil = 2132082999;
        public static int Dialog_radioButton = 2132083000;
        public static int Dialog_radioGroup = 2132083001;
        public static int Dialog_tiet = 2132083002;
        public static int DrawerIcon = 2132083003;
        public static int KNOutlinedBoxEditText = 2132083019;
        public static int KNOutlinedBoxErrorTextAppearance = 2132083020;
        public static int KNOutlinedBoxHelperTextAppearance = 2132083021;
        public static int KNOutlinedBoxLayout = 2132083022;
        public static int KNOutlinedBoxTheme = 2132083023;
        public static int KeeneticBottomSheet = 2132083024;
        public static int KeeneticBottomSheetDialog = 2132083025;
        public static int KeeneticBottomSheetDialogShapeAppearance = 2132083026;
        public static int KeeneticDivider = 2132083027;
        public static int MainActionBarTheme = 2132083034;
        public static int MyActionBarTheme = 2132083055;
        public static int ProgressBar = 2132083070;
        public static int TabLayout = 2132083150;
        public static int TabsTextAppearance = 2132083151;
        public static int TextAppearance_App_TextInputLayout = 2132083152;
        public static int TextInputLayout = 2132083278;
        public static int TextStyleBody = 2132083279;
        public static int TextStyleCaption = 2132083280;
        public static int TextViewLightStyle = 2132083281;
        public static int TitleTextStyle = 2132083503;
        public static int activity_adsl_editor_rg = 2132083898;
        public static int activity_connected_device_card_pb = 2132083899;
        public static int activity_device_card_item_arrow_iv = 2132083900;
        public static int activity_device_card_item_ll = 2132083901;
        public static int activity_device_card_item_tv = 2132083902;
        public static int activity_device_card_system_actions_ll = 2132083903;
        public static int activity_device_card_system_actions_tv = 2132083904;
        public static int activity_device_card_system_ll = 2132083905;
        public static int activity_device_card_system_tvDesc = 2132083906;
        public static int activity_device_card_system_tvText = 2132083907;
        public static int activity_device_card_tabView = 2132083908;
        public static int activity_device_card_tabView_TextAppearance = 2132083909;
        public static int activity_firewall_editor_divider = 2132083910;
        public static int activity_firewall_editor_itemDesc = 2132083911;
        public static int activity_firewall_editor_pb = 2132083912;
        public static int activity_firewall_editor_spinner = 2132083913;
        public static int activity_firewall_editor_tiet = 2132083914;
        public static int activity_firewall_editor_til = 2132083915;
        public static int activity_internet_safety_second_ll = 2132083916;
        public static int activity_internet_safety_second_tiet = 2132083917;
        public static int activity_internet_safety_second_tv_title = 2132083918;
        public static int activity_internet_safety_til = 2132083919;
        public static int activity_internet_safety_tv_button = 2132083920;
        public static int activity_statistic_chart_bar = 2132083921;
        public static int activity_statistic_chart_fl = 2132083922;
        public static int activity_statistic_chart_pie = 2132083923;
        public static int dialog_select_item_lv = 2132083925;
        public static int dialog_select_item_lv_elem_ll = 2132083926;
        public static int dialog_select_item_lv_elem_tv = 2132083927;
        public static int fragment_device_card_network_item_ll = 2132083928;
        public static int fragment_device_card_network_item_tv = 2132083929;
        public static int fragment_device_card_network_item_tv_desc = 2132083930;
        public static int fragment_device_card_stats_btn = 2132083931;
        public static int fragment_device_card_stats_groupTitle = 2132083932;
        public static int fragment_device_card_stats_rb = 2132083933;
        public static int fragment_dsl_diagnostics_ll = 2132083934;
        public static int fragment_dsl_diagnostics_ll_btn = 2132083935;
        public static int fragment_icons_list_icons_ll = 2132083936;
        public static int fragment_icons_list_icons_tv_label = 2132083937;
        public static int horizontal_pb = 2132083938;
        public static int item_dashboard_cd_iv = 2132083939;
        public static int item_dashboard_keenetic_attention_tv = 2132083940;
        public static int onboarding_fragment_notify_desc = 2132083941;
        public static int onboarding_fragment_notify_iv = 2132083942;
        public static int textViewWithDropdownArrow = 2132083945;
        public static int toolbarNavigationButtonStyle = 2132083946;
        public static int traffic_select_period_element_part_btn = 2132083947;
        
        private style() {
        }
    }
    
    public static final class styleable {
        public static int BaseView_isDebugMode = 0;
        public static int ButtonWithRightIcon_rightIcon = 0;
        public static int ButtonWithRightIcon_rightIconTint = 1;
        public static int ButtonWithRightIcon_text = 2;
        public static int ButtonWithRightIcon_textColorS = 3;
        public static int KNActionView_bottomErrorText = 0;
        public static int KNActionView_bottomInfoProgressBarIndeterminate = 1;
        public static int KNActionView_bottomInfoProgressBarMax = 2;
        public static int KNActionView_bottomInfoProgressBarProgress = 3;
        public static int KNActionView_bottomInfoProgressBarShow = 4;
        public static int KNActionView_bottomInfoText = 5;
        public static int KNActionView_bottomInfoTextFontFamily = 6;
        public static int KNActionView_enabled = 7;
        public static int KNActionView_endArrowIsHide = 8;
        public static int KNActionView_endArrowTintColor = 9;
        public static int KNActionView_endErrorText = 10;
        public static int KNActionView_endErrorTextFontFamily = 11;
        public static int KNActionView_endIcon = 12;
        public static int KNActionView_endIconTint = 13;
        public static int KNActionView_endInfoText = 14;
        public static int KNActionView_endInfoTextFontFamily = 15;
        public static int KNActionView_errorBottomTextFontFamily = 16;
        public static int KNActionView_nameTextFontFamily = 17;
        public static int KNActionView_nameTextIsTitleStyle = 18;
        public static int KNActionView_notClickable = 19;
        public static int KNActionView_showEndIcon = 20;
        public static int KNActionView_startIcon = 21;
        public static int KNActionView_startIconTint = 22;
        public static int KNActionView_text = 23;
        public static int KNActionView_textColor = 24;
        public static int KNButtonView_enabled = 0;
        public static int KNButtonView_knButtonStyle = 1;
        public static int KNButtonView_noMarginsStartEnd = 2;
        public static int KNButtonView_startIcon = 3;
        public static int KNButtonView_startIconTint = 4;
        public static int KNButtonView_text = 5;
        public static int KNCdInternetButtonLikeView_enabled = 0;
        public static int KNCdInternetButtonLikeView_hasItemAtTheEnd = 1;
        public static int KNCdInternetButtonLikeView_knCdInternetButtonLikeStyle = 2;
        public static int KNDivider_description = 0;
        public static int KNDivider_hideLine = 1;
        public static int KNDivider_text = 2;
        public static int KNGroupView_sectionTitle = 0;
        public static int KNInfo_autoLinkAll = 0;
        public static int KNInfo_endIcon = 1;
        public static int KNInfo_endIconTint = 2;
        public static int KNInfo_showEndIcon = 3;
        public static int KNInfo_text = 4;
        public static int KNInfo_textColor = 5;
        public static int KNInfo_textFromHtml = 6;
        public static int KNInfo_textSize = 7;
        public static int KNInfo_textStyle = 8;
        public static int KNOneParamView_copyIcon = 0;
        public static int KNOneParamView_isActionIconClickable = 1;
        public static int KNOneParamView_showActionIcon = 2;
        public static int KNOneParamView_text = 3;
        public static int KNOneParamView_value = 4;
        public static int KNProgressBar_hideText = 0;
        public static int KNProgressBar_indeterminate = 1;
        public static int KNProgressBar_max = 2;
        public static int KNProgressBar_progress = 3;
        public static int KNProgressBar_text = 4;
        public static int KNRadioButton_bottomInfoText = 0;
        public static int KNRadioButton_bottomStartInfoIcon = 1;
        public static int KNRadioButton_bottomStartInfoIconTint = 2;
        public static int KNRadioButton_checked = 3;
        public static int KNRadioButton_isEnabled = 4;
        public static int KNRadioButton_showBottomStartInfoIcon = 5;
        public static int KNRadioButton_text = 6;
        public static int KNSwitch_endInfoText = 0;
        public static int KNSwitch_isCheckedByDefault = 1;
        public static int KNSwitch_isLongInfoText = 2;
        public static int KNSwitch_isShortSwitchMode = 3;
        public static int KNSwitch_showHelpIcon = 4;
        public static int KNSwitch_showInfo = 5;
        public static int KNSwitch_showInfoLikeError = 6;
        public static int KNSwitch_startIcon = 7;
        public static int KNSwitch_startIconTint = 8;
        public static int KNSwitch_text = 9;
        public static int NextTextInputLayout_allowPort = 0;
        public static int NextTextInputLayout_autoValidWhenEdit = 1;
        public static int NextTextInputLayout_checkForBusyNumber = 2;
        public static int NextTextInputLayout_checkIfDependencyFieldsFilled = 3;
        public static int NextTextInputLayout_checkIfVisible = 4;
        public static int NextTextInputLayout_checkWithBusyIpList = 5;
        public static int NextTextInputLayout_checkWithBusyIpListError = 6;
        public static int NextTextInputLayout_clearErrorStateByClickOnView = 7;
        public static int NextTextInputLayout_digits = 8;
        public static int NextTextInputLayout_endIcon = 9;
        public static int NextTextInputLayout_endIconTint = 10;
        public static int NextTextInputLayout_errorText = 11;
        public static int NextTextInputLayout_expectedTextInvalidError = 12;
        public static int NextTextInputLayout_hint = 13;
        public static int NextTextInputLayout_imeOptions = 14;
        public static int NextTextInputLayout_info = 15;
        public static int NextTextInputLayout_infoTextFromHtml = 16;
        public static int NextTextInputLayout_inputType = 17;
        public static int NextTextInputLayout_ipv6CheckRestrictedAddress = 18;
        public static int NextTextInputLayout_ipv6CheckUnrestrictedOrLocalAddress = 19;
        public static int NextTextInputLayout_ipv6SubnetMax = 20;
        public static int NextTextInputLayout_ipv6SubnetMin = 21;
        public static int NextTextInputLayout_isEnabled = 22;
        public static int NextTextInputLayout_isKeenDnsTransferCodeValidation = 23;
        public static int NextTextInputLayout_maxLength = 24;
        public static int NextTextInputLayout_minLength = 25;
        public static int NextTextInputLayout_numberMax = 26;
        public static int NextTextInputLayout_numberMin = 27;
        public static int NextTextInputLayout_regex = 28;
        public static int NextTextInputLayout_regexErrorText = 29;
        public static int NextTextInputLayout_requiredText = 30;
        public static int NextTextInputLayout_showEndIcon = 31;
        public static int NextTextInputLayout_suffixText = 32;
        public static int NextTextInputLayout_text = 33;
        public static int NextTextInputLayout_unacceptableSymbols = 34;
        public static int NextTextInputLayout_unique = 35;
        public static int NextTextInputLayout_uniqueParamIgnoreCase = 36;
        public static int NextTextInputLayout_uniqueParamNotUniqueError = 37;
        public static int NextTextInputLayout_validBase64 = 38;
        public static int NextTextInputLayout_validBase64ErrorText = 39;
        public static int NextTextInputLayout_validDebounceTime = 40;
        public static int NextTextInputLayout_validDebounceUnit = 41;
        public static int NextTextInputLayout_validHttpsUrl = 42;
        public static int NextTextInputLayout_validHttpsUrlErrorText = 43;
        public static int NextTextInputLayout_validation = 44;
        public static int PasswordInput_passwordHiddenIcon = 0;
        public static int PasswordInput_passwordShownIcon = 1;
        public static int RectangleImageView_mainSizeParameter = 0;
        public static int[] BaseView = {2130969279};
        public static int[] ButtonWithRightIcon = {2130969726, 2130969727, 2130969889, 2130969935};
        public static int[] KNActionView = {2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969090, 2130969092, 2130969093, 2130969100, 2130969620, 2130969621, 2130969633, 2130969771, 2130969813, 2130969819, 2130969889, 2130969933};
        public static int[] KNButtonView = {2130969078, 2130969321, 2130969632, 2130969813, 2130969819, 2130969889};
        public static int[] KNCdInternetButtonLikeView = {2130969078, 2130969216, 2130969322};
        public static int[] KNDivider = {2130969033, 2130969224, 2130969889};
        public static int[] KNFConnectionIpv4View = {};
        public static int[] KNFConnectionIpv6View = {};
        public static int[] KNFStandbyView = {};
        public static int[] KNGroupView = {2130969745};
        public static int[] KNInfo = {2130968645, 2130969083, 2130969090, 2130969771, 2130969889, 2130969933, 2130969939, 2130969953, 2130969955};
        public static int[] KNOneParamView = {2130968945, 2130969277, 2130969765, 2130969889, 2130970057};
        public static int[] KNProgressBar = {2130969229, 2130969259, 2130969499, 2130969697, 2130969889};
        public static int[] KNRadioButton = {2130968719, 2130968726, 2130968727, 2130968787, 2130969280, 2130969768, 2130969889};
        public static int[] KNSwitch = {2130969092, 2130969278, 2130969283, 2130969287, 2130969772, 2130969773, 2130969774, 2130969813, 2130969819, 2130969889};
        public static int[] NextTextInputLayout = {2130968624, 2130968653, 2130968778, 2130968779, 2130968780, 2130968784, 2130968785, 2130968827, 2130969038, 2130969083, 2130969090, 2130969107, 2130969122, 2130969230, 2130969258, 2130969268, 2130969269, 2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969280, 2130969281, 2130969507, 2130969550, 2130969636, 2130969637, 2130969716, 2130969717, 2130969723, 2130969771, 2130969847, 2130969889, 2130970041, 2130970042, 2130970043, 2130970044, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056};
        public static int[] PasswordInput = {2130969661, 2130969662};
        public static int[] RectangleImageView = {2130969447};
        
        private styleable() {
        }
    }
    
    public static final class xml {
        public static int analytics_tracker = 2132213760;
        public static int network_security_config = 2132213763;
        
        private xml() {
        }
    }
}
