/*
 * Static bounds on box and player counts that game-mode changes rewrite.
 */
package config;

public final class GameLimits {
    public static int maxBoxes = 10;
    public static int minPlayers = 1;
    public static int maxPlayers = 10;
}
