package fi.eldelin.fuugo.accesscontrol.api;

/**
 * Android resource id constants; they must match the packaged resource table.
 */
public final class R$style {
    public static final int AppBaseTheme=0x7f070000;
    public static final int AppTheme=0x7f070001;
}
