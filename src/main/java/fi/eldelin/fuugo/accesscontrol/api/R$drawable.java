package fi.eldelin.fuugo.accesscontrol.api;

/**
 * Android resource id constants; they must match the packaged resource table.
 */
public final class R$drawable {
    public static final int ic_launcher=0x7f02009f;
}
