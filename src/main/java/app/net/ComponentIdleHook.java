package app.net;

/**
 * The idle hook of one component.
 */
final class ComponentIdleHook implements ErrorListener {
	final SyncTsComponent component;

	ComponentIdleHook(final SyncTsComponent component) {
		this.component = component;
	}
}
