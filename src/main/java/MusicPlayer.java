/*
 * Plays looping MIDI tracks from the tracks list through a single static Player. play starts a
 * track only when sound is off, the track differs, or nothing is playing. It stops the old player,
 * creates and starts a new one, and records any failure in Game.musicError. stop tears the player
 * down in separate try blocks, and restart forces a fresh start of the current track.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer {
    /**
     * @brief All music
     */
    private static final String[] tracks = {
        // 0 - menu
        "/contentStarWars/sound/menu.mid",
        // 1 - in game
        "/contentStarWars/sound/ingame1.mid"
    };

    /**
     * @brief Player object.
     */
    private static Player player;

    /**
     * @brief Control for the player.
     */
    private VolumeControl volumeControl;

    /**
     * @brief Volume level read from the player after starting.
     */
    private int volume;

    /**
     * @brief Current playing index.
     */
    private int currentTrack = -1;

    public final boolean isPlaying() {
        // When sound is off this reports false, whatever the player state.
        if (!Game.soundOn) {
            return false;
        }

        if (player == null) {
            return false;
        } else {
            return player.getState() == Player.STARTED;
        }
    }

    /**
     * Starts playback.
     *
     * @param track index into the track list
     */
    public final void play(int track) {
        // If sound is on and the same track is already playing, nothing happens. For example,
        // play(1) during track 1 returns at once, while play(0) stops it and starts track 0.
        if (!Game.soundOn || track != this.currentTrack || !isPlaying()) {
            stop();

            if (Game.soundOn) {
                InputStream stream = null;
                try {
                    // currentTrack is assigned before the resource is opened, so it names the
                    // requested track even if creation fails.
                    player = Manager.createPlayer(stream = this.getClass().getResourceAsStream(tracks[this.currentTrack = track]), "audio/midi");
                    // A loop count of -1 makes the player repeat without end.
                    player.setLoopCount(-1);
                    player.start();
                    volumeControl = (VolumeControl) player.getControl("VolumeControl");
                    volume = volumeControl.getLevel();
                    stream.close();
                    Game.musicError = false;
                } catch (Exception e) {
                    Game.musicError = true;
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (Exception closeError) {
                    }
                }

                if (volumeControl != null) {
                    volumeControl.setLevel(volume);
                }
            } else {
                // Clearing the track means a later call with sound on always restarts playback.
                this.currentTrack = -1;
            }
        }
    }

    public final void restart() {
        if (Game.soundOn) {
            stop();
            play(this.currentTrack);
        }
    }

    public final void stop() {
        if (player == null) {
            return;
        }

        try {
            // The blocks after this one repeat stop, deallocate and close one at a time, so each
            // step still runs if an earlier one throws. player is cleared only after close
            // succeeds.
            if (player.getState() == Player.STARTED) {
                player.stop();
                player.deallocate();
                player.close();
            }
        } catch (Exception e) {
        }

        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
        }

        try {
            if (player != null) {
                player.deallocate();
            }
        } catch (Exception e) {
        }

        try {
            if (player != null) {
                player.close();
                player = null;
                System.gc();
            }
        } catch (Exception e) {
        }
    }
}
