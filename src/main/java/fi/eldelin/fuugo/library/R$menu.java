package fi.eldelin.fuugo.library;

/**
 * Menu resource IDs, type byte 0x0E (from 0x7F0E0000), numbered by name.
 */
public final class R$menu {
    public static final int cast_player_menu = 2131623936;
    public static final int menu_homescreen = 2131623937;
    public static final int menu_player = 2131623938;
}
