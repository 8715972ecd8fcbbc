/*
 * Static one-call wrappers over the android.media.metrics API. There are factory methods for
 * playback metrics, state, error and network event builders, and setters that copy one value into
 * a TrackChangeEvent.Builder. Other methods create a PlaybackSession and report events to it. Each
 * method forwards its arguments unchanged, except the track-state setters, which pass a fixed
 * constant, so argument checks and exceptions come from the platform classes. A typical flow
 * creates a session, fills a builder, builds the event and reports it on that session.
 */
package app.coroutine;

import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;

import java.util.List;

/**
 * Holds only static members and, being abstract, is not instantiated directly.
 */
public abstract class MediaMetricsHelper {

  public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
    return new PlaybackMetrics.Builder();
  }

  public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
    return new PlaybackStateEvent.Builder();
  }

  public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
    return new PlaybackErrorEvent.Builder();
  }

  public static NetworkEvent.Builder newNetworkEventBuilder() {
    return new NetworkEvent.Builder();
  }

  /**
   * Sits outside the metrics API: hands the Bundle and the raw List to the WidgetHost as given,
   * without checking either.
   */
  public static void updateAppWidgetSize(
      WidgetHost appWidgetHost, Bundle extras, List sizes) {
    appWidgetHost.updateAppWidgetSize(extras, sizes);
  }

  /**
   * Unlike the other TrackChangeEvent setters, this returns the builder so calls can be chained.
   */
  public static TrackChangeEvent.Builder setTimeSinceCreatedMillis(
      TrackChangeEvent.Builder builder, long timeSinceCreatedMillis) {
    return builder.setTimeSinceCreatedMillis(timeSinceCreatedMillis);
  }

  /**
   * Writes TRACK_STATE_ON; setTrackStateOff writes TRACK_STATE_OFF on the same builder, so
   * whichever is called last decides the state.
   */
  public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
  }

  public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
  }

  public static void setLanguageRegion(TrackChangeEvent.Builder builder, String language) {
    builder.setLanguageRegion(language);
  }

  public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
    builder.setLanguage(language);
  }

  public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setSampleMimeType(mimeType);
  }

  public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }

  public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    builder.setBitrate(bitrate);
  }

  public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setContainerMimeType(mimeType);
  }

  public static void setHeight(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }

  public static void setWidth(TrackChangeEvent.Builder builder, int width) {
    builder.setWidth(width);
  }

  public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
    builder.setVideoFrameRate(videoFrameRate);
  }

  public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
    builder.setAudioSampleRate(audioSampleRate);
  }

  public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
    builder.setChannelCount(channelCount);
  }

  public static void setTrackChangeReason(
      TrackChangeEvent.Builder builder, int trackChangeReason) {
    builder.setTrackChangeReason(trackChangeReason);
  }

  /**
   * Returns the NetworkEvent built from the values set so far; it is recorded only once it is
   * passed to reportNetworkEvent.
   */
  public static NetworkEvent buildNetworkEvent(NetworkEvent.Builder builder) {
    return builder.build();
  }

  /**
   * Each call asks the manager for a new session, and events are recorded only on the session they
   * are reported to.
   */
  public static PlaybackSession createPlaybackSession(MediaMetricsManager mediaMetricsManager) {
    return mediaMetricsManager.createPlaybackSession();
  }

  public static void reportPlaybackStateEvent(
      PlaybackSession playbackSession, PlaybackStateEvent event) {
    playbackSession.reportPlaybackStateEvent(event);
  }

  /**
   * Returns the string form of the LogSessionId.
   */
  public static String stringIdOf(LogSessionId logSessionId) {
    return logSessionId.getStringId();
  }

  public static void reportNetworkEvent(
      PlaybackSession playbackSession, NetworkEvent event) {
    playbackSession.reportNetworkEvent(event);
  }

  public static void reportPlaybackErrorEvent(
      PlaybackSession playbackSession, PlaybackErrorEvent event) {
    playbackSession.reportPlaybackErrorEvent(event);
  }
}
