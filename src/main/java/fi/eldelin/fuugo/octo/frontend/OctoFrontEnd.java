/*
 * Adapts a socket client session from ClientLauncher.connect to the Session and VideoFrontEnd
 * interfaces. init connects and registers helper listeners that write into this object's package
 * fields: PortBoundListener sets port, ConnectListener sets authId, and both clear started once
 * both values are known. setPlaylist must run before playback, because it opens one ClientHandle
 * per QualityUrl and caches it in players. playVideo, playVideoAt and setVideo look handles up by
 * the video's default URL. VideoProblemHandler reads resources and videoEventListeners to turn
 * stream errors into messages.
 */
package fi.eldelin.fuugo.octo.frontend;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import app.socket.client.ClientHandle;
import app.socket.client.ClientSession;

import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.ProtectedVideo;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;
import fi.eldelin.fuugo.videofrontend.VideoFrontEnd;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OctoFrontEnd implements Session, VideoFrontEnd
{
	@Override
	public String toString()
	{
		return "OctoFrontEnd@info=" + getServiceUrl();
	}

	@Override
    public final String getSessionToken()
	{
		return "fi.eldelin.fuugo.frontend.id.octo";
	}

	@Override
    public final String getServiceUrl()
	{
	    String version = "unknown";
	    if (octoClient != null)
	    {
	        // The version string is reported only once init has created the client; before that it
	        // reads "unknown".
	        version = "1410300@v326";
	    }
		return "Prirono SDK: " + version;
	}

	@Override
    public final String getSessionId()
	{
		return "Prirono";
	}

	@Override
	public final void init(final Context context, final FrontEndEventListener listener)
	{
		// started stays true until the port and status listeners have both delivered their values;
		// isPlaying reports this flag.
		started = true;
        octoClient = com.prirono.android.launcher.ClientLauncher.connect(context,
                    new PrironoProblemLogger(this),
                    new PortBoundListener(this, context, listener));
        octoClient.setStatusListener(new ConnectListener(this, context, listener));
        octoClient.setListener(new ProgressLogger(this));
        octoClient.sendEvent("androidmediaplayer", "androidmediaplayer", "" + Build.VERSION.SDK_INT);
        String msg = "... version: " + "1410300@v326";
        octoClient.start();
        // VideoProblemHandler formats its messages with these resources.
        resources = context.getResources();
	}

	@Override
    public final boolean isReady()
	{
		// port keeps -1 until PortBoundListener stores the bound port.
		return port != -1;
	}

	@Override
    public final boolean isPlaying()
	{
		return started;
	}

	@Override
    public final void addListener(FrontEndEventListener listener)
	{
		// With a client, the ready callback is deferred through postWhenConnected. Without one, it
		// fires at once.
		if (octoClient != null)
		{
		    com.prirono.android.launcher.ClientLauncher.postWhenConnected(new SessionReadyNotifier(this, listener));
		}
		else
		{
			listener.onFrontEndReady(this);
		}
	}

	@Override
    public final void release()
	{
		// Each player is stopped before the table is cleared; octoClient is kept.
		videos.clear();
		playerParams.clear();
		// Handles are stopped one by one before the table is emptied.
		Enumeration<ClientHandle> enm = players.elements();
		while (enm.hasMoreElements())
		{
			ClientHandle player = enm.nextElement();
			player.stop();
		}
		players.clear();
	}

	@Override
    public final Session getSession()
	{
		return this;
	}

	@Override
	synchronized public final void addListener(VideoEventListener listener)
	{
		// A listener already in the Vector is not added a second time.
		if (!videoEventListeners.contains(listener))
		{
			String msg = "addVideoEventListener() - " + listener;
			videoEventListeners.add(listener);
		}
	}

	@Override
	synchronized public final void removeListener(VideoEventListener listener)
	{
		String msg = "removeVideoEventListener() - " + listener;
		videoEventListeners.remove(listener);
	}

	@Override
    public final void setPlaylist(Vector<Video> videos)
	{
		String msg = "setVideos() - " + videos.size();
		for (Video video : videos)
		{
			for (QualityUrl url : video.getQualityUrls())
			{
				msg = "... " + url;
				// Handles are cached by QualityUrl, so a URL listed again reuses its existing
				// handle and its options and events are not set again.
				if (!players.containsKey(url))
				{
					msg = "createStreamPlayer() - " + video + ", " + url;
					ClientHandle player = octoClient.openSession(url.url);
					player.setOptions(new VideoProblemHandler(this, video));
					player.setEvents(new StreamUrlResolverListener(this, video, player, url));
					players.put(url, player);
				}
				ClientHandle player = players.get(url);
				this.videos.add(video);
				// A stored PlayerParam for the handle is copied onto the URL; without one, the URL
				// is left untouched.
				PlayerParam param = playerParams.get(player);
				if (param != null)
				{
					url.setPlayerParam(param);
				}
			}
		}
	}

	@Override
    public final void playVideo(Video video)
	{
		// For protected videos the license is applied before the start below. A missing handle is
		// only logged, and the start lookup then fails the same way.
		if (video instanceof ProtectedVideo)
		{
			QualityUrl url = video.getDefaultQualityUrl();
			ClientHandle player = players.get(url);
			if (player != null)
			{
				applyAuthorization((ProtectedVideo) video, player);
			}
			else
			{
				String msg = "resolveUrl() - ERROR - unable to find StreamPlayer: " + video
								+ ", url=" + url;
			}
		}
		QualityUrl url = video.getDefaultQualityUrl();
		ClientHandle player = players.get(url);
		// Only URLs opened by setPlaylist have a handle; anything else is logged and not started.
		if (player != null)
		{
			String msg = "startUrlResolving() - " + video + ", " + player;
			player.start();
		}
		else
		{
			String msg = "startUrlResolving() - ERROR - Unknown Video: " + url
			    + ". Did you forget to call setVideos()?";
		}
    }

	@Override
    public final void playVideoAt(Video video, long msec)
	{
		// An unknown video is only logged; no seek happens.
		QualityUrl url = video.getDefaultQualityUrl();
		ClientHandle player = players.get(url);
		String msg = "seekTo() - " + msec;
		if (player != null)
		{
			// Chooses a live seek (setDelay) or an on-demand seek (setTimeout) depending on whether
			// the default URL's PlayerParam is initialized; getPlayerParam() must not return null.
			if (video.getDefaultQualityUrl().getPlayerParam().isInitialized())
			{
				player.setDelay(msec);
			}
			else
			{
				player.setTimeout(msec);
			}
		}
		else
		{
			msg = "seekTo() - ERROR - Unknown Video: " + video;
		}
	}

	@Override
    public final NameValuePair getHeader()
	{
		// Until ConnectListener stores an auth id, the header has an empty name and value.
		if (authId != null)
		{
			return new BasicNameValuePair("oauth_id", authId);
		}
		return new BasicNameValuePair("", "");
	}

	@Override
    public final Set<Video> getVideos()
	{
		// Returns the internal set itself, so callers see later additions and release() clearing
		// it.
		return videos;
	}

	@Override
    public final void setVideo(Video video)
	{
		// Only reapplies the license to an existing handle; it does not start playback.
		if (video instanceof ProtectedVideo)
		{
			QualityUrl url = video.getDefaultQualityUrl();
			ClientHandle player = players.get(url);
			if (player != null)
			{
				applyAuthorization((ProtectedVideo) video, player);
			}
			else
			{
				String msg = "updateAuthorizationToken() - ERROR - unable to find StreamPlayer: "
								+ video + ", url=" + url;
			}
		}
		else
		{
			String msg = "updateAuthorizationToken() - WARNING - ProtectedVideo expected, got: "
							+ video;
		}
	}

	private static void applyAuthorization(ProtectedVideo video, ClientHandle player)
	{
		String msg = "... video: " + video;
		msg = "... info: " + video.getLicenseUrl();
		msg = "... hash: " + video.getContentKey();
		// The license URL and the content key are passed as one option pair.
		player.setOption(video.getLicenseUrl(), video.getContentKey());
	}

	PlayerParam playerParamFor(ClientHandle player)
	{
		PlayerParam param = playerParams.get(player);
		// A fresh PlayerParam is returned when none is stored, and it is not put into the table.
		return param == null ? new PlayerParam() : param;
	}

	@Override
    public long getVideoDuration(String url)
	{
		// Example: "a,hardexpire=3600,b" returns 3600. A missing entry, a non-numeric value, or an
		// entry without '=' (whose substring is then the whole entry) returns -1, and only the
		// first matching entry is read.
		if (url.contains("hardexpire"))
		{
			// the value follows '=' in the comma-separated "hardexpire" entry
			String str = "hardexpire";
			long hardExpiresInSeconds = -1;
			String[] params = url.split(",");
			for (int i = 0; i < params.length; ++i)
			{
				String param = params[i];
				if (param.contains(str))
				{
					param = param.substring(param.indexOf("=") + 1);
					try
					{
						hardExpiresInSeconds = Long.parseLong(param);
					}
					catch (NumberFormatException e)
					{
						String msg = "extractHardExpire() - ERROR - invalid " + str + " value: " + param;
					}
					break;
				}
			}
			return hardExpiresInSeconds;
		}
		return -1;
	}

	@Override
    public final String getStreamUrl(int size, int id)
	{
		// Delegates to ClientLauncher.errorFor and returns the descriptor's text.
		return com.prirono.android.launcher.ClientLauncher.errorFor(size, id).getText();
	}

	private ClientSession octoClient;
	Resources resources;
	Vector<VideoEventListener> videoEventListeners = new Vector<VideoEventListener>();
	/**
	 * Handles keyed by QualityUrl; playerParams maps handles to their PlayerParam.
	 */
	private Hashtable<QualityUrl, ClientHandle> players = new Hashtable<QualityUrl, ClientHandle>();
	private HashSet<Video> videos = new HashSet<Video>();
	Hashtable<ClientHandle, PlayerParam> playerParams = new Hashtable<ClientHandle, PlayerParam>();
	/**
	 * port, authId and started are written by PortBoundListener and ConnectListener.
	 */
	int port = -1;
	String authId = null;
	boolean started = false;
}
