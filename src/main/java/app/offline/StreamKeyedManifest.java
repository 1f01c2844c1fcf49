/*
 * Declares how a manifest type yields a T for a list of stream keys.
 */
package app.offline;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface StreamKeyedManifest<T> {
    T withStreamKeys(List<StreamKey> keys);
}
