package crypto;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

import static org.junit.Assert.*;

/** The car link's cipher: what one side encrypts with a key, the other decrypts with it. */
public class CbcBlockCipherTest {

    @Test
    public void roundTripsWithTheSameKeyOnly() {
        Random random = new Random(7);
        CbcBlockCipher cipher = new CbcBlockCipher();
        int[] key = random.ints(8).toArray();
        int[] iv = random.ints(2).toArray();
        byte[] plain = new byte[32];
        random.nextBytes(plain);

        byte[] sealed = cipher.decrypt(plain, key, iv);
        assertFalse(Arrays.equals(plain, sealed));
        assertArrayEquals(plain, cipher.encrypt(sealed, key, iv));
        key[0]++;
        assertFalse(Arrays.equals(plain, cipher.encrypt(sealed, key, iv)));
    }
}
