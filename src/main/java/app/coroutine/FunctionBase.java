package app.coroutine;

public interface FunctionBase {
}
