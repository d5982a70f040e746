package app.collect;

/**
 * The location of an object in a <code>{@link HashArraySet}</code>: its index in the set's array and its
 * links in the set's circular list.
 */
public final class HashArraySetLocation {
  final Object value;
  /**
   * A fresh location is a one-node ring pointing at itself.
   */
  HashArraySetLocation next = this;
  HashArraySetLocation prev = this;
  int index;
  final int hash;

  public HashArraySetLocation(final Object value, final int index) {
    this.value = value;
    this.index = index;
    // The hash is cached, so an element's hashCode must not change while it is in a set.
    if (value == null) this.hash = 0;
    else this.hash = value.hashCode();
  }

  @Override
  public final boolean equals(final Object object) {
    if (!(object instanceof HashArraySetLocation)) return false;

    final HashArraySetLocation dummy = (HashArraySetLocation)object;
    if (value == dummy.value) return true;

    // Hashes are compared first, so equals is called only when they match.
    if (hash == dummy.hash) {
      return dummy.value != null && dummy.value.equals(this.value);
    }

    return false;
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return "HashArraySetLocation(" + value + "," + index + "," + hash + "," + System.identityHashCode(this) + "," + System.identityHashCode(prev) + "," + System.identityHashCode(next) + ")";
  }
}
