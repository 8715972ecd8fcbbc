/*
 * Mutable per-track record that pairs an AudioTrack with one AudioTimestamp allocated once, plus a
 * validity flag and frame-offset, last-raw-frame and last-nanosecond counters that all start at
 * zero.
 */
package app.coroutine;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTrackTimestamp {
   public final AudioTrack audioTrack;
   public boolean timestampValid;
   public final AudioTimestamp timestamp;
   public long framePositionOffset;
   public long rawFramesOffset;
   public long lastRawFrames;
   public long lastTimestampNanos;

   public AudioTrackTimestamp(AudioTrack audioTrack) {
      super();
      this.audioTrack = audioTrack;
      this.timestamp = new AudioTimestamp();
   }
}
