/*
 * Drives the whole game through WoodGame as a player would: drops, taps on HUD buttons, frames of
 * 0.1 s, and close and restart. Games are resumed from saqlangan, where piece 6 is a single cell
 * and piece 11 a 3x3 block, as the scores below show. Sounds and the ToAndroid platform are mocks,
 * so their calls can be verified.
 */
package com.pelvavel.woodpuzzle;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** One test for each job of the game, through WoodGame as the launcher starts it. */
class WoodGameTest extends OyinSinovi {
    /** Empty cells where x+y is a multiple of 5: no 3x3 fits and no line fills with one cell. */
    static final String[] DIAGONAL = new String[10];
    static {
        for (int y = 0; y < 10; y++) {
            StringBuilder qator = new StringBuilder();
            for (int x = 0; x < 10; x++) qator.append((x + y) % 5 == 0 ? '.' : '#');
            // Stored in reverse, since saqlangan reads the last string as row y=0.
            DIAGONAL[9 - y] = qator.toString();
        }
    }

    @Test
    void startShowsBoardAndRisingHand() {
        boshla();
        assertEquals("Font_1", Assets.font_score.getData().name);
        // On 480x800 the smallest set, Font_1, is scaled by 32 over its size of 34.
        assertEquals(32 / 34f, Assets.font_score.getData().scaleX);
        assertEquals(GameScreen.G_5GA3, (int) maydon("hajm"));
        // The ad banner is shown and every piece starts rising; after four 0.1 s frames all three
        // rest in the hand.
        verify(boshqaga).show_reklama(true);
        for (Narsa narsa : stol.elementlar) assertEquals(Narsa.PASTDAN_CHIQAYAPTI, narsa.state);
        kadr(4);
        for (Narsa narsa : stol.elementlar) assertEquals(Narsa.PASTDA, narsa.state);
        assertFalse(stol.pastdanChiqayapti);
    }

    @Test
    void screenSizePicksAssetSetAndRatioClass() {
        // Each case gives width, height, expected font, that font's size and expected hajm;
        // 1200x2000 and 1080x1920 share a font but not hajm.
        Object[][] hollar = {{720, 1280, "Font_16", 54, 14}, {1200, 2000, "Font_24", 82, 10},
                {1080, 1920, "Font_24", 82, 14}, {600, 800, "Font_1", 34, 12}, {540, 810, "Font_16", 54, 11},
                {500, 800, "Font_1", 34, 15}, {450, 800, "Font_1", 34, 14}};
        for (Object[] hol : hollar) {
            eni = (int) hol[0];
            boyi = (int) hol[1];
            boshla();
            assertEquals(hol[2], Assets.font_score.getData().name);
            assertEquals(32f / (int) hol[3], Assets.font_score.getData().scaleX);
            assertEquals(hol[4], maydon("hajm"), eni + "x" + boyi);
        }
    }

    @Test
    void pieceLandsOnFreeCellsAndGoesBackOtherwise() {
        saqlangan(new int[]{6, 11, 1}, 0);
        boshla();
        // Mocked after boshla, so the mocks are what the drops play.
        Assets.quy = mock(Sound.class);
        Assets.cant = mock(Sound.class);
        // The 3x3 at (2,3) covers x 2..4 and y 3..5 and scores one point per cell, 9.
        tashla(1, 2, 3);
        assertNull(stol.elementlar[1]);
        for (int x = 2; x < 5; x++) for (int y = 3; y < 6; y++) assertNotNull(stol.array[x][y]);
        assertEquals(9, stol.ochko);
        verify(Assets.quy).play(1);
        // Piece 1 does not fit at the top-right cell, so it returns to slot 2 with the cant sound
        // and no points.
        tashla(2, 9, 9);
        assertEquals(1, stol.elementlar[2].nechanchi);
        assertEquals(9, stol.ochko);
        verify(Assets.cant).play(1);
    }

    @Test
    void fullRowClearsSpreadingOut() {
        saqlangan(new int[]{6, 11, 0}, 0, ".#########");
        boshla();
        Assets.move = mock(Sound.class);
        tashla(0, 0, 0);
        // One placed cell plus ten cleared cells makes 11.
        assertEquals(11, stol.ochko);
        for (int x = 0; x < 10; x++) assertNull(stol.array[x][0]);
        assertEquals(10, stol.ulayotganlari.size());
        // Cleared cells start staggered along the row: the first is already running, the last
        // still waits with negative time.
        assertTrue(stol.ulayotganlari.get(0).stateTime > 0);
        assertTrue(stol.ulayotganlari.get(9).stateTime < 0);
        verify(Assets.move).play(1);
        kadr(10);
        assertTrue(stol.ulayotganlari.isEmpty());
    }

