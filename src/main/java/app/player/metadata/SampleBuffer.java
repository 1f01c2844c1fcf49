package app.player.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * A {@link DecoderInputBuffer} holding a metadata sample.
 */
public final class SampleBuffer extends DecoderInputBuffer {
  public long timeUs;

  /** Creates a new buffer for sample data. */
  public SampleBuffer() {
    // Mode 1 replaces a too-small buffer with a heap buffer, which stays array-backed.
    super(1);
  }
}
