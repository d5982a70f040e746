/*
 * Wraps another hasher: data goes to the inner hasher, and updateInto pads the inner digest to one
 * byte less than the modulus length, transforms it with the RSA key and writes the result as an
 * integer of the full modulus length.
 */
package app.net;

import app.util.ByteReader;
import app.util.RandomBigIntegers;
import java.math.BigInteger;

/** Hashes through an inner hasher and writes the padded digest
    transformed with a modulus key. */

public final class ModularStream extends ReusableHasher2
   {
      private
   final ReusableHasher2 inner;
   private final RsaKey key;
   final private boolean padded;

   /**
    * The output length is derived from the modulus bit length, so every written value has the same
    * size.
    */
   @Override final public int getLength()
     { return RandomBigIntegers.bytesFor(key.getModulus().bitLength());
     }

   @Override final public int readRange(byte[] buffer,int start,int length)
     { return inner.readRange(buffer,start,length);
     }

   @Override final public void reset()
     { inner.reset();
     }

   @Override final public int skip(int n)
     { return inner.skip(n);
     }

   @Override final public void updateInto(ByteReader msg)
     { final byte[] buf = KeyMath.pad(inner.digest(),this.getLength()-1);
       // A null result from padding writes nothing to the message.
       if (buf != null)
       CryptoParamsFactory.writeInteger(msg,this.getLength(),KeyMath.transform(new BigInteger(1,buf),this.key,this.padded));
     }

   public ModularStream(ReusableHasher2 inner,RsaKey key)
     { this(inner,key,(byte)0);
     }

   private ModularStream(ReusableHasher2 inner,RsaKey key,byte padded)
     { super();
       this.inner = inner;
       this.key   = key;
       // padded is set to false whatever byte is passed; the byte only selects this constructor.
       this.padded = false;
     }
   }
