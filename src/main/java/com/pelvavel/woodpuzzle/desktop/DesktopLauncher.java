package com.pelvavel.woodpuzzle.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;
import com.pelvavel.woodpuzzle.WoodGame;

/**
 * Starts the game in a portrait window: 480x800, or the width and height given as arguments.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        final WoodGame game = new WoodGame(new ToAndroidStub());
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Wood Puzzle");
        if (args.length >= 2) {
            config.setWindowedMode(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        } else {
            config.setWindowedMode(480, 800);
        }
        // GameScreen sets its cameras once, from the size at start.
        config.setResizable(false);
        config.setWindowListener(new Lwjgl3WindowAdapter() {
            @Override
            public boolean closeRequested() {
                // On Android the launcher saves when the app goes away; here, when the window closes.
                game.save();
                return true;
            }
        });
        new Lwjgl3Application(game, config);
    }
}
