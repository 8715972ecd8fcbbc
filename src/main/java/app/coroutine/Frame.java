package app.coroutine;

public final class Frame {
}
