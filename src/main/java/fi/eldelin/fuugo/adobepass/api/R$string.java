package fi.eldelin.fuugo.adobepass.api;

/**
 * Android resource id constants; they must match the packaged resource table.
 */
public final class R$string {
    public static final int app_name=0x7f060005;
}
