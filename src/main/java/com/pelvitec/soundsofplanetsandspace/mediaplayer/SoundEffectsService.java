/*
 * Plays sound effects in response to start commands: a SOUND_START intent creates a
 * LoopMediaPlayer for an int resource and records it in players under a sound id, and SOUND_STOP
 * releases one recorded player or all of them. A start without IS_MIX first releases every
 * non-looping player, so mix starts layer on top of what is playing. The players map is the state
 * shared by onStartCommand, stopPlayers and onDestroy. Binding is refused (onBind returns null),
 * and removing the task stops the service, which releases everything.
 */
package com.pelvitec.soundsofplanetsandspace.mediaplayer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.media.player.LoopMediaPlayer;

import timber.log.Timber;

import java.util.LinkedHashMap;
import java.util.Map;

import y.g;
import y.q.c.j;

public final class SoundEffectsService extends Service {
    /**
     * Keyed by sound id, iterated in insertion order; entries are not removed on release, so
     * released players can stay here until the same id is started again.
     */
    public final Map<String, LoopMediaPlayer> players = new LinkedHashMap();

    // Releases the players; looping ones only when includeLooping is set
    public final void stopPlayers(boolean includeLooping) {
        // Called with false by non-mix starts and with true by onDestroy and by a stop whose id is
        // "-1".
        for (LoopMediaPlayer loopMediaPlayer : this.players.values()) {
            if (!loopMediaPlayer.looping || includeLooping) {
                loopMediaPlayer.releasePlayers();
            }
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        j.e(intent, "intent");
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate", new Object[0]);
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        stopPlayers(true);
        Timber.d("onDestroy", new Object[0]);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Object soundRes = null;
        // A null intent gives a null action, so neither branch runs and only the superclass return
        // value applies.
        String action = intent == null ? null : intent.getAction();
        LoopMediaPlayer loopMediaPlayer = null;
        if (j.a(action, "SOUND_START")) {
            // SOUND_RES may be a String or an int extra; the String is tried first, and a missing
            // int falls back to -1.
            Object sound = intent != null ? intent.getStringExtra("SOUND_RES") : null;
            if (sound == null) {
                sound = intent != null ? Integer.valueOf(intent.getIntExtra("SOUND_RES", -1)) : null;
            }
            String soundIdExtra = intent != null ? intent.getStringExtra("SOUND_ID") : null;
            // Without SOUND_ID the key is the resource as text, e.g. resource 42 is stored under
            // "42".
            String soundId = soundIdExtra == null ? String.valueOf(sound) : soundIdExtra;
            boolean isMix = intent != null ? intent.getBooleanExtra("IS_MIX", false) : false;
            boolean loop = intent != null ? intent.getBooleanExtra("SOUND_LOOP", false) : false;
            // Without mixing, only looping sounds keep playing
            if (!isMix) {
                stopPlayers(false);
            }
            // Starting the same id again releases the earlier player that the new one replaces.
            if (sound instanceof Integer && !j.a(sound, -1)) {
                int intValue = ((Number) sound).intValue();
                loopMediaPlayer = new LoopMediaPlayer(this, intValue, loop);
                Map<String, LoopMediaPlayer> map = this.players;
                j.d(loopMediaPlayer, "mp");
                LoopMediaPlayer replaced = map.put(soundId, loopMediaPlayer);
                if (replaced != null) {
                    replaced.releasePlayers();
                }
            } else if (sound instanceof String) {
                String message = "An operation is not implemented: " + "Implement play from URL";
                throw new g(message);
            } else {
                // Reached when the int default -1 was used, i.e. no usable SOUND_RES extra.
                Timber.e("Resource error res = %s", new Object[]{sound});
            }
        } else if (j.a(action, "SOUND_STOP")) {
            // Resolves the resource and id the same way as the start branch.
            Object stopSound = intent != null ? intent.getStringExtra("SOUND_RES") : null;
            if (stopSound == null) {
                if (intent != null) {
                    soundRes = Integer.valueOf(intent.getIntExtra("SOUND_RES", -1));
                }
                stopSound = soundRes;
            }
            String stopSoundId = intent != null ? intent.getStringExtra("SOUND_ID") : null;
            // With no SOUND_ID and no SOUND_RES, the default -1 becomes "-1", which the next check
            // treats as stop everything.
            if (stopSoundId == null) {
                stopSoundId = String.valueOf(stopSound);
            }
            // An id of "-1" stops every player
            if (!j.a(stopSoundId, "-1")) {
                // An unknown id is ignored; a known one is released but stays in the map.
                LoopMediaPlayer player = this.players.get(stopSoundId);
                if (player != null) {
                    player.releasePlayers();
                }
            } else {
                stopPlayers(true);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Stopping the service leads to onDestroy, which releases looping players too.
        stopSelf();
    }
}
