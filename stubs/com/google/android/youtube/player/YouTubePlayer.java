/*
 * STAND-IN for the YouTube Android player API, which no registry serves. Only the members the
 * app calls. See YouTubePlayerSupportFragment.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

	void loadVideo(String videoId);

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}
}
