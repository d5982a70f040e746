/*
 * Stores an error listener on the owner's dispatcher after logging. StreamPlayer.onProblem then
 * passes each problem to it, wrapped in an ErrorDescriptor.
 */
package app.stream;

import app.socket.callback.ErrorListener;

public final class SetProblemListenerTask implements Runnable {
    final StateMachine owner;
    private final ErrorListener problemListener;

	SetProblemListenerTask(StateMachine owner,
			ErrorListener problemListener) {
		this.owner = owner;
		this.problemListener = problemListener;
	}

	public final void run() {
		this.owner.getDispatcher().log("setProblemListener called",
				15, "stmsupw");
		this.owner.getDispatcher().problemListener = this.problemListener;
	}
}
