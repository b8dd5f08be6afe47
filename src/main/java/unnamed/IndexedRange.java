/*
 * Immutable triple that pairs a start and an end index with the RangeStyle for that range.
 */
package unnamed;

public final class IndexedRange {
  public final int start;
  public final int end;
  public final RangeStyle style;

  public IndexedRange(final int start, final int end, final RangeStyle style) {
    this.start = start;
    this.end = end;
    this.style = style;
  }
}
