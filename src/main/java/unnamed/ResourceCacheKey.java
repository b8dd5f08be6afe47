/*
 * Cache key built from a source key, a signature, target width and height, an optional
 * transformation, the decoded resource class and encode options. updateDiskCacheKey feeds these
 * into a MessageDigest in a fixed order. It borrows a byte array from the array pool for the
 * dimensions and returns it at the end, and it caches each class's name bytes in a shared LRU map.
 * equals and hashCode cover the same seven fields that the digest uses.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements Resolvable {

    /**
     * Shared by all keys, so each decoded class name is encoded to bytes once rather than on every
     * digest.
     */
    public static final LruCache<Class<?>, byte[]> classNameBytesCache = new LruCache<Class<?>, byte[]>(50L);

    public final Resolvable sourceKey;
    public final Resolvable signature;
    public final int width;
    public final int height;
    public final Class<?> decodedResourceClass;
    public final Transformation<?> transformation;
    public final EncodeOptions options;
    public final ArrayPool arrayPool;

    public ResourceCacheKey(
            ArrayPool arrayPool,
            Resolvable sourceKey,
            Resolvable signature,
            int width,
            int height,
            Transformation<?> transformation,
            Class<?> decodedResourceClass,
            EncodeOptions options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The dimensions buffer is borrowed from the pool and handed back at the end of this
        // method.
        byte[] dimensions = arrayPool.getSlot(8, byte[].class);
        ByteBuffer buffer = ByteBuffer.wrap(dimensions);
        // ByteBuffer writes width then height as big-endian ints into the first eight bytes; for
        // example, width 100 and height 200 give 00 00 00 64 00 00 00 C8.
        buffer.putInt(width).putInt(height).array();
        // The digest order is signature, source key, dimensions, transformation, options, then
        // class name; changing the order changes every disk key.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions);
        // A null transformation adds nothing to the digest, just as hashCode skips it.
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);
        byte[] classNameBytes = classNameBytesCache.get(decodedResourceClass);
        if (classNameBytes == null) {
            // Encoded with the CHARSET constant that comes from Resolvable, then cached per class
            // for later keys.
            classNameBytes = decodedResourceClass.getName().getBytes(CHARSET);
            classNameBytesCache.put(decodedResourceClass, classNameBytes);
        }
        messageDigest.update(classNameBytes);
        // The buffer goes back to the pool only after the digest has read it, so it must not be
        // used after this line.
        arrayPool.setValue(dimensions);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // Transformation is compared through Util.equal because it may be null, as
            // updateDiskCacheKey and hashCode also allow; the other fields call equals directly.
            return height == other.height
                    && width == other.width
                    && Util.equal(transformation, other.transformation)
                    && decodedResourceClass.equals(other.decodedResourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // A null transformation skips this multiply-and-add step entirely rather than mixing in a
        // zero.
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + decodedResourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Diagnostic text only; it plays no part in equality or in the disk key.
        return MessageBuilder.create("ResourceCacheKey{sourceKey=")
                .append(sourceKey)
                .append(", signature=")
                .append(signature)
                .append(", width=")
                .append(width)
                .append(", height=")
                .append(height)
                .append(", decodedResourceClass=")
                .append(decodedResourceClass)
                .append(", transformation='")
                .append(transformation)
                .append('\'')
                .append(", options=")
                .append(options)
                .append('}').
                toString();
    }
}
