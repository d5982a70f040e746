/*
 * Packs two ints into one long, scrambles it with shift, add and xor steps, and returns its low 32
 * bits.
 */
package app.util;

/**
 * A simple 2-to-1 hashcode mixer.
 */
public final class HashMixer {

    public static int mix(int a, int b) {
        long n = (a & 0xFFFFFFFFL) | (long) b << 32;
        n = (n << 18) + ~n;
        n ^= n >>> 31;
        n = (n << 4) + ((n << 2) + n);
        n ^= n >>> 11;
        n += (n << 6);
        n ^= n >>> 22;
        return (int) n;
    }
}
