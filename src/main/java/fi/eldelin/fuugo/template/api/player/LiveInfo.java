/*
 * A deprecated marker for live video info that adds no members to VideoInfo.
 */
package fi.eldelin.fuugo.template.api.player;

import fi.eldelin.fuugo.videofrontend.VideoInfo;

@Deprecated
public interface LiveInfo extends VideoInfo {

}
