/*
 * Turns text into UTF-8 bytes, encrypts them with a fresh AES Cipher on each call, and encodes the
 * result as unpadded single-line Base64; there is no decrypt.
 */
package com.selrorex.crypt;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with this class's own key, as URL-safe Base64.
 */
public final class Crypt implements ICrypt {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Every instance and call uses these same bytes; AES init accepts only 16, 24 or 32 key bytes.
     */
    private static final byte[] KEY = "selrorex-app-key".getBytes(UTF_8);

    @Override
    public String encrypt(String text) {
        try {
            final Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // URL_SAFE uses - and _ in place of + and /, NO_WRAP drops line breaks and NO_PADDING
            // drops trailing =, so the text fits a query parameter as is.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF_8)),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (GeneralSecurityException e) {
            // Checked security errors become unchecked, so callers handle none.
            throw new IllegalStateException(e);
        }
    }
}
