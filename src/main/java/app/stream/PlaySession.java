/*
 * Drives one play request over a parent PullSession. attachPullSession sets the parent and starts
 * processing. onStart then registers with the parent, sends a play command tagged with a fresh pid
 * and pushes the cached stream status. Packets carrying that pid reach onPacket, which queues
 * stream URLs and releases them one at a time through releaseNextUrl. It also caches status values
 * and forwards changes, time info and metadata to listeners. onResult stops the session and tells
 * the server with a stop2 command, and listeners come from setListeners or from the copy
 * constructor.
 */
package app.stream;

import app.collect.ChainedHashMap;
import app.collect.CircularList;
import app.collect.KeyedMap;
import app.net.AsyncOperation;
import app.net.Log;
import app.net.StopReason;
import app.net.SyncTsComponent;
import app.net.xml.PacketListener;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.socket.callback.DataCallback;
import app.socket.callback.LogCallback;
import app.socket.callback.MultiStreamCallback;
import app.socket.callback.StringPairCallback;
import app.socket.callback.TripleCallback;
import app.util.AttributeParser;
import app.util.DecodeException;
import app.xml.AbstractXmlNode;
import app.xml.XmlElement;

public final class PlaySession extends AsyncOperation implements PacketListener, DataCallback{
	/**
	 * Shared by all PlaySession instances and incremented on each start, so the first session
	 * started gets pid "1" and later starts get the following numbers.
	 */
	private static int sessionCounter = 0;
	private boolean userUrlSeen = false;
	public Runnable onStart = null;
	private PullSession pullSession = null;
	private String pid = null;
	private ProbeTimeCommand timeRequest = null;
	/**
	 * These hold the last values reported by statusstream packets; onPacket compares new values
	 * with them so that listeners hear only changes.
	 */
	private final ValueTracker sourceBuffer = new ValueTracker(this);
	private final CountedOwner statusBuffer = new CountedOwner(this);
	private final ValueTracker sourceStatusBuffer = new ValueTracker(this);
	private final ValueTracker mcastStatusBuffer = new ValueTracker(this);
	private final ChainedHashMap localOptions = new ChainedHashMap();
	/**
	 * Holds URLs received but not yet handed to the pull session; releasedUrl is the latest one
	 * handed over.
	 */
	private final CircularList pendingUrls = new CircularList();
	private StreamUrl releasedUrl = null;
	/**
	 * One callback object, registered with the play controller while it is unresolved and set as
	 * each released URL's stopCallback.
	 */
	private final Runnable releaseCallback = new PlaySessionTask(this);
	private byte seekMode;
	private final long seekPosition;
	private final String localPut;
	private final String logTag;
	private QosStatistic tracker;
	private StringPairCallback signalListener;
	private LogCallback playerListener;
	private TripleCallback metaListener;
	private MultiStreamCallback listener;
	private DataCallback eventListener;

	public PlaySession(byte seekMode, long seekPosition, SyncTsComponent syncComponent, String logTag, byte marker) {
		this(seekMode, seekPosition, syncComponent, logTag);
	}

	private PlaySession(byte seekMode, long seekPosition, SyncTsComponent syncComponent, String logTag){
		super(syncComponent);
		this.seekMode = seekMode;
		this.seekPosition = seekPosition;
		this.localPut = null;
		this.logTag = logTag;
	}

	/**
	 * Builds a fresh session that carries over the seek settings, start hook, options and
	 * listeners. The pull session, pid, URL queue and cached status are not carried over. A
	 * tracker is recreated with the old tracker's reporting flags rather than shared.
	 */
	public PlaySession(PlaySession copyTarget){
		this(copyTarget.seekMode, copyTarget.seekPosition, copyTarget.environment, copyTarget.logTag, (byte)0);
		this.onStart = copyTarget.onStart;
		this.localOptions.putAll(copyTarget.localOptions);
		if(copyTarget.tracker != null){
			this.tracker = new QosStatistic(this, this.environment, this.logTag);
			this.tracker.setReportingFlags(copyTarget.tracker.buffering, copyTarget.tracker.dropped);
		}
		this.signalListener = copyTarget.signalListener;
		this.playerListener = copyTarget.playerListener;
		this.metaListener = copyTarget.metaListener;
		this.listener = copyTarget.listener;
		this.eventListener = copyTarget.eventListener;
	}

	public final void setListeners(StreamPlayer2 player){
		this.listener = player;
		this.signalListener = player;
		this.playerListener = player;
		this.metaListener = player;
		this.eventListener = player;
	}

	/**
	 * Prefixes each message with the pull session name and the pid, using placeholders until each
	 * is set.
	 */
	protected final void logMessage(String message, int flag){
		String name = this.pullSession == null ? "[no pull parent]" : this.pullSession.sessionName;
		String pidCheck = this.pid == null ? "[no pid]" : this.pid;
		Log.log(name + "-play-" + pidCheck + ": " + message, flag, this.logTag);
	}

