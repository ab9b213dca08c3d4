/*
 * Contract for a media player wrapper covering start, seek, volume, repeat mode, speed and
 * release, all with int arguments.
 */
package com.lanlevio.architenterprise.util;

public interface PlaybackControls {

    void start();

    void seekTo(int seekTo);

    void setVolume(int listenerVolume);

    void setRepeatMode(int repeatModeAll);

    void setSpeed(int listenerSpeed);

    void release();
}
