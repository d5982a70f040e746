package fi.eldelin.fuugo.utils.net;

import android.annotation.TargetApi;

import java.net.NetworkInterface;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Various helper methods for network communication.
 */
public class NetworkUtils {

	/**
	 * Install these settings only once
	 */
	private static boolean sslInstalled = false;
	private static boolean hostnameVerifierInstalled = false;

	private NetworkUtils() {
	}

	
	/**
	 *  Installs the HTTPS trust settings used by queries.
	 */
	static void installTrustSettings() {
		// Each block runs at most once per process. Its flag is set even if setup threw, so a
		// failure is not retried.
		if (!sslInstalled) {
			TrustManager[] trustManagers = new TrustManager[] { new TlsTrustManager() };

			try {
				SSLContext sc = SSLContext.getInstance("TLS");
				sc.init(null, trustManagers, new SecureRandom());
				HttpsURLConnection
						.setDefaultSSLSocketFactory(sc.getSocketFactory());
			} catch (Exception e) {
				e.printStackTrace();
			}

			sslInstalled = true;
		}
		// Order matters here. This sets the process-wide default socket factory after the block
		// above, so it replaces the one installed there.
		if (!hostnameVerifierInstalled) {
			try {
				// Platform default trust managers validate the certificate chains.
				SSLContext sslcontext = SSLContext.getInstance("TLS");
				sslcontext
						.init(null,
								null,
								new SecureRandom());
				HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext
						.getSocketFactory());
			} catch (Exception e) {
				e.printStackTrace();
			}

			hostnameVerifierInstalled = true;
		}
	}

	
	/**
	 * Retrieves this device local addresses.
	 * @return A list of known device MAC addresses, or an empty list.
	 */
	public static Vector<String> getLocalAddresses() {
		// eth0 comes first, then wlan0. Interfaces without an address are left out, so the list
		// may be empty.
		Vector<String> addresses = new Vector<String>();
		String eth = getMacAddress("eth0");
		if (eth.length() > 0)
			addresses.add(eth);
		String wifi = getMacAddress("wlan0");
		if (wifi.length() > 0) {
			addresses.add(wifi);
		}
		return addresses;
	}

	
	/**
	 * @return MAC address of ethernet, or an empty String.
	 */
	public static String getEthernetMac() {
		return getMacAddress("eth0");
	}

	
	/**
	 * @return MAC address of Wi-Fi access, or an empty String.
	 */
	public static String getWifiMac() {
		return getMacAddress("wlan0");
	}

	
	/**
	 * Returns MAC address of the given interface name.
	 * 
	 * @param interfaceName
	 *            eth0, wlan0 or NULL=use first interface
	 * @return mac address or empty string
	 */
	@TargetApi(android.os.Build.VERSION_CODES.GINGERBREAD)
	private static String getMacAddress(String interfaceName) {
		// Any exception, including a null interface list, ends in an empty string.
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				// A null name matches whichever interface is listed first.
				if (interfaceName != null) {
					if (!intf.getName().equalsIgnoreCase(interfaceName))
						continue;
				}

				byte[] mac;
				mac = intf.getHardwareAddress();
				// Returns at the first matching interface, even when it has no hardware address.
				if (mac == null) {
					return "";
				}
				StringBuilder buf = new StringBuilder();
				// Each byte becomes two uppercase hex digits and a colon, and the trailing colon
				// is trimmed. For example, bytes 0x0A and 0xFF give 0A:FF.
				for (int idx = 0; idx < mac.length; idx++)
					buf.append(String.format("%02X:", mac[idx]));
				// This guard keeps the trim from running on an empty address array.
				if (buf.length() > 0)
					buf.deleteCharAt(buf.length() - 1);
				return buf.toString();
			}
		} catch (Exception ex) {
		} // exceptions are ignored
		return "";
	}

	/**
	 * Checks server certificates against the platform's trusted authorities.
	 */
	static final class TlsTrustManager implements X509TrustManager {

		private X509TrustManager platform() throws CertificateException {
			try {
				TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				factory.init((KeyStore) null);
				for (TrustManager manager : factory.getTrustManagers()) {
					if (manager instanceof X509TrustManager) {
						return (X509TrustManager) manager;
					}
				}
			} catch (Exception e) {
				throw new CertificateException(e);
			}
			throw new CertificateException("No platform trust manager");
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			platform().checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			platform().checkServerTrusted(chain, authType);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			try {
				return platform().getAcceptedIssuers();
			} catch (CertificateException e) {
				return new X509Certificate[0];
			}
		}
	}
}
