package crypto;

public class CfbBlockCipher {

    // The eight 4-bit substitution boxes.
    private byte[] sbox1 = { 0x4, 0x2, 0xF, 0x5, 0x9, 0x1, 0x0, 0x8, 0xE, 0x3, 0xB, 0xC, 0xD, 0x7, 0xA, 0x6 };
    private byte[] sbox2 = { 0xC, 0x9, 0xF, 0xE, 0x8, 0x1, 0x3, 0xA, 0x2, 0x7, 0x4, 0xD, 0x6, 0x0, 0xB, 0x5 };
    private byte[] sbox3 = { 0xD, 0x8, 0xE, 0xC, 0x7, 0x3, 0x9, 0xA, 0x1, 0x5, 0x2, 0x4, 0x6, 0xF, 0x0, 0xB };
    private byte[] sbox4 = { 0xE, 0x9, 0xB, 0x2, 0x5, 0xF, 0x7, 0x1, 0x0, 0xD, 0xC, 0x6, 0xA, 0x4, 0x3, 0x8 };

    private byte[] sbox5 = { 0x3, 0xE, 0x5, 0x9, 0x6, 0x8, 0x0, 0xD, 0xA, 0xB, 0x7, 0xC, 0x2, 0x1, 0xF, 0x4 };
    private byte[] sbox6 = { 0x8, 0xF, 0x6, 0xB, 0x1, 0x9, 0xC, 0x5, 0xD, 0x3, 0x7, 0xA, 0x0, 0xE, 0x2, 0x4 };
    private byte[] sbox7 = { 0x9, 0xB, 0xC, 0x0, 0x3, 0x6, 0x7, 0x5, 0x4, 0x8, 0xE, 0xF, 0x1, 0xA, 0x2, 0xD };
    private byte[] sbox8 = { 0xC, 0x6, 0x5, 0x2, 0xB, 0x0, 0x9, 0xD, 0x3, 0xE, 0x7, 0xA, 0xF, 0x4, 0x1, 0x8 };

    // The 4 merged SBoxes, each using a byte from a 32-bit word as indices and a newly computed
    // byte as output. Used for optimization of the SBox rotate function.
    private byte[] mergedTable0 = new byte[256];
    private byte[] mergedTable1 = new byte[256];
    private byte[] mergedTable2 = new byte[256];
    private byte[] mergedTable3 = new byte[256];

    public CfbBlockCipher() {

        // Create the lookup tables for the merged SBoxes at object initialization.
        for (int i = 0; i < 256; ++i) {

            // The upper and lower nibble of the index select the two sbox entries.
            int upperIdx = i >>> 4;
            int lowerIdx = i & 0x0F;

            // The upper table indices are populated with the sbox numbers 8, 6, 4 and 2 and the
            // lower with 7, 5, 3 and 1.
            mergedTable3[i] = (byte) ( ( sbox8[upperIdx] << 4 ) | sbox7[lowerIdx] );
            mergedTable2[i] = (byte) ( ( sbox6[upperIdx] << 4 ) | sbox5[lowerIdx] );
            mergedTable1[i] = (byte) ( ( sbox4[upperIdx] << 4 ) | sbox3[lowerIdx] );
            mergedTable0[i] = (byte) ( ( sbox2[upperIdx] << 4 ) | sbox1[lowerIdx] );
        }
    }

    /**
     * Executes the 32-step Feistel-network transform on the input block.
     *
     * @param input A 64-bit input block, as two 32-bit ints.
     * @param subKeys An array of 8 subkeys, as 32-bit ints.
     *
     * @return A 64-bit output block, as two 32-bit ints.
     */
    private int[] feistelRounds(int[] input, int[] subKeys) {

        int w0 = input[0];
        int w1 = input[1];

        // Round 1.
        w1 ^= sboxRotate(w0 + subKeys[0]);
        w0 ^= sboxRotate(w1 + subKeys[1]);

        // Round 2.
        w1 ^= sboxRotate(w0 + subKeys[2]);
        w0 ^= sboxRotate(w1 + subKeys[3]);

        // Round 3.
        w1 ^= sboxRotate(w0 + subKeys[4]);
        w0 ^= sboxRotate(w1 + subKeys[5]);

        // Round 4.
        w1 ^= sboxRotate(w0 + subKeys[6]);
        w0 ^= sboxRotate(w1 + subKeys[7]);

        // Round 5.
        w1 ^= sboxRotate(w0 + subKeys[0]);
        w0 ^= sboxRotate(w1 + subKeys[1]);

        // Round 6.
        w1 ^= sboxRotate(w0 + subKeys[2]);
        w0 ^= sboxRotate(w1 + subKeys[3]);

        // Round 7.
        w1 ^= sboxRotate(w0 + subKeys[4]);
        w0 ^= sboxRotate(w1 + subKeys[5]);

        // Round 8.
        w1 ^= sboxRotate(w0 + subKeys[6]);
        w0 ^= sboxRotate(w1 + subKeys[7]);

        // Round 9.
        w1 ^= sboxRotate(w0 + subKeys[0]);
        w0 ^= sboxRotate(w1 + subKeys[1]);

        // Round 10.
        w1 ^= sboxRotate(w0 + subKeys[2]);
        w0 ^= sboxRotate(w1 + subKeys[3]);

        // Round 11.
        w1 ^= sboxRotate(w0 + subKeys[4]);
        w0 ^= sboxRotate(w1 + subKeys[5]);

        // Round 12.
        w1 ^= sboxRotate(w0 + subKeys[6]);
        w0 ^= sboxRotate(w1 + subKeys[7]);

        // Round 13.
        w1 ^= sboxRotate(w0 + subKeys[7]);
        w0 ^= sboxRotate(w1 + subKeys[6]);

        // Round 14.
        w1 ^= sboxRotate(w0 + subKeys[5]);
        w0 ^= sboxRotate(w1 + subKeys[4]);

        // Round 15.
        w1 ^= sboxRotate(w0 + subKeys[3]);
        w0 ^= sboxRotate(w1 + subKeys[2]);

        // Round 16.
        w1 ^= sboxRotate(w0 + subKeys[1]);
        w0 ^= sboxRotate(w1 + subKeys[0]);

        // The halves come out swapped.
        return new int[] { w1, w0 };
    }

