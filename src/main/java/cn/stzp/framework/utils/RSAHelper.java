package cn.stzp.framework.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the JSON of an RSA request (the form field "data") for the server's RSA APIs: ent API
 * (rsaEnt), jw/emp API (rsaEmp) and general API (rsaApi). All three use the public half of the
 * project's key pair; the server holds the private half.
 * <p>
 * Format: "RSA/ECB/PKCS1Padding" over the bytes in blocks of (key bytes - 11) = 245 bytes, each
 * giving a 256-byte block; the blocks are joined and written as standard Base64 without line
 * breaks. The server splits the decoded bytes into 256-byte blocks and decrypts each.
 */
public class RSAHelper {

    /** X.509 (SubjectPublicKeyInfo) DER of the 2048-bit public key, Base64. */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3kU5lDmaHWzzptSi7aj4oIQKxKEl4mxvaKfonnyL1duI+3myNIOJG8jKL38GioKzOUqg9ARXLNUpeRw5+GKXlduw8ESBS3EFYjLlwcSEqHNh3Z/yVacYQaCFjwYHrhxHH3urzAsYoymDx+wOSP4aG1A0phFABXgL3qMAY6/FCBUh+Y7RyVNbZtnMvqx7n9oaPV+O2yDNg9syizZcP2szAt/aUq8RVK18kBlNSaH+hx2CFbYomjySxBut0m3jkXX+BU0hFbO6lTdlvXUOcRdBmB3ocd/TVTnuGguXR9vY1vPkFCUpYIORtIpiaJG8GzBPSA6ibcKv3reULz9ehH1HTwIDAQAB";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static PublicKey sKey;

    public static String rsaEnt(byte[] data) throws Exception {
        return encrypt(data);
    }

    public static String rsaEmp(byte[] data) throws Exception {
        return encrypt(data);
    }

    public static String rsaApi(byte[] data) throws Exception {
        return encrypt(data);
    }

    private static synchronized PublicKey key() throws Exception {
        if (sKey == null) {
            byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            sKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return sKey;
    }

    private static String encrypt(byte[] data) throws Exception {
        PublicKey key = key();
        int blockOut = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
        int blockIn = blockOut - 11;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int at = 0; at < data.length; at += blockIn) {
            out.write(cipher.doFinal(data, at, Math.min(blockIn, data.length - at)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
