package app.login.handlers;

import a9.b0_2;
import a9.m_2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import app.ui.AppPrefs;

import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.u_2;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.y_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import k8.s_2;

import qa.l_2;

import r8.o_2;

import u9.t_2;

/** One callback class whose behaviour is selected by {@link #id}. */
public final class DispatchingCallback implements OnFailureListener, OnCompleteListener, o_2.a_2, com.google.android.exoplayer2.f_2.a_2, l_2.a_2, qa.f_2, a9.f_2.a_2.a_3, m_2, MediaCodecUtil.e_2 {
    /**
     * Selects which behaviour each interface method takes. One instance serves unrelated
     * callbacks, so a method gives a meaningful result only for the ids its switch handles.
     */
    public final int id;

    public DispatchingCallback(int id) {
        this.id = id;
    }

    /**
     * Finds the FLAC extension by reflection. Returns null when FlacLibrary.isAvailable() is not
     * TRUE. ClassNotFoundException propagates when the extension classes are absent. The returned
     * constructor takes one int.
     */
    @Override
    public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Reading this non-constant static field forces a9.f_2 to initialize before the lookup.
        // The value itself is unused.
        int[] classInit = a9.f_2.m;
        // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable.
        if (!Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            return null;
        }
        return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(a9.i_2.class).getConstructor(Integer.TYPE);
    }

    /**
     * Every id takes a Cursor except id 3, which takes a Throwable.
     */
    @Override
    public final Object apply(Object obj) {
        boolean hasRows = true;
        switch (this.id) {
            case 2:
                Cursor cursor = (Cursor) obj;
                h8.b_2 classInit = o_2.o;
                // Reads only column 0 of the first row. An empty cursor gives 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 3:
                Throwable cause = (Throwable) obj;
                h8.b_2 classInit2 = o_2.o;
                // Id 3 always throws and never returns a value.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            case 4:
                Cursor cursor2 = (Cursor) obj;
                h8.b_2 classInit3 = o_2.o;
                ArrayList contexts = new ArrayList();
                // Per row: column 1 is a string, column 2 an int passed to u8.a_2.b, and column 3
                // an optional Base64 string.
                while (cursor2.moveToNext()) {
                    k8.j_2.a_2 builder = s_2.a();
                    builder.b(cursor2.getString(1));
                    builder.c(u8.a_2.b(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null column leaves the bytes null instead of decoding. Flag 0 is
                    // Base64.DEFAULT.
                    builder.b = string == null ? null : Base64.decode(string, 0);
                    contexts.add(builder.a());
                }
                return contexts;
            case 5:
                Cursor cursor3 = (Cursor) obj;
                h8.b_2 classInit4 = o_2.o;
                // getCount does not move the cursor. The result is true only for one or more rows.
                if (cursor3.getCount() <= 0) {
                    hasRows = false;
                }
                return Boolean.valueOf(hasRows);
            default:
                Cursor cursor4 = (Cursor) obj;
                h8.b_2 classInit5 = o_2.o;
                // Joins the column-0 blobs of all rows in row order. Two passes are needed because
                // the total length is known only after every row is read. Chunks of 3 and 5 bytes
                // give an 8-byte array, with the second chunk at offset 3. An empty cursor gives a
                // zero-length array.
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (cursor4.moveToNext()) {
                    byte[] blob = cursor4.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] merged = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
        }
    }

    /**
     * No-op for every id.
     */
    @Override
    public final void accept(Object obj) {
    }

    /**
     * Id 8 calls f(); any other id calls r().
     */
    @Override
    public final void b(Object obj) {
        switch (this.id) {
            case 8:
                ((w_2.c) obj).f();
                return;
            default:
                ((w_2.c) obj).r();
                return;
        }
    }

    /**
     * Scores 1 for codec names starting with "OMX.google" (a case-sensitive prefix), otherwise 0.
     */
    @Override
    public final int c(Object obj) {
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * Builds a new one-element array on each call.
     */
    public final a9.i_2[] d() {
        return new a9.i_2[]{new k9.c()};
    }

    @Override
    public final a9.i_2[] f(Uri uri, Map map) {
        // Ignores uri and map; every id returns the same result.
        switch (this.id) {
            default:
                return d();
        }
    }

    /**
     * The exception is neither logged nor rethrown; this only reads the companion field.
     */
    @Override
    public final void onFailure(Exception e) {
        LoginActivity.Companion companion = LoginActivity.companion;
    }

    /**
     * Rebuilds an object from a Bundle, chosen by id. The default label sits before cases 15, 17
     * and 18, but Java matches labels regardless of position and default returns, so those cases
     * are still reached and nothing falls through.
     */
    @Override
    public final com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        int ratingType;
        boolean valid = true;
        Object config = null;
        switch (this.id) {
            case 10:
                String classInit = com.google.android.exoplayer2.o_2.n;
                // Id 10 needs the stored type to be exactly 0. A missing key reads as -1 and makes
                // valid false.
                if (bundle.getInt(y_2.j, -1) != 0) {
                    valid = false;
                }
                qa.a_2.a(valid);
                // The second boolean is read only when the first flag is set.
                if (bundle.getBoolean(com.google.android.exoplayer2.o_2.n, false)) {
                    return new com.google.android.exoplayer2.o_2(bundle.getBoolean(com.google.android.exoplayer2.o_2.o, false));
                }
                return new com.google.android.exoplayer2.o_2();
            case 11:
                q_2.c classInit2 = q_2.b_2.o;
                q_2.b_2.a_2 builder = new q_2.b_2.a_2();
                String startKey = q_2.b_2.p;
                q_2.b_2 defaults = q_2.b_2.o;
                // Missing keys take the default instance's values. start must be at least 0; end
                // must be Long.MIN_VALUE or at least 0.
                long start = bundle.getLong(startKey, defaults.j);
                qa.a_2.a(start >= 0);
                builder.a = start;
                long end = bundle.getLong(q_2.b_2.q, defaults.k);
                qa.a_2.a(end == Long.MIN_VALUE || end >= 0);
                builder.b = end;
                builder.c = bundle.getBoolean(q_2.b_2.r, defaults.l);
                builder.d = bundle.getBoolean(q_2.b_2.s, defaults.m);
                builder.e = bundle.getBoolean(q_2.b_2.t, defaults.n);
                return new q_2.c(builder);
            case 12:
                q_2.h_2 classInit3 = q_2.h_2.m;
                q_2.h_2.a_2 builder2 = new q_2.h_2.a_2();
                // getParcelable, getString and getBundle return null for absent keys, so each
                // field may be null.
                builder2.a = (Uri) bundle.getParcelable(q_2.h_2.n);
                builder2.b = bundle.getString(q_2.h_2.o);
                builder2.c = bundle.getBundle(q_2.h_2.p);
                return new q_2.h_2(builder2);
            case 13:
                String classInit4 = u_2.m;
                // Id 13 needs the stored type to be exactly 1.
                if (bundle.getInt(y_2.j, -1) != 1) {
                    valid = false;
                }
                qa.a_2.a(valid);
                float percent = bundle.getFloat(u_2.m, -1.0f);
                // -1.0f is also the getFloat fallback, so a missing key selects the no-argument
                // constructor.
                if (percent == -1.0f) {
                    return new u_2();
                }
                return new u_2(percent);
            default:
                com.google.android.exoplayer2.audio.a_2 classInit5 = com.google.android.exoplayer2.audio.a_2.p;
                com.google.android.exoplayer2.audio.a_2.d_2 builder3 = new com.google.android.exoplayer2.audio.a_2.d_2();
                String key1 = com.google.android.exoplayer2.audio.a_2.q;
                // containsKey keeps the builder's defaults for absent keys, where getInt would
                // give 0.
                if (bundle.containsKey(key1)) {
                    builder3.a = bundle.getInt(key1);
                }
                String key2 = com.google.android.exoplayer2.audio.a_2.r;
                if (bundle.containsKey(key2)) {
                    builder3.b = bundle.getInt(key2);
                }
                String key3 = com.google.android.exoplayer2.audio.a_2.s;
                if (bundle.containsKey(key3)) {
                    builder3.c = bundle.getInt(key3);
                }
                String key4 = com.google.android.exoplayer2.audio.a_2.t;
                if (bundle.containsKey(key4)) {
                    builder3.d = bundle.getInt(key4);
                }
                String key5 = com.google.android.exoplayer2.audio.a_2.u;
                if (bundle.containsKey(key5)) {
                    builder3.e = bundle.getInt(key5);
                }
                return new com.google.android.exoplayer2.audio.a_2(builder3.a, builder3.b, builder3.c, builder3.d, builder3.e);
            case 15:
                // Only 0 to 3 are accepted. Any other value, including a missing key (-1), throws.
                int rawType = bundle.getInt(y_2.j, -1);
                if (rawType == 0) {
                    ratingType = 0;
                } else if (rawType == 1) {
                    ratingType = 1;
                } else if (rawType == 2) {
                    ratingType = 2;
                } else if (rawType == 3) {
                    ratingType = 3;
                } else {
                    throw new IllegalArgumentException(b0_2.d("Unknown RatingType: ", rawType));
                }
                // Each type delegates the whole bundle to its own static creator.
                if (ratingType != 0) {
                    if (ratingType == 1) {
                        return (y_2) u_2.n.e(bundle);
                    }
                    if (ratingType == 2) {
                        return (y_2) com.google.android.exoplayer2.b0_2.p.e(bundle);
                    }
                    if (ratingType == 3) {
                        return (y_2) d0_2.p.e(bundle);
                    }
                    throw new IllegalArgumentException();
                }
                return (y_2) com.google.android.exoplayer2.o_2.p.e(bundle);
            case 17:
                Bundle itemBundle = bundle.getBundle(e0_2.c.D);
                // A missing item bundle falls back to q_2.p. A missing config bundle leaves config
                // null.
                q_2 item = itemBundle == null ? q_2.p : (q_2) q_2.v.e(itemBundle);
                long time1 = bundle.getLong(e0_2.c.E, -9223372036854775807L);
                long time2 = bundle.getLong(e0_2.c.F, -9223372036854775807L);
                long time3 = bundle.getLong(e0_2.c.G, -9223372036854775807L);
                boolean flag1 = bundle.getBoolean(e0_2.c.H, false);
                boolean flag2 = bundle.getBoolean(e0_2.c.I, false);
                Bundle configBundle = bundle.getBundle(e0_2.c.J);
                if (configBundle != null) {
                    config = (q_2.e_2) q_2.e_2.u.e(configBundle);
                }
                boolean flag3 = bundle.getBoolean(e0_2.c.K, false);
                long time4 = bundle.getLong(e0_2.c.L, 0L);
                long time5 = bundle.getLong(e0_2.c.M, -9223372036854775807L);
                int index1 = bundle.getInt(e0_2.c.N, 0);
                int index2 = bundle.getInt(e0_2.c.O, 0);
                long time6 = bundle.getLong(e0_2.c.P, 0L);
                e0_2.c window = new e0_2.c();
                window.b(e0_2.c.B, item, null, time1, time2, time3, flag1, flag2, (q_2.e_2) config, time4, time5, index1, index2, time6);
                // flag3 is not among the arguments to b(...); it is assigned directly afterwards.
                window.u = flag3;
                return window;
            case 18:
                String groupKey = f0_2.a_2.o;
                i9.e_2 creator = t_2.q;
                Bundle groupBundle = bundle.getBundle(groupKey);
                // Throws NullPointerException when the group key is absent, before creator.e is
                // reached.
                groupBundle.getClass();
                t_2 group = (t_2) creator.e(groupBundle);
                int[] ints = yb.g_2.a(bundle.getIntArray(f0_2.a_2.p), new int[group.j]);
                boolean[] flags = yb.g_2.a(bundle.getBooleanArray(f0_2.a_2.q), new boolean[group.j]);
                boolean groupFlag = bundle.getBoolean(f0_2.a_2.r, false);
                return new f0_2.a_2(group, groupFlag, ints, flags);
        }
    }

    /**
     * On success, stores the token under "FCM_TOKEN", which VerifyCodeSubmitAction sends at login.
     * Until this succeeds, that key reads as empty.
     */
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppPrefs.putString("FCM_TOKEN", (String) task.getResult());
            Object result = task.getResult();
            uf.j_2.c(result);
            String token = (String) result;
            return;
        }
        // On failure, only a log line is written; any stored token stays as it was.
        vh.a_2.a.a("Fetching FCM registration token failed -> " + task.getException());
    }
}
