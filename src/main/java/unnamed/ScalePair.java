/*
 * Mutable pair of x and y scale factors, each defaulting to 1.
 */
package unnamed;

public class ScalePair {
  public float scaleX = 1F;

  public float scaleY = 1F;

  @Override
  public String toString() {
    // For example, 1.5 and 2 print as "1.5x2.0".
    return scaleX + "x" + scaleY;
  }

  public ScalePair(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public ScalePair() {
  }
}
