/*
 * Adds no methods; implementers supply MediaCodec's onFrameRendered callback.
 */
package app.coroutine;

import android.media.MediaCodec;

public interface FrameRenderedListener extends MediaCodec.OnFrameRenderedListener {
}
