package app.coroutine;

public class ViewHandler {
}
