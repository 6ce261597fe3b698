package cn.zennovik.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import cn.stzp.framework.utils.EncryptUtil;
import cn.stzp.framework.utils.RSAHelper;

/** The app's half of the wire encryption (EncryptUtil, RSAHelper) against the server stand-in's half (Crypto). */
public class WireCryptoTest {

    @Test
    public void desFieldsRoundTripBetweenAppAndServer() {
        String sent = EncryptUtil.encryptDES("abc123密码");
        assertNotEquals("abc123密码", sent);
        assertEquals("abc123密码", Crypto.desDecrypt(sent));
        // a phone the server encrypts reads back in clear; a value that is not of this key gives ""
        assertEquals("13812345678", EncryptUtil.decryptDES(Crypto.desEncrypt("13812345678")));
        assertEquals("", EncryptUtil.decryptDES("bm90IGRlcw=="));
        assertEquals("", EncryptUtil.encryptDES(null));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtil.encryptByMD5("123456"));
    }

    @Test
    public void rsaDataOfSeveralBlocksDecryptsOnTheServer() throws Exception {
        StringBuilder json = new StringBuilder("{\"Device\":\"1\",\"SnType\":2,\"RequestData\":{\"Name\":\"");
        for (int i = 0; i < 60; i++) json.append("职位");
        json.append("\"}}");
        String data = RSAHelper.rsaEnt(json.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(json.toString(), Crypto.rsaDecrypt(data));
        assertEquals("{}", Crypto.rsaDecrypt(RSAHelper.rsaApi("{}".getBytes(StandardCharsets.UTF_8))));
    }
}
