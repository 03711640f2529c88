/*
 * RSA-encrypts a string with a public key read from a stream and returns Base64 text.
 * encryptWithKeyStream reads the whole stream as text. parsePublicKey decodes that text from
 * Base64 as an X.509 key and reduces it to its modulus and exponent. encryptRsa rebuilds the key
 * from that spec and runs the cipher. Every checked failure propagates to the caller.
 */
package com.mivirel.android.domiciliosbogota.common.utils;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class SecurityUtils {

    public static String encryptWithKeyStream(String text, InputStream keyStream) throws
            NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            NoSuchProviderException, IOException {
        return encryptRsa(text, parsePublicKey(readAll(keyStream)));
    }

    private static RSAPublicKeySpec parsePublicKey(String keyText)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Flag 0 is Base64.DEFAULT. The decoded bytes must form an X.509 SubjectPublicKeyInfo
        // structure, or generatePublic throws InvalidKeySpecException.
        byte[] keyBytes = Base64.decode(keyText.getBytes(), 0);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        return keyFactory.getKeySpec(publicKey, RSAPublicKeySpec.class);
    }

    public static String readAll(InputStream keyStream)
            throws IOException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchProviderException {
        // The buffer is sized from what available() reports, and readFully fills it. The stream is
        // closed here, so callers must not reuse it. The bytes become text in the platform default
        // charset.
        DataInputStream in = new DataInputStream(keyStream);
        byte[] data = new byte[in.available()];
        in.readFully(data);
        in.close();
        return new String(data);
    }

    private static String encryptRsa(String toEncrypt, RSAPublicKeySpec keySpec)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey pub = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        cipher.init(Cipher.ENCRYPT_MODE, pub);
        // PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11; with a 2048-bit
        // key that is 245 UTF-8 bytes, and longer text throws IllegalBlockSizeException.
        byte[] cipherData = cipher.doFinal(toEncrypt.getBytes("UTF-8"));
        // Base64.DEFAULT inserts line breaks into longer output, so the returned text can contain
        // newlines; a 2048-bit ciphertext becomes 344 characters spread over several lines.
        cipherData = Base64.encode(cipherData, 0);

        return new String(cipherData, "UTF-8");
    }
}
