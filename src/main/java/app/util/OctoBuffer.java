/*
 * A growable circular byte buffer: bytes are appended at writeIndex and read from readIndex, both
 * wrapping at the array end, while available counts the unread bytes between them. Multi-byte
 * values are big-endian, and each bulk copy splits into a tail piece and a wrapped head piece.
 * When a write would exceed capacity, grow reallocates the array and moves the unread bytes to
 * index 0. consumed counts bytes read and, with the unread bytes, defines equality; views from
 * duplicate and blockAt share the parent's array.
 */
package app.util;

import app.net.Check;
import app.net.Log;

public final class OctoBuffer implements ByteSource2, StreamReader {

   /**
    * The array may be the shared empty one, may be shared with views from subBuffer, and is handed
    * over whole by takeArray.
    */
   private byte[] data;
   /**
    * Running count of bytes read since construction or clear; prependShort lowers it, and views
    * start from the parent's value. It is exposed as getTimestamp and compared in equals.
    */
   private long consumed;
   /**
    * Set to consumed whenever the storage is set up or reallocated.
    */
   private long base;
   /**
    * readIndex equals writeIndex both when the buffer is empty and when it is full, so this count
    * is what tells the two apart.
    */
   private int available;
   private int readIndex;
   private int writeIndex;


   /**
    * overflow is how far a two-byte read would run past the array end; when it is positive, the
    * low byte sits at index 0. The high byte is sign-extended, and callers cast the result to
    * short.
    */
   private final int readShortAt(int offset, int overflow) {
      return overflow <= 0?this.data[offset] << 8 | this.data[offset + 1] & 255:this.data[offset] << 8 | this.data[0] & 255;
   }

   /**
    * Grows by a factor of 1.5 from max(2, length) until the size is strictly above available+need.
    * For example, length 52 with 50 bytes unread and need 4 needs 54, so 52 grows to 78. The size
    * is capped at Integer.MAX_VALUE, and a request beyond that throws OutOfMemoryError.
    */
   private void grow(int need) {
      long longNeeded = (long)need + (long)this.available;
      if(longNeeded > 2147483647L) {
         throw new OutOfMemoryError("Had " + this.available + " bytes. Wanted additional " + need + " bytes");
      } else {
         long proposedSize;
         for(proposedSize = (long)Math.max(2, this.data.length); proposedSize <= longNeeded; proposedSize = proposedSize * 3L >>> 1) {
            ;
         }

         if(proposedSize > 2147483647L) {
            proposedSize = 2147483647L;
         }

         // Reached only when the cap equals the current length; nothing is reallocated then.
         if(proposedSize == (long)this.data.length) {
            Log.log("Asked for resize octobuffer, when not needed: " + this.data.length + " " + need, 5, "OctoBuffer");
         } else {
            // Above 33554432 bytes the reallocation is logged, but still carried out.
            if(proposedSize > 33554432L) {
               Log.log("Octobuffer resized to more than error size; needs " + this.data.length + " + " + need + ", allocated " + proposedSize, 5, "OctoBuffer");
            }

            byte[] newArray = new byte[(int)proposedSize];
            // This branch covers both an unwrapped region and an empty buffer. The wrapped case
            // copies the tail piece, then the writeIndex bytes at the head, so the new array holds
            // the unread bytes in order from 0.
            if(this.readIndex + this.available <= this.data.length) {
               System.arraycopy(this.data, this.readIndex, newArray, 0, this.available);
            } else if(this.available != 0) {
               int firstPart = this.data.length - this.readIndex;
               System.arraycopy(this.data, this.readIndex, newArray, 0, firstPart);
               System.arraycopy(this.data, 0, newArray, firstPart, this.writeIndex);
            }

            // After unwrapping, reading restarts at 0 and writing continues right after the copied
            // bytes.
            this.base = this.consumed;
            this.readIndex = 0;
            this.writeIndex = this.available;
            this.data = newArray;
         }

      }
   }

   /**
    * Mirror of readShortAt: with positive overflow, the low byte goes to index 0.
    */
   private final void writeShortAt(int offset, int overflow, int value) {
      if(overflow <= 0) {
         this.data[offset] = (byte)(value >>> 8);
         this.data[offset + 1] = (byte)value;
      } else {
         this.data[offset] = (byte)(value >>> 8);
         this.data[0] = (byte)value;
      }

   }