    /**
     * Applies 8 SBox substitutions on the 32-bit input, using the
     * pre-computed merged SBoxes. Then rotates to the left by 11 bits.
     * 
     * @param w The 32-bit input word to be substituted.
     * 
     * @return The 32-bit rotated output word, after the substitution.
     */
    private int sboxRotate(int w) {

        // Apply the sbox substitutions.
        w = mergedTable3[(w >>> 24) & 0xff] << 24 & 0xff000000 |
                mergedTable2[(w >>> 16) & 0xff] << 16 & 0x00ff0000 |
                mergedTable1[(w >>> 8) & 0xff] << 8 & 0x0000ff00 |
                mergedTable0[w & 0xff] & 0x000000ff;

        // 11-bit rotation to the left.
        return (w >>> 21) | (w << 11);
    }

    public static void bytesToInts(int[] out, byte[] in, int numBytes) {
        for (int i = 0; i < numBytes / 4; ++i) {
            out[i] = ( ( (in[i * 4] & 0xFF) | ( ( (in[i * 4 + 1] & 0xFF) << 8) & 0xFF00) |
                    ( ( (in[i * 4 + 2] & 0xFF) << 16) & 0xFF0000) |
                    ( ( (in[i * 4 + 3] & 0xFF) << 24) & 0xFF000000) ) & 0xFFFFFFFF);
        }
    }

    private static void checkBlockSize(byte[] data) {
        if (!(data.length % 8 == 0)) {
            throw new IllegalArgumentException("Data size must be a multiple of 8. Actual is " + data.length +
                    ".");
        }
    }

    public static void intsToBytes(byte[] out, int[] in, int numBytes) {
        for (int i = 0; i < numBytes / 4; ++i) {
            int j = in[i];
            out[i * 4] = (byte) (j & 0xFF);
            out[i * 4 + 1] = (byte) ( (j >>> 8) & 0xFF);
            out[i * 4 + 2] = (byte) ( (j >>> 16) & 0xFF);
            out[i * 4 + 3] = (byte) ( (j >>> 24) & 0xFF);
        }
    }

    public byte[] decrypt(byte[] data, int[] subKeys, int[] iv) {

        checkBlockSize(data);

        byte[] output = new byte[data.length];
        int[] buffer = new int[2];
        byte[] padBytes = new byte[8];

        // Convert the input bytes to little-endian 32-bit ints.
        int[] outWords = new int[data.length / 4];
        int[] words = new int[data.length / 4];
        bytesToInts(words, data, data.length);

        int numOfBlocks = data.length / 8;
        int padCount = data.length % 8;
        int padIndex = 0;

        // Initialize the vector.
        buffer[0] = iv[0];
        buffer[1] = iv[1];

        int outIndex = 0;
        int index = 0;

        while (numOfBlocks-- > 0) {

            // Transform the feedback block and XOR it with the current input block.
            buffer = feistelRounds(buffer, subKeys);

            // The input words are fed back for the next block.
            int word = words[index++];
            outWords[outIndex++] = word ^ buffer[0];
            buffer[0] = word;
            word = words[index++];
            outWords[outIndex++] = word ^ buffer[1];
            buffer[1] = word;
        }

        int i = outIndex * 4;
        int j = index * 4;

        // Convert the output ints back to bytes.
        intsToBytes(output, outWords, data.length);

        if (padCount > 0) {
            intsToBytes(padBytes, feistelRounds(buffer, subKeys), 8);

            while (padCount-- > 0) {
                output[i++] = (byte) ( (data[j++] ^ padBytes[padIndex++]) & 0xFF);
            }
        }

        return output;
    }

    public byte[] encrypt(byte[] data, int[] subKeys, int[] iv) {

        checkBlockSize(data);

        byte[] output = new byte[data.length];
        int[] buffer = new int[2];

        // Convert the input bytes to little-endian 32-bit ints.
        int[] outWords = new int[data.length / 4];
        int[] words = new int[data.length / 4];
        bytesToInts(words, data, data.length);

        int numOfBlocks = data.length >> 3;
        int padCount = data.length & 7;
        int padIndex = 0;

        // Initialize the vector.
        buffer[0] = iv[0];
        buffer[1] = iv[1];

        byte[] padBytes = new byte[8];

        int outIndex = 0;
        int index = 0;

        while (numOfBlocks-- > 0) {

            // Transform the feedback block and XOR it with the current input block.
            buffer = feistelRounds(buffer, subKeys);

            // The output words are fed back for the next block.
            buffer[0] = outWords[outIndex] = words[index++] ^ buffer[0];
            outIndex++;
            buffer[1] = outWords[outIndex] = words[index++] ^ buffer[1];
            outIndex++;
        }

        int i = outIndex * 4;
        int j = index * 4;

        // Convert the output ints back to bytes.
        intsToBytes(output, outWords, data.length);

        if (padCount > 0) {
            feistelRounds(buffer, subKeys);
            intsToBytes(padBytes, buffer, 8);

            while (padCount-- > 0) {
                output[i++] = (byte) ( (data[j++] ^ padBytes[padIndex++]) & 0xFF);
            }
        }

        return output;
    }
}
