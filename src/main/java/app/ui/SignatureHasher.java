package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;


/**
 * Builds short hashes of the app's package name and signing certificates.
 */
public final class SignatureHasher extends ContextWrapper {
    public static final String TAG = SignatureHasher.class.getSimpleName();

    public SignatureHasher(Context context) {
        super(context);
    }

    /**
     * Hashes "s s2" joined by one space with SHA-256. Returns null only if SHA-256 is unavailable.
     */
    public static String computeHash(String s, String s2) {
        String str2 = s + " " + s2;
        try {
            MessageDigest messageDigest2 = MessageDigest.getInstance("SHA-256");
            messageDigest2.update(str2.getBytes(StandardCharsets.UTF_8));
            // Only the first 9 digest bytes are kept.
            byte[] copyOfRange = Arrays.copyOfRange(messageDigest2.digest(), 0, 9);
            // Flag 3 is NO_PADDING | NO_WRAP. 9 bytes encode to 12 characters, which are cut to
            // 11.
            String str7 = Base64.encodeToString(copyOfRange, 3).substring(0, 11);
            Log.d(TAG, String.format("pkg: %s -- hash: %s", s, str7));
            return str7;
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
            return null;
        }
    }

    public final ArrayList<String> getSignatureHashes() {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            String packageName = getPackageName();
            // Flag 64 is GET_SIGNATURES. Each certificate gives one entry.
            Signature[] signatureArr = getPackageManager().getPackageInfo(packageName, 64).signatures;
            for (Signature signature : signatureArr) {
                String hash = computeHash(packageName, signature.toCharsString());
                if (hash != null) {
                    arrayList.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }
        return arrayList;
    }
}
