package app.coroutine;

/**
 * The scope that a frame is waited for in.
 */
public class Scope {
}
