/*
 * Builds a fixed lookup table, one slot per entry of ActionIndexHolder.values, that turns a
 * position into a case number: position 3 maps to 1, 4 to 2, 2 to 3, 5 to 4, 6 to 5, 0 to 6 and 1
 * to 7, and any other slot stays 0.
 */
package app.coroutine;

public abstract class ActionSwitchMap {
    public static final int[] actionIndexMap;

    static {
        // Indices 0 to 6 are written below, so the table needs at least seven slots.
        int[] indexMap = new int[ActionIndexHolder.values.clone().length];
        actionIndexMap = indexMap;
        try {
            indexMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionIndexMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionIndexMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionIndexMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionIndexMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionIndexMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionIndexMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
