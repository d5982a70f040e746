package fi.eldelin.fuugo.library;

/**
 * Each constant is the resource ID of an integer value, not the value itself. The number is read
 * through Resources.getInteger(id), which can differ per device configuration. IDs use type byte
 * 0x0b and cover entries 0x0000 to 0x0018 without a gap.
 */
public final class R$integer {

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
