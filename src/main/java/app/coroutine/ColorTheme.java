/*
 * Defines six preset themes, each a fresh instance with three-entry hue, saturation and brightness
 * arrays whose defaults the static block overwrites in place. The arrays are final but their
 * contents are not, so any write to a preset's array changes it for every user. No preset touches
 * brightness, so all share {0.24, 0.52, 0.24}.
 */
package app.coroutine;

public final class ColorTheme {

    public static final ColorTheme DEFAULT;
    public static final ColorTheme HIGH_CONTRAST;
    public static final ColorTheme SUBTLE;
    public static final ColorTheme WARM;
    public static final ColorTheme COOL;
    public static final ColorTheme MUTED;

    public final float[] hue = new float[]{0.0f, 0.5f, 1.0f};
    public final float[] saturation = new float[]{0.0f, 0.5f, 1.0f};
    public final float[] brightness = new float[]{0.24f, 0.52f, 0.24f};

    public ColorTheme() {
    }

    static {
        // DEFAULT ends with hue {0.35, 1.0, 1.0} and saturation {0.55, 0.74, 1.0}. The first three
        // presets share that hue, and the last three use hue {0.0, 0.30, 0.40}.
        DEFAULT = new ColorTheme();
        DEFAULT.saturation[0] = 0.55f;
        DEFAULT.saturation[1] = 0.74f;
        DEFAULT.hue[0] = 0.35f;
        DEFAULT.hue[1] = 1.0f;

        HIGH_CONTRAST = new ColorTheme();
        HIGH_CONTRAST.saturation[0] = 0.3f;
        HIGH_CONTRAST.saturation[1] = 0.5f;
        HIGH_CONTRAST.saturation[2] = 0.7f;
        HIGH_CONTRAST.hue[0] = 0.35f;
        HIGH_CONTRAST.hue[1] = 1.0f;

        SUBTLE = new ColorTheme();
        SUBTLE.saturation[1] = 0.26f;
        SUBTLE.saturation[2] = 0.45f;
        SUBTLE.hue[0] = 0.35f;
        SUBTLE.hue[1] = 1.0f;

        WARM = new ColorTheme();
        WARM.saturation[0] = 0.55f;
        WARM.saturation[1] = 0.74f;
        WARM.hue[1] = 0.30f;
        WARM.hue[2] = 0.40f;

        COOL = new ColorTheme();
        COOL.saturation[0] = 0.30f;
        COOL.saturation[1] = 0.50f;
        COOL.saturation[2] = 0.70f;
        COOL.hue[1] = 0.30f;
        COOL.hue[2] = 0.40f;

        MUTED = new ColorTheme();
        MUTED.saturation[1] = 0.26f;
        MUTED.saturation[2] = 0.45f;
        MUTED.hue[1] = 0.30f;
        MUTED.hue[2] = 0.40f;
    }
}