	@Override
	protected final void onStart(){
		if(this.pullSession == null)this.shutdownWithReason(ProblemFactory.interruptedLocalError("Pull session must be set before calling start."));
		else if(!this.pullSession.isOpen())this.shutdownWithReason(ProblemFactory.interruptedLocalError("Pull session must be open before calling start."));
		else{
			// The start hook runs before the pid is assigned and before anything is sent.
			if(this.onStart != null)this.onStart.run();
			this.sessionCounter++;
			this.pid = String.valueOf(sessionCounter);
			this.watchChild(this.pullSession);
			this.addRunnable(this.pullSession.registerPlaySession(this, false));
			this.addRunnable(new StateCheckTask(this));
			XmlElement cmd = new XmlElement("e");
			cmd.setAttribute("cmd", "play");
			cmd.setAttribute("pid", this.pid);
			if(this.tracker != null){
				XmlElement s2 = this.tracker.buildQosPlayMessage(this.pullSession);
				if(s2 != null)cmd.addChild(s2);
			}
			if(!this.localOptions.isEmpty())cmd.addAttributes(this.localOptions);
			if(this.localPut != null)cmd.setAttribute("localput", this.localPut);
			// StreamPlayer2 sets startPending when it has a time info listener, and that makes the
			// play command request sendtime.
			if(this.pullSession.startPending)cmd.setAttribute("sendtime", "true");
			XmlElement seek;
			// Modes 2 and 3 add a live seek carrying extra latency or a start time. Modes 4 to 6
			// add an on-demand seek with scale ot, mt or pm, and any other mode adds no seek. For
			// example, mode 4 with position 9000 adds ondseek value 9000 scale ot.
			switch(this.seekMode){
				case 2:
					seek = new XmlElement("liveseek").setAttribute("extralatency", String.valueOf(this.seekPosition));
					break;
				case 3:
					seek = new XmlElement("liveseek").setAttribute("starttime", String.valueOf(this.seekPosition));
					break;
				case 4:
					seek = new XmlElement("ondseek").setAttribute("value", String.valueOf(this.seekPosition)).setAttribute("scale", "ot");
					break;
				case 5:
					seek = new XmlElement("ondseek").setAttribute("value", String.valueOf(this.seekPosition)).setAttribute("scale", "mt");
					break;
				case 6:
					seek = new XmlElement("ondseek").setAttribute("value", String.valueOf(this.seekPosition)).setAttribute("scale", "pm");
					break;
				default:
					seek = null;
			}
			if(seek != null)cmd.addChild(seek);
			// The cached status and source are pushed before the play command goes out; each
			// notification reaches listeners only if this session is the pull session's current
			// player.
			this.notifyStreamStatus();
			this.notifyStreamSource();
			this.pullSession.send(cmd);
			// The time request receives the pid only here, because the pid is assigned during this
			// start.
			if(this.timeRequest != null){
				this.timeRequest.setPid(this.pid);
				this.timeRequest.process();
			}
			if(this.tracker != null)this.tracker.start();
		}
	}

	protected final void sendXml(XmlElement xml){
		// Each failed check is only logged and the XML is dropped, not queued. On success the pid
		// is stamped onto the XML, replacing any pid attribute already there.
		if(this.isShutdown())this.logMessage("Can not send xml " + xml.toPrettyString() + " since play session is shut down.", 10);
		else if(this.pullSession == null)this.logMessage("Can not send xml " + xml.toPrettyString() + " since play session has no parent pull session.", 10);
		else if(this.pullSession.isShutdown())this.logMessage("Can not send xml " + xml.toPrettyString() + " since play session parent pull session is shut down.", 10);
		else if(!this.pullSession.isOpen())this.logMessage("Can not send xml " + xml.toPrettyString() + " since play session parent pull session is not open.", 10);
		else{
			xml.setAttribute("pid", this.pid);
			this.pullSession.send(xml);
		}
	}

	private void releaseNextUrl(){
		if(this.pendingUrls.isEmpty())this.logMessage("SuaPlaySession.tryReleaseNextUrl() called, but the pending url queue is empty.", 15);
		else{
			StreamUrl url = (StreamUrl)(this.pendingUrls.first());
			// The first URL waits until the play controller is resolved, and releaseCallback is
			// registered to run once it is.
			if(this.releasedUrl == null){
				if(this.pullSession.playController.isResolved())this.releaseUrl(url, " this is first url since listeninfo is ready.");
				else{
					this.logMessage("Could not release the next item from the pending url queue since listeninfo is not resolved yet - so we wait for that.", 15);
					this.pullSession.playController.runWhenResolved(this.releaseCallback);
				}
			}else if(!url.playAfterBuffer)this.releaseUrl(url, " this is a user requested url.");
			else if(this.releasedUrl.isFinished())this.releaseUrl(url, " old url has finished playing buffer.");
			else this.logMessage("Could not release the next item from the pending url queue since the latest released url has not finished playing it's buffer yet.", 15);
		}
	}

