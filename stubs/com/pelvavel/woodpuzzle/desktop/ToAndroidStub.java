package com.pelvavel.woodpuzzle.desktop;

import com.badlogic.gdx.Gdx;
import com.pelvavel.woodpuzzle.ToAndroid;

/**
 * Stand-in for the Android platform behind ToAndroid: the store page (rate, more), the share
 * sheet, the ad banner and the leaderboard are not on the desktop. Each call is only logged with
 * its value.
 */
public class ToAndroidStub implements ToAndroid {
    @Override
    public void leadear_board_show(int value) {
        Gdx.app.log("ToAndroid", "leaderboard " + value);
    }

    @Override
    public void rate() {
        Gdx.app.log("ToAndroid", "rate");
    }

    @Override
    public void share(String matn) {
        Gdx.app.log("ToAndroid", "share " + matn);
    }

    @Override
    public void show_reklama(boolean kursat) {
        Gdx.app.log("ToAndroid", "reklama " + (kursat ? "shown" : "hidden"));
    }

    @Override
    public void more() {
        Gdx.app.log("ToAndroid", "more");
    }
}
