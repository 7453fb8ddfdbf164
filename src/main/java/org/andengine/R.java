package org.andengine;

public final class R {
	public static final class attr {
		public static final int adSize = 2130772001;
		public static final int adSizes = 2130772002;
		public static final int adUnitId = 2130772003;
		public static final int buttonSize = 2130772169;
		public static final int circleCrop = 2130772145;
		public static final int colorScheme = 2130772170;
		public static final int imageAspectRatio = 2130772144;
		public static final int imageAspectRatioAdjust = 2130772143;
		public static final int scopeUris = 2130772171;
	}
	public static final class color {
		public static final int common_google_signin_btn_text_dark = 2131361883;
		public static final int common_google_signin_btn_text_dark_default = 2131361814;
		public static final int common_google_signin_btn_text_dark_disabled = 2131361815;
		public static final int common_google_signin_btn_text_dark_focused = 2131361816;
		public static final int common_google_signin_btn_text_dark_pressed = 2131361817;
		public static final int common_google_signin_btn_text_light = 2131361884;
		public static final int common_google_signin_btn_text_light_default = 2131361818;
		public static final int common_google_signin_btn_text_light_disabled = 2131361819;
		public static final int common_google_signin_btn_text_light_focused = 2131361820;
		public static final int common_google_signin_btn_text_light_pressed = 2131361821;
	}
	public static final class drawable {
		public static final int common_full_open_on_phone = 2130837587;
		public static final int common_google_signin_btn_icon_dark = 2130837588;
		public static final int common_google_signin_btn_icon_dark_disabled = 2130837589;
		public static final int common_google_signin_btn_icon_dark_focused = 2130837590;
		public static final int common_google_signin_btn_icon_dark_normal = 2130837591;
		public static final int common_google_signin_btn_icon_dark_pressed = 2130837592;
		public static final int common_google_signin_btn_icon_light = 2130837593;
		public static final int common_google_signin_btn_icon_light_disabled = 2130837594;
		public static final int common_google_signin_btn_icon_light_focused = 2130837595;
		public static final int common_google_signin_btn_icon_light_normal = 2130837596;
		public static final int common_google_signin_btn_icon_light_pressed = 2130837597;
		public static final int common_google_signin_btn_text_dark = 2130837598;
		public static final int common_google_signin_btn_text_dark_disabled = 2130837599;
		public static final int common_google_signin_btn_text_dark_focused = 2130837600;
		public static final int common_google_signin_btn_text_dark_normal = 2130837601;
		public static final int common_google_signin_btn_text_dark_pressed = 2130837602;
		public static final int common_google_signin_btn_text_light = 2130837603;
		public static final int common_google_signin_btn_text_light_disabled = 2130837604;
		public static final int common_google_signin_btn_text_light_focused = 2130837605;
		public static final int common_google_signin_btn_text_light_normal = 2130837606;
		public static final int common_google_signin_btn_text_light_pressed = 2130837607;
	}
	public static final class id {
		public static final int adjust_height = 2131427357;
		public static final int adjust_width = 2131427358;
		public static final int auto = 2131427367;
		public static final int dark = 2131427368;
		public static final int icon_only = 2131427364;
		public static final int light = 2131427369;
		public static final int none = 2131427342;
		public static final int sample_text = 2131427422;
		public static final int standard = 2131427365;
		public static final int wide = 2131427366;
	}
	public static final class integer {
		public static final int google_play_services_version = 2131492867;
	}
	public static final class layout {
		public static final int activity_main = 2130968603;
		public static final int game_layout = 2130968604;
	}
	public static final class string {
		public static final int accept = 2131099667;
		public static final int common_google_play_services_enable_button = 2131099668;
		public static final int common_google_play_services_enable_text = 2131099669;
		public static final int common_google_play_services_enable_title = 2131099670;
		public static final int common_google_play_services_install_button = 2131099671;
		public static final int common_google_play_services_install_text = 2131099672;
		public static final int common_google_play_services_install_title = 2131099673;
		public static final int common_google_play_services_notification_ticker = 2131099674;
		public static final int common_google_play_services_unknown_issue = 2131099675;
		public static final int common_google_play_services_unsupported_text = 2131099676;
		public static final int common_google_play_services_update_button = 2131099677;
		public static final int common_google_play_services_update_text = 2131099678;
		public static final int common_google_play_services_update_title = 2131099679;
		public static final int common_google_play_services_updating_text = 2131099680;
		public static final int common_google_play_services_wear_update_text = 2131099681;
		public static final int common_open_on_phone = 2131099682;
		public static final int common_signin_button_text = 2131099683;
		public static final int common_signin_button_text_long = 2131099684;
		public static final int create_calendar_message = 2131099685;
		public static final int create_calendar_title = 2131099686;
		public static final int debug_menu_ad_information = 2131099687;
		public static final int debug_menu_creative_preview = 2131099688;
		public static final int debug_menu_title = 2131099689;
		public static final int debug_menu_troubleshooting = 2131099690;
		public static final int decline = 2131099691;
		public static final int store_picture_message = 2131099694;
		public static final int store_picture_title = 2131099695;
	}
	public static final class style {
		public static final int Theme_IAPTheme = 2131230993;
	}
	public static final class styleable {
		public static final int[] AdsAttrs = { 2130772001, 2130772002, 2130772003 };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] LoadingImageView = { 2130772143, 2130772144, 2130772145 };
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] SignInButton = { 2130772169, 2130772170, 2130772171 };
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
	}
}