	/**
	 * Removes the URL from the queue, makes it the released URL and gives it releaseCallback as
	 * its stopCallback, then hands it to the pull session to play.
	 */
	private void releaseUrl(StreamUrl url, String message){
		this.logMessage("Releasing the url '" + url.playerUrl + "' from the pending url queue since " + message, 15);
		this.pendingUrls.remove(url);
		this.releasedUrl = url;
		this.releasedUrl.stopCallback = this.releaseCallback;
		this.pullSession.playUrl(url.playerUrl, url.duration, url.getConnection(), url);
	}

	@Override
	public final void onResult(StopReason stopReason){
		this.logMessage("Stop called on play session.", 15);
		if(!this.isRunning())this.shutdownWithReason(stopReason);
		else if(this.pullSession == null || !this.pullSession.isShutdown()){
			this.logMessage(this.pullSession + "Stopping play session.", 15);
			this.markStopping(String.valueOf(this.pid));
			this.shutdownWithReason(stopReason);
			XmlElement stopCmd = new XmlElement("e");
			stopCmd.setAttribute("cmd", "stop2");
			stopCmd.setAttribute("pid", String.valueOf(this.pid));
			// The problem is read after the shutdown above, and when one exists it is written into
			// the stop2 command.
			Problem pb = Problem.fromResponse(this, false);
			if(pb != null)Problem.write(stopCmd, pb);
			this.pullSession.send(stopCmd);
		}else{
			this.logMessage("Stop called on play session, but parent pull session is also shut down, so we do nothing here.", 15);
			this.shutdownWithReason(stopReason);
		}
	}

	public final void attachPullSession(PullSession ses){
		// The pull session is set before process() because onStart fails without one. The
		// tracker's task waits for the play controller through runWhenResolved.
		this.pullSession = ses;
		if(this.tracker != null)this.pullSession.playController.runWhenResolved(new ResolvedStreamTask(this));
		this.process();
	}

	/**
	 * Options are copied into the play command in onStart, so they must be added before start for
	 * them to be sent.
	 */
	public final void addOption(KeyedMap options){
		this.localOptions.putAll(options);
	}

	public final void postRunnable(Runnable run){
		// The runnable is wrapped in a ConditionalRunTask before it joins this session's
		// runnables.
		this.addRunnable(new ConditionalRunTask(this, run));
	}

