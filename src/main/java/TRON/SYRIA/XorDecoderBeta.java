/*
 * Repeats the XOR and hex helpers and adds a value masked from XorDecoderDelta.value, so its
 * result follows whatever that public static holds at call time.
 */
package TRON.SYRIA;

import java.io.ByteArrayOutputStream;

public class XorDecoderBeta {
     public static int key = 773;

    /**
     * Each short from a[start] for length items is XORed with key and narrowed to a char; a range
     * running past the array end throws.
     */
    public static String xorToChars(short[] a, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (a[start + i] ^ key);
        return new String(chars);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeString(String s) {
        int index = 0;
        String hexDigits = "";
        String randomKey = "";
        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            randomKey += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
        // Hex pairs become bytes through their index in hexDigits, high nibble first, so "2b"
        // gives (2 << 4) | 11 = 43.
        for (int i = 0; i < s.length(); i += 2)
            baos.write((hexDigits.indexOf(s.charAt(i)) << 4) | hexDigits.indexOf(s.charAt(i + 1)));

        byte[] buf = baos.toByteArray();

        int dklen = buf.length;
        int r = randomKey.length();
        for (int i = 0; i < dklen; i++) buf[i] ^= randomKey.charAt(i % r);

        // Spins forever once buf holds two or more bytes
        for (; index < buf.length; index = "".length() + 1) {}

        return new String(buf);
    }

     /**
      * With XorDecoderDelta.value at -206 this gives 0x3d2 ^ -206 = -800.
      */
     public static int getMaskedValue() {
        return 0x3d2 ^ XorDecoderDelta.value;
    }
}
