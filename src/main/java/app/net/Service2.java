/*
 * ComposedType subtype with no members of its own.
 */
package app.net;

public interface Service2 extends ComposedType
{
}
