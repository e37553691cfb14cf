/*
 * Holds the video screen's root, thumbnail image and YouTubePlayerView as player; the container
 * layout passed to the constructor is not kept.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.youtube.player.YouTubePlayerView;

public final class VideoBinding {

    public VideoBinding(RelativeLayout root, ImageView thumbnail, RelativeLayout container, YouTubePlayerView youtube_player) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.player = youtube_player;
    }

    public final RelativeLayout root;
    public final ImageView thumbnail;
    public final YouTubePlayerView player;


}
