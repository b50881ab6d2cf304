/*
 * Checks that AesCipher.encrypt and decrypt round-trip mixed Chinese and ASCII text with the same
 * key, and that decrypting with a different key throws GeneralSecurityException. It also checks
 * that an encrypt call with an explicit key leaves the two-argument encrypt's output unchanged.
 */
package com.umeng.update.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void decryptGivesTextBackOnlyWithTheSameKey() throws Exception {
        String text = "学说话 learn to say";
        String sealed = AesCipher.encrypt(text, "UTF-8", "0123456789abcdef");
        assertEquals(text, AesCipher.decrypt(sealed, "UTF-8", "0123456789abcdef"));
        try {
            AesCipher.decrypt(sealed, "UTF-8", "fedcba9876543210");
            fail("decrypted with a wrong key");
        } catch (GeneralSecurityException expected) {
        }
        String plain = AesCipher.encrypt(text, "UTF-8"); // the app key served its own call only
        AesCipher.encrypt(text, "UTF-8", "fedcba9876543210");
        // Equal outputs also show the two-argument encrypt gives the same result for the same text
        // each time.
        assertEquals(plain, AesCipher.encrypt(text, "UTF-8"));
    }
}
