package com.pelvavel.woodpuzzle;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the game headless: a HeadlessApplication for files and settings, a GL that only answers
 * what SpriteBatch and ShaderProgram ask, and a screen of eni x boyi pixels.
 */
abstract class OyinSinovi {
    static final String PREFS_DIR = ".prefs/woodpuzzle-test/";
    static int eni = 480, boyi = 800;
    static HeadlessApplication ilova;

    ToAndroid boshqaga;
    WoodGame game;
    GameScreen screen;
    Stol stol;

    @BeforeEach
    void tozala() {
        if (ilova == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            config.preferencesDirectory = PREFS_DIR;
            ilova = new HeadlessApplication(new ApplicationAdapter() {}, config);
            Gdx.gl = Gdx.gl20 = mock(GL20.class, inv -> {
                String nom = inv.getMethod().getName();
                if (nom.startsWith("glCreate")) return 1;
                if (nom.equals("glGetShaderiv") || nom.equals("glGetProgramiv")) {
                    int p = inv.getArgument(1);
                    ((IntBuffer) inv.getArgument(2)).put(0, p == GL20.GL_COMPILE_STATUS || p == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                }
                return RETURNS_DEFAULTS.answer(inv);
            });
            Gdx.graphics = new MockGraphics() {
                @Override public int getWidth() { return eni; }
                @Override public int getHeight() { return boyi; }
            };
        }
        eni = 480;
        boyi = 800;
        Prefs.pref.clear();
        Prefs.pref.flush();
        PrefSave.pref.clear();
        PrefSave.pref.flush();
        qaytaIshga();
    }

    /** As a new start of the program: the settings read again from disk, the static state empty. */
    static void qaytaIshga() {
        Prefs.pref = new HeadlessPreferences("org.example.unun1010", PREFS_DIR);
        PrefSave.pref = new HeadlessPreferences("org.example.unun1010Save", PREFS_DIR);
        Prefs.load();
        for (int[] qator : PrefSave.orqaStol) Arrays.fill(qator, 0);
        Arrays.fill(PrefSave.orqaElementlar, 0);
        PrefSave.orqaOchko = 0;
        PrefSave.back = false;
    }

    /**
     * Puts a game in the saved game, as a resumed game is arranged: the hand by piece numbers (0 an
     * empty slot) and the lowest rows of the board as they are drawn, the last one y=0, '#' a cell of
     * colour 6.
     */
    static void saqlangan(int[] qol, int ochko, String... qatorlar) {
        PrefSave.pref.putBoolean("birinchi", false);
        PrefSave.pref.putBoolean("back", true);
        for (int i = 0; i < 3; i++) PrefSave.pref.putInteger("orqaEl" + i, qol[i]);
        for (int y = 0; y < 10; y++) {
            String qator = y < qatorlar.length ? qatorlar[qatorlar.length - 1 - y] : "..........";
            for (int x = 0; x < 10; x++) PrefSave.pref.putInteger("orqaStol" + x + y, qator.charAt(x) == '#' ? 6 : 0);
        }
        PrefSave.pref.putInteger("orqaOchko", ochko);
        PrefSave.pref.flush();
    }

    void boshla() {
        boshqaga = mock(ToAndroid.class);
        game = new WoodGame(boshqaga);
        game.create();
        screen = (GameScreen) game.getScreen();
        stol = maydon("stol");
    }

    /** Closes the window, which saves through WoodGame.save, and starts the program again. */
    void yopibOch() {
        game.save();
        qaytaIshga();
        boshla();
    }

    @SuppressWarnings("unchecked")
    <T> T maydon(String nom) {
        try {
            Field f = GameScreen.class.getDeclaredField(nom);
            f.setAccessible(true);
            return (T) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    void kadr(int soni) {
        for (int i = 0; i < soni; i++) screen.render(0.1f);
    }

    // Screen pixels of a point of the board (gameCam) and of the HUD (camera), on 480x800.
    static int sx(float x) { return Math.round((x + 5f / 3f) * 36); }
    static int sy(float y) { return Math.round(799 - (y + 6.6111f) * 36); }
    static int hx(float x) { return Math.round(x + 240); }
    static int hy(float y) { return Math.round(399 - y); }

    /** Takes the piece of a slot and lets it go with its lower left cell over (x, y). */
    void tashla(int slot, float x, float y) {
        Narsa narsa = stol.elementlar[slot];
        screen.touchDown(sx(slot * 4 + 1), sy(-2.5f), 0, 0);
        kadr(1);
        float bx = x + narsa.x / 2f, by = y - 1.5f;
        screen.touchDragged(sx(bx), sy(by), 0);
        screen.touchUp(sx(bx), sy(by), 0, 0);
        kadr(3);
    }

    void bos(float x, float y) {
        screen.touchDown(hx(x), hy(y), 0, 0);
        screen.touchUp(hx(x), hy(y), 0, 0);
    }
}
