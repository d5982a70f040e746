package fi.eldelin.fuugo.library;

/**
 * Each field is a colour resource ID, not an ARGB value, and must be resolved through the
 * resources before painting. Passed straight to a colour setter, white (0x7f090010) would be read
 * as alpha 0x7f, red 0x09, green 0x00 and blue 0x10: a half-transparent near-black.
 */
public final class R$color {
    /**
     * abc_search_url_text_holo and the two common_signin_btn_text entries hold the top indices,
     * 0x6f to 0x71, above every other colour here.
     */
    public static final int abc_search_url_text_holo = 0x7f09006f;
    public static final int abc_search_url_text_normal = 0x7f090000;
    public static final int abc_search_url_text_pressed = 0x7f090002;
    public static final int abc_search_url_text_selected = 0x7f090001;
    public static final int background_actionbar = 0x7f090054;
    public static final int background_activity = 0x7f090038;
    public static final int background_day_separator = 0x7f090058;
    public static final int background_dialog = 0x7f09003a;
    public static final int background_drop_down = 0x7f090055;
    public static final int background_drop_down_popup = 0x7f090056;
    public static final int background_epg = 0x7f090057;
    public static final int background_loading_screen = 0x7f09003e;
    public static final int background_media_controls = 0x7f09003f;
    public static final int background_media_item_imageview = 0x7f090026;
    public static final int background_mini_player = 0x7f090045;
    public static final int background_mini_player_control = 0x7f090046;
    public static final int background_movie_poster = 0x7f090048;
    public static final int background_player_control_curtain = 0x7f09003d;
    public static final int background_player_control_video_selector = 0x7f09003c;
    public static final int background_section = 0x7f090039;
    public static final int background_splash = 0x7f09003b;
    public static final int background_text_adjacent_to_image = 0x7f090024;
    public static final int background_text_overlaps_with_image = 0x7f090025;
    /**
     * black and black_opaque are separate entries, 0x0f and 0x0e. The colour each one resolves to
     * is set in the resources, not implied by its name.
     */
    public static final int black = 0x7f09000f;
    public static final int black_opaque = 0x7f09000e;
    public static final int brand_accent = 0x7f09005e;
    public static final int brand_atmosphere = 0x7f09005c;
    public static final int brand_terrain = 0x7f09005d;
    public static final int brand_text_body = 0x7f09005f;
    public static final int casting_media_control_bg = 0x7f090013;
    public static final int common_action_bar_splitter = 0x7f09000c;
    public static final int common_signin_btn_dark_text_default = 0x7f090003;
    public static final int common_signin_btn_dark_text_disabled = 0x7f090005;
    public static final int common_signin_btn_dark_text_focused = 0x7f090006;
    public static final int common_signin_btn_dark_text_pressed = 0x7f090004;
    public static final int common_signin_btn_default_background = 0x7f09000b;
    public static final int common_signin_btn_light_text_default = 0x7f090007;
    public static final int common_signin_btn_light_text_disabled = 0x7f090009;
    public static final int common_signin_btn_light_text_focused = 0x7f09000a;
    public static final int common_signin_btn_light_text_pressed = 0x7f090008;
    public static final int common_signin_btn_text_dark = 0x7f090070;
    public static final int common_signin_btn_text_light = 0x7f090071;
    public static final int dark_grey = 0x7f090014;
    /**
     * default_bkgrd_media_item_imageview at 0x68 is followed in ID order by 0x6f. No field here
     * uses 0x69 through 0x6e, so the 108 fields span 114 indices.
     */
    public static final int default_bkgrd_media_item_imageview = 0x7f090068;
    public static final int default_bkgrd_text_overlaps_with_image = 0x7f090065;
    public static final int default_decoration_text_shadow = 0x7f090067;
    public static final int default_text_link = 0x7f090066;
    public static final int disabled = 0x7f090063;
    public static final int disabled_focused = 0x7f090064;
    /**
     * The bare state names normal, pressed, focused, disabled and disabled_focused hold
     * consecutive entries 0x60 to 0x64, though they are declared here in name order.
     */
    public static final int focused = 0x7f090062;
    public static final int indicator_marked = 0x7f09005b;
    public static final int indicator_unmarked = 0x7f09005a;
    public static final int mr_custom_line_1 = 0x7f090015;
    public static final int mr_custom_line_2 = 0x7f090016;
    public static final int mr_custom_title = 0x7f090017;
    public static final int normal = 0x7f090060;
    public static final int orange = 0x7f090012;
    public static final int orange_transparent = 0x7f090011;
    public static final int pressed = 0x7f090061;
    public static final int progressbar_primary_current_program = 0x7f090059;
    public static final int seekbar_background = 0x7f09004a;
    public static final int seekbar_primary_progress = 0x7f09004b;
    public static final int seekbar_secondary_progress = 0x7f09004c;
    public static final int seekbar_thumb_stroke_border = 0x7f09004d;
    public static final int selector_button_iconized_focused = 0x7f09002f;
    public static final int selector_button_iconized_idle = 0x7f09002d;
    public static final int selector_button_iconized_pressed = 0x7f09002e;
    public static final int selector_button_text_focused = 0x7f090032;
    public static final int selector_button_text_idle = 0x7f090030;
    public static final int selector_button_text_pressed = 0x7f090031;
    public static final int selector_curtain_tab_focused = 0x7f090044;
    public static final int selector_curtain_tab_idle = 0x7f090042;
    public static final int selector_curtain_tab_pressed = 0x7f090043;
    public static final int selector_generic_disabled = 0x7f090036;
    public static final int selector_generic_disabled_focused = 0x7f090037;
    public static final int selector_highlight_focused = 0x7f09002c;
    public static final int selector_highlight_idle = 0x7f09002a;
    public static final int selector_highlight_pressed = 0x7f09002b;
    public static final int selector_media_item_focused = 0x7f090029;
    public static final int selector_media_item_idle = 0x7f090027;
    public static final int selector_media_item_pressed = 0x7f090028;
    public static final int selector_tab_focused = 0x7f090052;
    public static final int selector_tab_idle = 0x7f090050;
    public static final int selector_tab_pressed = 0x7f090051;
    public static final int selector_tab_selected = 0x7f090053;
    public static final int selector_text_idle = 0x7f09004e;
    public static final int selector_text_pressed = 0x7f09004f;
    public static final int shadow_text = 0x7f090049;
    public static final int soft_opaque = 0x7f09000d;
    public static final int some_button_text_focused = 0x7f090035;
    public static final int some_button_text_idle = 0x7f090033;
    public static final int some_button_text_pressed = 0x7f090034;
    public static final int stroke_border_dialog = 0x7f090047;
    public static final int text_button = 0x7f09001b;
    public static final int text_dialog = 0x7f09001f;
    public static final int text_highlight = 0x7f09001a;
    public static final int text_link = 0x7f09001e;
    public static final int text_media_item_layout_4 = 0x7f090020;
    public static final int text_media_item_primary = 0x7f090021;
    public static final int text_movie_description = 0x7f09001c;
    public static final int text_primary = 0x7f090018;
    public static final int text_promo_description = 0x7f090023;
    public static final int text_promo_title = 0x7f090022;
    public static final int text_secondary = 0x7f090019;
    public static final int text_show_description = 0x7f09001d;
    public static final int text_tab_curtain = 0x7f090040;
    public static final int text_video_info = 0x7f090041;
    public static final int white = 0x7f090010;
}
