package fi.eldelin.fuugo.library;

/**
 * Android resource IDs for layout files, passed to calls such as setContentView or
 * LayoutInflater.inflate. Each value packs package, type and entry as 0xPPTTEEEE, and every value
 * here has type byte 0x03. Because these are static final int constants, Java copies the numbers
 * into any class that reads them, so such classes keep the old numbers until they are recompiled.
 */
public final class R$layout {
    /**
     * Entries count up by one in name order, starting at 0x7F030000 (2130903040). Adding or
     * removing a layout shifts the number of every later name, so refer to these by field name and
     * never store or compare the raw integers across builds.
     */
    public static final int ab_actionview_text = 2130903040;
    public static final int abc_action_bar_decor = 2130903041;
    public static final int abc_action_bar_decor_include = 2130903042;
    public static final int abc_action_bar_decor_overlay = 2130903043;
    public static final int abc_action_bar_home = 2130903044;
    public static final int abc_action_bar_tab = 2130903045;
    public static final int abc_action_bar_tabbar = 2130903046;
    public static final int abc_action_bar_title_item = 2130903047;
    public static final int abc_action_bar_view_list_nav_layout = 2130903048;
    public static final int abc_action_menu_item_layout = 2130903049;
    public static final int abc_action_menu_layout = 2130903050;
    public static final int abc_action_mode_bar = 2130903051;
    public static final int abc_action_mode_close_item = 2130903052;
    public static final int abc_activity_chooser_view = 2130903053;
    public static final int abc_activity_chooser_view_include = 2130903054;
    public static final int abc_activity_chooser_view_list_item = 2130903055;
    public static final int abc_expanded_menu_layout = 2130903056;
    public static final int abc_list_menu_item_checkbox = 2130903057;
    public static final int abc_list_menu_item_icon = 2130903058;
    public static final int abc_list_menu_item_layout = 2130903059;
    public static final int abc_list_menu_item_radio = 2130903060;
    public static final int abc_popup_menu_item_layout = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    /**
     * The abc_ layouts above and the app layouts below share one numbering, split only by the
     * alphabet. For example, activity_auth is entry 24 (2130903064 - 2130903040), or 0x7F030018.
     */
    public static final int activity_auth = 2130903064;
    public static final int activity_catalog = 2130903065;
    public static final int activity_collection = 2130903066;
    public static final int activity_episodic_picker = 2130903067;
    public static final int activity_home = 2130903068;
    public static final int activity_home3 = 2130903069;
    public static final int activity_live_home = 2130903070;
    public static final int activity_movie = 2130903071;
    public static final int activity_native_login = 2130903072;
    public static final int activity_player2 = 2130903073;
    public static final int activity_section = 2130903074;
    public static final int activity_shop = 2130903075;
    public static final int activity_splash = 2130903076;
    public static final int activity_stb = 2130903077;
    public static final int activity_tv_catalog_page = 2130903078;
    public static final int activity_tv_launcher = 2130903079;
    public static final int activity_tv_player = 2130903080;
    public static final int activity_webview = 2130903081;
    public static final int activity_youtube_player = 2130903082;
    public static final int adapter_epg = 2130903083;
    public static final int adapter_media_item_alt_1 = 2130903084;
    /**
     * The sort is by character, not by number, so alt_10 to alt_12 fall between alt_1 and alt_2.
     * The numeric suffix therefore does not track the entry offset: alt_1 is offset 44 but alt_2
     * is offset 48.
     */
    public static final int adapter_media_item_alt_10 = 2130903085;
    public static final int adapter_media_item_alt_11 = 2130903086;
    public static final int adapter_media_item_alt_12 = 2130903087;
    public static final int adapter_media_item_alt_2 = 2130903088;
    public static final int adapter_media_item_alt_3 = 2130903089;
    public static final int adapter_media_item_alt_4 = 2130903090;
    public static final int adapter_media_item_alt_5 = 2130903091;
    public static final int adapter_media_item_alt_6 = 2130903092;
    public static final int adapter_media_item_alt_7 = 2130903093;
    public static final int adapter_media_item_alt_8 = 2130903094;
    public static final int adapter_media_item_alt_9 = 2130903095;
    public static final int adapter_media_item_box = 2130903096;
    public static final int adapter_media_item_masked = 2130903097;
    public static final int adapter_product_badge = 2130903098;
    public static final int adapter_separator = 2130903099;
    public static final int adapter_text = 2130903100;
    public static final int adapter_tv = 2130903101;
    public static final int badge_page = 2130903102;
    public static final int button_settings = 2130903103;
    public static final int button_tab_normal = 2130903104;
    public static final int cast_activity = 2130903105;
    public static final int channel_browsing_view = 2130903106;
    public static final int comment_view = 2130903107;
    public static final int custom_action_bar = 2130903108;
    public static final int custom_checkbox_preference = 2130903109;
    public static final int custom_media_route_controller_controls_dialog = 2130903110;
    public static final int custom_notification = 2130903111;
    public static final int debug_view = 2130903112;
    public static final int dialog_channel_selector = 2130903113;
    public static final int dialog_error = 2130903114;
    public static final int dialog_input = 2130903115;
    public static final int dialog_media_item_info = 2130903116;
    public static final int dialog_mini_epg = 2130903117;
    public static final int dialog_simple = 2130903118;
    public static final int dialog_video_selector = 2130903119;
    public static final int drawer_list_item = 2130903120;
    public static final int epg_column_header = 2130903121;
    public static final int epg_mini = 2130903122;
    public static final int epg_page = 2130903123;
    public static final int epg_root = 2130903124;
    public static final int fragment_article = 2130903125;
    public static final int fragment_cast_player = 2130903126;
    public static final int fragment_channel_jumping_badge = 2130903127;
    public static final int fragment_grid_layout = 2130903128;
    public static final int fragment_media_player = 2130903129;
    public static final int fragment_media_player2 = 2130903130;
    public static final int fragment_media_player_tv = 2130903131;
    public static final int fragment_native_player = 2130903132;
    public static final int fragment_native_player_list_selector = 2130903133;
    public static final int fragment_product = 2130903134;
    public static final int fragment_section = 2130903135;
    public static final int fragment_tweet = 2130903136;
    public static final int fragment_webview = 2130903137;
    public static final int fragment_youtube_android_api_player = 2130903138;
    public static final int mini_controller = 2130903139;
    public static final int mr_media_route_chooser_dialog = 2130903140;
    public static final int mr_media_route_controller_dialog = 2130903141;
    public static final int mr_media_route_list_item = 2130903142;
    public static final int page_layout = 2130903143;
    public static final int player_control = 2130903144;
    public static final int player_control2 = 2130903145;
    public static final int player_control_list = 2130903146;
    public static final int player_control_tv = 2130903147;
    public static final int section_ad_table = 2130903148;
    public static final int section_flipper = 2130903149;
    public static final int section_gallery = 2130903150;
    public static final int section_media_item_table = 2130903151;
    public static final int section_view_pager = 2130903152;
    public static final int section_webview = 2130903153;
    public static final int separator_vertical = 2130903154;
    public static final int spacer_horizontal = 2130903155;
    public static final int spacer_vertical = 2130903156;
    public static final int support_simple_spinner_dropdown_item = 2130903157;
    public static final int tablerow_empty_view = 2130903158;
    public static final int tablerow_placeholder = 2130903159;
    public static final int tv_info_view = 2130903160;
    public static final int twitter_view = 2130903161;
    public static final int video_info_view = 2130903162;
    public static final int video_selector_gallery = 2130903163;
    public static final int video_selector_list = 2130903164;
    /**
     * This is the last entry, at offset 125, so this type holds 126 layouts. A new name sorting
     * after this one would take 2130903166.
     */
    public static final int web_curtain_view = 2130903165;
}
