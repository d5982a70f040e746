package fi.eldelin.fuugo.octo.frontend;

public final class R {

/**
 * Resource ids of the format strings VideoProblemHandler fills with the problem text.
 */
public static final class string {
    public static final int problem_authN_duplicate=0x7f060001;
    public static final int problem_authN_expired=0x7f060002;
    public static final int problem_geofilter=0x7f060000;
    public static final int problem_no_permission=0x7f060003;
    public static final int problem_stream_unavailable=0x7f060004;
}
}
