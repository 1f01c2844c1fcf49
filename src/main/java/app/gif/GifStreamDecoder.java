/*
 * Lets Glide decode GIF animations straight from an InputStream by adapting a decoder that only
 * accepts ByteBuffer input. handles accepts a stream only when animation is not disabled in the
 * options and the header parsers report a GIF. decode then reads the whole stream into a byte
 * array, wraps it in a ByteBuffer and passes it to the wrapped decoder with the same size and
 * options. A read failure yields null instead of an exception.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {

    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool arrayPool;

    public GifStreamDecoder(List<ImageHeaderParser> parsers,
                            ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder,
                            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(InputStream source, Options options) throws IOException {
        // The options check runs first, so with animation disabled the stream is never read for
        // header sniffing.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource<GifDrawable> decode(InputStream source, int width, int height,
                                              Options options) throws IOException {
        byte[] data = inputStreamToBytes(source);
        // Null here means the stream could not be read, so this decoder returns null rather than
        // throwing.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    // Reads the whole stream into memory; returns null when reading fails.
    private static byte[] inputStreamToBytes(InputStream is) {
        // Reads go in chunks of at most 16384 bytes, and the output buffer starts at that size and
        // grows as needed. For example, a 40000-byte stream can arrive as 16384, 16384 and 7232
        // bytes before read returns -1.
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int nRead;
            byte[] data = new byte[bufferSize];
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // The failure is logged only when the tag is loggable at WARN level.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return buffer.toByteArray();
    }

}
