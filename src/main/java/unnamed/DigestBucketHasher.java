/*
 * Hashes a space-separated list of numeric tokens into at most four bytes. Each token is parsed
 * with TokenParser and packed into bytes by a scheme chosen from the token count. The packed bytes
 * then go through the digest from createDigest, whose output is cut to its first four bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestBucketHasher extends DigestHasher {
   public MessageDigest digest;

   @Override
   public final byte[] hash(String deviceId) {
      String[] parts = deviceId.split(" ");
      byte[] input;
      // One token: its int is written as four little-endian bytes, so 0x12345678 becomes 78 56 34
      // 12.
      if (parts.length == 1) {
         int value = TokenParser.parse(parts[0]);
         ByteBuffer buffer = ByteBuffer.allocate(4);
         buffer.order(ByteOrder.LITTLE_ENDIAN);
         buffer.putInt(value);
         input = buffer.array();
      } else if (parts.length < 5) {
         // Two bytes per token: the token's high half folded into its low half
         input = new byte[parts.length + parts.length];

         for(int index = 0; index < parts.length; ++index) {
            int look = TokenParser.parse(parts[index]);
            // Example: 0x12345678 folds to 0x1234 ^ 0x5678 = 0x444C, stored low byte first as 4C
            // 44.
            int folded = look >> 16 ^ (char)look;
            byte[] lookup = new byte[]{(byte)folded, (byte)(folded >> 8)};
            int offset = index + index;
            input[offset] = lookup[0];
            input[offset + 1] = lookup[1];
         }
      } else {
         // One byte per token: all four bytes of the token XORed together
         input = new byte[parts.length];

         for(int index = 0; index < parts.length; ++index) {
            int look = TokenParser.parse(parts[index]);
            // Example: 0x12345678 gives 0x12 ^ 0x34 ^ 0x56 ^ 0x78 = 0x08.
            input[index] = (byte)(look >> 24 ^ (look & 0xff ^ look >> 8 & 0xff ^ look >> 16 & 0xff));
         }
      }

      this.digest = this.createDigest();
      synchronized(this.lock) {
         MessageDigest digest = this.digest;
         if (digest != null) {
            digest.reset();
            this.digest.update(input);
            byte[] hashed = this.digest.digest();
            // Copies at most four bytes, or fewer if the digest output is shorter.
            byte[] result = new byte[Math.min(4, hashed.length)];
            System.arraycopy(hashed, 0, result, 0, result.length);
            return result;
         }

         // With no digest available the result is an empty array, not a hash.
         return new byte[0];
      }
   }
}
