package app.net;

/**
 * A selection key that knows the connection it was made for, the selector holding it, and the
 * TCP connection that handles what the selector reports for it.
 */
public abstract class AdapterSelectionListener implements SelectionKeyWrapper {
	final Connection eventHandler;
	final SelectorBase holder;
	TcpConnection handler;

	protected AdapterSelectionListener(final Connection eventHandler, final SelectorBase holder) {
		this.eventHandler = eventHandler;
		this.holder = holder;
	}
}
