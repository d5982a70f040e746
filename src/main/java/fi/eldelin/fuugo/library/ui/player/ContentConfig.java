/*
 * Holds per-content player settings that BasePlayerFragment reads: curtain builder params, curtain
 * visibility, whether the next video may follow, and a controls-hidden flag passed with the
 * curtain params.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.CurtainBuilderParam;

import java.util.Vector;

public class ContentConfig {

    private Vector<CurtainBuilderParam> curtainParams = new Vector<CurtainBuilderParam>();
    private boolean curtainVisible = false;
    /**
     * Starts true and can only be turned off; playNextVideo checks it before advancing.
     */
    private boolean nextVideoAllowed = true;
    private boolean controlsHidden = false;

    public final void addCurtainParam(CurtainBuilderParam param) {
        // Params already present by equals are skipped, so repeated adds keep a single copy.
        if (!curtainParams.contains(param)) {
            curtainParams.add(param);
        }
    }

    public final Vector<CurtainBuilderParam> getCurtainParams() {
        return curtainParams;
    }

    public final void setCurtainVisible(boolean curtainVisible) {
        this.curtainVisible = curtainVisible;
    }

    public final boolean isCurtainVisible() {
        return curtainVisible;
    }

    public final void disallowNextVideo() {
        this.nextVideoAllowed = false;
    }

    public final boolean isNextVideoAllowed() {
        return nextVideoAllowed;
    }

    public final void setControlsHidden(boolean hidden) {
        this.controlsHidden = hidden;
    }

    public final boolean isControlsHidden() {
        return controlsHidden;
    }
}
