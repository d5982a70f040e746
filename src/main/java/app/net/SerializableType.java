/*
 * Serializable subtype with no members of its own.
 */
package app.net;

import java.io.Serializable;

public interface SerializableType extends Serializable {
}