   /**
    * Returns -1 only when nothing is unread and 0 for cap 0. Otherwise it copies min(cap,
    * available) bytes into outBytes from index 0 and consumes them.
    */
   public final int fill(byte[] outBytes, int cap) {
      int count;
      if(this.available == 0) {
         count = -1;
      } else if(cap == 0) {
         count = 0;
      } else {
         int total = Math.min(cap, this.available);
         int firstPart = Math.min(this.data.length - this.readIndex, total);
         System.arraycopy(this.data, this.readIndex, outBytes, 0, firstPart);
         if(firstPart != total) {
            System.arraycopy(this.data, 0, outBytes, firstPart + 0, total - firstPart);
         }

         this.consume(total);
         count = total;
      }

      return count;
   }

   /**
    * Appends all of target to this buffer through readRange and returns its length; nothing is
    * read out.
    */
   public final int readBytes2(byte[] target) {
      return this.readRange(target, 0, target.length);
   }

   /**
    * Hands the unread bytes to writer.readRange in at most two pieces and returns their count,
    * without moving this buffer's read position.
    */
   public final int consume(ByteReader writer) {
      int firstPart = Math.min(this.data.length - this.readIndex, this.available);
      writer.readRange(this.data, this.readIndex, firstPart);
      if(firstPart != this.available) {
         writer.readRange(this.data, 0, this.available - firstPart);
      }

      return this.available;
   }

   /**
    * Appends the low eight bits of specified as one byte, growing if the buffer is full, and
    * returns 1; writeString uses it for the terminator.
    */
   public final int skip(int specified) {
      if(this.available + 1 > this.data.length) {
         this.grow(1);
      }

      this.data[this.writeIndex] = (byte)specified;
      this.advanceWrite(1);
      return 1;
   }

   public final short readShort() throws EndOfBufferException {
      if(this.available < 2) {
         throw new EndOfBufferException("OctoBuffer not large enough (" + this.available + ") for readShort()");
      } else {
         // For example, with capacity 8 and readIndex 7, overflow is 1, so bytes 7 and 0 form the
         // value.
         int overflow = this.readIndex + 2 - this.data.length;
         int value = this.readShortAt(this.readIndex, overflow);
         this.consume(2);
         return (short)value;
      }
   }

   /**
    * Copies all unread bytes into outBytes at offset without consuming them; the caller must
    * supply room for available bytes.
    */
   public final int peekInto(byte[] outBytes, int offset) {
      int firstPart = Math.min(this.data.length - this.readIndex, this.available);
      System.arraycopy(this.data, this.readIndex, outBytes, offset, firstPart);
      if(firstPart != this.available) {
         System.arraycopy(this.data, 0, outBytes, offset + firstPart, this.available - firstPart);
      }

      return this.available;
   }

   /**
    * The view shares the backing array, so bytes later written at the same indices through either
    * buffer show up in both.
    */
   public final ByteSource2 duplicate() {
      return this.subBuffer(this.available);
   }

   /**
    * A count of zero returns the shared empty array; any other count is copied out in up to two
    * pieces and then consumed.
    */
   public final byte[] readBlock(int count) throws EndOfBufferException {
      if(count < 0) {
         throw new EndOfBufferException("OctoBuffer cannot read negative bytes in readBytes(" + count + ").");
      } else if(count > this.available) {
         throw new EndOfBufferException("OctoBuffer not large enough (" + this.available + ") for readBytes(" + count + ").");
      } else {
         byte[] result;
         if(count == 0) {
            result = ArrayUtils.EMPTY_BYTES;
         } else {
            byte[] block = new byte[count];
            int firstPart = Math.min(this.data.length - this.readIndex, count);
            System.arraycopy(this.data, this.readIndex, block, 0, firstPart);
            if(firstPart != count) {
               System.arraycopy(this.data, 0, block, firstPart, count - firstPart);
            }

            this.consume(count);
            result = block;
         }

         return result;
      }
   }

   /**
    * Drains every unread byte; the buffer keeps its array and is empty afterwards.
    */
   public final byte[] readAll() {
      byte[] result;
      if(this.available == 0) {
         result = ArrayUtils.EMPTY_BYTES;
      } else {
         result = new byte[this.available];
         int firstPart = Math.min(this.data.length - this.readIndex, this.available);
         System.arraycopy(this.data, this.readIndex, result, 0, firstPart);
         if(firstPart != this.available) {
            System.arraycopy(this.data, 0, result, firstPart, this.available - firstPart);
         }

         this.consume(this.available);
      }

      return result;
   }

