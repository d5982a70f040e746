package app.net;

public final class Sha1Hasher extends Sha1Base
{
  @Override
  final void transform()
  {
    int _a = h0;
    int _b = h1;
    int _c = h2;
    int _d = h3;
    int _e = h4;

    final int[] _S = schedule;
    for (int i = 16; i < 80; i++) {
      // SHA-1 message expansion: each word is the XOR of four earlier words, rotated left by 1.
      _S[i] = rotateLeft(_S[i - 3] ^ _S[i - 8] ^ _S[i - 14] ^ _S[i - 16], 1);
    }

    for (int i = 0; i < 80; i++) {
      int tmp;
      if (i < 20) {
        tmp = _b & _c | ~_b & _d;
        tmp += 1518500249;
      } else if (i < 40) {
        tmp = _b ^ _c ^ _d;
        tmp += 1859775393;
      } else if (i < 60) {
        tmp = _b & _c | _b & _d | _c & _d;
        // Round constants above 2^31 are written as subtractions, for example 0x8F1BBCDC as
        // -1894007588.
        tmp -= 1894007588;
      } else {
        tmp = _b ^ _c ^ _d;
        tmp -= 899497514;
      }

      tmp += rotateLeft(_a, 5) + _e + _S[i];
      final int _c2 = rotateLeft(_b, 30);

      // rotate cycle
      _e = _d;
      _d = _c;
      _c = _c2;
      _b = _a;
      _a = tmp;
    }

    h0 += _a;
    h1 += _b;
    h2 += _c;
    h3 += _d;
    h4 += _e;
  }

  @Override
  public final void reset()
  {
    reset2();
    // The SHA-1 initial hash values, as signed ints.
    h0 = 1732584193;
    h1 = -271733879;
    h2 = -1732584194;
    h3 = 271733878;
    h4 = -1009589776;
  }
}
