/*
 * Adds no members, so it behaves exactly as BaseRecord under a distinct type.
 */
package unnamed;

public class FallbackRecord extends BaseRecord {}
