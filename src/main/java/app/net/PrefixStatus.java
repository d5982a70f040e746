/*
 * A boolean option with priority 22 that accepts only PrefixConnection channels.
 */
package app.net;

public final class PrefixStatus extends BooleanOption
   {
    PrefixStatus(String abbrev) { super(abbrev,22,(byte) 0);  }
    @Override final public boolean accepts(AbstractChannel candidate)
      { return candidate instanceof PrefixConnection;
      }
   }
