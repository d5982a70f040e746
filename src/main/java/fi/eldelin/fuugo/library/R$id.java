package fi.eldelin.fuugo.library;

/**
 * Each constant is an Android resource ID in the 0xPPTTEEEE layout: package byte 0x7f, type byte
 * 0x0c for every view ID in this class, and a 16-bit entry index. For example, 0x7f0c0058 is
 * package 0x7f, type 0x0c, entry 0x0058 (88). The entries here run from 0x0000 to 0x011a without a
 * gap, and no value appears twice. Each number must match the resource table packaged with the
 * app, or findViewById and menu lookups resolve to a different view or to none.
 */
public final class R$id {
    /**
     * Being static final int with constant initializers, these values are copied into every class
     * that reads them when that class is compiled. Changing a number here has no effect on already
     * compiled callers until they are compiled again.
     */
    public static final int action_bar = 0x7f0c001f;
    public static final int action_bar_activity_content = 0x7f0c0001;
    public static final int action_bar_container = 0x7f0c001e;
    public static final int action_bar_overlay_layout = 0x7f0c0022;
    public static final int action_bar_root = 0x7f0c001d;
    public static final int action_bar_subtitle = 0x7f0c0026;
    public static final int action_bar_title = 0x7f0c0025;
    public static final int action_context_bar = 0x7f0c0020;
    public static final int action_menu_divider = 0x7f0c0002;
    public static final int action_menu_presenter = 0x7f0c0003;
    public static final int action_mode_close_button = 0x7f0c0027;
    /**
     * The menu item IDs sit near the top of the range. action_settings at 0x011a is the highest
     * entry, so a new ID added after it would take 0x011b.
     */
    public static final int action_program_guide = 0x7f0c0119;
    public static final int action_settings = 0x7f0c011a;
    public static final int activity_chooser_view_content = 0x7f0c0028;
    public static final int activity_live_home_main = 0x7f0c0058;
    public static final int activity_video_player_middle_area_root = 0x7f0c0059;
    public static final int adapter_epg_program_progress = 0x7f0c008a;
    public static final int adapter_media_item_boxbackground = 0x7f0c008e;
    public static final int adapter_media_item_imageview = 0x7f0c008b;
    public static final int adapter_media_item_mask = 0x7f0c008f;
    public static final int adapter_media_item_primary_text = 0x7f0c0088;
    public static final int adapter_media_item_resize_helper = 0x7f0c008c;
    public static final int adapter_media_item_secondary_text = 0x7f0c0087;
    public static final int adapter_media_item_tertiary_text = 0x7f0c0089;
    public static final int adapter_media_item_textbox_frame = 0x7f0c008d;
    public static final int adapter_separator_title = 0x7f0c0098;
    /**
     * The names always, never, ifRoom, withText and collapseActionView are the same words used as
     * showAsAction values in Android menu XML. Renaming or removing one changes which of those
     * names resolves to an ID.
     */
    public static final int always = 0x7f0c000f;
    public static final int article_body = 0x7f0c00d7;
    public static final int article_heading = 0x7f0c00d2;
    public static final int article_image = 0x7f0c00d6;
    public static final int article_subheading1 = 0x7f0c00d3;
    public static final int article_subheading2 = 0x7f0c00d4;
    public static final int article_subheading3 = 0x7f0c00d5;
    public static final int authorizeButton = 0x7f0c0040;
    public static final int beginning = 0x7f0c0016;
    public static final int bigContainer = 0x7f0c00ed;
    public static final int button_facebook = 0x7f0c0069;
    public static final int button_share_chooser = 0x7f0c006a;
    public static final int button_twitter = 0x7f0c0068;
    public static final int buttons_holder = 0x7f0c00aa;
    public static final int buyNowButton = 0x7f0c0097;
    public static final int cancelButton = 0x7f0c00c0;
    public static final int castMiniController = 0x7f0c0042;
    public static final int channelBrowsingView = 0x7f0c00bb;
    public static final int channel_jumping_badge = 0x7f0c00d8;
    public static final int channel_selector = 0x7f0c00b7;
    public static final int channel_selector_root = 0x7f0c00b6;
    public static final int checkbox = 0x7f0c0030;
    public static final int collapseActionView = 0x7f0c0010;
    public static final int comment_animator_layer = 0x7f0c00a6;
    public static final int comment_body = 0x7f0c00a9;
    public static final int comment_image = 0x7f0c00a7;
    public static final int comment_title = 0x7f0c00a8;
    public static final int comment_view = 0x7f0c00e3;
    public static final int content_frame = 0x7f0c0053;
    public static final int controllers = 0x7f0c009a;
    public static final int currently_playing_video_logo = 0x7f0c005e;
    public static final int currently_playing_video_title = 0x7f0c005f;
    public static final int curtain = 0x7f0c00ea;
    public static final int curtain_buttons = 0x7f0c0100;
    public static final int curtain_flipper = 0x7f0c0101;
    public static final int debug_container = 0x7f0c00b4;
    public static final int debug_text = 0x7f0c00b5;
    public static final int decoration_layer = 0x7f0c0110;
    public static final int default_activity_button = 0x7f0c002b;
    public static final int detailsButton = 0x7f0c0096;
    public static final int dialog = 0x7f0c0014;
    public static final int dialog_body = 0x7f0c00c8;
    public static final int dialog_error_body = 0x7f0c00be;
    public static final int dialog_error_details = 0x7f0c00bf;
    public static final int dialog_error_title = 0x7f0c00bd;
    public static final int dialog_error_top_spacer = 0x7f0c00bc;
    public static final int dialog_header = 0x7f0c00c7;
    public static final int dialog_program_progress = 0x7f0c00c6;
    public static final int dialog_simple_body = 0x7f0c00c3;
    public static final int dialog_simple_title = 0x7f0c00c2;
    public static final int dialog_subheader = 0x7f0c00c5;
    public static final int dialog_text_input = 0x7f0c00c4;
    /**
     * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo hold consecutive entries
     * 0x0009 to 0x000e. listMode, normal and tabMode just before them hold 0x0006 to 0x0008.
     */
    public static final int disableHome = 0x7f0c0009;
    public static final int drawer_layout = 0x7f0c0052;
    public static final int dropdown = 0x7f0c0015;
    public static final int edit_query = 0x7f0c0033;
    /**
     * emptyView (0x00b2) and empty_view (0x0046) are separate IDs. A lookup with one never finds a
     * view tagged with the other.
     */
    public static final int emptyView = 0x7f0c00b2;
    /**
     * This ID is distinct from emptyView above. Layouts and code have to use the same spelling.
     */
    public static final int empty_view = 0x7f0c0046;
    public static final int end = 0x7f0c0017;
    public static final int endText = 0x7f0c009e;
    public static final int epg_column_header_image = 0x7f0c00cb;
    public static final int epg_column_header_text = 0x7f0c00cc;
    public static final int epg_empty_view = 0x7f0c00ce;
    public static final int epg_grid = 0x7f0c00d0;
    public static final int epg_header_root = 0x7f0c00cf;
    public static final int epg_list = 0x7f0c00cd;
    public static final int epg_root = 0x7f0c00d1;
    public static final int episode_description = 0x7f0c004e;
    public static final int episode_grid = 0x7f0c004f;
    public static final int episode_title = 0x7f0c004d;
    public static final int expand_activities_button = 0x7f0c0029;
    public static final int expanded_menu = 0x7f0c002f;
    public static final int feed_list = 0x7f0c00e7;
    public static final int flipper_next = 0x7f0c0061;
    public static final int flipper_previous = 0x7f0c0060;
    public static final int fragment_resizer = 0x7f0c005a;
    public static final int fragment_root = 0x7f0c0075;
    public static final int gallery_empty_view = 0x7f0c010e;
    public static final int genre_background = 0x7f0c007a;
    /**
     * home takes entry 0x0000, the lowest value in the class, so 0x7f0c0000 is a valid ID here and
     * is not an unset marker.
     */
    public static final int home = 0x7f0c0000;
    public static final int homeAsUp = 0x7f0c000a;
    public static final int homescreen_root_view = 0x7f0c0077;
    public static final int homescreen_scroll_view = 0x7f0c0050;
    public static final int hybrid = 0x7f0c001a;
    public static final int icon = 0x7f0c002d;
    public static final int iconContainer = 0x7f0c00ab;
    public static final int iconView = 0x7f0c00ac;
    public static final int ifRoom = 0x7f0c0011;
    public static final int image = 0x7f0c002a;
    public static final int imageView1 = 0x7f0c009b;
    public static final int indicator_panel = 0x7f0c0112;
    public static final int left_drawer = 0x7f0c0056;
    public static final int level1List = 0x7f0c00b8;
    public static final int level2List = 0x7f0c00ba;
    public static final int listMode = 0x7f0c0006;
    public static final int list_item = 0x7f0c002c;
    public static final int liveText = 0x7f0c009c;
    public static final int loadingView = 0x7f0c00ae;
    public static final int loading_wheel = 0x7f0c0073;
    public static final int media_route_control_frame = 0x7f0c00f1;
    public static final int media_route_disconnect_button = 0x7f0c00f2;
    public static final int media_route_list = 0x7f0c00ee;
    public static final int media_route_menu_item = 0x7f0c0118;
    public static final int media_route_volume_layout = 0x7f0c00ef;
    public static final int media_route_volume_slider = 0x7f0c00f0;
    public static final int middle = 0x7f0c0018;
    public static final int mini_player_control = 0x7f0c005d;
    public static final int movie_description = 0x7f0c006b;
    public static final int movie_duration = 0x7f0c0065;
    public static final int movie_poster = 0x7f0c0063;
    public static final int movie_price = 0x7f0c0067;
    public static final int movie_title = 0x7f0c0064;
    public static final int movie_year = 0x7f0c0066;
    public static final int native_login_error = 0x7f0c0071;
    public static final int native_login_greetings = 0x7f0c006c;
    public static final int native_login_help = 0x7f0c0072;
    public static final int native_login_helpButton = 0x7f0c0070;
    public static final int native_login_loginButton = 0x7f0c006f;
    public static final int native_login_password = 0x7f0c006e;
    public static final int native_login_username = 0x7f0c006d;
    public static final int never = 0x7f0c0012;
    public static final int none = 0x7f0c0019;
    /**
     * A single normal entry serves every place that uses this name. Its entry 0x0007 sits between
     * listMode and tabMode.
     */
    public static final int normal = 0x7f0c0007;
    public static final int okButton = 0x7f0c00c1;
    public static final int pageView = 0x7f0c0099;
    public static final int pager = 0x7f0c0054;
    public static final int pager_title_strip = 0x7f0c0055;
    public static final int pin = 0x7f0c003f;
    public static final int playPauseView = 0x7f0c00ad;
    public static final int player_control = 0x7f0c005b;
    public static final int player_control_button_panel = 0x7f0c00fa;
    public static final int player_control_channel_selector_button = 0x7f0c0106;
    public static final int player_control_duration = 0x7f0c00f9;
    public static final int player_control_elapsed_time = 0x7f0c00f7;
    public static final int player_control_epg_button = 0x7f0c0107;
    public static final int player_control_fast_forward_button = 0x7f0c0105;
    public static final int player_control_panel = 0x7f0c00f4;
    public static final int player_control_quality_selector = 0x7f0c00fd;
    public static final int player_control_rewind_button = 0x7f0c0104;
    public static final int player_control_seek_bar = 0x7f0c00f8;
    public static final int player_control_seek_bar2 = 0x7f0c0102;
    public static final int player_control_seek_bar_root = 0x7f0c00f6;
    public static final int player_control_show_epg_button = 0x7f0c00fc;
    public static final int player_control_time_text_panel = 0x7f0c0103;
    public static final int player_control_toggle_comments_button = 0x7f0c0109;
    public static final int player_control_toggle_play_pause_button = 0x7f0c00f5;
    public static final int player_control_toggle_view_mode_button = 0x7f0c00fb;
    public static final int player_control_touch_area = 0x7f0c00f3;
    public static final int player_control_video_selector_button = 0x7f0c0108;
    public static final int product_image = 0x7f0c0090;
    public static final int progressBar1 = 0x7f0c00a2;
    public static final int progress_circular = 0x7f0c0004;
    public static final int progress_horizontal = 0x7f0c0005;
    public static final int progress_wheel = 0x7f0c00e8;
    public static final int purchase_info = 0x7f0c0093;
    public static final int quality_high = 0x7f0c00fe;
    public static final int quality_low = 0x7f0c00ff;
    public static final int radio = 0x7f0c0032;
    public static final int removeView = 0x7f0c00b3;
    public static final int result_frame = 0x7f0c0044;
    public static final int result_grid = 0x7f0c0045;
    public static final int result_grid_frame = 0x7f0c007b;
    public static final int right_drawer = 0x7f0c0057;
    public static final int satellite = 0x7f0c001b;
    public static final int search_badge = 0x7f0c0035;
    public static final int search_bar = 0x7f0c0034;
    public static final int search_button = 0x7f0c0036;
    public static final int search_close_btn = 0x7f0c003b;
    public static final int search_edit_frame = 0x7f0c0037;
    public static final int search_go_btn = 0x7f0c003d;
    public static final int search_keyword = 0x7f0c00e6;
    public static final int search_list = 0x7f0c0043;
    public static final int search_mag_icon = 0x7f0c0038;
    public static final int search_plate = 0x7f0c0039;
    public static final int search_src_text = 0x7f0c003a;
    public static final int search_voice_btn = 0x7f0c003e;
    public static final int season_list = 0x7f0c0047;
    public static final int season_list_empty_view = 0x7f0c0048;
    public static final int section_advertisement = 0x7f0c0078;
    public static final int section_content = 0x7f0c0079;
    public static final int section_flipper = 0x7f0c005c;
    public static final int section_frame = 0x7f0c00e4;
    public static final int section_gallery = 0x7f0c010d;
    public static final int section_gallery_content_root = 0x7f0c010c;
    public static final int section_grid = 0x7f0c00e5;
    public static final int section_root = 0x7f0c0051;
    public static final int seekBar1 = 0x7f0c009f;
    public static final int shortcut = 0x7f0c0031;
    public static final int showCustom = 0x7f0c000b;
    public static final int showHome = 0x7f0c000c;
    public static final int showTitle = 0x7f0c000d;
    public static final int show_cover = 0x7f0c004a;
    public static final int show_description = 0x7f0c004c;
    public static final int show_epg_button = 0x7f0c0062;
    public static final int show_level1_button = 0x7f0c00b9;
    public static final int show_level2_button = 0x7f0c00a5;
    public static final int show_title = 0x7f0c004b;
    public static final int sku_description = 0x7f0c0094;
    public static final int sku_price = 0x7f0c0092;
    public static final int sku_title = 0x7f0c0091;
    public static final int splash_message_box = 0x7f0c0076;
    public static final int split_action_bar = 0x7f0c0021;
    public static final int startAuthorizationButton = 0x7f0c00e9;
    public static final int startText = 0x7f0c009d;
    public static final int subTitleView = 0x7f0c00b1;
    public static final int submit_area = 0x7f0c003c;
    public static final int tabMode = 0x7f0c0008;
    public static final int tableLayout = 0x7f0c010a;
    public static final int tableLayout_nav_left_button = 0x7f0c010f;
    public static final int tableLayout_nav_right_button = 0x7f0c0111;
    public static final int terrain = 0x7f0c001c;
    public static final int textContainer = 0x7f0c00af;
    public static final int textView = 0x7f0c010b;
    public static final int textView1 = 0x7f0c00a0;
    public static final int textView2 = 0x7f0c00a1;
    public static final int texts = 0x7f0c00a3;
    /**
     * title (0x002e), titleView (0x00b0), action_bar_title (0x0025) and the other *_title names
     * are all different IDs. Matching on a shared suffix finds nothing.
     */
    public static final int title = 0x7f0c002e;
    public static final int titleView = 0x7f0c00b0;
    public static final int title_frame = 0x7f0c0049;
    public static final int top_action_bar = 0x7f0c0023;
    public static final int tv_info_view = 0x7f0c00e2;
    public static final int tv_launcher_action_bar = 0x7f0c007f;
    public static final int tv_launcher_background = 0x7f0c007e;
    public static final int tv_launcher_banner = 0x7f0c0081;
    public static final int tv_launcher_button_panel = 0x7f0c0080;
    public static final int tv_launcher_promo_root = 0x7f0c0082;
    public static final int up = 0x7f0c0024;
    public static final int useLogo = 0x7f0c000e;
    public static final int verifyButton = 0x7f0c0095;
    public static final int video_description = 0x7f0c00ca;
    public static final int video_frame = 0x7f0c00d9;
    public static final int video_frame_loading_screen_root = 0x7f0c00db;
    public static final int video_frame_textview = 0x7f0c00dc;
    public static final int video_frame_videoview = 0x7f0c00da;
    public static final int video_info_body = 0x7f0c007d;
    public static final int video_info_header = 0x7f0c007c;
    public static final int video_info_image = 0x7f0c0114;
    public static final int video_info_root = 0x7f0c00eb;
    public static final int video_info_sub_header_1 = 0x7f0c0115;
    public static final int video_info_sub_header_2 = 0x7f0c0116;
    public static final int video_info_sub_header_3 = 0x7f0c0117;
    public static final int video_player_action_bar = 0x7f0c0083;
    public static final int video_player_comments_button = 0x7f0c0085;
    public static final int video_player_info_button = 0x7f0c0084;
    public static final int video_player_loading_screen_root = 0x7f0c00dd;
    public static final int video_player_progressbar = 0x7f0c00de;
    public static final int video_player_rss_button = 0x7f0c00e0;
    public static final int video_player_share_button = 0x7f0c0086;
    public static final int video_player_stats_button = 0x7f0c00df;
    public static final int video_player_web_button = 0x7f0c00e1;
    public static final int video_selector = 0x7f0c0074;
    public static final int video_selector_fullscreen = 0x7f0c00ec;
    public static final int video_selector_list = 0x7f0c00a4;
    public static final int video_title = 0x7f0c00c9;
    public static final int webview = 0x7f0c0041;
    public static final int webview_container = 0x7f0c0113;
    public static final int withText = 0x7f0c0013;
}
