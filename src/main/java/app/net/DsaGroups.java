/*
 * Builds two fixed DSA parameter sets once, during class initialisation, by writing literal longs
 * into one reusable OctoBuffer and reading the bytes back with readAll as an unsigned BigInteger.
 * Each q is written as one int followed by two longs, while p and g are whole runs of longs. Every
 * value is finished by a readAll call before the next is written, and a group's three values are
 * wrapped in a DsaParameters only after its g has been read.
 */
package app.net;

import app.util.OctoBuffer;

import java.math.BigInteger;

/** Two DSA domain parameter sets (p, q, g), unpacked from longs written into a buffer. */
public final class DsaGroups {

    /**
     * Both fields are assigned exactly once in the static block; groupOne holds the 1024-bit set
     * and groupTwo the 512-bit set.
     */
    public static final DsaParameters groupOne;
    public static final DsaParameters groupTwo;

    static {
        // The capacity of 128 bytes equals the largest single value written: 16 longs × 8 bytes
        // for the first group's p and g.
        OctoBuffer buffer = new OctoBuffer(128);
        buffer.writeLong(-180333646061432279L);
        buffer.writeLong(5971573665579197671L);
        buffer.writeLong(-715589301937683456L);
        buffer.writeLong(-4386999164965149079L);
        buffer.writeLong(4998221677599611197L);
        buffer.writeLong(-8261577814844261840L);
        buffer.writeLong(-663265728906428101L);
        buffer.writeLong(-9215151607117356873L);
        buffer.writeLong(7753316905856770024L);
        buffer.writeLong(322869539762060201L);
        buffer.writeLong(-2882664649969878185L);
        buffer.writeLong(-1745522374288145157L);
        buffer.writeLong(-8937723566892056011L);
        buffer.writeLong(6058284976715265653L);
        buffer.writeLong(-887724377323671566L);
        buffer.writeLong(2450830787831398855L);
        // Signum 1 reads the bytes as a magnitude, so p is positive even though its leading long
        // is negative; that negative leading long sets the top bit, making p exactly 16 × 64 =
        // 1024 bits.
        BigInteger p = new BigInteger(1, buffer.readAll());
        // Each q is 4 + 8 + 8 = 20 bytes, and because the leading int is negative its top bit is
        // set, so q is exactly 160 bits.
        buffer.writeInt(-1755295601);
        buffer.writeLong(1523074072778553730L);
        buffer.writeLong(-6707122033226408715L);
        BigInteger q = new BigInteger(1, buffer.readAll());
        buffer.writeLong(-585009979889861154L);
        buffer.writeLong(-3765946775845185607L);
        buffer.writeLong(8760820397034367618L);
        buffer.writeLong(-479831224139414937L);
        buffer.writeLong(5861812660530862415L);
        buffer.writeLong(-1841683005144255415L);
        buffer.writeLong(1617113221819799059L);
        buffer.writeLong(-5201928931874658591L);
        buffer.writeLong(4329782830599802152L);
        buffer.writeLong(-2259771143404411275L);
        buffer.writeLong(-7967250924714712779L);
        buffer.writeLong(7129756085476467771L);
        buffer.writeLong(-3700567192621707127L);
        buffer.writeLong(-6303948894402928890L);
        buffer.writeLong(-7887097766340766427L);
        buffer.writeLong(7206124699331283242L);
        BigInteger g = new BigInteger(1, buffer.readAll());
        groupOne = new DsaParameters(p, q, g);
        // The second group uses 8 longs for p and for g, 64 bytes or 512 bits each, with q again
        // 20 bytes.
        buffer.writeLong(-241361706359272774L);
        buffer.writeLong(2805686454390248045L);
        buffer.writeLong(-5730636604317643490L);
        buffer.writeLong(-5430768357964638290L);
        buffer.writeLong(140556694466751990L);
        buffer.writeLong(3752560485473487259L);
        buffer.writeLong(-3669542210063724207L);
        buffer.writeLong(-4772620542318924265L);
        p = new BigInteger(1, buffer.readAll());
        buffer.writeInt(-1775313460);
        buffer.writeLong(3935225296602926822L);
        buffer.writeLong(-5286901773226854203L);
        q = new BigInteger(1, buffer.readAll());
        buffer.writeLong(7459211894207607886L);
        buffer.writeLong(-1649925202676698711L);
        buffer.writeLong(-6128760343800623772L);
        buffer.writeLong(-8749617571601900642L);
        buffer.writeLong(3819909493151750679L);
        buffer.writeLong(-8040698648852077810L);
        buffer.writeLong(2026727813382251018L);
        buffer.writeLong(7800637322654469284L);
        g = new BigInteger(1, buffer.readAll());
        groupTwo = new DsaParameters(p, q, g);
    }
}
