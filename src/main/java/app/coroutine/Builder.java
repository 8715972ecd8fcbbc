package app.coroutine;

public class Builder {
}
