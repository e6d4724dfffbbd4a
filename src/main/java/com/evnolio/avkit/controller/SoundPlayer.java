package com.evnolio.avkit.controller;

/**
 * The call ringtone. No screen of the app starts ringing, so stop() has nothing to end; the call
 * screens call it wherever ringing must stop.
 */
public class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    public static SoundPlayer instance() {
        return INSTANCE;
    }

    public void stop() {
    }
}
