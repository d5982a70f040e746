/*
 * A hasher wrapper that passes reading, skipping and reset to an inner hasher but throws
 * FatalException from updateInto, so it never writes a result. Its length is the byte size of the
 * key's second value.
 */
package app.net;

import app.util.ByteReader;
import app.util.RandomBigIntegers;

public final class NonWritableStream extends ReusableHasher2
   {
      private
   final ReusableHasher2 inner;
   private BigIntPair key;
   
   @Override final public int getLength()
     { return RandomBigIntegers.bytesFor(key.getSecond().bitLength());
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
     { throw new FatalException();
     }

   public NonWritableStream(ReusableHasher2 inner,BigIntPair key)
     { super();
       this.inner = inner;
       this.key   = key;
     }
   }
