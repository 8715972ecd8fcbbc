/*
 * Holds one artwork content URI, parsed once when the class loads.
 */
package app.coroutine;

import android.net.Uri;

public abstract class ArtworkProvider {
    public static final Uri ARTWORK_URI = Uri.parse("content://com.google.android.apps.muzei/artwork");
}
