/*
 * Stand-in for media3's base player (androidx.media3 is not served; the shrinker moved it to the
 * package playerbase), with only the member the app calls: whether the player now allows a
 * command (media3's command numbers). ContentAdapter's variant 0, the settings list of a video
 * player's controls, asks it which rows to show; no file of the app makes a player.
 */
package playerbase

abstract class AbstractPlaybackApi {
    abstract fun hasCommand(command: Int): Boolean
}
