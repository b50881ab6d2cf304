/*
 * Performs AES in CBC mode with PKCS5 padding, converting the output to and from Base64 text. Both
 * methods use the same fixed IV. encrypt uses the class's default key unless given a 16-character
 * app key. decrypt always uses the app key passed to it.
 */
package com.umeng.update.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * Default key bytes. encrypt uses them when no 16-character app key is given.
     */
    private static byte[] key = "uLi4/f4+Pb39.T19".getBytes();
    private static byte[] iv = "nmeug.f9/Om+L823".getBytes();

    public static String decrypt(String cipherText, String charset, String appkey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher decipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The app key bytes are used as the key as they are. AES accepts only 16-, 24- or 32-byte
        // keys, and any other length fails with InvalidKeyException.
        SecretKeySpec keyspec = new SecretKeySpec(appkey.getBytes(), "AES");
        IvParameterSpec ivDec = new IvParameterSpec(iv);

        decipher.init(Cipher.DECRYPT_MODE, keyspec, ivDec);
        // Reverses encrypt's last step: Base64 text back to cipher bytes.
        byte[] bDec = Base64Codec.decode(cipherText);
        byte[] cipherClearBytes = decipher.doFinal(bDec);
        // The charset must match the one used to encode the plaintext before encryption.
        return new String(cipherClearBytes, charset);
    }

    public static String encrypt(String... params) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String plainText = null, charset = null, appkey = null;
        // Two arguments give text and charset, and three add an app key. Any other count leaves
        // all three null.
        if (params.length == 2) {
            plainText = params[0];
            charset = params[1];
        }else if (params.length == 3){
            plainText = params[0];
            charset = params[1];
            appkey = params[2];
        }
        // A 16 character app key replaces the default key for this call
        byte[] callKey = key;
        // For example, a 16-character key replaces the default, while a 15- or 17-character key
        // leaves the default in use.
        if (appkey != null && appkey.length() == 16)
            callKey = appkey.getBytes();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keyspec = new SecretKeySpec(callKey, "AES");
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
        // PKCS5 padding rounds up to whole 16-byte blocks. A 5-byte input gives 16 cipher bytes,
        // and a 16-byte input gives 32.
        byte[] resultBytes = cipher.doFinal(plainText.getBytes(charset));
        return Base64Codec.encode(resultBytes);
    }
}
