/*
 * Encodes every byte written through it as Base64 text on the wrapped stream, with a line
 * separator every 64 output characters. Both write methods go through encode. It fills a 1024-byte
 * buffer, turns each full 3-byte group into four alphabet characters and carries the 0 to 2
 * leftover bytes to the front for the next call. close must be called to finish the data: it
 * writes the last partial group with '=' padding and then closes the wrapped stream. All of these
 * methods are synchronized, so they share buffer, bufCount and linePos under one lock.
 */
package es.cylenia.core.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends FilterOutputStream
{

	/**
	 * Scratch array reused by write(int) on every call; the synchronized methods keep concurrent
	 * writers from overwriting it.
	 */
	private byte oneByte[];

   final void encode(byte buf[], int offset, int length)
      throws IOException
   {
      int offset1 = offset;
      int length1 = length;
      while (length1 > 0)
      {
         // Copies at most what fits after the bytes carried over from the last call; with 2
         // carried bytes and 5 new ones, i = 5 and limit = 7.
         int i = Math.min(1024 - bufCount, length1);
         System.arraycopy(buf, offset1, buffer, bufCount, i);
         length1 -= i;
         offset1 += i;
         int limit = i + bufCount;
        // bufCount doubles as the group offset, and the loop stops when fewer than 3 bytes remain;
        // in the example, groups start at 0 and 3 and bufCount ends at 6.
        for (bufCount = 0; bufCount + 3 <= limit; bufCount += 3)
         {
            int first = firstIndex(buffer, bufCount);
            int second = secondIndex(buffer, bufCount);
            int third = thirdIndex(buffer, bufCount);
            int fourth = fourthIndex(buffer, bufCount);
            // linePos counts characters on the current line and moves in steps of 4 from 0, so
            // once it reaches 64 the next group starts a new line.
            switch (linePos)
            {
            default:
               out.write(ALPHABET[first]);
               out.write(ALPHABET[second]);
               out.write(ALPHABET[third]);
               out.write(ALPHABET[fourth]);
               linePos += 4;
               break;

            case 61:
               out.write(ALPHABET[first]);
               out.write(ALPHABET[second]);
               out.write(ALPHABET[third]);
               out.write(LINE_SEPARATOR);
               out.write(ALPHABET[fourth]);
               linePos = 1;
               break;

            case 62:
               out.write(ALPHABET[first]);
               out.write(ALPHABET[second]);
               out.write(LINE_SEPARATOR);
               out.write(ALPHABET[third]);
               out.write(ALPHABET[fourth]);
               linePos = 2;
               break;

            case 63:
               out.write(ALPHABET[first]);
               out.write(LINE_SEPARATOR);
               out.write(ALPHABET[second]);
               out.write(ALPHABET[third]);
               out.write(ALPHABET[fourth]);
               linePos = 3;
               break;

            case 64:
               // The separator is written before the group, so it appears only when more encoded
               // data follows.
               out.write(LINE_SEPARATOR);
               out.write(ALPHABET[first]);
               out.write(ALPHABET[second]);
               out.write(ALPHABET[third]);
               out.write(ALPHABET[fourth]);
               linePos = 4;
               break;
            }
         }

         // Moves the leftover bytes to the front and zeroes the rest; the example leaves buffer[0]
         // = old buffer[6] and buffer[1] = buffer[2] = 0. close depends on those zeros because it
         // reads one byte past the last real one.
         for (int k = 0; k < 3; k++)
            buffer[k] = k >= limit - bufCount ? 0 : buffer[bufCount + k];

         // Number of carried bytes, from 0 to 2; 7 - 6 = 1 in the example.
         bufCount = limit - bufCount;
      }

   }

   @Override
   public synchronized void close()
      throws IOException
   {
      // One leftover byte gives two characters and two '=', two bytes give three characters and
      // one '='; with none, nothing more is written.
      switch (bufCount)
      {
      case 1:
         out.write(ALPHABET[firstIndex(buffer, 0)]);
         out.write(ALPHABET[secondIndex(buffer, 0)]);
         out.write('=');
         out.write('=');
         break;

      case 2:
         out.write(ALPHABET[firstIndex(buffer, 0)]);
         out.write(ALPHABET[secondIndex(buffer, 0)]);
         out.write(ALPHABET[thirdIndex(buffer, 0)]);
         out.write('=');
         break;
      }
      // Reset so that a repeated close adds no second padding.
      bufCount = 0;
      super.close();
   }

   @Override
   public synchronized void write(byte buf[], int offset, int length)
      throws IOException
   {
      encode(buf, offset, length);
   }

   @Override
   public synchronized void write(int ch)
      throws IOException
   {
      oneByte[0] = (byte)ch;
      encode(oneByte, 0, 1);
   }

   /**
    * The four index methods split three bytes into four 6-bit values, high bits first; bytes 0x4D
    * 0x61 0x6E give 19, 22, 5 and 46.
    */
   private static final int fourthIndex(byte buf[], int offset)
   {
      return buf[offset + 2] & 0x3f;
   }

   private final int thirdIndex(byte buf[], int offset)
   {
      return (buf[offset + 1] & 0xf) << 2 | (buf[offset + 2] & 0xc0) >>> 6;
   }

   private final int secondIndex(byte buf[], int offset)
   {
      return (buf[offset] & 3) << 4 | (buf[offset + 1] & 0xf0) >>> 4;
   }

   private final int firstIndex(byte buf[], int offset)
   {
      return (buf[offset] & 0xfc) >> 2;
   }

   public Base64OutputStream(OutputStream outputstream)
   {
      super(outputstream);
      oneByte = new byte[1];
      buffer = new byte[1024];
      bufLimit = -1;
      bufCount = 0;
      linePos = 0;
   }

	/**
	 * Lookup indexed by the 6-bit values 0 to 63 produced by the index methods; encode and close
	 * use only those indices.
	 */
	static final byte ALPHABET[] = {
			65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 
			75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 
			85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 
			101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 
			111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 
			121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 
			56, 57, 43, 47, 61
		};

   private transient byte buffer[];
   private transient int bufLimit;
   private transient int bufCount;
   private transient int linePos;
   /**
    * Bytes that encode writes between lines.
    */
   private static final byte LINE_SEPARATOR[] = {
		0x0D, 0x0A
	};

}
