/*
 * Splits a string into code points and stores each one as a CodePoint in a single reusable list.
 */
package app.coroutine;

import java.util.ArrayList;

public final class CodePointList {
    public final ArrayList codePoints;

    /**
     * Both branches create an empty list, so the argument does not change the result.
     */
    public CodePointList(int i) {
        switch (i) {
            case 1:
                this.codePoints = new ArrayList();
                return;
            default:
                this.codePoints = new ArrayList();
                return;
        }
    }

    /**
     * Clears and refills the same list it returns, so a list returned by an earlier call changes
     * too. A surrogate pair advances i by 2 and adds one entry.
     */
    public ArrayList fillFromString(String text) {
        ArrayList codePoints = this.codePoints;
        codePoints.clear();
        int i = 0;
        while (i < text.length()) {
            int codePoint = Character.codePointAt(text, i);
            codePoints.add(new CodePoint(codePoint));
            i += Character.charCount(codePoint);
        }
        return codePoints;
    }
}
