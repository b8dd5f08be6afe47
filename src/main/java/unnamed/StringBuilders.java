/*
 * Joins two strings in a buffer presized to capacity; a negative capacity throws, and null strings
 * append as null.
 */
package unnamed;

public final class StringBuilders {
  public static String concat(int capacity, String str0, String str1) {
    return new StringBuilder(capacity).append(str0).append(str1).toString();
  }
}
