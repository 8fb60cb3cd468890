/*
 * Reverses a keyed byte transform in place: it XORs each byte with a position-keyed table,
 * reorders each 1024-byte block by a fixed permutation, XORs again with a second table, then drops
 * the last 24 bytes of every block and decodes the rest as UTF-8.
 */
package com.milenex.ref.cookrecdessertrus;

import java.io.UnsupportedEncodingException;

public class Decrypter {
    byte[] leadingXor;
    byte[] trailingXor;
    byte[] unusedKey;
    /**
     * Must hold a permutation of 0..1023; each block derives its own order from it.
     */
    int[] shuffleIndex;

    public Decrypter() {
        // KEY_PLACEHOLDER: 1024 key bytes
        leadingXor = new byte[1024];
        // KEY_PLACEHOLDER: permutation of 0..1023
        shuffleIndex = new int[1024];
        // KEY_PLACEHOLDER: 24 key bytes
        unusedKey = new byte[24];
        // KEY_PLACEHOLDER: 1024 key bytes
        trailingXor = new byte[1024];
    }

	public String decrypt(byte[] cyphertext) {
        int i;
        int j;
        int k;
        int length = cyphertext.length;

        // Perform leading xor operations
        for (i = 1; i <= length; i++) {
            // Reduces i to i mod 1024, so byte 0 uses key index 1 and byte 1023 uses index 0.
            for (j = i; j >= 1024; j -=1024);
            cyphertext[i - 1] = (byte) (cyphertext[i - 1] ^ leadingXor[j]);
        }

        // Perform mixing operations
        int[] shuff = new int[1024];
        for (i = 0; i < length; i +=1024) {
            k = length - i;
            if (k > 1024) {
                k = 1024;
            }
            j = 0;
            // Keeps only indices below k, in table order, so a 100-byte final block gets a
            // permutation of 0..99.
            for (int m = 0; m <= 1023; m++) {
                if (shuffleIndex[m] < k) {
                    shuff[j] = shuffleIndex[m];
                    j++;
                }
            }
            byte by;
            // Swaps from the block's end downward; each swap sees the results of the ones before
            // it, so the order matters.
            for (j = k - 1; j >= 0; j--) {
                by = cyphertext[j + i];
                cyphertext[j + i] = cyphertext[shuff[j] + i];
                cyphertext[shuff[j] + i] = by;
            }
        }

        // Perform trailing xor operations
        for (i = 1; i <= length; i++) {
            for (j = i; j >= 1024; j -=1024);
            cyphertext[i - 1] = (byte) (cyphertext[i - 1] ^ trailingXor[j]);
        }

        // Trim the 24 trailing bytes of each 1024-byte block
        int lastBlock = (length - 1) / 1024;
        byte[] plaintext = new byte[length - (lastBlock * 24 + 24)];
        j = 0;
        for (i = 0; i < length; i++) {
            k = i / 1024 * 1024;
            int blockLength;
            if (length - k > 1024) {
                blockLength = 1024;
            } else {
                blockLength = length - k;
            }
            // Copies a byte only if it lies before the last 24 bytes of its block.
            if (i < k + blockLength - 24) {
                plaintext[j] = cyphertext[i];
                j++;
            }
        }
        // Returned only if the UTF-8 lookup fails.
        String string = "error while decoding";
        try {
            string = new String(plaintext, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        return string;
    }
}
