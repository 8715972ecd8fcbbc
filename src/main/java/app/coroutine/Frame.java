package app.coroutine;

/**
 * A video frame.
 */
public class Frame {
}
