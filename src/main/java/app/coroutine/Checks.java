package app.coroutine;

public abstract class Checks {
    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            // Example: index 5 with size 5 throws, as does any index when size is 0.
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ") and not negative");
        }
        // Returned so a caller can check and use the index in one expression.
        return index;
    }

    /**
     * Throws NullPointerException when value is null; returns it otherwise.
     */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
