/*
 * Supplies a money amount as a long, with no arguments.
 */
package cn.quarotix.cranemachine.mine.interfaces;

public interface SelectDate {
    long getMoney();
}
