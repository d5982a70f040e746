/*
 * Accumulates a hash over ints, longs and the bytes of a ChannelReader in three int words. Input
 * is added into stateA, stateB and stateC as whole ints or 16-bit halves. Once all six halves are
 * filled, mixRound scrambles the words and resets pending. hashInt and hashLong run finalRound
 * first only when input is still pending.
 */
package app.util;

public final class Hasher {

    private int stateA, stateB, stateC;
    /**
     * Halves filled since the last mix, 0 to 6: 1 and 2 are stateA's high and low halves, 3 and 4
     * are stateB's, and 5 and 6 are stateC's.
     */
    private int pending;
    
    public Hasher() {
        stateC = stateB = stateA = 0xb06bd031;
        pending = 0;
    }

    public final void absorb(ChannelReader in) {
        try {
            int remaining = in.available();
            absorbInt(remaining);

            // Handle any left-over from previously-absorbed bits.
            while ((pending != 0) && (remaining >= 4)) {
                absorbInt(in.readInt());
                remaining -= 4;
            }

            // Read in full 96-bits chunks.
            while (remaining >= 12) {
                stateA += in.readInt();
                stateB += in.readInt();
                stateC += in.readInt();
                mixRound();
                remaining -= 12;
            }

            // Read remaining full ints.
            while (remaining >= 4) {
                absorbInt(in.readInt());
                remaining -= 4;
            }

            // Read remaining full short.
            if (remaining >= 2) {
                absorbChar((char) in.readShort());
                remaining -= 2;
            }

            // Read final byte.
            if ((remaining & 1) != 0) {
                absorbChar((char) in.readByte());
            }
        } catch (EndOfBufferException ex) {
            throw new RuntimeException(ex);
        }
    }
    
    private void absorbChar(char ch) {
        pending++;
        
        switch (pending) {
        case 1: { stateA += (ch << 16); break; }
        case 2: { stateA += ch; break; }
        case 3: { stateB += (ch << 16); break; }
        case 4: { stateB += ch; break; }
        case 5: { stateC += (ch << 16); break; }
        case 6: { stateC += ch; mixRound(); break; }
        }
    }
    
    public final void absorbInt(int value) {
        // An int fills two halves, skipping a lone filled half: pending 1 goes to 4 (stateB), 3
        // goes to 6 (stateC, then a mix), and 5 goes to 8, which mixes and then xors the value
        // into stateA of the new round.
        pending += 2 + (pending & 1);
        
        switch (pending) {
        case 2: { stateA += value; break; }
        case 4: { stateB += value; break; }
        case 6: { stateC += value; mixRound(); break; }
        case 8: { mixRound(); stateA ^= value; pending = 2; break; }
        }
    }
    
    private void finalRound() {
        stateC ^= stateB; stateC -= ((stateB << 14) |  (stateB >>> 18));
        stateA ^= stateC; stateA -= ((stateC << 11) |  (stateC >>> 21));
        stateB ^= stateA; stateB -= ((stateA << 25) |  (stateA >>> 7));
        stateC ^= stateB; stateC -= ((stateB << 16) |  (stateB >>> 16));
        stateA ^= stateC; stateA -= ((stateC << 4)  |  (stateC >>> 28));
        stateB ^= stateA; stateB -= ((stateA << 14) |  (stateA >>> 18));
        stateC ^= stateB; stateC -= ((stateB << 24) |  (stateB >>> 8));
        pending = 0; // nothing is pending anymore
    }
    
    public final void absorbLong(long value) {
        int a = (int) (value >> 32);
        int b = (int) (value);
        absorbInt(a);
        absorbInt(b);
    }
    
    public final long hashLong() {
        if (pending != 0) {
            finalRound();
        }
        // The cast sign-extends stateC, so a negative stateC also inverts the stateB bits in the
        // high word.
        return ( ((long)stateB) << 32 ) ^ stateC;
    }
    
    private void mixRound() {
        stateA -= stateC;
        stateA ^= (stateC << 4)  |  (stateC >>> 28);
        stateC += stateB;
        stateB -= stateA;
        stateB ^= (stateA << 6)  |  (stateA >>> 26);
        stateA += stateC;
        stateC -= stateB;
        stateC ^= (stateB << 8)  |  (stateB >>> 24);
        stateB += stateA;
        stateA -= stateC;
        stateA ^= (stateC << 16) |  (stateC >>> 16);
        stateC += stateB;
        stateB -= stateA;
        stateB ^= (stateA << 19) |  (stateA >>> 13);
        stateA += stateC;
        stateC -= stateB;
        stateC ^= (stateB << 4)  |  (stateB >>> 28);
        stateB += stateA;
        pending = 0;
    }
    
    public final int hashInt() {
        if (pending != 0) {
            finalRound();
        }
        return stateC;
    }
    
}
