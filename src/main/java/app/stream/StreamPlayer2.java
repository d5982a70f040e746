/*
 * Links one pull session and at most one current play session to public listener fields. onSession
 * builds the PullSession from the server handle, the system's users and maps held here. It then
 * attaches a pending or restarted play session and starts processing. startPlaySession creates a
 * PlaySession that uses this player as every listener, so session callbacks return through the on*
 * methods. Those methods forward to the matching public listener when it is set and otherwise log.
 * Authorization settings are stored here and applied to the pull session once it exists.
 */
package app.stream;

import app.collect.ChainedHashMap;
import app.net.CryptoFactory;
import app.net.HmacDigest;
import app.net.Log;
import app.net.xml.ServerSessionHandle;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.socket.callback.DataCallback;
import app.socket.callback.EventCallback;
import app.socket.callback.LogCallback;
import app.socket.callback.MultiStreamCallback;
import app.socket.callback.SessionCallback;
import app.socket.callback.StringCallback;
import app.socket.callback.StringPairCallback;
import app.socket.callback.TripleCallback;
import app.util.BaseCodec;
import app.util.EndOfBufferException;
import app.util.OctoBuffer;
import app.xml.AbstractXmlNode;

public final class StreamPlayer2 extends StreamPlayer implements PlayerInterface{
	private String validationInput;
	private String validationMethod;
	private ListenInfoHandler seekState;
	public DataCallback signalListener;
	public EventCallback playerListener;
	public LogCallback timeInfoListener;
	public TripleCallback openListener;
	public MultiStreamCallback multiStreamListener;
	public StringPairCallback streamInfoListener;
	public StringCallback configListener;
	private PullSession pullSession;
	private PlaySession playSession;
	private String authInfo;
	private String authHash;
	private long duration = -1L;
	public boolean bufferFlag = false;
	/**
	 * Passed to each new tracker's stream start reporting, and it may still be null at that point.
	 */
	private Boolean authorized = null;
	/**
	 * These maps are shared by reference: signalBuffer is copied into each new PlaySession's
	 * options, while statusBuffer and releaseTask are handed to each PullSession built in
	 * onSession.
	 */
	private final ChainedHashMap signalBuffer = new ChainedHashMap();
	private final ChainedHashMap statusBuffer = new ChainedHashMap();
	private final ChainedHashMap releaseTask = new ChainedHashMap();
	public final String streamId2;
	private final Pusher parent;

	@Override
	protected final void onSession(ServerSessionHandle playerSession){
		// If getUsers returns null, setup ends with config error 2412 and no pull session is
		// built.
		UserEntry[] mediaPlayers = this.system.getUsers();
		if(mediaPlayers == null)this.onProblem(ProblemFactory.configError(2412, "At least one media-player must be added before initializing a StreamPlayer"));
		else{
			this.pullSession = new PullSession(environment, playerSession, this, this.streamId2, system.getStatus(), mediaPlayers, this.fullId, this.releaseTask, this.statusBuffer, "josa2");
			// These flags follow listener presence: startPending makes PlaySession request
			// sendtime, and started gates delivery of metadata.
			this.pullSession.playPending = this.bufferFlag;
			this.pullSession.startPending = this.timeInfoListener != null;
			this.pullSession.setAuthorization(this.authInfo, this.authHash);
			this.pullSession.started = this.openListener == null ? false : true;
			this.pullSession.onPlayDone = new PauseStateTask(this);
			this.startPullSession(this.pullSession);
			// When an earlier play session exists, a shut-down one is replaced by a copy unless
			// its problem carries userstop. A still-running one stops setup here, so the new pull
			// session is neither given a player nor processed.
			if(this.playSession != null && this.playSession.drainChildren()){
				this.log("When making new pull session we have old play session that have already been started. ", 15, "stmpl");
				if(this.playSession.isShutdown()){
					Problem problem = Problem.fromResponse(this.playSession, false);
					this.log("The old play session is shut down with problem: " + problem, 15, "stmpl");
					if(problem == null || !problem.hasItem("userstop"))this.playSession = new PlaySession(this.playSession);
				}else{
					this.log("The old play session is still running.", 5, "stmpl");
					return;
				}
			}
			// The current player is either a session from startPlaySession created before any pull
			// session existed, or the copy made above.
			if(this.playSession != null){
				this.log("We have a play session that should be played.", 15, "stmpl");
				this.pullSession.setCurrentPlayer(this.playSession);
			}
			this.pullSession.process();
		}
	}

