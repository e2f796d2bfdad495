/*
 * STAND-IN for the YouTube Android player API, which no registry serves: the type of a failed
 * initialization. The stand-in player never fails, so it names no reason.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
