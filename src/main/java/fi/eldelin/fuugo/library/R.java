package fi.eldelin.fuugo.library;

public final class R {

/**
 * Menu resource IDs, type byte 0x0E (from 0x7F0E0000), numbered by name.
 */
public static final class menu {
    public static final int cast_player_menu = 2131623936;
    public static final int menu_homescreen = 2131623937;
    public static final int menu_player = 2131623938;
}

/**
 * Resource IDs for the string entries in the app's resource table. Each value is the handle passed
 * to Context.getString or Resources.getString; the number is not the text itself. An ID that
 * matches no packaged entry makes the lookup throw Resources.NotFoundException. An ID that matches
 * a different entry shows the wrong text with no error. Every field is a static final int, so
 * javac copies its value into each class that reads it. If a value here changes, those classes
 * must be rebuilt, or they keep the old number.
 */
public static final class string {
    /**
     * Worked example of the ID layout: 2131099655 is 0x7F060007. The high byte 0x7F is the
     * package, the next byte 0x06 is the resource type, and the low 16 bits 0x0007 are the entry
     * index. Every field in this class has the 0x7F06 prefix, so every field names an entry of the
     * same type in the same package.
     */
    public static final int abc_action_bar_home_description = 2131099655;
    public static final int abc_action_bar_up_description = 2131099656;
    public static final int abc_action_menu_overflow_description = 2131099657;
    /**
     * Field order does not follow value order. abc_action_mode_done (2131099654, 0x7F060006) sits
     * below abc_action_bar_home_description (2131099655) in value but comes after it in the
     * listing. Lookups use only the number, so reordering fields changes nothing, but changing a
     * number does.
     */
    public static final int abc_action_mode_done = 2131099654;
    public static final int abc_activity_chooser_view_see_all = 2131099664;
    public static final int abc_activitychooserview_choose_application = 2131099663;
    public static final int abc_searchview_description_clear = 2131099660;
    public static final int abc_searchview_description_query = 2131099659;
    public static final int abc_searchview_description_search = 2131099658;
    public static final int abc_searchview_description_submit = 2131099661;
    public static final int abc_searchview_description_voice = 2131099662;
    public static final int abc_shareactionprovider_share_with = 2131099666;
    public static final int abc_shareactionprovider_share_with_application = 2131099665;
    public static final int accounts = 2131099884;
    public static final int activate = 2131099904;
    public static final int activating = 2131099735;
    public static final int activation_code_body = 2131099906;
    public static final int activation_code_title = 2131099905;
    public static final int activation_network_error = 2131099907;
    public static final int all = 2131099908;
    public static final int api_level_required = 2131099736;
    /**
     * Like every field here, this holds the ID of a string entry, not the address or text itself.
     * The actual value is read from the resource table at runtime and can differ by device
     * configuration, such as locale.
     */
    public static final int app_domain_url = 2131099890;
    /**
     * app_name, at 2131099653 (0x7F060005), is the lowest value in the class. open, at 2131099926
     * (0x7F060116), is the highest. All entry indexes therefore fall between 0x0005 and 0x0116
     * within the 0x7F06 type.
     */
    public static final int app_name = 2131099653;
    public static final int app_tracker_action_play = 2131099912;
    public static final int app_tracker_action_select = 2131099910;
    public static final int app_tracker_category_pages = 2131099909;
    public static final int app_tracker_category_videos = 2131099911;
    public static final int aspect_ratio = 2131099737;
    public static final int aspect_ratio_summary = 2131099738;
    public static final int auth_client_needs_enabling_title = 2131099694;
    public static final int auth_client_needs_installation_title = 2131099695;
    public static final int auth_client_needs_update_title = 2131099696;
    public static final int auth_client_play_services_err_notification_msg = 2131099697;
    public static final int auth_client_requested_by_msg = 2131099698;
    public static final int auth_client_using_bad_version_title = 2131099693;
    public static final int authorization_failed = 2131099893;
    public static final int authorization_needed = 2131099892;
    public static final int authorization_required_msg = 2131099739;
    public static final int authorization_required_title = 2131099740;
    public static final int authorize = 2131099891;
    public static final int auto_hide_navigation_bar_summary_off = 2131099741;
    public static final int auto_hide_navigation_bar_summary_on = 2131099742;
    public static final int auto_hide_navigation_bar_title = 2131099743;
    public static final int buffering = 2131099903;
    public static final int build = 2131099744;
    public static final int build_summary = 2131099745;
    public static final int button_apply = 2131099746;
    public static final int button_back = 2131099747;
    public static final int button_cancel = 2131099748;
    public static final int button_close = 2131099749;
    public static final int button_delete = 2131099750;
    public static final int button_edit = 2131099751;
    public static final int button_epg = 2131099752;
    public static final int button_favorite_add = 2131099753;
    public static final int button_favorite_remove = 2131099754;
    public static final int button_help = 2131099755;
    public static final int button_hide = 2131099756;
    public static final int button_next = 2131099757;
    public static final int button_no = 2131099758;
    public static final int button_ok = 2131099759;
    public static final int button_previous = 2131099760;
    public static final int button_save = 2131099761;
    public static final int button_search = 2131099762;
    public static final int button_settings = 2131099763;
    public static final int button_show = 2131099764;
    public static final int button_stop = 2131099765;
    public static final int button_yes = 2131099766;
    public static final int buy_now = 2131099895;
    public static final int casting_to_device = 2131099705;
    public static final int ccl_version = 2131099700;
    /**
     * The common_google_play_services_ entries belong to Google Play Services, just as the abc_
     * entries belong to AppCompat. They share the 0x7F06 prefix with the app's own strings, so all
     * of them resolve against the same single resource table.
     */
    public static final int common_google_play_services_enable_button = 2131099679;
    public static final int common_google_play_services_enable_text = 2131099678;
    public static final int common_google_play_services_enable_title = 2131099677;
    public static final int common_google_play_services_install_button = 2131099676;
    public static final int common_google_play_services_install_text_phone = 2131099674;
    public static final int common_google_play_services_install_text_tablet = 2131099675;
    public static final int common_google_play_services_install_title = 2131099673;
    public static final int common_google_play_services_invalid_account_text = 2131099685;
    public static final int common_google_play_services_invalid_account_title = 2131099684;
    public static final int common_google_play_services_network_error_text = 2131099683;
    public static final int common_google_play_services_network_error_title = 2131099682;
    public static final int common_google_play_services_unknown_issue = 2131099686;
    public static final int common_google_play_services_unsupported_date_text = 2131099689;
    public static final int common_google_play_services_unsupported_text = 2131099688;
    public static final int common_google_play_services_unsupported_title = 2131099687;
    public static final int common_google_play_services_update_button = 2131099690;
    public static final int common_google_play_services_update_text = 2131099681;
    public static final int common_google_play_services_update_title = 2131099680;
    public static final int common_signin_button_text = 2131099691;
    public static final int common_signin_button_text_long = 2131099692;
    public static final int config_name = 2131099727;
    public static final int contentengine_playlist_favorite = 2131099767;
    public static final int default_player_display_mode = 2131099731;
    public static final int details = 2131099880;
    public static final int dialog_screensizenotsupported_header = 2131099768;
    public static final int dialog_text_returntofuugo = 2131099769;
    public static final int disconnecting = 2131099770;
    public static final int display_mode = 2131099888;
    public static final int double_back_to_exit = 2131099902;
    public static final int error = 2131099704;
    public static final int error_player = 2131099771;
    public static final int error_reason_bad_connectivity = 2131099882;
    public static final int error_reason_malformed_data = 2131099883;
    public static final int expires = 2131099899;
    public static final int extras_clip_info_viewcount = 2131099772;
    public static final int facebook_post_msg_failed = 2131099773;
    public static final int facebook_posted_msg_cancelled = 2131099774;
    public static final int facebook_posted_msg_ok = 2131099775;
    public static final int failed_app_launch_timeout = 2131099710;
    public static final int failed_authorization_timeout = 2131099726;
    public static final int failed_load = 2131099723;
    public static final int failed_no_connection = 2131099718;
    public static final int failed_no_connection_short = 2131099719;
    public static final int failed_no_connection_trans = 2131099720;
    public static final int failed_perform_action = 2131099721;
    public static final int failed_receiver_player_error = 2131099725;
    public static final int failed_seek = 2131099724;
    public static final int failed_setting_volume = 2131099717;
    public static final int failed_status_request = 2131099722;
    public static final int failed_to_connect = 2131099716;
    public static final int failed_to_find_app = 2131099711;
    public static final int failed_to_launch_app = 2131099709;
    public static final int failed_to_load_data = 2131099776;
    public static final int failed_to_pause = 2131099714;
    public static final int failed_to_play = 2131099712;
    public static final int failed_to_stop = 2131099713;
    public static final int failed_unknown = 2131099715;
    public static final int fatal_error_reboot_may_help = 2131099777;
    public static final int font_primary = 2131099732;
    public static final int font_secondary = 2131099733;
    public static final int force_exit = 2131099778;
    public static final int genre_animalsandpets = 2131099779;
    public static final int genre_cars = 2131099780;
    public static final int genre_comedy = 2131099781;
    public static final int genre_comics = 2131099782;
    public static final int genre_cookingandfood = 2131099783;
    public static final int genre_edu = 2131099784;
    public static final int genre_extremesports = 2131099785;
    public static final int genre_family = 2131099786;
    public static final int genre_fashion = 2131099787;
    public static final int genre_healthandfitness = 2131099788;
    public static final int genre_history = 2131099789;
    public static final int genre_kids = 2131099790;
    public static final int genre_movies = 2131099791;
    public static final int genre_music = 2131099792;
    public static final int genre_news = 2131099793;
    public static final int genre_scienceandnature = 2131099794;
    public static final int genre_shows = 2131099795;
    public static final int genre_sports = 2131099796;
    public static final int genre_travelandlifestyle = 2131099797;
    public static final int genre_tvandentertainment = 2131099798;
    public static final int google_play_configuration_problem = 2131099915;
    public static final int google_play_unavailable = 2131099913;
    public static final int google_play_unavailable_help = 2131099914;
    public static final int homescreen_already_added = 2131099799;
    public static final int homescreen_configuration_previously_used_values = 2131099800;
    public static final int homescreen_update_failed = 2131099916;
    public static final int how_to_subscribe_anonymous = 2131099877;
    public static final int how_to_subscribe_identified = 2131099878;
    public static final int image_quality = 2131099801;
    public static final int image_quality_summary = 2131099802;
    public static final int info_country = 2131099803;
    public static final int info_free = 2131099804;
    public static final int info_language = 2131099805;
    public static final int info_length = 2131099806;
    public static final int info_nocontent = 2131099807;
    public static final int info_released = 2131099808;
    public static final int initializing = 2131099809;
    public static final int intro_button_about_instructions_continue = 2131099810;
    public static final int intro_button_eula_accept = 2131099811;
    public static final int intro_title_location = 2131099812;
    public static final int invalid_subscription = 2131099876;
    public static final int keep_me_logged_in_summary_off = 2131099920;
    public static final int keep_me_logged_in_title = 2131099919;
    public static final int keep_playback_on_background_default = 2131099730;
    public static final int keep_playback_on_background_when_entering_epg = 2131099813;
    public static final int keep_playback_on_background_when_entering_epg_summary_on = 2131099814;
    public static final int live = 2131099702;
    public static final int loading = 2131099706;
    public static final int loadingclips_text = 2131099815;
    public static final int location_client_powered_by_google = 2131099699;
    public static final int logged_in_as_text = 2131099816;
    public static final int login_required = 2131099817;
    public static final int malformed_xml = 2131099818;
    public static final int media_route_menu_title = 2131099701;
    public static final int message_about = 2131099819;
    public static final int message_failed = 2131099820;
    public static final int message_info = 2131099821;
    public static final int message_note = 2131099822;
    public static final int message_success = 2131099823;
    public static final int message_updating = 2131099824;
    public static final int message_year = 2131099825;
    public static final int messages_doyouwanttoexit = 2131099826;
    public static final int messages_exit = 2131099827;
    public static final int missing_package = 2131099828;
    /**
     * The mr_ entries belong to the MediaRouter support library. Like the other library strings,
     * their values fall inside the same 0x7F06 range as this app's strings, so they are looked up
     * exactly like any other field here.
     */
    public static final int mr_media_route_button_content_description = 2131099669;
    public static final int mr_media_route_chooser_searching = 2131099671;
    public static final int mr_media_route_chooser_title = 2131099670;
    public static final int mr_media_route_controller_disconnect = 2131099672;
    public static final int mr_system_route_name = 2131099667;
    public static final int mr_user_route_category_name = 2131099668;
    public static final int network_error = 2131099829;
    public static final int no_content_available_for = 2131099830;
    public static final int no_internet_connection = 2131099831;
    public static final int no_media_info = 2131099707;
    public static final int noclips_text = 2131099832;
    public static final int notification_error = 2131099833;
    public static final int nro_of_columns_in_live_selector = 2131099729;
    public static final int nro_of_rows_in_live_selector = 2131099728;
    public static final int ok = 2131099703;
    public static final int open = 2131099926;
    public static final int performance_options = 2131099834;
    public static final int pin_field_info = 2131099835;
    public static final int player_options = 2131099836;
    public static final int please_subscribe = 2131099901;
    public static final int please_wait = 2131099837;
    public static final int present_time = 2131099874;
    public static final int presentation_image = 2131099838;
    public static final int presentation_image_plus_text = 2131099839;
    public static final int product_summary = 2131099840;
    public static final int programguide_title = 2131099841;
    public static final int recommendation_info_notloggedlogin = 2131099842;
    public static final int restarting = 2131099843;
    public static final int saving = 2131099844;
    public static final int search_noresults = 2131099845;
    public static final int search_title = 2131099846;
    public static final int see_all = 2131099847;
    public static final int see_details = 2131099896;
    public static final int select_provider = 2131099917;
    public static final int session_reconnection_attempt = 2131099708;
    public static final int settings_homescreen_add = 2131099848;
    public static final int settings_homescreen_add_id = 2131099849;
    public static final int settings_homescreen_set_active = 2131099850;
    public static final int settings_login = 2131099851;
    public static final int settings_logout = 2131099852;
    public static final int settings_tab_about = 2131099853;
    public static final int settings_title = 2131099854;
    public static final int share_via = 2131099855;
    public static final int shareable_text_template = 2131099889;
    public static final int sharing_default_subject = 2131099856;
    public static final int shop = 2131099894;
    public static final int some_button_send = 2131099857;
    public static final int subscribe = 2131099879;
    public static final int subscribe_now = 2131099922;
    public static final int subscribed = 2131099898;
    public static final int subscription_required = 2131099921;
    public static final int time_ago = 2131099875;
    public static final int timeout = 2131099858;
    public static final int title_help = 2131099859;
    public static final int title_programs = 2131099860;
    public static final int too_many_errors = 2131099887;
    public static final int trial_period_has_ended = 2131099900;
    public static final int twitter_post_msg_failed = 2131099861;
    public static final int twitter_posted_msg_cancelled = 2131099862;
    public static final int twitter_posted_msg_ok = 2131099863;
    public static final int unable_to_play = 2131099881;
    public static final int unknown = 2131099864;
    public static final int unknown_channel_location = 2131099918;
    public static final int unsupported_playback_capibility = 2131099865;
    public static final int updating = 2131099866;
    public static final int use_animations = 2131099923;
    public static final int use_animations_summary_on = 2131099924;
    public static final int user_management_summary = 2131099886;
    public static final int user_management_title = 2131099885;
    public static final int verify_installation = 2131099867;
    public static final int verifying = 2131099897;
    public static final int watch_now = 2131099868;
    public static final int webservices_baseaddress_text = 2131099869;
    public static final int webservices_newsearch_text = 2131099870;
    public static final int webservices_searchaddress_text = 2131099871;
    public static final int webservices_title = 2131099872;
    public static final int webservices_title_text = 2131099873;
    /**
     * These last two fields come after the alphabetical run. Their position has no effect, because
     * only the numeric value reaches the lookup. The value of ID, 2131099734, is 0x7F060055,
     * inside the same range as the rest.
     */
    public static final int ID = 2131099734;
    public static final int unauthorized_usage = 2131099925;
}

/**
 * Android resource IDs for layout files, passed to calls such as setContentView or
 * LayoutInflater.inflate. Each value packs package, type and entry as 0xPPTTEEEE, and every value
 * here has type byte 0x03. Because these are static final int constants, Java copies the numbers
 * into any class that reads them, so such classes keep the old numbers until they are recompiled.
 */
public static final class layout {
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

/**
 * Each field is a colour resource ID, not an ARGB value, and must be resolved through the
 * resources before painting. Passed straight to a colour setter, white (0x7f090010) would be read
 * as alpha 0x7f, red 0x09, green 0x00 and blue 0x10: a half-transparent near-black.
 */
public static final class color {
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

/**
 * Entries 0 to 5 of type 0x08, no gaps. Each is a bool resource ID, not a boolean.
 */
public static final class bool {
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f080000;
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f080001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f080005;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f080004;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f080003;
    public static final int abc_split_action_bar_is_narrow = 0x7f080002;
}

/**
 * Every ID packs package, type and entry as 0xPPTTEEEE. Here that is 0x7f, type 0x04, and entries
 * 0x00 to 0x0f, so fade_in at 0x7f040006 is entry 6.
 */
public static final class anim {
    public static final int abc_fade_in = 0x7f040000;
    public static final int abc_fade_out = 0x7f040001;
    public static final int abc_slide_in_bottom = 0x7f040002;
    public static final int abc_slide_in_top = 0x7f040003;
    public static final int abc_slide_out_bottom = 0x7f040004;
    public static final int abc_slide_out_top = 0x7f040005;
    public static final int fade_in = 0x7f040006;
    public static final int fade_out = 0x7f040007;
    public static final int transition_in_from_bottom = 0x7f040008;
    public static final int transition_in_from_left = 0x7f040009;
    public static final int transition_in_from_right = 0x7f04000a;
    public static final int transition_in_from_top = 0x7f04000b;
    public static final int transition_out_from_bottom = 0x7f04000c;
    public static final int transition_out_from_left = 0x7f04000d;
    public static final int transition_out_from_right = 0x7f04000e;
    public static final int transition_out_from_top = 0x7f04000f;
}

/**
 * Attribute IDs for XML layouts and styles, all under type 0x01. Each field is a compile-time
 * constant, so Java copies its value into every class compiled against it. Changing a number here
 * without recompiling those classes leaves them holding the old ID. IDs are assigned when
 * resources are built and can change between builds. Never persist them or send them elsewhere as
 * stable keys; look resources up by name when a lasting key is needed.
 */
public static final class attr {
    /**
     * An attribute ID is not the attribute's value. Getting the value needs a theme or TypedArray
     * lookup, for example resolving actionBarSize against the current theme to get the actual
     * height.
     */
    public static final int actionBarDivider = 0x7f01000b;
    public static final int actionBarItemBackground = 0x7f01000c;
    public static final int actionBarSize = 0x7f01000a;
    public static final int actionBarSplitStyle = 0x7f010008;
    public static final int actionBarStyle = 0x7f010007;
    public static final int actionBarTabBarStyle = 0x7f010004;
    public static final int actionBarTabStyle = 0x7f010003;
    public static final int actionBarTabTextStyle = 0x7f010005;
    public static final int actionBarWidgetTheme = 0x7f010009;
    public static final int actionButtonStyle = 0x7f010012;
    public static final int actionDropDownStyle = 0x7f010043;
    public static final int actionLayout = 0x7f01004a;
    public static final int actionMenuTextAppearance = 0x7f01000d;
    public static final int actionMenuTextColor = 0x7f01000e;
    public static final int actionModeBackground = 0x7f010038;
    public static final int actionModeCloseButtonStyle = 0x7f010037;
    public static final int actionModeCloseDrawable = 0x7f01003a;
    public static final int actionModeCopyDrawable = 0x7f01003c;
    public static final int actionModeCutDrawable = 0x7f01003b;
    public static final int actionModeFindDrawable = 0x7f010040;
    public static final int actionModePasteDrawable = 0x7f01003d;
    public static final int actionModePopupWindowStyle = 0x7f010042;
    public static final int actionModeSelectAllDrawable = 0x7f01003e;
    public static final int actionModeShareDrawable = 0x7f01003f;
    public static final int actionModeSplitBackground = 0x7f010039;
    public static final int actionModeStyle = 0x7f010036;
    public static final int actionModeWebSearchDrawable = 0x7f010041;
    public static final int actionOverflowButtonStyle = 0x7f010006;
    public static final int actionProviderClass = 0x7f01004c;
    public static final int actionViewClass = 0x7f01004b;
    public static final int activityChooserViewStyle = 0x7f010068;
    public static final int adSize = 0x7f01006f;
    public static final int adSizes = 0x7f010070;
    public static final int adUnitId = 0x7f010071;
    public static final int background = 0x7f01002b;
    public static final int backgroundSplit = 0x7f01002d;
    public static final int backgroundStacked = 0x7f01002c;
    public static final int buttonBarButtonStyle = 0x7f010014;
    public static final int buttonBarStyle = 0x7f010013;
    /**
     * The camera attributes take consecutive entries 0x73 through 0x77 in their alphabetical
     * order, unlike most of this table.
     */
    public static final int cameraBearing = 0x7f010073;
    public static final int cameraTargetLat = 0x7f010074;
    public static final int cameraTargetLng = 0x7f010075;
    public static final int cameraTilt = 0x7f010076;
    public static final int cameraZoom = 0x7f010077;
    public static final int customNavigationLayout = 0x7f01002e;
    public static final int disableChildrenWhenDisabled = 0x7f010050;
    public static final int displayOptions = 0x7f010024;
    public static final int divider = 0x7f01002a;
    public static final int dividerHorizontal = 0x7f010017;
    public static final int dividerPadding = 0x7f010052;
    public static final int dividerVertical = 0x7f010016;
    public static final int dropDownListViewStyle = 0x7f01001d;
    public static final int dropdownListPreferredItemHeight = 0x7f010044;
    public static final int expandActivityOverflowButtonDrawable = 0x7f010067;
    public static final int externalRouteEnabledDrawable = 0x7f01006a;
    /**
     * font holds the highest index, 0x82, which is 130 in decimal.
     */
    public static final int font = 0x7f010082;
    public static final int height = 0x7f010022;
    public static final int homeAsUpIndicator = 0x7f01000f;
    public static final int homeLayout = 0x7f01002f;
    public static final int icon = 0x7f010028;
    public static final int iconifiedByDefault = 0x7f010056;
    public static final int indeterminateProgressStyle = 0x7f010031;
    public static final int initialActivityCount = 0x7f010066;
    public static final int isLightTheme = 0x7f010055;
    public static final int itemPadding = 0x7f010033;
    public static final int listChoiceBackgroundIndicator = 0x7f010048;
    public static final int listPopupWindowStyle = 0x7f01001e;
    public static final int listPreferredItemHeight = 0x7f010018;
    public static final int listPreferredItemHeightLarge = 0x7f01001a;
    public static final int listPreferredItemHeightSmall = 0x7f010019;
    public static final int listPreferredItemPaddingLeft = 0x7f01001b;
    public static final int listPreferredItemPaddingRight = 0x7f01001c;
    public static final int logo = 0x7f010029;
    public static final int mapType = 0x7f010072;
    public static final int mediaRouteButtonStyle = 0x7f01006b;
    public static final int mediaRouteConnectingDrawable = 0x7f01006d;
    public static final int mediaRouteOffDrawable = 0x7f01006c;
    public static final int mediaRouteOnDrawable = 0x7f01006e;
    public static final int navigationMode = 0x7f010023;
    /**
     * paddingEnd sorts before paddingStart by name but comes after it by ID, 0x35 against 0x34.
     * Never infer one ID from a neighbour's.
     */
    public static final int paddingEnd = 0x7f010035;
    public static final int paddingStart = 0x7f010034;
    public static final int panelMenuListTheme = 0x7f010047;
    public static final int panelMenuListWidth = 0x7f010046;
    public static final int popupMenuStyle = 0x7f010045;
    public static final int popupPromptView = 0x7f01004f;
    public static final int progressBarPadding = 0x7f010032;
    public static final int progressBarStyle = 0x7f010030;
    public static final int prompt = 0x7f01004d;
    public static final int queryHint = 0x7f010057;
    public static final int searchDropdownBackground = 0x7f010058;
    public static final int searchResultListItemHeight = 0x7f010061;
    public static final int searchViewAutoCompleteTextView = 0x7f010065;
    public static final int searchViewCloseIcon = 0x7f010059;
    public static final int searchViewEditQuery = 0x7f01005d;
    public static final int searchViewEditQueryBackground = 0x7f01005e;
    public static final int searchViewGoIcon = 0x7f01005a;
    public static final int searchViewSearchIcon = 0x7f01005b;
    public static final int searchViewTextField = 0x7f01005f;
    public static final int searchViewTextFieldRight = 0x7f010060;
    public static final int searchViewVoiceIcon = 0x7f01005c;
    public static final int selectableItemBackground = 0x7f010015;
    public static final int showAsAction = 0x7f010049;
    public static final int showDividers = 0x7f010051;
    public static final int spinnerDropDownItemStyle = 0x7f010054;
    public static final int spinnerMode = 0x7f01004e;
    public static final int spinnerStyle = 0x7f010053;
    public static final int subtitle = 0x7f010025;
    public static final int subtitleTextStyle = 0x7f010027;
    public static final int supportsDecorations = 0x7f010081;
    public static final int tag = 0x7f010080;
    public static final int textAllCaps = 0x7f010069;
    public static final int textAppearanceLargePopupMenu = 0x7f010010;
    public static final int textAppearanceListItem = 0x7f01001f;
    public static final int textAppearanceListItemSmall = 0x7f010020;
    public static final int textAppearanceSearchResultSubtitle = 0x7f010063;
    public static final int textAppearanceSearchResultTitle = 0x7f010062;
    public static final int textAppearanceSmallPopupMenu = 0x7f010011;
    public static final int textColorSearchUrl = 0x7f010064;
    public static final int title = 0x7f010021;
    public static final int titleTextStyle = 0x7f010026;
    public static final int uiCompass = 0x7f010078;
    public static final int uiRotateGestures = 0x7f010079;
    public static final int uiScrollGestures = 0x7f01007a;
    public static final int uiTiltGestures = 0x7f01007b;
    public static final int uiZoomControls = 0x7f01007c;
    public static final int uiZoomGestures = 0x7f01007d;
    public static final int useViewLifecycle = 0x7f01007e;
    /**
     * windowActionBar takes entry 0. The table runs from 0x00 to 0x82 and the 131 fields declared
     * here fill that range, each index used once.
     */
    public static final int windowActionBar = 0x7f010000;
    public static final int windowActionBarOverlay = 0x7f010001;
    public static final int windowSplitActionBar = 0x7f010002;
    public static final int zOrderOnTop = 0x7f01007f;
}

/**
 * Each constant is an Android resource ID in the 0xPPTTEEEE layout: package byte 0x7f, type byte
 * 0x0c for every view ID in this class, and a 16-bit entry index. For example, 0x7f0c0058 is
 * package 0x7f, type 0x0c, entry 0x0058 (88). The entries here run from 0x0000 to 0x011a without a
 * gap, and no value appears twice. Each number must match the resource table packaged with the
 * app, or findViewById and menu lookups resolve to a different view or to none.
 */
public static final class id {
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

/**
 * Each constant is the resource ID of an integer value, not the value itself. The number is read
 * through Resources.getInteger(id), which can differ per device configuration. IDs use type byte
 * 0x0b and cover entries 0x0000 to 0x0018 without a gap.
 */
public static final class integer {

