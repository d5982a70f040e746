/*
 * Draws random negative 16-bit ids from the given Random, redrawing any value that matches one of
 * three excluded bit patterns.
 */
package app.net;

import java.util.Random;

public final class ShortIdGenerator
{

    public final short next()
    {
        short value;
        do
        {
            // nextInt(32752) yields 0..32751, so ids span -32768..-17.
            value = (short)(random.nextInt(32752) - 32768);
        } while((0xe0e0 & value) == 16448 || (0xffc0 & value) == 15424 || (0xffff & value) == 34463);
        lastValue = value;
        return value;
    }

    public final short get()
    {
        return cached ? lastValue : next();
    }

    ShortIdGenerator(Random random1)
    {
        random = random1;
        cached = false;
    }

    private final Random random;
    private final boolean cached;
    private short lastValue;
}
