/*
 * Reacts to a child pull session closing. Unless the owning player is already shut down, it ends
 * the stream. If the closed session is still the owner's current socket and the system has a
 * session, it then picks the next state from the session's problem. A problem without a retry item
 * resets to state 0 and is reported through onProblem. A retry problem, or no problem at all,
 * restarts the session in state 1 when canStartOf allows it, and otherwise resets to state 0.
 */
package app.stream;

import app.problem.Problem;

public final class ChildSessionClosedTask implements Runnable{
	final StreamPlayer owner;
	private final PullSession childSession;

	@Override
	public final void run(){
		PrironoSystem.log("Child session completed listener: the session closed. ", 15, "stmsup");
		if(!this.owner.isShutdown()){
			this.owner.endStream();
			// A session the owner has already replaced only causes endStream; it does not change
			// the state.
			if(this.childSession == this.owner.getSocket()){
				Problem pi = Problem.fromResponse(this.childSession, false);
				PrironoSystem.log("The current session shut down with " + pi, 15, "stmsup");
				if(this.owner.system.hasSession()){
					// A null problem falls through to the restart branch, the same as a retry.
					if(pi != null && !pi.hasItem("retry")){
						PrironoSystem.log("We have a sua connection but the problem was not a retry, so we got to uninitialized state and gives the problem to the user.", 15, "stmsup");
						StreamPlayer.getStateMachine(this.owner).setState((byte)0);
						this.owner.onProblem(pi);
					}else if(StreamPlayer.canStartOf(this.owner)){
						PrironoSystem.log("We have a sua connection and the problem was retry, we should try to re-make the session.", 15, "stmsup");
						StreamPlayer.getStateMachine(this.owner).setState((byte)1);
						this.owner.startSession();
					}else{
						PrironoSystem.log("We have a sua connection and retry problem, but are in a non re-initializable state (perhaps shutdown? " + this.owner.isShutdown() + ") so we go to uninitialized state and do nothing.", 15, "stmsup");
						StreamPlayer.getStateMachine(this.owner).setState((byte)0);
					}
				}else PrironoSystem.log("We don't have a sua connection, so we do nothing.", 15, "stmsup");
			}
		}
	}

	ChildSessionClosedTask(StreamPlayer owner, PullSession session){
		this.owner = owner;
		this.childSession = session;
	}
}
