package app.player.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * A {@link DecoderInputBuffer} holding a metadata sample.
 */
public final class SampleBuffer extends DecoderInputBuffer {
  public long timeUs;

  /** Creates a new buffer for sample data. */
  public SampleBuffer() {
    // Normal mode replaces a too-small buffer with a heap buffer, which stays array-backed.
    super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
  }
}