	protected final void setAuthorization(String authInfo, String authHash){
		// This does nothing once the player is shut down. A null hash fails with config error
		// 2413, and a null info is stored as empty. The stored values are what onSession applies
		// to a pull session created later.
		if(!this.isShutdown())if(authHash == null){
			this.log("Could not set authorization, since the provided authHash was null!. ", 5, "stmpl");
			this.onProblem(ProblemFactory.configError(2413, "authHash argument to StreamPlayer.setAuthorization(authInfo,authHash) was null."));
		}else{
			this.authInfo = authInfo == null ? "" : authInfo;
			this.authHash = authHash;
			if(this.pullSession != null){
				this.log("Setting auth on already available session. ", 15, "stmpl");
				this.pullSession.setAuthorization(this.authInfo, authHash);
			}
		}
	}

	/**
	 * Replaces any current play session. If no pull session exists yet, onSession() attaches this
	 * one to the pull session later.
	 */
	protected final void startPlaySession(byte seekMode, long seekPosition){
		this.playSession = new PlaySession(seekMode, seekPosition, this.environment, "josa2", (byte)0);
		this.playSession.setListeners(this);
		QosStatistic tracker = new QosStatistic(this.playSession, this.environment, "josa2");
		tracker.setReportingStreamStart(this.authorized);
		this.playSession.setTracker(tracker);
		// Signal options collected in signalBuffer become attributes of the play command.
		this.playSession.addOption(this.signalBuffer);
		this.playSession.onStart = new BufferStateTask(this);
		PlaySession session = this.playSession;
		// SessionClosedTask is queued on the new session itself through postRunnable, which wraps
		// it in a ConditionalRunTask.
		this.playSession.postRunnable(new SessionClosedTask(this, session));
		// Without a pull session, the new session waits until onSession attaches it.
		if(this.pullSession != null)this.pullSession.setCurrentPlayer(this.playSession);
		this.newSession();
	}

	@Override
	public final void onLog(TimeInfo timeInfo){
		if(this.timeInfoListener != null)this.timeInfoListener.onLog(timeInfo);
	}

	@Override
	public final void onMultiStreamInfo(String[] streams, int[] capacities){
		if(this.multiStreamListener == null)this.log("We got some multi stream stream info (" + streams.length + " basestreams), but no multiStreamInfoListener was registered on the StreamPlayer.", 15, "stmpl");
		else{
			this.log("Calling multiStreamInfo listener with new info (" + streams.length + " basestreams).", 15, "stmpl");
			this.multiStreamListener.onMultiStreamInfo(streams, capacities);
		}
	}

	protected StreamPlayer2(PrironoSystem system, String streamId2, Pusher parent){
		super("pull", system, parent);
		this.streamId2 = streamId2;
		this.parent = parent;
		this.log("Created new StreamPlayer for " + streamId2 + ". (internal id count " + this.streamId + ")", 15, "stmpl");
	}

	@Override
	public final void onStringPair(String attr, String values){
		if(this.streamInfoListener == null)this.log("We got some new current stream source info, but no streamInfoListener was registered on the StreamPlayer.", 15, "stmpl");
		else this.streamInfoListener.onStringPair(attr, values);
	}

	@Override
	public final boolean handleRequest(String subCmd, AbstractXmlNode xml){
		// Only playbyosa is handled, by building a problem from the par and stream attributes and
		// reporting it; any other subcommand returns false.
		boolean success = true;
		if(subCmd.equals("playbyosa")){
			Problem problem = ProblemFactory.playByOsaError(new String[]{xml.getAttribute("par", ""), xml.getAttribute("stream", "")});
			this.log(this  + " constructed problem: " + problem.toString(), 15, "stmpl");
			this.onProblem(problem);
		}else success = false;
		return success;
	}

	@Override
	public final void onString(String value){
		if(this.configListener == null)this.log("Should have called the streamplayer streamConfigurationListener, but no listener was registered. ", 15, "stmpl");
		else{
			this.log("Calling streamConfigurationListener. ", 15, "stmpl");
			this.configListener.onString(value);
		}
	}

	@Override
	public final void onBoolLong(boolean success, long seek, String nativeUrl){
		if(this.playerListener == null)this.log("Should have called a streamplayer listener resolvedOsaSeek method, but no listener was registered. ", 10, "stmpl");
		else this.playerListener.onBoolLong(success, seek, nativeUrl);
	}

