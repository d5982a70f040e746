/*
 * Abstract base that combines TaskDispatcher behaviour with Connectable and is constructed from a
 * SyncTsComponent.
 */
package app.net;

public abstract class BaseSocketHandler extends TaskDispatcher implements Connectable {

    protected BaseSocketHandler(SyncTsComponent component) {
        super(component);
    }
}
