/*
 * A deferred task that logs one open attribute and stores it through the pusher's stream, passing
 * the key and value unchanged.
 */
package app.stream;

public final class OpenAttributeTask implements Runnable{
	final Pusher owner;
	private final String attrKey;
	private final String attrValue;

	OpenAttributeTask(Pusher owner, String pid, String url){
		this.owner = owner;
		this.attrKey = pid;
		this.attrValue = url;
	}

	@Override
	public final void run(){
		Pusher.getStream(this.owner).log("Setting open attribute " + this.attrKey + " to " + this.attrValue, 15, "stmplw");
		Pusher.getStream(this.owner).sendOpenAttribute(this.attrKey, this.attrValue);
	}
}
