/*
 * A TextSource whose text is fixed at construction; getText ignores its context and returns that
 * string.
 */
package app.coroutine;

public final class NamedStringValue extends TextSource {

    public final String text;


    public NamedStringValue(String name, String text, String noLeft, String useRtl, String selectTone) {
        super(noLeft, name, useRtl, selectTone);
        this.text = text;
    }

    @Override
    public final String getText(TextContext context) {
        return text;
    }
}
