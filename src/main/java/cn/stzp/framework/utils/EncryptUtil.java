package cn.stzp.framework.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The DES fields of the wire protocol (passwords and mobile numbers sent, phone numbers received)
 * and MD5 digests. DES: "DES/CBC/PKCS5Padding", the 8 ASCII bytes of {@link #DES_KEY} as key and as
 * IV, text as UTF-8, cipher text as standard Base64 without line breaks. The server holds the same
 * key.
 */
public class EncryptUtil {

    private static final String DES_KEY = "4U9Rs1GH";
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /** Encrypted Base64 text; "" for null. */
    public static String encryptDES(String text) {
        if (text == null) return "";
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES encryption failed", e);
        }
    }

    /** The plain text of an encrypted Base64 value; "" when it is empty or not a value of this key. */
    public static String decryptDES(String text) {
        if (AppTextHelper.isEmpty(text)) return "";
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** MD5 of the UTF-8 text as 32 lower-case hex digits. */
    public static String encryptByMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = DES_KEY.getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        return cipher;
    }
}
