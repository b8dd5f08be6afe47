/*
 * Turns KeccakDigest into SHA-3 by limiting the output size to 224, 256, 384 or 512 bits and
 * adding the SHA-3 domain bits before output is squeezed.
 */
package unnamed;

public class SHA3Digest extends KeccakDigest {

  /**
   * Runs before the super constructor, so an unsupported size such as 128 throws before
   * KeccakDigest ever sees it.
   */
  private static int checkBitLength(int bitLength) {
    switch (bitLength) {
      case 224:
      case 256:
      case 384:
      case 512:
        return bitLength;

      default:
        throw new IllegalArgumentException(
            "'bitLength' " + bitLength + " not supported for SHA-3");
    }
  }

  /**
   * Standard constructor
   *
   * @param bitLength the size of digest to output in bits, must be one of
   *                  224, 256, 384, 512.
   */
  public SHA3Digest(int bitLength) {
    super(checkBitLength(bitLength));
  }

  @Override
  public int doFinal(byte[] out, int outOff) {
    // Appends the two SHA-3 domain-separation bits from FIPS 202 before the sponge squeezes.
    absorbBits(2, 2);
    this.squeeze(out, outOff, this.fixedOutputLength);
    // Re-initialising with the same length resets the state, so the same object can hash again
    // after doFinal.
    this.init(this.fixedOutputLength);
    return this.getDigestSize();
  }

  @Override
  public String getAlgorithmName() {
    // A bit length of 256, for example, gives "SHA3-256".
    return StringBuilderFactory.create("SHA3-").append(this.fixedOutputLength).toString();
  }
}
