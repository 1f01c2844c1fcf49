package app.player.metadata;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * A receiver of {@link Metadata} output.
 */
public interface MetadataOutput {

  /**
   * Receives metadata.
   *
   * @param metadata The metadata.
   */
  void onMetadata(Metadata metadata);

}
