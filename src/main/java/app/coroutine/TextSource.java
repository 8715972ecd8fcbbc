package app.coroutine;

/**
 * A text with its name and display options; subclasses give the text for a context.
 */
public abstract class TextSource {
    public final String noLeft;
    public final String name;
    public final String useRtl;
    public final String selectTone;

    public TextSource(String noLeft, String name, String useRtl, String selectTone) {
        this.noLeft = noLeft;
        this.name = name;
        this.useRtl = useRtl;
        this.selectTone = selectTone;
    }

    /**
     * The text for context; subclasses may give a different text for each context.
     */
    public abstract String getText(TextContext context);
}
