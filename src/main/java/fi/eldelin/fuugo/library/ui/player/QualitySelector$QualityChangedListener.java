package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

public interface QualitySelector$QualityChangedListener {
    
    public void onMediaItemChanged(MediaItem item);
}
