/*
 * Replaces Gson's unsafe allocator with one whose newInstance always throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

public class ThrowingAllocator extends UnsafeAllocator {
     @Override
     public <T> T newInstance(Class<T> type) {
          throw new UnsupportedOperationException("Cannot allocate " + type);
     }
}
