package fi.eldelin.fuugo.utils.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The key ring and the login keys that the login, paywall and account requests are made with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyRingTest {

	@Test
	public void aPlainKeyRingHasNoLoginKeys() {
		KeyRing ring = KeyRing.create();
		assertEquals(KeyRing.AuthNMethod.NONE, ring.getAuthMethod());
		assertNull(ring.getLoginKey());
		try {
			ring.getLoginKeyFor("http://127.0.0.1/paywall");
			fail();
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void aServerKeyGivesLoginKeysForEachPaywall() {
		KeyRing ring = KeyRing.createWithServerKey(ServerKey.createDefault());
		assertEquals(KeyRing.AuthNMethod.PRIRONO_PAYWALL, ring.getAuthMethod());
		LoginKey own = ring.getLoginKey();
		LoginKey paywall = ring.getLoginKeyFor("http://127.0.0.1:8080/paywall");
		assertEquals("http://127.0.0.1:8080/paywall/", paywall.getUrl());
		assertEquals("http://127.0.0.1:8080/paywall/auth", paywall.getAuthUrl());
		assertEquals("http://127.0.0.1:8080/paywall/session", paywall.getSessionUrl());
		assertEquals(own.getUrl() + "session", own.getSessionUrl());
		// both keys belong to the ring's server
		assertEquals(own.getLevel(), paywall.getLevel());
		assertEquals(own.getUrl(), ring.getLoginKeyFor("").getUrl());
	}

	@Test
	public void aLoginKeyTravelsInAParcel() {
		LoginKey key = KeyRing.createWithServerKey(ServerKey.createDefault()).getLoginKeyFor("http://127.0.0.1/wall/");
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(key, 0);
		parcel.setDataPosition(0);
		LoginKey copy = parcel.readParcelable(LoginKey.class.getClassLoader());
		parcel.recycle();
		assertEquals(key.getLoginFormUrl(), copy.getLoginFormUrl());
		assertEquals(key.getLevel(), copy.getLevel());
	}
}
