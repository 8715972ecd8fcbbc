package app.coroutine;

/**
 * The parser of one message class, as ParserRegistry hands it out.
 */
public interface MessageParser {
}
