package fi.eldelin.fuugo.library;

/**
 * Entries 0 to 5 of type 0x08, no gaps. Each is a bool resource ID, not a boolean.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f080000;
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f080001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f080005;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f080004;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f080003;
    public static final int abc_split_action_bar_is_narrow = 0x7f080002;
}
