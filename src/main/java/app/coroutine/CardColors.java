/*
 * Immutable holder for five int colors used to draw a card, compared by value across all five
 * fields.
 */
package app.coroutine;

public final class CardColors {
    public final int titleColor;
    public final int rippleColor;
    public final int scrimColor;
    public final int backgroundColor;
    public final int iconColor;

    public CardColors(int titleColor, int rippleColor, int scrimColor, int backgroundColor, int iconColor) {
        this.titleColor = titleColor;
        this.rippleColor = rippleColor;
        this.scrimColor = scrimColor;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardColors)) {
            return false;
        }
        CardColors other = (CardColors) o;
        if (this.titleColor != other.titleColor) {
            return false;
        }
        if (this.rippleColor != other.rippleColor) {
            return false;
        }
        if (this.scrimColor != other.scrimColor) {
            return false;
        }
        if (this.backgroundColor != other.backgroundColor) {
            return false;
        }
        return this.iconColor == other.iconColor;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the fields in declaration order, wrapping on int
        // overflow; for example, titleColor 1 with all other fields 0 gives 31^4 = 923521, while
        // iconColor 1 with all others 0 gives 1.
        return (((((((this.titleColor * 31) + this.rippleColor) * 31) + this.scrimColor) * 31) + this.backgroundColor) * 31) + this.iconColor;
    }

    @Override
    public final String toString() {
        // The last field and the closing parenthesis are passed to StringUtil.appendEnd, which
        // builds the final text.
        return StringUtil.appendEnd(new StringBuilder("CardColors(titleColor=").append(this.titleColor).append(", rippleColor=").append(this.rippleColor).append(", scrimColor=").append(this.scrimColor).append(", backgroundColor=").append(this.backgroundColor).append(", iconColor="), this.iconColor, ")");
    }
}
