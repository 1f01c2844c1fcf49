package audioseek;

import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.IOException;
import java.util.Objects;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Binary-search seeker that locates frames by sync word and reads sample numbers from their
 * headers.
 */
public final class FlacBinarySearchSeeker extends BinarySearchSeeker {
    public FlacBinarySearchSeeker(FlacStreamMetadata metadata, int syncWord, long firstFrameOffset, long inputLength) {
        super(
                Objects.requireNonNull(metadata)::getSampleNumber,
                new FlacTimestampSeeker(metadata, syncWord),
                metadata.getDurationUs(),
                0,
                metadata.totalSamples,
                firstFrameOffset,
                inputLength,
                approximateBytesPerFrame(metadata),
                Math.max(6, metadata.minFrameSize)); // At least 6 bytes
    }

    // Approximates the number of bytes per frame
    private static long approximateBytesPerFrame(FlacStreamMetadata metadata) {
        // A maxFrameSize of zero or less means it is unknown. Example: min 100 and max 300 give
        // 201. The long cast keeps the sum from overflowing int.
        if (metadata.maxFrameSize > 0) {
            // Uses average of min/max frame size
            return ((long) metadata.maxFrameSize + metadata.minFrameSize) / 2 + 1;
        } else {
            // Estimates from the fixed block size (4096 when not fixed), channels and bits per sample
            long blockSize = metadata.minBlockSizeSamples != metadata.maxBlockSizeSamples || metadata.minBlockSizeSamples <= 0 ? 4096 : metadata.minBlockSizeSamples;
            // Example: block 4096, 2 channels and 16 bits give 4096*2*16/8+64 = 16448. blockSize
            // is long, so the product is computed in long.
            return (blockSize * metadata.channels * metadata.bitsPerSample) / 8 + 64;
        }
    }

    // Scans the input for frame sync words to find the sample numbers of frames
    public static final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
        public final FlacStreamMetadata streamMetadata;
        public final int syncWord;

        /**
         * scanForSync returns sampleNumberHolder.sampleNumber after a header validates, so the value comes
         * from readFrameHeader.
         */
        public final FlacFrameReader.SampleNumberHolder sampleNumberHolder;

        public FlacTimestampSeeker(FlacStreamMetadata metadata, int syncWord) {
            this.streamMetadata = metadata;
            this.syncWord = syncWord;
            sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();
        }

        @Override
        public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSample) throws IOException {
            // This read position is reported back when the target lies before the first frame
            // found.
            long startPos = input.getPosition();

            // Finds the first frame from the current position
            long prevFrameSample = scanForSync(input);
            // scanForSync rolls back to the sync word before returning, so this is the frame's
            // first byte.
            long prevFramePos = input.getPeekPosition();

            // Skips past previous frame to look for the next frame
            input.advancePeekPosition(Math.max(6, streamMetadata.minFrameSize), false); // Skips at least minimum frame size

            // Finds sync for the following frame
            long nextFrameSample = scanForSync(input);
            long nextFramePos = input.getPeekPosition();

            // Found when the target lies in [prevFrameSample, nextFrameSample).
            if (prevFrameSample <= targetSample && nextFrameSample > targetSample) {
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(prevFramePos); // Found
            } else if (nextFrameSample <= targetSample) {
                // Target is past next frame → continue searching forward
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(nextFrameSample, nextFramePos);
            } else {
                // Target is before the first frame found
                return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(prevFrameSample, startPos);
            }
        }

        public final long scanForSync(ExtractorInput input) throws IOException {
            // The scan stops once fewer than 6 bytes remain past the peek position.
            while (input.getPeekPosition() < input.getLength() - 6) {
                long start = input.getPeekPosition(); // Saves start for rollback
                byte[] syncBytes = new byte[2]; // Sync word size (2 bytes)
                input.peekFully(syncBytes, 0, 2, false); // Reads 2 bytes from input
                boolean valid;

                // On match → checks complete frame header
                if ((((syncBytes[0] & 0xFF) << 8) | (syncBytes[1] & 0xFF)) == syncWord) {
                    ParsableByteArray packet = new ParsableByteArray(16); // 16-byte header buffer
                    System.arraycopy(syncBytes, 0, packet.getData(), 0, 2); // Copies sync word

                    // Reads the remaining 14 bytes of the header after the sync word
                    byte[] header = packet.getData();
                    int actuallyRead;
                    int bytesFromInput;
                    // peek may return fewer bytes than asked, so the read repeats. -1 stops it at
                    // end of input, leaving the header short.
                    for (actuallyRead = 0; actuallyRead < 14; actuallyRead += bytesFromInput) {
                        bytesFromInput = input.peek(header, 2 + actuallyRead, 14 - actuallyRead);
                        if (bytesFromInput == -1) break;
                    }
                    packet.setLimit(actuallyRead); // Sets limit to the bytes read after the sync word

                    // Rolls input back to the saved start
                    input.resetPeekPosition();
                    // The offset is relative to the read position, so this returns the peek
                    // position to start. The cast assumes the distance fits in int.
                    input.advancePeekPosition((int)(start - input.getPosition()), false);

                    // Validates header & parses if valid
                    valid = FlacFrameReader.checkAndReadFrameHeader(packet, streamMetadata, syncWord, sampleNumberHolder);
                } else {
                    input.resetPeekPosition();
                    input.advancePeekPosition((int)(start - input.getPosition()), false); // Rolls back
                    valid = false;
                }
                // On success the peek position stays at the frame start and is not advanced.
                if (valid) {
                    break;
                }

                // Advances by one byte and continue scanning
                input.advancePeekPosition(1, false);
            }
            // Near the end of the stream → seeks to the end and returns the total sample count
            long pos = input.getPeekPosition();
            long length = input.getLength();
            // This is reached only when no header validated, because a valid frame always breaks
            // with pos below length - 6.
            if (pos >= length - 6) {
                // Moves the peek position to the stream end, so the frame is treated as lying past
                // every target sample.
                input.advancePeekPosition((int)(length - input.getPeekPosition()), false);
                return streamMetadata.totalSamples;
            }
            return sampleNumberHolder.sampleNumber;
        }

        @Override
        public final void onSeekFinished() {}
    }
}
