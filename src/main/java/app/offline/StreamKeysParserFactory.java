package app.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.d_2;

import java.io.IOException;
import java.util.List;

import pa.i_2;

/**
 * Wraps another parser factory and applies the same stream keys to every manifest it parses.
 */
public final class StreamKeysParserFactory<T extends StreamKeyedManifest<T>> implements d_2.a_2<T> {
    public final d_2.a_2<? extends T> parserFactory;
    public final List<StreamKey> streamKeys;

    public StreamKeysParserFactory(d_2.a_2<? extends T> parserFactory, List<StreamKey> streamKeys) {
        this.parserFactory = parserFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public final T a(Uri uri, i_2 source) throws IOException {
        T manifest = this.parserFactory.a(uri, source);
        List<StreamKey> list = this.streamKeys;
        // A null or empty key list returns the parsed manifest unchanged.
        return list != null && !list.isEmpty() ? manifest.withStreamKeys(this.streamKeys) : manifest;
    }
}
