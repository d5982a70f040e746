package fi.eldelin.fuugo.library;

/**
 * Dimension resource IDs under type 0x0a, entries 0x00 to 0x3f; the 64 fields fill that range
 * exactly. Each is an ID, not a size. Pass it to getDimension or getDimensionPixelSize to get
 * pixels for the current screen density. Used directly as a size, the int would be 0x7f0a0000 or
 * more, over two billion pixels.
 */
public final class R$dimen {
    public static final int abc_action_bar_default_height = 0x7f0a0002;
    public static final int abc_action_bar_icon_vertical_padding = 0x7f0a0003;
    public static final int abc_action_bar_progress_bar_size = 0x7f0a000a;
    public static final int abc_action_bar_stacked_max_height = 0x7f0a0009;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a0001;
    public static final int abc_action_bar_subtitle_bottom_margin = 0x7f0a0007;
    public static final int abc_action_bar_subtitle_text_size = 0x7f0a0005;
    public static final int abc_action_bar_subtitle_top_margin = 0x7f0a0006;
    public static final int abc_action_bar_title_text_size = 0x7f0a0004;
    public static final int abc_action_button_min_width = 0x7f0a0008;
    public static final int abc_config_prefDialogWidth = 0x7f0a0000;
    public static final int abc_dropdownitem_icon_width = 0x7f0a0010;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0a000e;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0a000f;
    public static final int abc_panel_menu_list_width = 0x7f0a000b;
    public static final int abc_search_view_preferred_width = 0x7f0a000d;
    public static final int abc_search_view_text_min_width = 0x7f0a000c;
    public static final int actionbar_height = 0x7f0a0038;
    public static final int activity_horizontal_margin = 0x7f0a0011;
    public static final int activity_vertical_margin = 0x7f0a0012;
    public static final int article_margin = 0x7f0a0027;
    public static final int border = 0x7f0a0034;
    public static final int button_min_width = 0x7f0a0017;
    public static final int curtain_width = 0x7f0a0029;
    public static final int dialog_height = 0x7f0a001a;
    public static final int dialog_large_height = 0x7f0a001c;
    public static final int dialog_large_width = 0x7f0a001b;
    public static final int dialog_width = 0x7f0a0019;
    /**
     * The font_ sizes occupy 0x39 to 0x3f in the order ginormous, gigantic, enormous, very_large,
     * large, medium, small. That ID order differs from the name order shown here.
     */
    public static final int font_enormous = 0x7f0a003b;
    public static final int font_gigantic = 0x7f0a003a;
    public static final int font_ginormous = 0x7f0a0039;
    public static final int font_large = 0x7f0a003d;
    public static final int font_medium = 0x7f0a003e;
    public static final int font_small = 0x7f0a003f;
    public static final int font_very_large = 0x7f0a003c;
    public static final int indicator_height = 0x7f0a0037;
    public static final int media_item_focus_bar_height = 0x7f0a0035;
    public static final int media_item_focus_border_width = 0x7f0a0036;
    public static final int mini_controller_font_size_line1 = 0x7f0a0013;
    public static final int mini_controller_font_size_line2 = 0x7f0a0014;
    public static final int mini_controller_icon_height = 0x7f0a0016;
    public static final int mini_controller_icon_width = 0x7f0a0015;
    public static final int mini_epg_width = 0x7f0a002a;
    public static final int padding_section_horizontal = 0x7f0a0032;
    public static final int padding_section_vertical = 0x7f0a0031;
    public static final int page_margin_horizontal = 0x7f0a0033;
    public static final int player_height_portrait = 0x7f0a0028;
    public static final int prime_time_ball_min_width = 0x7f0a001d;
    public static final int season_cover_height = 0x7f0a002c;
    public static final int season_cover_width = 0x7f0a002b;
    /**
     * The spacer_ sizes likewise run 0x1e to 0x24 from enormous down to tiny, with very_small at
     * 0x23 before tiny at 0x24.
     */
    public static final int spacer_enormous = 0x7f0a001e;
    public static final int spacer_large = 0x7f0a0020;
    public static final int spacer_media_item_horizontal = 0x7f0a002e;
    public static final int spacer_media_item_vertical = 0x7f0a002d;
    public static final int spacer_medium = 0x7f0a0021;
    public static final int spacer_pager = 0x7f0a002f;
    public static final int spacer_promo_text_horizontal = 0x7f0a0026;
    public static final int spacer_promo_text_vertical = 0x7f0a0025;
    public static final int spacer_section_vertical = 0x7f0a0030;
    public static final int spacer_small = 0x7f0a0022;
    public static final int spacer_tiny = 0x7f0a0024;
    public static final int spacer_very_large = 0x7f0a001f;
    public static final int spacer_very_small = 0x7f0a0023;
    public static final int tab_min_width = 0x7f0a0018;
}