   public final int readInt() throws EndOfBufferException {
      if(this.available < 4) {
         throw new EndOfBufferException("OctoBuffer not large enough (" + this.available + ") for readInt()");
      } else {
         // overflow 1 to 3 says how many of the four bytes wrap to the front. For example,
         // capacity 8 with readIndex 6 gives overflow 2, so bytes 6, 7, 0 and 1 are read.
         int overflow = this.readIndex + 4 - this.data.length;
         int value;
         if(overflow <= 0) {
            value = this.data[this.readIndex] << 24 | (this.data[this.readIndex + 1] & 255) << 16 | (this.data[this.readIndex + 2] & 255) << 8 | this.data[this.readIndex + 3] & 255;
         } else if(overflow == 1) {
            value = this.data[this.readIndex] << 24 | (this.data[this.readIndex + 1] & 255) << 16 | (this.data[this.readIndex + 2] & 255) << 8 | this.data[0] & 255;
         } else if(overflow == 2) {
            value = this.data[this.readIndex] << 24 | (this.data[this.readIndex + 1] & 255) << 16 | (this.data[0] & 255) << 8 | this.data[1] & 255;
         } else {
            value = this.data[this.readIndex] << 24 | (this.data[0] & 255) << 16 | (this.data[1] & 255) << 8 | this.data[2] & 255;
         }

         this.consume(4);
         return value;
      }
   }

   /**
    * Grows only when the total would exceed capacity, so the buffer may end up exactly full.
    */
   public final int writeInt(int specified) {
      if(this.available + 4 > this.data.length) {
         this.grow(4);
      }

      int overflow = this.writeIndex + 4 - this.data.length;
      this.writeIntAt(this.writeIndex, overflow, specified);
      this.advanceWrite(4);
      return 4;
   }

   /**
    * Keeps the array but resets both indices and both counters, so later writes and reads start at
    * index 0.
    */
   public final void clear() {
      this.writeIndex = 0;
      this.readIndex = 0;
      this.available = 0;
      this.consumed = 0L;
      this.base = 0L;
   }

   /**
    * Hashes only the unread bytes, chaining the head piece onto the tail piece's hash. Two
    * OctoBuffers with the same unread bytes therefore hash alike whatever their offsets.
    */
   public final int hashCode() {
      int hash;
      if(this.readIndex + this.available <= this.data.length) {
         hash = Hashing.hashRange(this.data, this.readIndex, this.available, 4242);
      } else {
         int firstPart = this.data.length - this.readIndex;
         int partialHash = Hashing.hashRange(this.data, this.readIndex, firstPart, 4242);
         hash = Hashing.hashRange(this.data, 0, this.available - firstPart, partialHash);
      }

      return hash;
   }

   /**
    * Copies the unread bytes without consuming them, unlike readAll.
    */
   public final byte[] toByteArray() {
      byte[] result = new byte[this.available];
      int firstPart = Math.min(this.data.length - this.readIndex, this.available);
      System.arraycopy(this.data, this.readIndex, result, 0, firstPart);
      if(firstPart != this.available) {
         System.arraycopy(this.data, 0, result, firstPart, this.available - firstPart);
      }

      return result;
   }

   public final int writeLong(long value) {
      if(this.available + 8 > this.data.length) {
         this.grow(8);
      }

      int overflow = this.writeIndex + 8 - this.data.length;
      int offset = this.writeIndex;
      // Eight bytes that cross the array end are written as two ints through writeIntAt.
      if(overflow <= 0) {
         this.data[offset] = (byte)((int)(value >>> 56));
         this.data[offset + 1] = (byte)((int)(value >>> 48));
         this.data[offset + 2] = (byte)((int)(value >>> 40));
         this.data[offset + 3] = (byte)((int)(value >>> 32));
         this.data[offset + 4] = (byte)((int)(value >>> 24));
         this.data[offset + 5] = (byte)((int)(value >>> 16));
         this.data[offset + 6] = (byte)((int)(value >>> 8));
         this.data[offset + 7] = (byte)((int)value);
      } else if(overflow <= 3) {
         this.writeIntAt(offset, 0, (int)(value >>> 32));
         this.writeIntAt(offset += 4, overflow, (int)value);
      } else {
         this.writeIntAt(offset, overflow - 4, (int)(value >>> 32));
         this.writeIntAt(overflow -= 4, 0, (int)value);
      }

      this.advanceWrite(8);
      return 8;
   }

