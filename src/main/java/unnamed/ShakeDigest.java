/*
 * SHAKE extendable-output digest built on KeccakDigest, limited to the 128 and 256 security
 * levels. On the first output call, the SHAKE suffix and padding bits are absorbed and squeezing
 * begins. The state is then re-initialised, so each output call finishes the current message.
 */
package unnamed;

public class ShakeDigest extends KeccakDigest implements BufferReader
{
    /**
     * Base constructor.
     *
     * @param bitLength 128 or 256.
     */
    public ShakeDigest(int bitLength)
    {
        super(checkBitLength(bitLength));
    }

    private static int checkBitLength(int bitLength)
    {
        switch (bitLength)
        {
        case 128:
        case 256:
            return bitLength;
        default:
            throw new IllegalArgumentException(StringConcat.concat("'bitLength' ", bitLength, " not supported for SHAKE"));
        }
    }

    @Override
    public int doFinal(byte[] output, int outOff)
    {
        // The default output is bitLength/4 bytes, twice the security level. For example, 128
        // gives 32 bytes and 256 gives 64.
        int result = bitLength / 4;

        outputBytes(output, outOff, result);
        return result;
    }

    @Override
    public int outputBytes(byte[] output, int outOff, int outLen)
    {
        if (!squeezing)
        {
            // Absorbs the four bits 1111, the SHAKE domain suffix from FIPS 202. This happens only
            // if squeezing has not already started.
            absorbBits(0xF, 4);
        }

        // The length is passed in bits. The long cast keeps outLen*8 from overflowing int.
        squeeze(output, outOff, (long)outLen * 8);

        // Resetting with the same bitLength means a later call starts a new message instead of
        // continuing this output stream.
        init(bitLength);

        return outLen;
    }

    @Override
    public String getAlgorithmName()
    {
        return StringBuilderFactory.create("SHAKE").append(bitLength).toString();
    }

    @Override
    public int getDigestSize()
    {
        // Matches doFinal's output length in bytes: 32 for SHAKE128 and 64 for SHAKE256.
        return bitLength / 4;
    }
}
