/*
 * A boolean option with priority 34 that accepts no channel at all.
 */
package app.net;

public final class NonPrefixStatus extends BooleanOption
   {
    NonPrefixStatus(String abbrev) { super(abbrev,34,(byte) 0); }
    @Override public final boolean accepts(AbstractChannel candidate)
        { return false;
        }
   }
