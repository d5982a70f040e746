package fi.eldelin.fuugo.library;

/**
 * Fields are sorted by name, not by ID: bitmapQualities is entry 5, bitmapQualityValues entry 3.
 */
public final class R$array {
    public static final int bitmapQualities = 0x7f0d0005;
    public static final int bitmapQualityValues = 0x7f0d0003;
    public static final int displayModeValues = 0x7f0d0002;
    public static final int displayModes = 0x7f0d0007;
    public static final int liveSelectorPresentationValues = 0x7f0d0004;
    public static final int prefs_volume_names = 0x7f0d0000;
    public static final int prefs_volume_values = 0x7f0d0001;
    public static final int presentations = 0x7f0d0006;
}
