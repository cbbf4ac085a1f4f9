/*
 * Platform hooks the game calls through; WoodGame keeps the instance it was created with.
 */
package com.pelvavel.woodpuzzle;

public interface ToAndroid {
    public void leadear_board_show(int value);

    void rate();

    void share(String matn);

    void show_reklama(boolean kursat);

    void more();
}