	@Override
	public final void onPacket(XmlElement xml) {
		// Only packets whose pid matches this session's pid are handled; while the pid is null the
		// comparison is against "null". Matched packets are marked hasBeenHandled.
		if(xml.getAttribute("pid", "").equals(String.valueOf(this.pid))){
			xml.setAttribute("hasBeenHandled", "true");
			String cmd = xml.getAttribute("cmd", "");
			StreamUrl url;
			long offset;
			// For a url command, a decode failure is reported on the pull session and the packet
			// is otherwise ignored.
			if(cmd.equals("url")){
				try{
					url = new StreamUrl(xml, this.tracker, this, this.environment);
				}catch(DecodeException decodeError){
					this.pullSession.reportError(decodeError.getMessage());
					return;
				}
				if(this.tracker != null)this.tracker.onUrlReceived();
				long duration = url.duration;
				offset = -1L;
				// Only modes 5 and 6 set a start offset; other modes leave it at -1. Mode 6 takes
				// the URL duration, or else the controller's duration, and scales it by
				// seekPosition per thousand. For example, 120000 with position 250 gives 120 * 250
				// = 30000. Integer division drops the remainder first, and an unknown duration
				// leaves the offset at -1.
				switch(this.seekMode){
					case 5:
						offset = this.seekPosition;
						break;
					case 6:
						if(duration == -1L)duration = this.pullSession.playController.getPlaybackDuration();
						if(duration != -1L)offset = duration / 1000L * this.seekPosition;
						break;
				}
				url.setPosition(offset);
				this.userUrlSeen = true;
				if(this.pullSession.playController.needsDurationFromUrl())this.pullSession.playController.setDurationFromUrl(url.duration);
				// A user URL replaces everything pending, so queued buffered URLs are dropped. A
				// buffered URL is appended behind the ones already queued.
				if(!url.playAfterBuffer){
					this.logMessage("Adding the user requested url '" + url.playerUrl + "' to the pending url queue, and clearing " + this.pendingUrls.size() + " already pending non-user requested urls. ", 15);
					this.pendingUrls.clear();
				}else this.logMessage("Adding the non-user requested url '" + url.playerUrl + "' to the pending url queue (we already have " + this.pendingUrls.size() + " non-user requested urls in the queue). ", 15);
				this.pendingUrls.add(url);
				this.releaseNextUrl();
			}else if(cmd.equals("isstopped2"))if(this.isRunning())this.shutdownWithReason(Problem.read(xml, true));
			else this.markStopped(String.valueOf(this.pid));
			else if(cmd.equals("statusstream")){
				boolean right;
				// Stream name and rate make one notification, and source and multicast status make
				// another. A missing rateset gives -1, which is ignored. The non-short-circuit |
				// and |= evaluate every setIfChanged, so every cached value is updated even when
				// an earlier one changed.
				right = this.sourceBuffer.setIfChanged(xml.getAttribute("stream", null));
				CountedOwner status = this.statusBuffer;
				int rate = AttributeParser.parseIntSafe(xml.getAttribute("rateset", "-1"));
				boolean rateChanged;
				if(rate != -1 && rate != status.count){
					status.count = rate;
					rateChanged = true;
				}else rateChanged = false;
				if(rateChanged | right)this.notifyStreamStatus();
				right = false;
				right |= this.sourceStatusBuffer.setIfChanged(xml.getAttribute("source", null));
				if(right |= this.mcastStatusBuffer.setIfChanged(xml.getAttribute("mcaststatus", null)))this.notifyStreamSource();
			}else if(this.timeRequest != null && this.timeRequest.handleTimeInfo(xml))this.logMessage("Time req answered. ", 15);
			else if(cmd.equals("timeinfo") && !xml.hasAttribute("tid")){
				TimeInfo timeInfo;
				try{
					timeInfo = ProbeTimeCommand.parseTimeInfo(xml);
				}catch(DecodeException decodeError){
					this.pullSession.reportError(decodeError.getMessage());
					return;
				}
				this.logMessage("Got " + timeInfo, 15);
				if(this.playerListener != null)this.playerListener.onLog(timeInfo);
			}else if(cmd.equals("umeta"))if(this.pullSession.started && this.metaListener != null){
				String type = xml.getAttribute("umetatype", null);
				AbstractXmlNode meta = xml.findChild("umeta");
				AbstractXmlNode clientinfo = xml.findChild("clientinfo");
				ClientInfo clientInfo = ClientInfo.fromParams(clientinfo);
				this.metaListener.onTriple(type, meta.toString(), clientInfo);
			}else this.logMessage("We got some umeta-data, but no listener was registered on the StreamPlayer.", 15);
			else{
				this.logMessage("Unknown message with pid " + this.pid + ": " + cmd, 15);
			}
		}
	}

	private void markStopping(String stoppedPid){
		this.logMessage("Sent stop2 for pid " + stoppedPid + ".", 15);
	}

	private void markStopped(String stoppedPid){
		this.logMessage("Got isstopped2 for pid " + stoppedPid + " after the play session had ended.", 15);
	}

	/**
	 * These package accessors let helper tasks read and act on this session's private state.
	 */
	static ValueTracker getSourceBuffer(PlaySession session){
		return session.sourceBuffer;
	}

	static QosStatistic getTracker(PlaySession session){
		return session.tracker;
	}

	static void notifyStatus(PlaySession session){
		session.notifyStreamSource();
	}

	static CountedOwner getStatusBuffer(PlaySession session){
		return session.statusBuffer;
	}

	public final void setTracker(QosStatistic tracker){
		this.tracker = tracker;
	}

	static ValueTracker getSourceStatusBuffer(PlaySession session){
		return session.sourceStatusBuffer;
	}

	@Override
	public final void onData(String signal, AbstractXmlNode params){
		if(this.eventListener != null)this.eventListener.onData(signal, params);
	}

	static PullSession getPullSession(PlaySession session){
		return session.pullSession;
	}

	static ValueTracker getMcastStatusBuffer(PlaySession session){
		return session.mcastStatusBuffer;
	}

	private void notifyStreamStatus(){
		// Only the pull session's current player passes stream info on to listeners; any other
		// session just logs it.
		if(this.pullSession.isCurrentPlayer(this)){
			if(this.listener != null)this.listener.onStreamInfo(this.sourceBuffer.value, this.statusBuffer.count);
		}else this.logMessage("We got some new current stream info, but not for the current play session.", 15);
	}

	static void notifyStreamStatusStatic(PlaySession session){
		session.notifyStreamStatus();
	}

	static void releaseNextUrlStatic(PlaySession session){
		session.releaseNextUrl();
	}

	private void notifyStreamSource(){
		if(this.pullSession.isCurrentPlayer(this)){
			if(this.signalListener != null)this.signalListener.onStringPair(this.sourceStatusBuffer.value, this.mcastStatusBuffer.value);
		}else this.logMessage("We got some new current stream source info, but not for the current play session.", 15);
	}
}
