/*
 * Reads the package's signatures from PackageManager, hashes each one with SHA-1, formats the
 * digest as colon-separated uppercase hex and compares the result with the stored fingerprint. The
 * constructor only stores the Context and the expected string, and verify() does the whole check
 * on each call.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks the app's signing certificates against one SHA-1 fingerprint written as "AA:BB:...".
 */
public class SignatureVerifier {
    private final Context context;
    private final String fingerprint;

    public SignatureVerifier(Context context, String fingerprint) {
        this.context = context;
        this.fingerprint = fingerprint;
    }

    /**
     * False when no signing certificate matches, including when the package carries none.
     */
    public boolean verify() {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return false;
            }
            for (Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())) {
                    // No colon goes before the first byte, so the bytes A9 and 99 give "A9:99".
                    // "%02X" keeps the leading zero, so 0x0A gives "0A".
                    hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                // equalsIgnoreCase lets a lowercase fingerprint match as well. The first matching
                // certificate ends the search.
                if (hex.toString().equalsIgnoreCase(fingerprint)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return false;
        }
        return false;
    }
}
