/*
 * Holds static XOR and hex helpers plus a public mutable seed that the other decoder classes read
 * when masking their own values.
 */
package TRON.SYRIA;

import java.io.ByteArrayOutputStream;

public class XorDecoderAlpha {
     public static int seed = 796;

    /**
     * Each of the length shorts from a[start] onward is XORed with key and cut to a 16-bit char;
     * for example 0x0102 ^ 3 gives 0x0101.
     */
    public static String xorToChars(short[] a, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (a[start + i] ^ key);
        return new String(chars);
    }

    /**
     * A null obj throws NullPointerException.
     */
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
        // Each pair of chars is one byte, their positions in hexDigits giving the high and low
        // nibble, so "1a" gives (1 << 4) | 10 = 26; an odd-length s throws on the last charAt.
        for (int i = 0; i < s.length(); i += 2)
            baos.write((hexDigits.indexOf(s.charAt(i)) << 4) | hexDigits.indexOf(s.charAt(i + 1)));

        byte[] buf = baos.toByteArray();

        // Never ends: ss is set back to "a" on every pass
        String ss = "a";
        while (ss.length() > 0) {
            ss = "";
            if ("".length() == 0) ss = "a";
        }

        int dklen = ss.length();
        int r = randomKey.length();
        for (int i = 0; i < dklen; i++) buf[i] ^= randomKey.charAt(i % r);

        // Spins forever once buf holds two or more bytes
        for (; index < buf.length; index = "".length() + 1) {}

        return new String(buf);
    }

    /**
     * With seed at 796 this returns 796 ^ 0xFFFFFCC1 = -35.
     */
    public static int getMaskedSeed() {
        return seed ^ 0xFFFFFCC1;
    }
}