   public final int writeShort(int specified) {
      if(this.available + 2 > this.data.length) {
         this.grow(2);
      }

      int overflow = this.writeIndex + 2 - this.data.length;
      this.writeShortAt(this.writeIndex, overflow, specified);
      this.advanceWrite(2);
      return 2;
   }

   /**
    * Returns a view of up to len unread bytes that starts at this read index and carries this
    * consumed count, or EMPTY_BUFFER when there are none; the parent is not consumed.
    */
   private ByteSource2 subBuffer(int len) {
      int length = Math.min(len, this.available);
      ByteSource2 result;
      if(length <= 0) {
         result = EMPTY_BUFFER;
      } else {
         result = new OctoBuffer(this.consumed, this.data, this.readIndex, length);
      }

      return result;
   }

   /**
    * length is checked against the whole array rather than against position, so a region may wrap
    * past the end; writeIndex is reduced by the array length once to cover that case. Check.fail
    * reports bad arguments.
    */
   private OctoBuffer(long timestamp, byte[] data, int position, int length) {
      if(position != 0 && position >= data.length) {
         Check.fail("Attempt to start OctoBuffer from offset " + position + " in " + data.length + "-byte array");
      }

      if(length > data.length) {
         Check.fail("Attempt to create " + length + "-byte OctoBuffer from " + data.length + "-byte array");
      }

      if(data.length == 0) {
         this.data = ArrayUtils.EMPTY_BYTES;
      } else {
         this.data = data;
      }

      this.consumed = timestamp;
      this.base = timestamp;
      this.available = length;
      this.readIndex = position;
      this.writeIndex = position + length;
      if(this.writeIndex >= this.data.length) {
         this.writeIndex -= this.data.length;
      }

   }

   /**
    * A consumer that is a ByteSource is pulled into this buffer; any other consumer is handed this
    * buffer to consume.
    */
   public final int readInto(ByteConsumer consumer) {
      return consumer instanceof ByteSource?this.writeFrom((ByteSource)consumer):consumer.consume(this);
   }

   private final void writeIntAt(int offset, int overflow, int value) {
      if(overflow <= 0) {
         this.data[offset] = (byte)(value >>> 24);
         this.data[offset + 1] = (byte)(value >>> 16);
         this.data[offset + 2] = (byte)(value >>> 8);
         this.data[offset + 3] = (byte)value;
      } else if(overflow == 1) {
         this.data[offset] = (byte)(value >>> 24);
         this.data[offset + 1] = (byte)(value >>> 16);
         this.data[offset + 2] = (byte)(value >>> 8);
         this.data[0] = (byte)value;
      } else if(overflow == 2) {
         this.data[offset] = (byte)(value >>> 24);
         this.data[offset + 1] = (byte)(value >>> 16);
         this.data[0] = (byte)(value >>> 8);
         this.data[1] = (byte)value;
      } else {
         this.data[offset] = (byte)(value >>> 24);
         this.data[0] = (byte)(value >>> 16);
         this.data[1] = (byte)(value >>> 8);
         this.data[2] = (byte)value;
      }

   }

   /**
    * True when no unread bytes remain.
    */
   public final boolean isReady() {
      return this.available == 0;
   }

   public final byte readByte() throws EndOfBufferException {
      if(this.available == 0) {
         throw new EndOfBufferException("OctoBuffer empty on read()");
      } else {
         byte value = this.data[this.readIndex];
         this.consume(1);
         return value;
      }
   }

   /**
    * ASCII text is stored one byte per char, wrapping at the end; other text is encoded by
    * BaseCodec.textToBytes and appended. The return value is the byte count plus one for the
    * terminator.
    */
   public final int writeString(String value) {
      int length;
      if(TextUtil.isAscii(value)) {
         length = value.length();
         if(this.available + length > this.data.length) {
            this.grow(length);
         }

         int firstPart = Math.min(this.data.length - this.writeIndex, length);

         int i;
         for(i = 0; i < firstPart; ++i) {
            this.data[this.writeIndex + i] = (byte)value.charAt(i);
         }

         if(firstPart != length) {
            for(i = 0; i < length - firstPart; ++i) {
               this.data[i] = (byte)value.charAt(firstPart + i);
            }
         }

         this.advanceWrite(length);
      } else {
         byte[] encoded = BaseCodec.textToBytes(value);
         length = this.readBytes2(encoded);
      }

      // zero terminator
      this.skip(0);
      return length + 1;
   }

