package app.media.player;

import com.pelvitec.soundsofplanetsandspace.mediaplayer.MediaPlayerService;

/**
 * Injects the dependencies of the media player service.
 */
public interface ServiceInjector {

    /**
     * Supplies the dependencies of the given service instance.
     */
    public void injectService(MediaPlayerService mediaService);
}
