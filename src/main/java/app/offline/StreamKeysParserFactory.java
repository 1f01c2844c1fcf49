/*
 * Wraps an ExoPlayer manifest parser so that each parsed manifest is passed through withStreamKeys
 * with a fixed key list. When that list is null or empty, the parsed manifest is returned
 * unchanged.
 */
package app.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class StreamKeysParserFactory<T extends StreamKeyedManifest<T>> implements ParsingLoadable.Parser<T> {
    public final ParsingLoadable.Parser<? extends T> parserFactory;
    public final List<StreamKey> streamKeys;

    public StreamKeysParserFactory(ParsingLoadable.Parser<? extends T> parserFactory, List<StreamKey> streamKeys) {
        this.parserFactory = parserFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public final T parse(Uri uri, InputStream source) throws IOException {
        T manifest = this.parserFactory.parse(uri, source);
        List<StreamKey> list = this.streamKeys;
        // For example, with two keys the result is whatever withStreamKeys returns for them; with
        // none, it is the parser's own output.
        return list != null && !list.isEmpty() ? manifest.withStreamKeys(this.streamKeys) : manifest;
    }
}
