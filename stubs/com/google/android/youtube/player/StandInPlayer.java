// Stand-in for the YouTube player API's player (com.google.android.youtube.player.YouTubePlayer):
// the real one plays through an app this host lacks; this one records what it was told to do.
package com.google.android.youtube.player;

public class StandInPlayer implements YouTubePlayer {
    public String videoId;
    public boolean playing;
    public boolean released;

    StandInPlayer() {}

    @Override
    public void loadVideo(String videoId, int timeMillis) {
        checkNotReleased();
        this.videoId = videoId;
        this.playing = true;
    }

    @Override
    public void play() {
        checkNotReleased();
        playing = true;
    }

    @Override
    public void pause() {
        checkNotReleased();
        playing = false;
    }

    @Override
    public void release() {
        playing = false;
        released = true;
    }

    private void checkNotReleased() {
        if (released) throw new IllegalStateException("This YouTubePlayer has been released");
    }
}
