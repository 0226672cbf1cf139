/*
 * Marker element compared by type: any two Sentinel instances are equal, and hashCode is computed
 * from Sentinel.class rather than from instance state.
 */
package developer;

public final class Sentinel extends Element {
  /** Singleton instance */
  public static final Sentinel INSTANCE = new Sentinel();

  /**
   * Creates new instance.
   */
  @Deprecated
  public Sentinel() {
  }

  @Override public boolean equals(Object o) {
    return (o == this) || (o instanceof Sentinel);
  }

  @Override public int hashCode() {
    return StringDecoder.hashOf(Sentinel.class);
  }
}
