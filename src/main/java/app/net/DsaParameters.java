/*
 * Immutable holder of DSA p, q and g that implements the JDK DSAParams interface, so it can be
 * passed to java.security DSA key APIs; the values are also exposed as public final fields.
 */
package app.net;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

public final class DsaParameters
    implements DSAParams
{


    @Override
    public final BigInteger getQ()
    {
	    return subprime;
    }


    public DsaParameters(BigInteger p1, BigInteger q1, BigInteger g1)
    {
	    prime = p1;
	    subprime = q1;
	    generator = g1;
    }

    @Override
    public final BigInteger getG()
    {
	    return generator;
    }

    @Override
    public final BigInteger getP()
    {
	    return prime;
    }

    public final BigInteger prime;
    public final BigInteger subprime;
    public final BigInteger generator;
}
