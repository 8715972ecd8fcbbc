package app.coroutine;

public class Companion {
}