	@Override
	public final String getPlayerAttribute(String in){
		String out;
		// A missing setting, an unknown method or a digest failure each yield an empty string
		// rather than an exception.
		if(this.validationInput == null || this.validationMethod == null){
			Log.log("Missing value. Cannot compute player validation.", 10, "stmpl");
			out = "";
		}else{
			// only method "m1" is supported: a digest keyed with the validation input
			if(this.validationMethod.equals("m1")){
				// Both the key and the input pass through BaseCodec.textToBytes, and the digest is
				// returned in BaseCodec's encoding.
				byte[] input = BaseCodec.textToBytes(this.validationInput);
				try{
					HmacDigest digest = new HmacDigest(CryptoFactory.createCipher(), input.length, new OctoBuffer(input, (byte)0));
					digest.readBytes2(BaseCodec.textToBytes(in));
					out = BaseCodec.encode(digest.digest());
				}catch(EndOfBufferException exception){
					Log.log(exception, "Computing player validation failed unexpectedly, method: " + this.validationMethod, 5, "stmpl");
					out = "";
				}
			}else{
				Log.log("Missing method. Cannot compute player validation.", 10, "stmpl");
				out = "";
			}
		}
		return out;
	}

	@Override
	public final void onBoolString(boolean recoverable, String error){
		if(this.playerListener == null)this.log("Should have called a streamplayer listener resolvedNoSeek method, but no listener was registered. ", 10, "stmpl");
		else this.playerListener.onBoolString(recoverable, error);
	}

	@Override
	public final void onLong(long duration){
		// A duration of -1 is ignored, and the listener hears only changes, so receiving 60000
		// twice reports it once.
		if(duration != -1L){
			this.log("StreamPlayer " + this.streamId2 + " got duration : " + duration, 15, "stmpl");
			if(this.duration != duration){
				this.duration = duration;
				if(this.playerListener == null)this.log("Should update file duration, but we had no listener registered. ", 10, "stmpl");
				else this.playerListener.onLong(this.duration);
			}
		}
	}

	static PlaySession getPlaySession(StreamPlayer2 player){
		return player.playSession;
	}

	@Override
	public final void onData(String signal, AbstractXmlNode params){
		if(this.signalListener == null)this.log("We got stream signal of type " + signal + ", but no streamSignalListener was registered on the StreamPlayer.", 15, "stmpl");
		else{
			this.log("Calling StreamSignal listener with type " + signal + (params == null ?  "" : " and xml " + params.toPrettyString()), 15, "stmpl");
			this.signalListener.onData(signal, params);
		}
	}

	/**
	 * Forgets the play session if it is still the player's.
	 */
	static void forgetPlaySession(StreamPlayer2 player, PlaySession session){
		if(player.playSession == session)player.playSession = null;
	}

	static Pusher getParent(StreamPlayer2 player){
		return player.parent;
	}

	@Override
	public final void attachPlayController(ListenInfoHandler handler){
		this.seekState = handler;
	}

	@Override
	public final void onNamedLong(String url, long duration, SessionCallback callback){
		this.log("StreamPlayer " + this.streamId2 + " got new live url: " + url, 15, "stmpl");
		if(this.playerListener == null)this.log("Should have called the streamplayer listener with a new url, but no listener was registered. ", 10, "stmpl");
		else this.playerListener.onNamedLong(url, duration, callback);
		// The parent moves to state 4 whether or not a listener received the URL.
		this.parent.setState((byte)4);
	}

	@Override
	public final void onStreamInfo(String attr, int values){
		if(this.multiStreamListener == null)this.log("We got some new current stream info, but no multiStreamInfoListener was registered on the StreamPlayer.", 15, "stmpl");
		else this.multiStreamListener.onStreamInfo(attr, values);
	}

	@Override
	public final void onTriple(String attrName, String attrValues, ClientInfo clientInfo){
		if(this.openListener != null)this.openListener.onTriple(attrName, attrValues, clientInfo);
	}

	protected final void sendOpenAttribute(String key, String attr){
		// This is the same map instance that onSession() hands to PullSession.
		this.statusBuffer.put(key, attr);
	}

	@Override
	protected final PullSession getSocket(){
		return this.pullSession;
	}

	@Override
	public final String getPlayerId(){
		// The validation method serves as the player id, and it is empty while unset.
		return this.validationMethod != null ? this.validationMethod : "";
	}

	@Override
	public final void onBoolStringAlt(boolean recoverable, String error){
		if(this.playerListener == null)this.log("Should have called a streamplayer listener resolvedNativeSeek method, but no listener was registered. ", 10, "stmpl");
		else this.playerListener.onBoolStringAlt(recoverable, error);
	}
}
