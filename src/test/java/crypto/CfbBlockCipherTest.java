package crypto;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

import static org.junit.Assert.*;

/** The car link's cipher: what one side encrypts with a key, the other decrypts with it. */
public class CfbBlockCipherTest {

    @Test
    public void roundTripsWithTheSameKeyOnly() {
        Random random = new Random(7);
        CfbBlockCipher cipher = new CfbBlockCipher();
        int[] key = random.ints(8).toArray();
        int[] iv = random.ints(2).toArray();
        byte[] plain = new byte[32];
        random.nextBytes(plain);

        byte[] sealed = cipher.encrypt(plain, key, iv);
        assertFalse(Arrays.equals(plain, sealed));
        assertArrayEquals(plain, cipher.decrypt(sealed, key, iv));
        key[0]++;
        assertFalse(Arrays.equals(plain, cipher.decrypt(sealed, key, iv)));
    }
}
