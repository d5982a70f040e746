/*
 * Builds the one shared ClientSession the launcher hands out, aimed either at an external
 * host:port read from setup.xml or at a local stream service started through ServiceSession.
 * connect creates the client only while the static client field is null, and ResetRunnable,
 * scheduled by postWhenConnected, clears it again so a later connect starts over. Ports reported
 * before the client exists are parked in the pending fields by ForwardingPortListener and flushed
 * at the end of connect. Each client gets device parameters from buildDeviceInfo, including an
 * HMAC token over the app's signing certificate digest.
 */
package com.prirono.android.launcher;

import app.collect.ChainedHashMap;
import app.net.TokenKeys;
import app.problem.ProblemFactory;
import app.stream.ErrorDescriptor;
import app.socket.callback.ErrorListener;
import app.socket.callback.ReadyListener;
import app.socket.client.ClientHelper;
import app.socket.client.ClientSession;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import com.prirono.android.service.StreamInstaller;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * @hide
 */
public final class ClientLauncher {

	/**
	 * Set by ForwardingPortListener while client was still null; connect logs this endpoint
	 * against the new client and then clears the flag.
	 */
	static boolean hasPendingEndpoint;
	static int pendingPort;
	static String pendingHost;

	static String TAG = "OctoService";

	static ClientSession client = null;
	static ServiceSession session = null;
  
	/**
	 * Passed to createClient and ServiceSession, where true selects StreamServiceDebug instead of
	 * StreamService.
	 */
	static boolean verbose = false;

	private static String key = null;

	public static ClientSession connect(Context context,
			ErrorListener errorListener, 
			PortListener onConnect) {
		
		ClientSession c = null;
		// Later calls return the existing client unchanged until ResetRunnable sets it back to
		// null.
		if (client == null) {
			ForwardingPortListener portListener = new ForwardingPortListener(onConnect);
			// An external OSA endpoint may be configured in setup.xml as host:port
			File setupXML = new File(new File(context.getFilesDir(), "prirono"), "setup.xml");
			if (setupXML.exists()) {

				Document doc = StreamInstaller.readXml(new File(new File(
						context.getFilesDir(), "prirono"),
						"setup.xml"));
				if (doc != null) {

					final Node configNode = doc.getElementsByTagName("config")
							.item(0);
					if (configNode != null) {
						final Node options = configNode.getAttributes()
								.getNamedItem("ExternalOSA");
						if (options != null && options.getNodeValue() != null) {
							final String osaStr = options.getNodeValue();

							if (osaStr.contains(":")
									&& osaStr.indexOf(':') < osaStr.length() - 1) {
								Integer port = null;
								try {
									// Everything after the first colon is parsed, so "host:80:1"
									// yields "80:1", fails here and leaves port null.
									port = Integer.valueOf(osaStr
											.substring(osaStr.indexOf(':') + 1));
								} catch (final NumberFormatException e) {
									// port part is not a number; the local service is used below
								}
								if (port != null) {
									final String ip = osaStr.substring(0,
											osaStr.indexOf(':'));

									// No ServiceSession is made on this path; the handler passes
									// the configured host and port straight to the pending target
									// and the forwarding listener.
									ReadyListener callback = new EndpointReadyHandler(ip, port, portListener);
									
									ChainedHashMap params = buildDeviceInfo(context);

									c = ClientHelper.createClient(callback, null, params, errorListener, verbose, key);
								}
							}
						}
					}
				}
			}
			if (c != null) {
				client = c;
			} else {
				final QuietLogger logger = new QuietLogger();
				// Local fallback: the session starts and binds the stream service when the client
				// calls its onReady, and its log output is discarded by QuietLogger.
				session = new ServiceSession(context, errorListener, portListener, verbose, logger);
				
				ChainedHashMap params = buildDeviceInfo(context);

				// UnbindRunnable lets the client release the service binding, which happens only
				// if bindService succeeded.
				client = ClientHelper.createClient(session, new UnbindRunnable(session), params, errorListener, verbose, key);
			}

			// A port may reach portListener before client is assigned above; logging it here keeps
			// that endpoint from being lost.
			if(hasPendingEndpoint) {
				if(client != null)
					ClientHelper.log(client, pendingHost, pendingPort);
				
				hasPendingEndpoint = false;
			}
		}
		return client;
	}

	/**
	 * Maps a type and error code to an ErrorDescriptor through ProblemFactory: type 100 splits
	 * -1004, -110 and the rest into I/O, timed-out and server-died problems; type 1 splits -1010,
	 * -1007 and the rest into unsupported, malformed and unknown; type 200 always gives a
	 * progressive playback problem; other types give a media player problem. For example
	 * errorFor(1, -1007) builds mediaPlayerMalformed(1, -1007).
	 */
	public static ErrorDescriptor errorFor(final int type, final int error) {
		if (type == 100) {
			switch (error) {
			case -1004:
				return new ErrorDescriptor(ProblemFactory.ioError(type,
						(error)));
			case -110:
				return new ErrorDescriptor(ProblemFactory.timedOutError(type,
						(error)));
			default:
				return new ErrorDescriptor(ProblemFactory.serverDiedError(type,
						(error)));
			}
		} else if (type == 1) {
			switch (error) {
			case -1010:
				return new ErrorDescriptor(ProblemFactory.unsupportedError(type,
						(error)));
			case -1007:
				return new ErrorDescriptor(ProblemFactory.mediaPlayerMalformed(type,
						(error)));
			default:
				return new ErrorDescriptor(ProblemFactory.unknownError(type,
						(error)));

			}
		} else if (type == 200) {
			return new ErrorDescriptor(ProblemFactory.progressivePlaybackError(type, error));
		} else
			return new ErrorDescriptor(ProblemFactory.mediaPlayerError(type, error));
	}

