/*
 * Holds and checks the inputs for key generation: the random source, key strength, public exponent
 * and certainty.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * basic parameters for key generation.
 */
public class KeyGenParams {
  public SecureRandom random;
  public int strength;
  public BigInteger publicExponent;
  public int certainty;

  public KeyGenParams(BigInteger publicExponent, SecureRandom random, int strength, int certainty) {
    // A null random falls back to RandomSource.getSecureRandom().
    this.random = random == null ? RandomSource.getSecureRandom() : random;
    this.strength = strength;
    // Strength below 12 is rejected, but only after random and strength have already been
    // assigned.
    if (strength < 12) {
      throw new IllegalArgumentException("key strength too small");
    }
    // testBit(0) reads the lowest bit, so an exponent of 4 is rejected while 3 passes. A null
    // exponent throws NullPointerException.
    if (!publicExponent.testBit(0)) {
      throw new IllegalArgumentException("public exponent cannot be even");
    }
    this.publicExponent = publicExponent;
    this.certainty = certainty;
  }

}
