/*
 * HMAC built over another ReusableHasher with a 64-byte block. paddedKey holds the inner pad in
 * its first block and the outer pad in its second, with room behind them for the inner digest. The
 * constructor loads the key, hashing keys longer than a block first, then builds both pads and
 * feeds the inner pad. Message bytes go to the inner hasher through readRange. finish hashes the
 * outer pad plus the inner result and primes the hasher again, so the object can be reused.
 */
package app.net;

import app.util.BlockReader;
import app.util.EndOfBufferException;
import app.util.OctoBuffer;

public final class HmacDigest extends ReusableHasher
   {
   private final ReusableHasher innerDigest;
   private final int blockSize2;
   private final byte[] paddedKey;

   public HmacDigest(ReusableHasher digest,int keySize, BlockReader key2)throws EndOfBufferException
     { super(digest.getLength(),16);
       this.innerDigest = digest;
       this.blockSize2  = 64;
       // Two 64-byte pad blocks plus at least 32 bytes for a digest; for example, a 20-byte digest
       // gives 32 + 128 = 160 bytes.
       this.paddedKey = new byte[Math.max(innerDigest.getLength(),32) + 128];
       // Short keys are read straight into the pad buffer, which stays zero beyond keySize; longer
       // keys need a separate buffer of their own size.
       final byte[] keyBuf = keySize <= this.blockSize2 ? this.paddedKey : new byte[keySize];
       
       // Fewer than keySize bytes from the reader throws EndOfBufferException.
       if (key2.fill(keyBuf,keySize)!= keySize) throw new EndOfBufferException();
    
       // keys longer than a block are replaced by their digest
       if (keySize > this.blockSize2)                           
          { innerDigest.readRange(keyBuf,0,keySize);
            innerDigest.    updateInto(new OctoBuffer(this.paddedKey));
          }
     
       // inner pad (0x36) in the first block, outer pad (0x5c) in the second
       for (int i = 0; i < blockSize2; i++)
         {  this.paddedKey[ i + this.blockSize2 ] = (byte) (this.paddedKey[ i                  ] ^ 0x5c );
            this.paddedKey[ i                   ] = (byte) (this.paddedKey[ i                  ] ^ 0x36 );
         }
       // Feeding the inner pad leaves the hasher ready for message data.
       updateInner();
     }
   @Override public final int finish(byte[] dest,int offset)
     { // the inner result goes behind the outer pad, then both are hashed
       // The inner digest is written at offset 128, directly behind the outer pad.
       this.innerDigest.finish(this.paddedKey,blockSize2*2);
       // Feeds 64 + digestLength bytes starting at offset 64, which is the outer pad followed by
       // the inner digest; with a 20-byte digest that is 84 bytes.
       this.innerDigest.readRange(this.paddedKey,blockSize2,blockSize2+digestLength);
      
       int ok = this.innerDigest.finish(dest,offset);
       // Priming again with the inner pad makes the next message start a fresh MAC.
       updateInner();
     return ok;
     }
       
   @Override public final int readRange(byte[] dest,int offset,int n)
     { return this.innerDigest.readRange(dest,offset,n);
     }
   @Override public final int readBytes2(byte[] dest)
     { return this.innerDigest.readBytes2(dest);
     }

   @Override public final int skip(int n)   { return this.innerDigest.skip(n); }
   /**
    * After a reset the inner pad must be fed again, or the next MAC would lack it.
    */
   @Override public final void reset()      { this.innerDigest.reset(); updateInner(); }
   
   private void updateInner()
     { this.innerDigest.readRange(this.paddedKey,0,this.blockSize2);
     }
   }
