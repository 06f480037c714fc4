/*
 * Runs the same checks on the static helpers of the five XorDecoder classes through two tables of
 * method references, so the helpers must behave the same in every class. The xorToChars test fixes
 * the per-char XOR and its bounds behaviour. The masked values are pinned to fixed numbers, and
 * hashOf must equal String.hashCode and throw on null.
 */
package TRON.SYRIA;

import org.junit.Test;

import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class XorDecoderTest {

    /**
     * Matches the static xorToChars signature so that all five classes' methods fit in one array.
     */
    interface XorToChars {
        String apply(short[] a, int start, int length, int key);
    }

    private static final XorToChars[] XOR_TO_CHARS = {
            XorDecoderAlpha::xorToChars, XorDecoderBeta::xorToChars, XorDecoderDelta::xorToChars,
            XorDecoderEpsilon::xorToChars, XorDecoderGamma::xorToChars };

    /**
     * Java can't create a generic array directly, hence the raw Function array and the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private static final Function<Object, Integer>[] HASH_OF = new Function[] {
            XorDecoderAlpha::hashOf, XorDecoderBeta::hashOf, XorDecoderDelta::hashOf,
            XorDecoderEpsilon::hashOf, XorDecoderGamma::hashOf };

    @Test
    public void xorToCharsXorsEachCharFromStartAndThrowsPastTheEnd() {
        short[] a = { 0x70, 0x41, 0x42, (short) 0x8000 };
        for (XorToChars xor : XOR_TO_CHARS) {
            // Worked: from index 1 for 3 chars with key 0x20, 0x41 gives 'a', 0x42 gives 'b' and
            // 0x8000 gives U+8020, so index 0 is skipped and the high bit survives the cast to
            // char.
            assertEquals("ab\u8020", xor.apply(a, 1, 3, 0x20));
            try {
                // Start 2 with length 3 reaches index 4 of a four-element array, which must throw
                // rather than stop short.
                xor.apply(a, 2, 3, 0x20);
                fail();
            } catch (ArrayIndexOutOfBoundsException expected) {
            }
        }
    }

    @Test
    public void maskedValuesAreTheDocumentedOnes() {
        assertEquals(-35, XorDecoderAlpha.getMaskedSeed());
        assertEquals(-724, XorDecoderDelta.getMaskedSeed());
        assertEquals(-870, XorDecoderEpsilon.getMaskedSeed());
        assertEquals(-47, XorDecoderGamma.getMaskedSeed());
        assertEquals(-800, XorDecoderBeta.getMaskedValue());
    }

    @Test
    public void hashOfIsHashCodeAndThrowsOnNull() {
        for (Function<Object, Integer> hashOf : HASH_OF) {
            assertEquals("channel".hashCode(), (int) hashOf.apply("channel"));
            try {
                hashOf.apply(null);
                fail();
            } catch (NullPointerException expected) {
            }
        }
    }
}
