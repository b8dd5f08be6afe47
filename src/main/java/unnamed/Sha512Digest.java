/*
 * Specializes a 64-bit-word digest base to SHA-512. It reports the algorithm name and a 64-byte
 * length, loads the SHA-512 starting words on reset, and writes the eight state words as the
 * result.
 */
package unnamed;

public class Sha512Digest
  extends LongStateDigest
{
  @Override
  public String getAlgorithm()
  {
    return "SHA-512";
  }
  
  @Override
  public int getDigestLength()
  {
    return 64;
  }
  
  // Loads the SHA-512 initial hash values.
  @Override
  public void resetState()
  {
    super.resetState();
    this.h1 = 7640891576956012808L;
    this.h2 = -4942790177534073029L;
    this.h3 = 4354685564936845355L;
    this.h4 = -6534734903238641935L;
    this.h5 = 5840696475078001361L;
    this.h6 = -7276294671716946913L;
    this.h7 = 2270897969802886507L;
    this.h8 = 6620516959819538809L;
  }
  
  @Override
  public int writeDigest(byte[] paramArrayOfByte, int paramInt)
  {
    finish();
    // Eight 64-bit words written big-endian at 8-byte steps fill 64 bytes, so the output array
    // needs 64 free bytes from paramInt.
    BigIntOps.putLongBigEndian(this.h1, paramArrayOfByte, paramInt);
    BigIntOps.putLongBigEndian(this.h2, paramArrayOfByte, paramInt + 8);
    BigIntOps.putLongBigEndian(this.h3, paramArrayOfByte, paramInt + 16);
    BigIntOps.putLongBigEndian(this.h4, paramArrayOfByte, paramInt + 24);
    BigIntOps.putLongBigEndian(this.h5, paramArrayOfByte, paramInt + 32);
    BigIntOps.putLongBigEndian(this.h6, paramArrayOfByte, paramInt + 40);
    BigIntOps.putLongBigEndian(this.h7, paramArrayOfByte, paramInt + 48);
    BigIntOps.putLongBigEndian(this.h8, paramArrayOfByte, paramInt + 56);
    // Resetting after output leaves the instance ready for a new message.
    resetState();
    return 64;
  }
}
