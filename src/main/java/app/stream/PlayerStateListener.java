package app.stream;

import app.net.IntCallback;

public final class PlayerStateListener implements IntCallback{
	final StreamPlayer owner;

	PlayerStateListener(StreamPlayer owner){
		this.owner = owner;
	}

	@Override
	public final void accept(int state){
		// Only code 1000 clears the failed flag; every other code sets it. The code is stored in
		// both cases.
		if(state == 1000)StreamPlayer.setFailed(this.owner, false);
		else StreamPlayer.setFailed(this.owner, true);
		StreamPlayer.setStatusCode(this.owner, state);
	}
}