   /**
    * Decodes the next two bytes like readShort, but leaves the read position unchanged.
    */
   public final short peekShort() {
      int offset = this.readIndex + 0;
      if(offset >= this.data.length) {
         offset -= this.data.length;
      }

      return (short)this.readShortAt(offset, offset + 2 - this.data.length);
   }

   /**
    * Copies length bytes of value, starting at offset, into this buffer at the write end, wrapping
    * as needed, and returns length.
    */
   public final int readRange(byte[] value, int offset, int length) {
      if(this.available + length > this.data.length) {
         this.grow(length);
      }

      int firstPart = Math.min(this.data.length - this.writeIndex, length);
      System.arraycopy(value, offset, this.data, this.writeIndex, firstPart);
      if(firstPart != length) {
         System.arraycopy(value, offset + firstPart, this.data, 0, length - firstPart);
      }

      this.advanceWrite(length);
      return length;
   }

   /**
    * With enough contiguous room, the source copies straight into data through peekInto; otherwise
    * it pushes its bytes through consume, which ends in readRange. When the source is an
    * OctoBuffer, neither path moves its read position.
    */
   public final int writeFrom(ByteSource reader) {
      int written;
      int length;
      if((length = reader.available()) <= 0) {
         written = 0;
      } else {
         if(this.available + length > this.data.length) {
            this.grow(length);
         }

         if(this.data.length - this.writeIndex >= length) {
            written = reader.peekInto(this.data, this.writeIndex);
            this.advanceWrite(written);
         } else {
            written = reader.consume(this);
         }
      }

      return written;
   }

   /**
    * Returns the write index, which equals the unread count only when reading starts at 0 and
    * nothing wraps.
    */
   public final int getLength() {
      return this.writeIndex;
   }

   public OctoBuffer() {
      this(52);
   }

   /**
    * Subtracting the length once is enough, because every caller passes n no larger than
    * available, and available never exceeds capacity.
    */
   private void consume(int n) {
      this.readIndex += n;
      if(this.readIndex >= this.data.length) {
         this.readIndex -= this.data.length;
      }

      this.available -= n;
      this.consumed += (long)n;
   }

   /**
    * Equal to any BlockSource with the same unread count, the same consumed count and the same
    * unread bytes, walking each circular array from its own position.
    */
   public final boolean equals(Object whatever) {
      boolean result = false;
      if(whatever != null) {
         if(this == whatever) {
            result = true;
         } else if(whatever instanceof BlockSource) {
            BlockSource other = (BlockSource)whatever;
            if(this.available != other.available() || this.consumed != other.getTimestamp()) {
               return result;
            }

            int ownIndex = this.readIndex;
            int otherIndex = other.getPosition();
            byte[] otherData = other.getBuffer();

            for(int i = 0; i < this.available; ++i) {
               if(this.data[ownIndex] != otherData[otherIndex]) {
                  return result;
               }

               ++otherIndex;
               if(otherIndex >= otherData.length) {
                  otherIndex -= otherData.length;
               }

               ++ownIndex;
               if(ownIndex >= this.data.length) {
                  ownIndex -= this.data.length;
               }
            }

            result = true;
         }
      }

      return result;
   }

   /**
    * Steps the read position back two bytes, wrapping if needed, and writes value there so it is
    * the next thing read; consumed drops by 2 to match. For example, capacity 8 with readIndex 1
    * gives a new readIndex of 7, and the value is written to bytes 7 and 0.
    */
   public final int prependShort(int value) {
      if(this.available + 2 > this.data.length) {
         this.grow(2);
      }

      this.readIndex -= 2;
      if(this.readIndex < 0) {
         this.readIndex += this.data.length;
      }

      this.available += 2;
      this.consumed -= 2L;
      int overflow = this.readIndex + 2 - this.data.length;
      this.writeShortAt(this.readIndex, overflow, value);
      return 2;
   }

   public final byte[] getBuffer() {
      return this.data;
   }

   public final long getTimestamp() {
      return this.consumed;
   }

   private void advanceWrite(int n) {
      this.writeIndex += n;
      if(this.writeIndex >= this.data.length) {
         this.writeIndex -= this.data.length;
      }

      this.available += n;
   }

