package app.coroutine;

/**
 * A generated message class. Its static getDefaultInstance() gives the instance that describes it.
 */
public interface LiteMessage {
    /**
     * ParserLoader reads this from the default instance to describe the class.
     */
    MessageInfo messageInfo();
}
