/*
 * Repeats the XOR and hex helpers; its xorToChars is the one MODS.showToast calls, with key 1302
 * over the whole encodedChars array.
 */
package TRON.SYRIA;

import java.io.ByteArrayOutputStream;

public class XorDecoderEpsilon {
    public static int value = -275;

    /**
     * Each short in a[start..start+length) XOR key becomes one char; since the XOR is done on
     * ints, only the low 16 bits survive the cast.
     */
    public static String xorToChars(short[] a, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (a[start + i] ^ key);
        return new String(chars);
    }

    /**
     * With the seed at 796 this returns 796 ^ 0xFFFFFF86 = -870.
     */
    public static int getMaskedSeed() {
        return XorDecoderAlpha.seed ^ 0xFFFFFF86;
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
        // Each hex pair maps to one byte by digit index, high nibble first, e.g. "41" gives (4 <<
        // 4) | 1 = 65.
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
}
