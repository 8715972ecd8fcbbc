/*
 * Value object pairing a wallpaper drawable with its id, with equality, hashing and text output
 * based on both fields.
 */
package app.coroutine;

import android.graphics.drawable.Drawable;

public final class WallpaperWithId {
    public final Drawable fullResolutionWallpaper;
    public final String wallpaperId;

    public WallpaperWithId(Drawable drawable, String wallpaperId) {
        this.fullResolutionWallpaper = drawable;
        this.wallpaperId = wallpaperId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperWithId)) {
            return false;
        }
        WallpaperWithId wallpaperWithId = (WallpaperWithId) other;
        // Equality.areEqual compares the fields, so two instances match when both fields are equal
        // even if they are different objects.
        return Equality.areEqual(this.fullResolutionWallpaper, wallpaperWithId.fullResolutionWallpaper) && Equality.areEqual(this.wallpaperId, wallpaperWithId.wallpaperId);
    }

    @Override
    public final int hashCode() {
        // Hash mixes the drawable's hash times 31 with the id's hash; for example, hashes 2 and 5
        // give 2 * 31 + 5 = 67.
        return this.wallpaperId.hashCode() + (this.fullResolutionWallpaper.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WallpaperWithId(fullResolutionWallpaper=" + this.fullResolutionWallpaper + ", wallpaperId=" + this.wallpaperId + ")";
    }
}
