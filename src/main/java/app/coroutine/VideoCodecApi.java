/*
 * Declares the operations of a video codec wrapper built on platform types. Setup uses
 * setCallback, setOutputSurface and start. Input goes through dequeueInputBuffer, getInputBuffer
 * and the two queue methods, and output through dequeueOutputBuffer, getOutputBuffer and
 * releaseOutputBuffer. flush and release complete the lifecycle.
 */
package app.coroutine;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface VideoCodecApi {
    void flush();

    void setCallback(Callback callback, Handler handler);

    void setOutputSurface(Surface surface);

    boolean offerFrame(Frame frame);

    void queueInputBuffer(int index, int offset, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs, int size);

    void releaseOutputBuffer(int index);

    void setVideoScalingMode(int mode);

    void setParameters(Bundle params);

    void setPosition(int fromClip, long toClip);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    int dequeueInputBuffer();

    int dequeueOutputBuffer(MediaCodec.BufferInfo info);

    void start();

    void release();
}
