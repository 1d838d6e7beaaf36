/*
 * Holds one player's number, score, total, name, colour and factor; addScore changes only score.
 */
package app.garvolix;

public final class Player {
    public int index;
    public long score;
    public long total;
    public String name;
    public long color;
    public float factor;

    public final void addScore(long points) {
        score += points;
    }
}