	/**
	 * Does nothing when no client exists; otherwise passes the callback to ClientHelper.runOn
	 * wrapped in ResetRunnable, which clears client and session before running it.
	 */
	public static void postWhenConnected(final Runnable onConnect) {
		if(client != null) {
			ClientHelper.runOn(client, new ResetRunnable(onConnect));
		}
	}

	private static ChainedHashMap buildDeviceInfo(final Context ctx) {
		final ChainedHashMap map = new ChainedHashMap();		
		map.put("devicetype", Build.BRAND);
		map.put("androiddevice", Build.DEVICE);
		map.put("androiddisplay", Build.DISPLAY);
		map.put("androidfingerprint", Build.FINGERPRINT);
		map.put("androidhardware", Build.HARDWARE);
		map.put("androidid", Build.ID);
		map.put("androidmanufacturer", Build.MANUFACTURER);
		map.put("androidmodel", Build.MODEL);
		map.put("androidproduct", Build.PRODUCT);
		map.put("androidtags", Build.TAGS);
		map.put("androidrelease", Build.VERSION.RELEASE);
		map.put("androidsystem.ro.board.platform", getSystemProp(ctx, "ro.board.platform", "unknown"));
		// Signed token keyed with TokenKeys.TOKEN_KEY; it is the empty result when the package,
		// algorithm or key setup fails.
		map.put("vvalue", buildSignedToken(ctx, TokenKeys.TOKEN_KEY));
		map.put("method", "android");
		return map;
	}

	private static String getSystemProp(final Context ctx, final String name, final String unknown) {
		String value = null;
		try {
			value = SystemProps.get(ctx, name);
		} catch (final IllegalArgumentException e) {
			// property not readable; fall back to the default
		}
		return value != null ? value : unknown;
	}

	/**
	 * Returns Base64 text of a randomised byte layout holding a salt and an HMAC-SHA1 over that
	 * salt followed by the Base64 SHA-1 digest of the first signing certificate.
	 */
	private static String buildSignedToken(final Context ctx, final byte[] bytes) {
		final Random random = new Random();
		String result = "";
		PackageInfo pi = null;
		try {
			pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
		} catch (final PackageManager.NameNotFoundException e2) {
			return result;
		}

		MessageDigest md;
		Mac mac;
		try {
			md = MessageDigest.getInstance("SHA");
			mac = Mac.getInstance("HmacSHA1");
		} catch (final NoSuchAlgorithmException e1) {
			return result;
		}
		try {
			mac.init(new SecretKeySpec(bytes, "HmacSHA1"));
		} catch (final InvalidKeyException e1) {
			return result;
		}

		// HMAC over a random salt and the Base64 digest of the signing certificate
		final byte[] hash = md.digest(pi.signatures[0].toByteArray());
		final byte[] hashb = Base64.encode(hash, Base64.NO_WRAP);

		final byte[] salt = new byte[hash.length];
		random.nextBytes(salt);

		mac.update(salt);
		mac.update(hashb);
		final byte[] hmac = mac.doFinal();

		// Worked example: length 77 gives 77 / 8 = 9, 9 % 4 = 1, plus 1, so defaultLength is 2;
		// with paddingLength 3 the padding array holds 3 + 1 + 4 = 8 random bytes.
		final int length = random.nextInt(256);
		final int defaultLength = length / 8 % 4 + 1; // must be 1, 2, 3 or 4
		final byte paddingLength = (byte) (random.nextInt(3) + 1);
		final byte[] padding = new byte[paddingLength
				+ 1 + defaultLength * 2];
		random.nextBytes(padding);

		// Sized as two digests plus padding plus the length byte; the HMAC fills the second
		// digest-sized slot because HMAC-SHA1 and SHA-1 both give 20 bytes. In the example that is
		// 40 + 8 + 1 = 49 bytes.
		final byte[] datapack = new byte[hash.length * 2 + padding.length + 1];

		{
			int index = 0;
			datapack[index++] = padding[0]; // 1 random byte
			datapack[index++] = (byte) (length); // value defaultLength is derived from
			System.arraycopy(padding, 1, datapack, index, paddingLength); // paddingLength random bytes
			index += paddingLength;
			System.arraycopy(salt, 0, datapack, index, salt.length); // salt
			index += salt.length;
			System.arraycopy(padding, 1 + paddingLength, datapack, index,
					defaultLength); // defaultLength random bytes
			index += defaultLength;
			System.arraycopy(hmac, 0, datapack, index, hmac.length); // hmac
			index += hmac.length;
			System.arraycopy(padding, 1 + paddingLength + defaultLength,
					datapack, index, defaultLength); // defaultLength random bytes

		}
		// NO_WRAP keeps the token on one line; 49 bytes encode to 68 characters.
		result = Base64.encodeToString(datapack, Base64.NO_WRAP);
		return result;
	}
}
