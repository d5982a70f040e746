package fi.eldelin.fuugo.library;

/**
 * Every ID packs package, type and entry as 0xPPTTEEEE. Here that is 0x7f, type 0x04, and entries
 * 0x00 to 0x0f, so fade_in at 0x7f040006 is entry 6.
 */
public final class R$anim {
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
