package app.player.metadata;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Decodes metadata from binary data.
 */
public interface MetadataDecoder {

  /**
   * Decodes metadata from the provided {@code input} buffer.
   *
   * @param input The input buffer to decode.
   * @return The decoded metadata object, or null.
   */
  Metadata decode(SampleBuffer input);
}
