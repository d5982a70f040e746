/*
 * A deprecated marker for movie video info that adds nothing to on-demand video info.
 */
package fi.eldelin.fuugo.template.api.player;

@Deprecated
public interface MovieInfo extends OnDemandVideoInfo {

}
