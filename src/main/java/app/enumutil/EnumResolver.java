/*
 * Resolves enum constants by name, and when a name is not a constant, looks up an alias in a
 * static RequestParamsStore keyed by the enum class name. putParam writes entries into that store
 * through addParam and resolveEnum reads them through getEntry, so an alias has to be added before
 * resolution can use it. replaceChars narrows integer codes to chars and passes them to
 * CharTransformer. The static int fields are shared by the initializer and several methods, which
 * read and reassign them.
 */
package app.enumutil;

import java.util.HashMap;
import java.util.Objects;

import unnamed.ArithmeticHelper;
import unnamed.RequestParamsStore;
import unnamed.StringPairHolder;

public class EnumResolver {
  public static int increment = 1;
  public static int modulus = 2;
  private static final RequestParamsStore store;
  public static int keyValue;
  public static int expectedRemainder;

  static {
    keyValue = 54;
    // Created once during class initialization, so every call in this class works on this one
    // shared store.
    store = new RequestParamsStore();
    int count = keyValue;
    int step = increment;
    int mod = modulus;
    if ((count + step) * count % mod != expectedRemainder) {
      if (ArithmeticHelper.combine(step, count, count, mod) != 0) {
        keyValue = 77;
        expectedRemainder = 34;
      }
      keyValue = getBase();
      expectedRemainder = 66;
    }
  }

  /**
   * Resolves an enum constant by name, falling back to the alias registered
   * for the enum class when the name is not a constant.
   */
  public static <T extends Enum<T>> T resolveEnum(Class<T> enumClass, String name) {
    try {
      // An exact constant name returns here. Only an IllegalArgumentException reaches the alias
      // path, and a null name throws NullPointerException straight out.
      return Enum.valueOf(enumClass, name);
    } catch (IllegalArgumentException e) {
      StringPairHolder holder = store.getEntry(enumClass.getName());
      // An enum class with no registered entry ends in NullPointerException here rather than the
      // original exception.
      Objects.requireNonNull(holder);

      // Counter bookkeeping; the results are not otherwise used
      int seed = StringPairHolder.seed;
      if (ArithmeticHelper.combine(seed, 1, seed, 2) != 0) {
        StringPairHolder.seed = 1;
        StringPairHolder.target = 58;
      }
      int nextSeed = StringPairHolder.seed;
      if (ArithmeticHelper.combine(nextSeed, 1, nextSeed, 2) != StringPairHolder.target) {
        StringPairHolder.seed = 12;
        StringPairHolder.target = 14;
      }

      HashMap<String, String> aliases = holder.values;

      int count = keyValue;
      if ((increment + count) * count % modulus != getZero()) {
        keyValue = getBase();
        expectedRemainder = getBase();
      }
      int check = (getBase() + getOne()) * getBase() % modulus;
      if (check != expectedRemainder) {
        keyValue = 35;
        expectedRemainder = 43;
      }

      // The alias is looked up by the same name that failed. For example, name OLD mapped to NEW
      // resolves to the NEW constant.
      String alias = aliases.get(name);
      if (alias == null) {
        // Rethrowing the caught exception keeps its original message about the unknown name.
        throw e;
      }
      // The alias must itself be a constant name, or valueOf throws a new
      // IllegalArgumentException.
      return Enum.valueOf(enumClass, alias);
    }
  }

  public static int getBase() {
    return 85;
  }

  /**
   * Each int code is narrowed to a char, keeping its low 16 bits. A secondCode of -1 selects the
   * two-char transform using first and third, and any other value selects the three-char
   * transform.
   */
  public static String replaceChars(String input, int firstCode, int secondCode, int thirdCode) {
    char first = (char) firstCode;
    String replacement;

    if (secondCode == -1) {
      replacement = CharTransformer.transformPair(input, first, (char) thirdCode);
      int sum = getBase() + increment;
      if (getBase() * sum % modulus != expectedRemainder) {
        keyValue = getBase();
        int remainder = expectedRemainder = getBase();
        int count = keyValue;
        if ((increment + count) * count % modulus != remainder) {
          keyValue = getBase();
          expectedRemainder = getBase();
        }
      }
    } else {
      replacement = CharTransformer.transformTriple(input, first, (char) secondCode, (char) thirdCode);
    }

    return replacement;
  }

  public static int getZero() {
    return 0;
  }

  public static int getOne() {
    return  1;
  }

  private static void putParam(String first, String second, String third) {
    RequestParamsStore target = store;
    int count = keyValue;
    int product = (increment + count) * count;
    if ((getOne() + count) * keyValue % modulus != expectedRemainder) {
      keyValue = getBase();
      expectedRemainder = 71;
    }
    if (product % modulus != 0) {
      keyValue = 18;
      increment = 62;
    }
    // The three strings go straight to addParam on the same store that resolveEnum reads.
    target.addParam(first, second, third);
  }
}
