/*
 * A one-screen player that needs nothing from its caller beyond the intent. onCreate inflates the
 * layout, ties the end of playback to finish, and only then sets the path and starts playing.
 */
package com.tencent.bbxhz;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the video whose path PolarClient.playVideo hands over as "file_path", and closes when it
 * ends.
 */
public class Cocos2dxVideo extends Activity {

	private VideoView videoPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cocos2dx_video);
		this.videoPlayer = findViewById(R.id.videoPlayer);
		this.videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// The listener ignores its MediaPlayer argument; closing this activity returns to
				// the screen that started it.
				finish();
			}
		});
		this.videoPlayer.setVideoPath(getIntent().getStringExtra("file_path"));
		this.videoPlayer.start();
	}
}
