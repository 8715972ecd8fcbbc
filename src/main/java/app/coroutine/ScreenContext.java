package app.coroutine;

public class ScreenContext {
}
