package unnamed;

/**
 * Reports whether libcore.io.Memory can be loaded and whether Robolectric is on the classpath.
 * Both are checked once, at class load.
 */
public final class PlatformDetector {
  public static final Class<?> memoryClass;
  public static final boolean robolectricPresent;

  static {
    Class<?> clazz = null;
    try {
      // Catching Throwable means a missing class or a linkage error leaves the field null instead
      // of failing class initialization.
      clazz = Class.forName("libcore.io.Memory");
    } catch (Throwable ignored) {
    }
    memoryClass = clazz;

    Class<?> robolectricClass = null;
    try {
      robolectricClass = Class.forName("org.robolectric.Robolectric");
    } catch (Throwable ignored) {
    }
    robolectricPresent = robolectricClass != null;
  }

  /**
   * Returns true if libcore.io.Memory is available and the code is not running under Robolectric.
   */
  public static boolean isRealAndroid() {
    return memoryClass != null && !robolectricPresent;
  }
}
