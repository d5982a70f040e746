package fi.eldelin.fuugo.adobepass.api;

public final class R {

/**
 * Android resource id constants; they must match the packaged resource table.
 */
public static final class string {
    public static final int app_name=0x7f060005;
}

/**
 * Android resource id constants; they must match the packaged resource table.
 */
public static final class drawable {
    public static final int ic_launcher=0x7f02009f;
}

/**
 * Android resource id constants; they must match the packaged resource table.
 */
public static final class style {
    public static final int AppBaseTheme=0x7f070000;
    public static final int AppTheme=0x7f070001;
}
}
