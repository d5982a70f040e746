package app.net;

/**
 * The key of the HMAC that the launcher sends the native client as "vvalue" (its app token). The
 * maker's key can't be had: this one is all zero bytes, a plain placeholder of the HMAC-SHA1 key
 * length. Only the native client checks the token, and its stand-in (stubs/prirono) does not.
 */
public final class TokenKeys {
    public static final byte[] TOKEN_KEY = new byte[20];

    private TokenKeys() {
    }
}