    public static final int abc_max_action_buttons = 0x7f0b0000;
    /**
     * This name matches the integer that the Google Play services library publishes for its
     * version number.
     */
    public static final int google_play_services_version = 0x7f0b0001;

    /**
     * Only the ID is fixed here. Whatever range the alpha has comes from the value read at run
     * time.
     */
    public static final int gallery_unselected_alpha = 0x7f0b0018;

    /**
     * The column counts run from molecular (0x0002) up to enormous (0x0009) in entry order. The
     * EPG count is kept apart at 0x0017.
     */
    public static final int nro_of_columns_in_epg = 0x7f0b0017;
    public static final int nro_of_columns_enormous = 0x7f0b0009;
    public static final int nro_of_columns_large = 0x7f0b0008;
    public static final int nro_of_columns_medium = 0x7f0b0007;
    public static final int nro_of_columns_small = 0x7f0b0006;
    public static final int nro_of_columns_very_small = 0x7f0b0005;
    public static final int nro_of_columns_tiny = 0x7f0b0004;
    public static final int nro_of_columns_lilliputian = 0x7f0b0003;
    public static final int nro_of_columns_molecular = 0x7f0b0002;

    public static final int pager_nro_of_columns_small = 0x7f0b000a;
    public static final int pager_nro_of_columns_medium = 0x7f0b000b;
    public static final int pager_nro_of_rows  = 0x7f0b000c;

