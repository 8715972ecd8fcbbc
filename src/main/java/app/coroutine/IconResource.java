/*
 * Holds a numbered entry with a title and an optional drawable resource id. It loads the drawable
 * on demand and defines equality by title and icon id only.
 */
package app.coroutine;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconResource {
    public static final IconResourceCompanion Companion = new IconResourceCompanion();
    public final long id;
    public final String title;
    public final Integer iconRes;

    public IconResource(long id, String title, Integer iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }

    public final Drawable loadIcon(Context context) {
        Integer iconResId = this.iconRes;
        // A null id or 0 means there is no icon, so null is returned without calling the context.
        if (iconResId == null || (iconResId != null && iconResId.intValue() == 0)) {
            return null;
        }
        return context.getDrawable(iconResId);
    }

    @Override
    public final boolean equals(Object other) {
        // The id field takes no part in equality, so two entries that differ only in id are equal.
        if (this != other) {
            if (other instanceof IconResource) {
                return Equality.areEqual(this.title, ((IconResource) other).title) && Equality.areEqual(this.iconRes, ((IconResource) other).iconRes);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, only title and iconRes are hashed: the title hash times 31 plus
        // the icon hash, so a title hash of 2 and iconRes 7 give 69.
        return (this.iconRes == null ? 0 : this.iconRes.hashCode()) + (this.title.hashCode() * 31);
    }
}
