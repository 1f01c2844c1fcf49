/*
 * Computes short hashes of the app's own signing certificates. For each signature from the package
 * manager, it joins the package name and the signature's character form with one space. It then
 * takes the SHA-256 digest of the UTF-8 bytes and keeps an 11-character Base64 prefix. The
 * instance method gets the package name and package manager from the wrapped Context. The static
 * hashing step needs no context and can be called alone.
 */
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


public final class SignatureHasher extends ContextWrapper {
    public static final String TAG = SignatureHasher.class.getSimpleName();

    public SignatureHasher(Context context) {
        super(context);
    }

    /**
     * Hashes "packageName signature" joined by one space with SHA-256. Returns null only if SHA-256
     * is unavailable.
     */
    public static String computeHash(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            // Only the first 9 of the 32 digest bytes are kept, which is enough for the 11 output
            // characters.
            byte[] hashBytes = Arrays.copyOfRange(messageDigest.digest(), 0, 9);
            // 9 bytes encode to 12 characters, which are cut to 11.
            String hash = Base64.encodeToString(hashBytes, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
            Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, hash));
            return hash;
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
            return null;
        }
    }

    /**
     * Returns an empty list if the package cannot be found, and skips any signature whose hash
     * comes back null. The list otherwise has one hash per certificate, in the package manager's
     * order.
     */
    public final ArrayList<String> getSignatureHashes() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            // Each certificate gives one entry.
            Signature[] signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                String hash = computeHash(packageName, signature.toCharsString());
                if (hash != null) {
                    hashes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }
        return hashes;
    }
}
