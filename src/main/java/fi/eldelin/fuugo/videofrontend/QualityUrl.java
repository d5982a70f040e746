/*
 * Pairs a Quality with a stream URL and can carry optional PlayerParam settings. Equality and
 * hashing use only the quality and the url, so two instances that differ only in player params are
 * equal.
 */
package fi.eldelin.fuugo.videofrontend;

public class QualityUrl {
    public final Quality quality;
    public final String url;
    public QualityUrl(Quality quality, String url) {
        this.quality = quality;
        this.url = url;
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("QualityUrl@");
        sb.append("quality=");
        sb.append(quality);
        sb.append(", ");
        sb.append("url=");
        sb.append(url);
        return sb.toString();
    }

    private PlayerParam playerParam;

    /**
     * playerParam stays null until setPlayerParam is given a non-null value.
     */
    public final boolean hasPlayerParam() {
        return null != playerParam;
    }

    public final void setPlayerParam(PlayerParam playerParam) {
        this.playerParam = playerParam;
    }

    public final PlayerParam getPlayerParam() {
        return playerParam;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (otherObj == this) return true;
        if (!(otherObj instanceof QualityUrl)) return false;

        final QualityUrl other = (QualityUrl)otherObj;
        if (quality != other.quality) return false;
        // Both urls must be non-null, since compareTo is called on this url and dereferences the
        // other.
        if (url.compareTo(other.url) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 17/31 combining pattern over the same two fields that equals compares, so equal
        // instances get equal hashes.
        int hash = 17;
        hash = hash * 31 + quality.hashCode();
        hash = hash * 31 + url.hashCode();
        return hash;
    }
}
