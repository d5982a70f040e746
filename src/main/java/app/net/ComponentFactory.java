/*
 * Factory that builds a CompositeRecord for a given SyncTsComponent.
 */
package app.net;

public abstract interface ComponentFactory
{
  public abstract CompositeRecord create(SyncTsComponent component);
}
