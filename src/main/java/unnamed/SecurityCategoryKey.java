/*
 * Holds key bytes for security category 5 or 6. It rejects any other category and any key whose
 * length does not match the size required for its category.
 */
package unnamed;

/**
 * Key material bound to a security category (5 or 6).
 */
public final class SecurityCategoryKey
        extends KeyParameters
{
    public int category;
    public byte[] key;

    public SecurityCategoryKey(int category, byte[] key)
    {
        super(true);

        int size;
        // Category 5 requires 5224 bytes and category 6 requires 12392. For example, a 5224-byte
        // key passed with category 6 fails the length check.
        switch (category) {
            case 5:
                size = 5224;
                break;
            case 6:
                size = 12392;
                break;
            default:
                throw new IllegalArgumentException(ErrorMessages.format(
                        "unknown security category: ", category));
        }
        // A null key throws NullPointerException here, before any field is set.
        if (key.length != size) {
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
