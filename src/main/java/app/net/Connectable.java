/*
 * Marker interface: a DataHandler with no members of its own.
 */
package app.net;

public interface Connectable extends DataHandler
{
}
