/*
 * Holds per-variant player settings: an enabled flag that starts false, a controls flag that
 * starts true and can only be cleared through hideControls, and a PlayerConfig that stays null
 * until it is set.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.utils.PlayerConfig;

public class VariantConfig {
    
    private boolean enabled = false;

    private boolean showControls = true;

    private PlayerConfig playerConfig;
    
    public final void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }
    
    public final PlayerConfig getPlayerConfig() {
        return this.playerConfig;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void hideControls() {
        this.showControls = false;
    }

    public final boolean isShowControls() {
        return this.showControls;
    }
}
