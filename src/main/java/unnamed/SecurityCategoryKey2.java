/*
 * Holds a key byte array whose length must match its security category, and only categories 5 and
 * 6 are accepted. The constructor rejects a bad category or length with IllegalArgumentException,
 * and getKey returns the result of ByteArrays.copy on the stored key.
 */
package unnamed;

public final class SecurityCategoryKey2 extends AsymmetricKeyBase
{
    public byte[] key;
    public int category;

    public SecurityCategoryKey2(int category, byte[]  key)
    {
        super(false);

        // A null key fails here with NullPointerException, before the category is checked.
        int keyLength = key.length;
        int expectedLength = 0;
        // Category 5 needs exactly 14880 bytes and category 6 needs 38432; any other category
        // throws before the length is compared.
        switch (category)
        {
        case 5:
            expectedLength = 14880;
            break;
        case 6:
            expectedLength = 38432;
            break;
        default:
            throw new IllegalArgumentException(ErrorMessages.concat("unknown security category: ", category));
        }

        if (keyLength != expectedLength)
        {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.category = category;

        this.key = ByteArrays.copy(key);
    }

    public byte[] getKey()
    {
        return ByteArrays.copy(key);
    }

}
