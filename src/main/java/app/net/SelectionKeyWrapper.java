package app.net;

/**
 * The selection key a connection gets from a selector. Operations are flags: 1 accept, 2 connect,
 * 4 read, 8 write.
 */
public interface SelectionKeyWrapper {
	void setInterestOps(int ops);

	int getReadyOps();

	void cancel();
}
