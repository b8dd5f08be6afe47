package unnamed;

import com.google.zxing.common.BitArray;

/**
 * Mode 0 writes a binary-shifted run of bytes; any other mode writes
 * {@code length} bits of {@code start}.
 */
public final class EncodedToken
  extends Token
{
  /**
   * These are stored as shorts, so constructor values outside the signed 16-bit range wrap.
   */
  public final short start;
  public final short length;
  public final int mode;
  
  public EncodedToken(Token paramToken, int paramInt1, int paramInt2, int paramInt3)
  {
    super(paramToken);
    start = ((short)paramInt1);
    length = ((short)paramInt2);
    mode = paramInt3;
  }
  
  @Override
  public void appendTo(BitArray paramBitArray, byte[] paramArrayOfByte)
  {
    int i = mode;
    if (i != 0)
    {
      paramBitArray.appendBits(start, length);
      return;
    }
    int i1 = 0;
    while (i1 < length)
    {
      // A 5-bit escape of 31 plus a length header opens the run, and runs of 32 to 62 bytes get a
      // second header at byte 31. Length 40: header 31,31, then bytes 0-30, then header 31,9, then
      // bytes 31-39. Length 70: 31, then 39 in 16 bits, then all 70 bytes.
      if ((i1 == 0) || ((i1 == 31) && (length <= 62)))
      {
        paramBitArray.appendBits(31, 5);
        if (length > 62) {
          paramBitArray.appendBits(length - 31, 16);
        } else if (i1 == 0) {
          paramBitArray.appendBits(Math.min(length, 31), 5);
        } else {
          paramBitArray.appendBits(length - 31, 5);
        }
      }
      paramBitArray.appendBits(paramArrayOfByte[(start + i1)], 8);
      i1++;
    }
  }
  
  @Override
  public String toString()
  {
    int i = mode;
    if (i != 0)
    {
      i = 1 << length;
      // substring(1) drops the leading 1 bit, so exactly length digits remain, zero-padded. Length
      // 5 and start 3 give 35, binary 100011, shown as <00011>.
      return "<" + Integer.toBinaryString((start & i - 1) | i | 1 << length).substring(1) + ">";
    }
    return "<" + start + "::" + (start + length - 1) + ">";
  }
}