    @Test
    void nextHandRisesOnceAllThreeArePlaced() {
        boshla();
        kadr(4);
        Assets.past = mock(Sound.class);
        Narsa[] keyingi = stol.bufElement.clone();
        // Drops at (0,0), (5,0) and (0,5) fall in separate corners of the empty board, room for
        // any shape within a 5x5 mask.
        tashla(0, 0, 0);
        tashla(1, 5, 0);
        verify(Assets.past, never()).play(1);
        tashla(2, 0, 5);
        assertArrayEquals(keyingi, stol.elementlar);
        assertTrue(stol.pastdanChiqayapti);
        verify(Assets.past).play(1);
    }

    @Test
    void gameOverWhenNoPieceFits() {
        // The record is set above any score this test reaches.
        Prefs.pref.putInteger("record", 100);
        saqlangan(new int[]{6, 11, 0}, 0, DIAGONAL);
        boshla();
        Assets.loose = mock(Sound.class);
        // After the single cell only the 3x3 piece 11 is left, and the diagonal of empty cells
        // leaves no 3x3 space.
        tashla(0, 0, 0);
        kadr(5);
        assertEquals(Stol.GAME_OVER, stol.state);
        assertEquals(GameScreen.GAME_OVER, (int) maydon("state"));
        // times(1) over five frames: the ad is hidden and the loss sound plays once, not once per
        // frame.
        verify(boshqaga, times(1)).show_reklama(false);
        verify(Assets.loose, times(1)).play(1);
    }

    @Test
    void bestScoreRisesLiveAndIsKept() {
        Prefs.pref.putInteger("record", 3);
        saqlangan(new int[]{6, 11, 0}, 3, DIAGONAL);
        boshla();
        Assets.win = mock(Sound.class);
        tashla(0, 0, 0);
        // The record follows the score at once; the win sound comes on the next frame, and the
        // record survives save and reload.
        assertEquals(4, Prefs.record);
        kadr(1);
        verify(Assets.win).play(1);
        game.save();
        qaytaIshga();
        assertEquals(4, Prefs.record);
    }

    @Test
    void undoGoesBackOnceAndNotWhileHandRises() {
        saqlangan(new int[]{6, 0, 0}, 5);
        boshla();
        tashla(0, 0, 0);
        // Placing the last piece brings in the new hand, which starts rising.
        Narsa[] yangi = stol.elementlar.clone();
        // The undo button at HUD (-202, 260) does nothing while the hand rises, so the score stays
        // 6.
        screen.touchDown(hx(-202), hy(260), 0, 0);
        assertEquals(6, stol.ochko);
        kadr(4);
        // Once the hand has risen, undo restores the board, score 5 and the old hand, and keeps
        // the new hand in bufElement.
        screen.touchDown(hx(-202), hy(260), 0, 0);
        assertEquals(5, stol.ochko);
        assertNull(stol.array[0][0]);
        assertEquals(6, stol.elementlar[0].nechanchi);
        assertNull(stol.elementlar[1]);
        assertArrayEquals(yangi, stol.bufElement);
        tashla(0, 3, 3);
        kadr(4);
        // After the next move, two presses undo only once, back to 5, and PrefSave.back ends
        // false.
        screen.touchDown(hx(-202), hy(260), 0, 0);
        screen.touchDown(hx(-202), hy(260), 0, 0);
        assertEquals(5, stol.ochko);
        assertFalse(PrefSave.back);
    }

    @Test
    void pauseDialogButtons() {
        saqlangan(new int[]{6, 11, 1}, 7);
        boshla();
        // The piece held when pausing goes back to slot 1.
        screen.touchDown(sx(5), sy(-2.5f), 0, 0);
        kadr(1);
        screen.keyUp(Input.Keys.ESCAPE);
        kadr(2);
        assertEquals(GameScreen.GAME_PAUSE, (int) maydon("state"));
        assertEquals(11, stol.elementlar[1].nechanchi);
        verify(boshqaga).show_reklama(false);
        // Pause buttons in HUD coordinates: sound off, written to disk at once, then rate, share
        // and more.
        bos(-105, -80);
        assertFalse(Prefs.sound);
        assertFalse(new HeadlessPreferences("org.example.unun1010", PREFS_DIR).getBoolean("sound", true));
        bos(3, -80);
        verify(boshqaga).rate();
        bos(105, -80);
        verify(boshqaga).share(Assets.suz_share());
        bos(77, 20);
        verify(boshqaga).more();
        // (0,120) resumes, (200,260) pauses again, and (-77,20) starts a new Stol with score 0.
        bos(0, 120);
        assertEquals(GameScreen.GAME, (int) maydon("state"));
        screen.touchDown(hx(200), hy(260), 0, 0);
        assertEquals(GameScreen.GAME_PAUSE, (int) maydon("state"));
        bos(-77, 20);
        Stol yangi = maydon("stol");
        assertNotSame(stol, yangi);
        assertEquals(0, yangi.ochko);
        assertEquals(GameScreen.GAME, (int) maydon("state"));
    }

