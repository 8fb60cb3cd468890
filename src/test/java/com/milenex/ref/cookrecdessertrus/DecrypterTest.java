package com.milenex.ref.cookrecdessertrus;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class DecrypterTest {
    // With the placeholder keys each block is turned left by one byte, so its last trailing byte comes first.
    private static byte[] block(String text) {
        return ("9" + text + "12345678901234567890123").getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void decryptDropsTheTrailingBytesOfEveryBlock() {
        // 125 copies of a four-letter Cyrillic word at two UTF-8 bytes each make 1000 bytes, and
        // the 24 added bytes bring it to 1024.
        String first = new String(new char[125]).replace("\0", "Торт");
        String last = "Медовик";
        byte[] full = block(first);
        // This final block is shorter than 1024 bytes, so decrypt must accept a partial last
        // block.
        byte[] tail = block(last);
        byte[] cyphertext = new byte[full.length + tail.length];
        System.arraycopy(full, 0, cyphertext, 0, full.length);
        System.arraycopy(tail, 0, cyphertext, full.length, tail.length);

        assertEquals(1024, full.length);
        assertEquals(first + last, new Decrypter().decrypt(cyphertext));
    }
}
