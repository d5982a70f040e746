/*
 * A deprecated marker for on-demand video info that adds no members to VideoInfo.
 */
package fi.eldelin.fuugo.template.api.player;

import fi.eldelin.fuugo.videofrontend.VideoInfo;

@Deprecated
public interface OnDemandVideoInfo extends VideoInfo {

}