    @Test
    void gameOverDialogButtons() {
        Prefs.pref.putInteger("record", 100);
        saqlangan(new int[]{6, 11, 0}, 0, DIAGONAL);
        boshla();
        tashla(0, 0, 0);
        kadr(1);
        // Game-over buttons: share sends the record text holding 100, then rate, sound and, at
        // (0,-56), a new game.
        bos(-105, -156);
        verify(boshqaga).share(argThat(s -> s.equals(Assets.suz_share_record()) && s.contains("100")));
        bos(3, -156);
        verify(boshqaga).rate();
        bos(105, -156);
        assertFalse(Prefs.sound);
        bos(0, -56);
        assertEquals(GameScreen.GAME, (int) maydon("state"));
        Stol yangi = maydon("stol");
        assertEquals(0, yangi.ochko);
        // (1,0) was '#' in DIAGONAL, so finding it empty shows a new board.
        assertNull(yangi.array[1][0]);
    }

    @Test
    void closingSavesAndNextStartResumes() {
        saqlangan(new int[]{6, 11, 1}, 7, ".....#....");
        boshla();
        // The single cell at (0,0) scores 8; after close and restart the board, the other two
        // pieces and the score are back.
        tashla(0, 0, 0);
        yopibOch();
        assertNotNull(stol.array[0][0]);
        assertNotNull(stol.array[5][0]);
        assertNull(stol.elementlar[0]);
        assertEquals(11, stol.elementlar[1].nechanchi);
        assertEquals(1, stol.elementlar[2].nechanchi);
        assertEquals(8, stol.ochko);

        saqlangan(new int[]{6, 11, 0}, 0, DIAGONAL);
        qaytaIshga();
        boshla();
        // A lost game is not resumed: the next start has score 0 and an empty (1,0).
        tashla(0, 0, 0);
        yopibOch();
        assertEquals(0, stol.ochko);
        assertNull(stol.array[1][0]);
    }

    @Test
    void oldSaveIsReadOnFirstStart() {
        // The first two ELEMENT sections become pieces 1 and 2, the empty third leaves slot 2
        // empty, each KATAK puts a cell of that colour index at its X and Y, and OCHKO gives the
        // score.
        Prefs.pref.putString("stol_string", ":ELEMENT%X1.5%Y2%I2%K2%R1%#X0/Y0#X0/Y1#X1/Y0#X1/Y1"
                + ":ELEMENT%I3%K1%R2%#X0/Y0#X1/Y0#X2/Y0:ELEMENT:KATAK/X3/Y4/R5:KATAK/X0/Y0/R17:OCHKO42");
        boshla();
        assertEquals(1, stol.elementlar[0].nechanchi);
        assertEquals(2, stol.elementlar[1].nechanchi);
        assertNull(stol.elementlar[2]);
        assertSame(NarsaFab.ranglar[5], stol.array[3][4].rang);
        assertSame(NarsaFab.ranglar[17], stol.array[0][0].rang);
        assertEquals(42, stol.ochko);
    }

    @Test
    void piecesAndCellsShowTheirColours() {
        saqlangan(new int[]{6, 11, 17}, 0);
        boshla();
        // Piece 11 on the board and pieces 6 and 17 in the hand must each show their own colour,
        // before and after a restart.
        tashla(1, 2, 3);
        assertEquals(Set.of(NarsaFab.ranglar[6], NarsaFab.ranglar[11], NarsaFab.ranglar[17]), chizilgan());
        yopibOch();
        assertEquals(Set.of(NarsaFab.ranglar[6], NarsaFab.ranglar[11], NarsaFab.ranglar[17]), chizilgan());
    }

    /** The colours the pieces and placed cells are drawn in. */
    private Set<Color> chizilgan() {
        List<Color> ranglar = new ArrayList<>();
        // Records the batch colour at each draw of the texture turt, the region pieces and placed
        // cells are drawn with.
        stol.render(new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                if (region == Assets.turt) ranglar.add(getColor().cpy());
            }
        }, true);
        // A set, so a colour drawn many times counts once.
        return new HashSet<>(ranglar);
    }
}
