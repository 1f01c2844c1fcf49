package app.player.metadata;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/** A base decoder that checks the sample buffer before passing it on. */
public abstract class BaseMetadataDecoder implements MetadataDecoder {

  @Override
  public final Metadata decode(SampleBuffer inputBuffer) {
    ByteBuffer buffer = inputBuffer.data;
    // getClass() throws NullPointerException here if the buffer is null.
    buffer.getClass();
    // The buffer must be array-backed and read from its start.
    com.google.android.exoplayer2.util.Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
    // When isDecodeOnly() is true, null is returned without decoding.
    return inputBuffer.isDecodeOnly() ? null : decodeMetadata(inputBuffer, buffer);
  }

  protected abstract Metadata decodeMetadata(SampleBuffer inputBuffer, ByteBuffer buffer);

}