    /**
     * Width and height come in matched pairs v1 to v5, and a ratio uses both halves of the same
     * pair. For example, a pair holding 16 and 9 gives 16:9. Mixing versions pairs one shape's
     * width with another's height.
     */
    public static final int bitmap_aspect_ratio_width_v1 = 0x7f0b000d;
    public static final int bitmap_aspect_ratio_height_v1 = 0x7f0b000e;
    public static final int bitmap_aspect_ratio_width_v2 = 0x7f0b000f;
    public static final int bitmap_aspect_ratio_height_v2 = 0x7f0b0010;
    public static final int bitmap_aspect_ratio_width_v3 = 0x7f0b0011;
    public static final int bitmap_aspect_ratio_height_v3 = 0x7f0b0012;
    public static final int bitmap_aspect_ratio_width_v4 = 0x7f0b0013;
    public static final int bitmap_aspect_ratio_height_v4 = 0x7f0b0014;
    public static final int bitmap_aspect_ratio_width_v5 = 0x7f0b0015;
    public static final int bitmap_aspect_ratio_height_v5 = 0x7f0b0016;
}

/**
 * Fields are sorted by name, not by ID: bitmapQualities is entry 5, bitmapQualityValues entry 3.
 */
public static final class array {
    public static final int bitmapQualities = 0x7f0d0005;
    public static final int bitmapQualityValues = 0x7f0d0003;
    public static final int displayModeValues = 0x7f0d0002;
    public static final int displayModes = 0x7f0d0007;
    public static final int liveSelectorPresentationValues = 0x7f0d0004;
    public static final int prefs_volume_names = 0x7f0d0000;
    public static final int prefs_volume_values = 0x7f0d0001;
    public static final int presentations = 0x7f0d0006;
}

/**
 * Dimension resource IDs under type 0x0a, entries 0x00 to 0x3f; the 64 fields fill that range
 * exactly. Each is an ID, not a size. Pass it to getDimension or getDimensionPixelSize to get
 * pixels for the current screen density. Used directly as a size, the int would be 0x7f0a0000 or
 * more, over two billion pixels.
 */
public static final class dimen {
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
}
