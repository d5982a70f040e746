/*
 * A runnable that, when run, sets the owning player's state machine to state 5.
 */
package app.stream;

public final class StateChangeTask implements Runnable{
	final StreamPlayer owner;

	StateChangeTask(StreamPlayer owner){
		this.owner = owner;
	}

	@Override
	public final void run(){
		StreamPlayer.getStateMachine(this.owner).setState((byte)5);
	}
}