   /**
    * When the array is exactly full from index 0, it is handed over without copying and the buffer
    * keeps only the empty array, so the next write grows from size 2. Otherwise readAll copies the
    * unread bytes out. Either way the buffer ends empty.
    */
   public final byte[] takeArray() {
      byte[] result;
      if(this.available == this.data.length && this.readIndex == 0) {
         result = this.data;
         this.data = ArrayUtils.EMPTY_BYTES;
         this.consumed += (long)this.available;
         this.available = 0;
         this.readIndex = 0;
         this.writeIndex = 0;
      } else {
         result = this.readAll();
      }

      return result;
   }

   public OctoBuffer(int initialCapacity, boolean pre45) {
      if(initialCapacity == 0) {
         this.data = ArrayUtils.EMPTY_BYTES;
      } else {
         this.data = new byte[initialCapacity];
      }

      this.clear();
   }

   /**
    * True when the unread bytes run past the array end and continue at index 0.
    */
   public final boolean isWrapped() {
      return this.readIndex + this.available > this.data.length;
   }

   /**
    * Consumes at most available bytes and returns the number actually skipped; a negative length
    * is reported through Check.fail.
    */
   public final long seek(long length) {
      if(length < 0L) {
         Check.fail("Cannot skip negative length: " + length);
      }

      int skipped = (int)Math.min(length, (long)this.available);
      this.consume(skipped);
      return (long)skipped;
   }

   public OctoBuffer(int initialCapacity) {
      this(initialCapacity, false);
   }

   /**
    * buf becomes empty storage: nothing is readable, and writes start at index 0.
    */
   public OctoBuffer(byte[] buf) {
      this(0L, buf, 0, 0);
   }

   public final int capacity() {
      return this.data.length;
   }

   /**
    * Shows at most the first 8192 unread bytes as hex without consuming them, or "{}" when the
    * buffer is empty.
    */
   public final String toString() {
      String text;
      if(this.isReady()) {
         text = "{}";
      } else {
         int shown = Math.min(this.available, 8192);
         int firstPart = Math.min(this.data.length - this.readIndex, shown);
         text = TextUtil.toHexArray(this.data, this.readIndex, firstPart);
         if(firstPart != shown) {
            text = text + TextUtil.toHexArray(this.data, 0, shown - firstPart);
         }
      }

      return text;
   }

   public final int available() {
      return this.available;
   }

   /**
    * The whole array becomes readable content, and writeIndex wraps to 0, so the buffer starts
    * full.
    */
   public OctoBuffer(byte[] buffer, byte ignored) {
      this(0L, buffer, 0, buffer.length);
   }

   public final int getPosition() {
      return this.readIndex;
   }

   /**
    * Returns the byte as 0 to 255 rather than sign-extended.
    */
   public final int next() throws EndOfBufferException {
      return this.readByte() & 255;
   }

   /**
    * The scan runs from readIndex to the array end or the unread end. If it reached the array end,
    * it goes on from index 0 up to writeIndex, counting bytes before the first zero. For example,
    * with capacity 8 and readIndex 6, where "a" and "b" are at 6 and 7, "c" at 0 and the zero at
    * 1, the offset is 3. The text is then read with readBlock, the zero is consumed, and
    * BaseCodec.bytesToText decodes the bytes.
    */
   public final String readString() throws EndOfBufferException {
      int terminatorOffset = -1;
      SCAN:
      if(this.available > 0) {
         int pos = this.readIndex + 0;
         if(pos >= this.data.length) {
            pos -= this.data.length;
         }

         int count = 0;
         int end = Math.min(this.data.length, this.readIndex + this.available);

         for(; pos < end; ++count) {
            if(this.data[pos] == 0) {
               terminatorOffset = count;
               break SCAN;
            }

            ++pos;
         }

         if(end == this.data.length) {
            for(int i = 0; i < this.writeIndex; ++i) {
               if(this.data[i] == 0) {
                  terminatorOffset = count;
                  break;
               }

               ++count;
            }
         }
      }

      if(terminatorOffset < 0) {
         // Nothing has been consumed at this point, so the buffer is left as it was.
         throw new EndOfBufferException("Did not find 0 terminator. Buffer size is " + this.available);
      } else {
         byte[] bytes = this.readBlock(terminatorOffset);
         int terminator = this.readByte();
         if(terminator != 0) {
            Check.fail("prirono.util.array.OctoBuffer.java(OctoBuffer.java:910)");
         }

         return BaseCodec.bytesToText(bytes);
      }
   }

   public final boolean hasNext() {
      return this.isReady();
   }

   /**
    * Returns a view of all unread bytes, whatever blockSize is.
    */
   public final ChannelReader blockAt(int blockSize) {
      return this.subBuffer(2147483647);
   }
}
