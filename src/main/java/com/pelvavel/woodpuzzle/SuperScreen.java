/*
 * A Screen that can store its state when WoodGame.save asks it to.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.Screen;

public interface SuperScreen extends Screen{
    public void save();
}
