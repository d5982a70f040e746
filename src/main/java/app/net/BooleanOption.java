/*
 * An address property that matches only the Boolean.TRUE instance, compared by reference.
 * Constructors default the priority to 14, and the marker byte is ignored.
 */
package app.net;

public class BooleanOption extends AddressProperty
   { private BooleanOption(String fullName, int priority)
       { super(fullName,priority);
       }
     BooleanOption(String fullName, int priority, byte marker)
       { this(fullName,priority);
       }
     BooleanOption(String fullName)
       { this(fullName,14);
       }
     @Override public final boolean matches(Object dup)
       { return dup   ==    Boolean.TRUE;
       }
   }
