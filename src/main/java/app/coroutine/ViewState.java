package app.coroutine;

public class ViewState {
}
