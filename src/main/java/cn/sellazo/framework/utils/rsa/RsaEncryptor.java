package cn.sellazo.framework.utils.rsa;

import android.util.Base64;

import cn.sellazo.framework.engine.factory.ApiFactory;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the sensitive form fields (phone numbers, passwords, ID-card number) before they are
 * sent: RSA/ECB/PKCS1Padding with the server's public key, which is read from the app's settings
 * (assets/api.properties, key "rsapublickey": X.509 SubjectPublicKeyInfo in Base64). The result is
 * the cipher text in Base64 without line breaks. The server holds the private key and decrypts.
 */
public class RsaEncryptor {

    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    public static final String KEY_NAME = "rsapublickey";

    private static String cachedKeyText;
    private static PublicKey cachedKey;

    private RsaEncryptor() {
    }

    /**
     * Returns the Base64 cipher text of data, or null when the key is missing or invalid (the
     * callers send the field anyway, and the server answers with its error message). With a
     * 2048-bit key at most 245 bytes can be encrypted.
     */
    public static String encrypt(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The key is parsed once and parsed again only when the setting changes
     * (ApiFactory.setValue).
     */
    private static synchronized PublicKey publicKey() throws Exception {
        String text = ApiFactory.getAPI(KEY_NAME);
        if (cachedKey == null || !text.equals(cachedKeyText)) {
            byte[] der = Base64.decode(text, Base64.DEFAULT);
            cachedKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            cachedKeyText = text;
        }
        return cachedKey;
    }
}
