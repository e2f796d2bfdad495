/*
 * STAND-IN for the YouTube Android player API, which no registry serves. It plays nothing: once
 * initialized and shown, it hands a player to the listener, and its view shows the id of the
 * video that player was asked to load.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

	private YouTubePlayer.OnInitializedListener listener;
	private TextView screen;

	public static YouTubePlayerSupportFragment newInstance() {
		return new YouTubePlayerSupportFragment();
	}

	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		this.listener = listener;
		if (screen != null) {
			handOnPlayer();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		screen = new TextView(getActivity());
		screen.setGravity(Gravity.CENTER);
		screen.setMinHeight(200);
		screen.setBackgroundColor(0xFF000000);
		screen.setTextColor(0xFFFFFFFF);
		if (listener != null) {
			handOnPlayer();
		}
		return screen;
	}

	private void handOnPlayer() {
		listener.onInitializationSuccess(this, new YouTubePlayer() {
			@Override
			public void loadVideo(String videoId) {
				screen.setText("Video: " + videoId);
			}
		}, false);
	}
}
