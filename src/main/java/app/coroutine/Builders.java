package app.coroutine;

/**
 * The builder that full parsers of proto2 messages are given.
 */
public final class Builders {
    /**
     * One builder is shared by every caller, so a change to it reaches every proto2 parser.
     */
    public static final Builder proto2Builder = new Builder();
}
