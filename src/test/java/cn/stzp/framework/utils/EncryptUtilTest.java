package cn.stzp.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;

/** The app's half of the wire protocol against the server's half (the values in the project's key notes). */
public class EncryptUtilTest {

    private static final byte[] SERVER_DES_KEY = "4U9Rs1GH".getBytes(StandardCharsets.US_ASCII);
    private static final String SERVER_RSA_PRIVATE_KEY = "MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQDeRTmUOZodbPOm1KLtqPighArEoSXibG9op+iefIvV24j7ebI0g4kbyMovfwaKgrM5SqD0BFcs1Sl5HDn4YpeV27DwRIFLcQViMuXBxISoc2Hdn/JVpxhBoIWPBgeuHEcfe6vMCxijKYPH7A5I/hobUDSmEUAFeAveowBjr8UIFSH5jtHJU1tm2cy+rHuf2ho9X47bIM2D2zKLNlw/azMC39pSrxFUrXyQGU1Jof6HHYIVtiiaPJLEG63SbeORdf4FTSEVs7qVN2W9dQ5xF0GYHehx39NVOe4aC5dH29jW8+QUJSlgg5G0imJokbwbME9IDqJtwq/et5QvP16EfUdPAgMBAAECggEAEduq/CNCpCGYU+uaqZCdZTwmp1SxOAdxTg3LjUxBae3JDDdjX3+/+NkBkZ5ZlrBYmP5Lfz+IB4Sa3+2qJLA7MKGljjBa2QZcId8oAZD5/ZTDpKxQqpwRwVgV0v9vh4gjGL71dx/fG2DfAyWOokO0MkSX7k3NgIL8JSeghOHe6T6vARYGzb5iG5C3CEStbAqfSPqiHLwus6kD3rKQQvsj1ExktIBYtz0dPHWptIUiOSrrQ39hxcdzY6+UEwFrm4UEjkaxVNLnTjvs+hRFwLSj30qashgogtPstYsuAmzatsD6QmdePNL6CF1dSLn2XZxKqps6Y4x3Y0jO5Aw9dN3WrQKBgQD++fJ9Zjp+KJqQIZp3I6VHuaRMQjkGFvI43z4ge1zc4OMNtV7d5xzTG97wRE4wBqG6G+PbWA3LZ10bMhg7qUJiTh6bYeTFcVjX/VFp9HN59uPWUTbQe6IwAiV/zLL1KmRe4IAz1OxilB4YoDlRlAhKu+8fzt9yXK3/W1XfS4ZI4wKBgQDfKan/K5cVsQspaP1rG5+xpMWJ2plJqEluwj13zq8T91afHOKnNV7ah9mzuQdXqfjtnEwHb0oqwYHu2exeCMtLPOT7VW3DX13yqGCFWQ5rn3QSucQ7d3voIB7mUqSXjoeL2AqKVRpvsxXWaCRXZKEvgbMXbZJE+6WQmuBbQ5kPpQKBgQCPiukf/ZBKe9Nf9vr9vXyL35AGOnXd3scoi01vfeOumZBZpFSu+jA5DQS6IMofsWwU2SSy1GSXsS4yZEZOOCCeNTp34WmoWgJZPkw6KRtlez+S5Q/F2QRaoKq5wuSwrtfordye0WzuplI3LOR3762nXRvmvVEAEfsGukWiuuLzXwKBgQCDYkwrZsZ0ht9DagSI4qKKO6/xETneG63f/4ug1ZZN8viUhLUMLGfD0Odi4DRqcC+V9MbuOZ84vOR6cuKuGg9WJGvLbOhKdgMhse/hkiTjR+VWgPf+6sGQUBjhERbGA6vZsT/DYYdG6/CXYojCywP6rCl8SY4r/tvi3svn70xV4QKBgQDxnackxW+5v4NE6GRFCiBLKpHQcPZ9HB1pOzgxKXvsKQLwYRX82XtJ6bZEth0aXJCKtpVGA39nzjYB5MKTxzHH7x5sF+3IH68KzMvtNRZMHm8zZOicgXWQd11rUC9LbCqBpM8jAlghaQ+rE+TeTvwqIX6qsYyZWHJ8z59kpKkpAQ==";

    @Test
    public void desFieldsRoundTripWithTheServerKey() throws Exception {
        String sent = EncryptUtil.encryptDES("abc123密码");
        assertNotEquals("abc123密码", sent);
        Cipher server = Cipher.getInstance("DES/CBC/PKCS5Padding");
        server.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(SERVER_DES_KEY)),
                new IvParameterSpec(SERVER_DES_KEY));
        assertEquals("abc123密码", new String(server.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8));

        // a phone the server encrypts comes back in clear; a value of another key gives ""
        server.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(SERVER_DES_KEY)),
                new IvParameterSpec(SERVER_DES_KEY));
        String phone = Base64.getEncoder().encodeToString(server.doFinal("13812345678".getBytes(StandardCharsets.UTF_8)));
        assertEquals("13812345678", EncryptUtil.decryptDES(phone));
        assertEquals("", EncryptUtil.decryptDES("bm90IGRlcw=="));
        assertEquals("", EncryptUtil.encryptDES(null));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtil.encryptByMD5("123456"));
    }

    @Test
    public void rsaDataOfSeveralBlocksDecryptsWithThePrivateKey() throws Exception {
        StringBuilder json = new StringBuilder("{\"Device\":\"1\",\"SnType\":2,\"RequestData\":{\"Name\":\"");
        for (int i = 0; i < 60; i++) json.append("职位");
        json.append("\"}}");
        String data = RSAHelper.rsaEnt(json.toString().getBytes(StandardCharsets.UTF_8));

        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SERVER_RSA_PRIVATE_KEY)));
        byte[] sealed = Base64.getDecoder().decode(data);
        assertEquals(0, sealed.length % 256);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int at = 0; at < sealed.length; at += 256) plain.write(cipher.doFinal(sealed, at, 256));
        assertEquals(json.toString(), new String(plain.toByteArray(), StandardCharsets.UTF_8));
    }
}
