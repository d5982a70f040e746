package fi.eldelin.fuugo.library;

/**
 * Resource IDs for the string entries in the app's resource table. Each value is the handle passed
 * to Context.getString or Resources.getString; the number is not the text itself. An ID that
 * matches no packaged entry makes the lookup throw Resources.NotFoundException. An ID that matches
 * a different entry shows the wrong text with no error. Every field is a static final int, so
 * javac copies its value into each class that reads it. If a value here changes, those classes
 * must be rebuilt, or they keep the old number.
 */
public final class R$string {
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
