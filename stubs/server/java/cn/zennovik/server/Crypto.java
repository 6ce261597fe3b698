// Server stand-in (test code): the server's half of the wire encryption, with the keys the app encrypts with.
package cn.zennovik.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class Crypto {
    private static final byte[] DES_KEY = "4U9Rs1GH".getBytes(StandardCharsets.US_ASCII);
    private static final String RSA_PRIVATE = "MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQDeRTmUOZodbPOm1KLtqPighArEoSXibG9op+iefIvV24j7ebI0g4kbyMovfwaKgrM5SqD0BFcs1Sl5HDn4YpeV27DwRIFLcQViMuXBxISoc2Hdn/JVpxhBoIWPBgeuHEcfe6vMCxijKYPH7A5I/hobUDSmEUAFeAveowBjr8UIFSH5jtHJU1tm2cy+rHuf2ho9X47bIM2D2zKLNlw/azMC39pSrxFUrXyQGU1Jof6HHYIVtiiaPJLEG63SbeORdf4FTSEVs7qVN2W9dQ5xF0GYHehx39NVOe4aC5dH29jW8+QUJSlgg5G0imJokbwbME9IDqJtwq/et5QvP16EfUdPAgMBAAECggEAEduq/CNCpCGYU+uaqZCdZTwmp1SxOAdxTg3LjUxBae3JDDdjX3+/+NkBkZ5ZlrBYmP5Lfz+IB4Sa3+2qJLA7MKGljjBa2QZcId8oAZD5/ZTDpKxQqpwRwVgV0v9vh4gjGL71dx/fG2DfAyWOokO0MkSX7k3NgIL8JSeghOHe6T6vARYGzb5iG5C3CEStbAqfSPqiHLwus6kD3rKQQvsj1ExktIBYtz0dPHWptIUiOSrrQ39hxcdzY6+UEwFrm4UEjkaxVNLnTjvs+hRFwLSj30qashgogtPstYsuAmzatsD6QmdePNL6CF1dSLn2XZxKqps6Y4x3Y0jO5Aw9dN3WrQKBgQD++fJ9Zjp+KJqQIZp3I6VHuaRMQjkGFvI43z4ge1zc4OMNtV7d5xzTG97wRE4wBqG6G+PbWA3LZ10bMhg7qUJiTh6bYeTFcVjX/VFp9HN59uPWUTbQe6IwAiV/zLL1KmRe4IAz1OxilB4YoDlRlAhKu+8fzt9yXK3/W1XfS4ZI4wKBgQDfKan/K5cVsQspaP1rG5+xpMWJ2plJqEluwj13zq8T91afHOKnNV7ah9mzuQdXqfjtnEwHb0oqwYHu2exeCMtLPOT7VW3DX13yqGCFWQ5rn3QSucQ7d3voIB7mUqSXjoeL2AqKVRpvsxXWaCRXZKEvgbMXbZJE+6WQmuBbQ5kPpQKBgQCPiukf/ZBKe9Nf9vr9vXyL35AGOnXd3scoi01vfeOumZBZpFSu+jA5DQS6IMofsWwU2SSy1GSXsS4yZEZOOCCeNTp34WmoWgJZPkw6KRtlez+S5Q/F2QRaoKq5wuSwrtfordye0WzuplI3LOR3762nXRvmvVEAEfsGukWiuuLzXwKBgQCDYkwrZsZ0ht9DagSI4qKKO6/xETneG63f/4ug1ZZN8viUhLUMLGfD0Odi4DRqcC+V9MbuOZ84vOR6cuKuGg9WJGvLbOhKdgMhse/hkiTjR+VWgPf+6sGQUBjhERbGA6vZsT/DYYdG6/CXYojCywP6rCl8SY4r/tvi3svn70xV4QKBgQDxnackxW+5v4NE6GRFCiBLKpHQcPZ9HB1pOzgxKXvsKQLwYRX82XtJ6bZEth0aXJCKtpVGA39nzjYB5MKTxzHH7x5sF+3IH68KzMvtNRZMHm8zZOicgXWQd11rUC9LbCqBpM8jAlghaQ+rE+TeTvwqIX6qsYyZWHJ8z59kpKkpAQ==";

    private Crypto() {
    }

    /** DES/CBC/PKCS5 text from the app (Base64); "" when it does not decrypt. */
    static String desDecrypt(String value) {
        if (value == null || value.isEmpty()) return "";
        try {
            // a '+' of Base64 read from an unencoded query arrives as a space
            byte[] in = Base64.getDecoder().decode(value.trim().replace(' ', '+'));
            return new String(des(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** DES-encrypts text for fields the app decrypts (e.g. a phone number). */
    static String desEncrypt(String value) {
        try {
            return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher des(int mode) throws Exception {
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY));
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, key, new IvParameterSpec(DES_KEY));
        return c;
    }

    /** The RSA "data" envelope: Base64 of 256-byte PKCS#1 blocks; null when it does not decrypt. */
    static String rsaDecrypt(String data) {
        if (data == null || data.isEmpty()) return null;
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(RSA_PRIVATE)));
            byte[] in = Base64.getDecoder().decode(data.trim().replace(' ', '+'));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += 256) {
                out.write(c.doFinal(in, i, Math.min(256, in.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
