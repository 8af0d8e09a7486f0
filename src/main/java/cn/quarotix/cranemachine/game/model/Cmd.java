/*
 * Enumerates the crane control commands; each constant caches its lowercase name as the command
 * string.
 */
package cn.quarotix.cranemachine.game.model;

public enum Cmd {
    ROTATE,
    LEFT,
    RIGHT,
    UP,
    DOWN,
    GRAB;

    private String cmd;

    Cmd(){
        cmd = name().toLowerCase();
    }

    public String getCmd() {
        return cmd;
    }
}
