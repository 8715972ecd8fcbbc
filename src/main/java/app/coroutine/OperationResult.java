package app.coroutine;

/**
 * The result of an operation, handed to the card loader (which ignores it).
 */
public class OperationResult {
}
