/*
 * Starts the game. create loads assets chosen by screen height, loads both preference stores and
 * opens a GameScreen. The GameScreen gets the layout constant whose aspect ratio is nearest the
 * screen's. save passes the request on to the current screen.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class WoodGame extends Game{
    public ToAndroid boshqaga;
    public int hajm;
    public boolean reklama_kursatayabdi;
    /**
     * Layout constant chosen by checkAndSet and passed to GameScreen.
     */
    private int hajmga;
    public WoodGame(ToAndroid boshqaga){
        this.boshqaga=boshqaga;
    }
    @Override
    public void create() {
        Gdx.app.log("log", "ishladi");
        int h= Gdx.graphics.getHeight();
        // Asset resolution is chosen by screen height; heights above 1920 take the largest set.
        if(h<=800) {Assets.load("_1", 34);}
        else if(h<=1280){Assets.load("_16", 54);}
        else {Assets.load("_24", 82);}
        Prefs.load();
        PrefSave.load();
        checkAndSet(Gdx.graphics.getHeight(), Gdx.graphics.getWidth());
    }
    public void save() {
        Gdx.app.log("save", "ok");
        // The current screen must implement SuperScreen. The try covers only screen.save, whose
        // exceptions are swallowed so they do not propagate.
        SuperScreen screen=(SuperScreen)getScreen();
        try {
            screen.save();
        } catch (Exception e) {
        }
    }
    /**
     * Sorts height/width into the ranges between 4:3, 3:2, 16:10, 5:3 and 16:9, then takes the
     * nearer end of its range, with ties going to the lower ratio. 1280x800 gives 1.6, so it takes
     * G_16GA10. 1.52 gives G_3GA2 (0.02 against 0.08). Ratios below 4:3 take G_4GA3, and ratios of
     * 16:9 or above take G_16GA9.
     */
    private void checkAndSet(int height, int width) {
        float nisbat = height / (float) width;
        int oraliq = 0;
        if (nisbat >= 1.3333334f) {
            oraliq = 1;
        }
        if (nisbat >= 1.5f) {
            oraliq = 2;
        }
        if (nisbat >= 1.6f) {
            oraliq = 3;
        }
        if (nisbat >= 1.6666666f) {
            oraliq = 4;
        }
        if (nisbat >= 1.7777778f) {
            oraliq = 5;
        }
        if (oraliq == 0) {
            hajmga = GameScreen.G_4GA3;
        } else if (oraliq == 1) {
            if (nisbat - 1.3333334f <= 1.5f - nisbat) {
                hajmga = GameScreen.G_4GA3;
            } else {
                hajmga = GameScreen.G_3GA2;
            }
        } else if (oraliq == 2) {
            if (nisbat - 1.5f <= 1.6f - nisbat) {
                hajmga = GameScreen.G_3GA2;
            } else {
                hajmga = GameScreen.G_16GA10;
            }
        } else if (oraliq == 3) {
            if (nisbat - 1.6f <= 1.6666666f - nisbat) {
                hajmga = GameScreen.G_16GA10;
            } else {
                hajmga = GameScreen.G_5GA3;
            }
        } else if (oraliq == 4) {
            if (nisbat - 1.6666666f <= 1.7777778f - nisbat) {
                hajmga = GameScreen.G_5GA3;
            } else {
                hajmga = GameScreen.G_16GA9;
            }
        } else if (oraliq == 5) {
            hajmga = GameScreen.G_16GA9;
        }
        setScreen(new GameScreen(hajmga,this,-4.5f,12.5f,5f,4.5f));
    }
}
