package app.stream;

import app.net.IntCallback;

public final class PlayerStateListener implements IntCallback{
	final StreamPlayer owner;

	PlayerStateListener(StreamPlayer owner){
		this.owner = owner;
	}

	@Override
	public final void accept(int state){
		// Only the final progress 1000 ends the period in which endStream would still report it;
		// every other value starts it. The value goes to the progress listener in both cases.
		if(state == 1000)StreamPlayer.setStarted(this.owner, false);
		else StreamPlayer.setStarted(this.owner, true);
		StreamPlayer.updateProgressOf(this.owner, state);
	}
}
