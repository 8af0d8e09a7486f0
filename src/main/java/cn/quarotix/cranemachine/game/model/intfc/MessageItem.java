/*
 * Lets different message types expose a name and message text uniformly.
 */
package cn.quarotix.cranemachine.game.model.intfc;

public interface MessageItem {
    String getName();
    String getMessage();
}
