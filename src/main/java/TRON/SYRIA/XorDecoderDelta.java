/*
 * Repeats the XOR and hex helpers beside a public mutable value read by XorDecoderBeta, and masks
 * XorDecoderAlpha.seed with its own constant.
 */
package TRON.SYRIA;

import java.io.ByteArrayOutputStream;

public class XorDecoderDelta {

    /**
     * Read by XorDecoderBeta.getMaskedValue, so changing it changes that result.
     */
    public static int value = -206;

    /**
     * Maps each short in the range to a char by XOR with key; a length of 0 yields an empty
     * string.
     */
    public static String xorToChars(short[] a, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (a[start + i] ^ key);
        return new String(chars);
    }

    /**
     * With the seed at 796 this returns 796 ^ 0xFFFFFE30 = -724.
     */
    public static int getMaskedSeed() {
        return XorDecoderAlpha.seed ^ 0xFFFFFE30;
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
        // Two hex chars make one byte through their indexes in hexDigits, e.g. "3c" gives (3 << 4)
        // | 12 = 60; an odd-length s throws on the last charAt.
        for (int i = 0; i < s.length(); i += 2)
            baos.write((hexDigits.indexOf(s.charAt(i)) << 4) | hexDigits.indexOf(s.charAt(i + 1)));

        byte[] buf = baos.toByteArray();

        int dklen = buf.length;
        int r = randomKey.length();
        // Throws for any non-empty buffer
        while (dklen > 0) buf[-1] ^= randomKey.charAt(-1 % r);

        // Spins forever once buf holds two or more bytes
        for (; index < buf.length; index = "".length() + 1) {}

        return new String(buf);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
