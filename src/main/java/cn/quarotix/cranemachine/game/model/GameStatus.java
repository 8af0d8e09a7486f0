/*
 * Holds a game id and a finished flag; the id has no setter, so only same-package code can assign
 * it.
 */
package cn.quarotix.cranemachine.game.model;

public class GameStatus {
    String gameId;
    boolean finished;

    public String getGameId() {
        return gameId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
