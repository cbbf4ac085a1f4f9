/*
 * Checks where the board lets a piece land, what a drop clears and when the game goes on, each
 * through drops on a resumed game.
 */
package com.pelvavel.woodpuzzle;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The board's rules: where a piece lands, what clears, when the game is over. */
class StolTest extends OyinSinovi {
    @Test
    void dropOffTheBoardOrOntoATakenCellGoesBack() {
        // Piece 11 covers 3x3: at (8,2) it passes the right edge, at (-1,2) the left edge, and at
        // (2,1) it covers the '#' at (3,3); each time it returns to slot 1.
        saqlangan(new int[]{6, 11, 0}, 0, "...#......", "..........", "..........", "..........");
        boshla();
        tashla(1, 8, 2);
        tashla(1, -1, 2);
        tashla(1, 2, 1);
        assertEquals(11, stol.elementlar[1].nechanchi);
        assertEquals(0, stol.ochko);
        assertNull(stol.array[2][2]);
        assertNull(stol.array[8][2]);
    }

    @Test
    void shapeWithAGapFitsAroundABlock() {
        // Piece 12 fills (0,0), (0,1) and (1,1), leaving its gap over the block at (1,0), and
        // scores 3.
        saqlangan(new int[]{12, 0, 0}, 0, ".#........");
        boshla();
        tashla(0, 0, 0);
        assertEquals(3, stol.ochko);
        assertNotNull(stol.array[0][0]);
        assertNotNull(stol.array[0][1]);
        assertNotNull(stol.array[1][1]);
    }

    @Test
    void crossingRowAndColumnBothClear() {
        saqlangan(new int[]{6, 11, 0}, 0, "#.........", "#.........", "#.........", "#.........", "#.........",
                "#.........", "#.........", "#.........", "#.........", ".#########");
        boshla();
        tashla(0, 0, 0);
        for (Katak[] qator : stol.array) for (Katak katak : qator) assertNull(katak);
        // Ten row cells plus ten column cells, less the shared corner (0,0), make 19.
        assertEquals(19, stol.ulayotganlari.size());
    }

    @Test
    void gameGoesOnWhileAPieceFitsInTheLastCorner() {
        String[] qatorlar = WoodGameTest.DIAGONAL.clone();
        // Rows y=9 to 7 lose their last three cells, leaving a 3x3 hole that only piece 11 can
        // fill.
        for (int y = 0; y < 3; y++) qatorlar[y] = qatorlar[y].substring(0, 7) + "...";
        saqlangan(new int[]{6, 11, 0}, 0, qatorlar);
        boshla();
        tashla(0, 0, 0);
        assertEquals(Stol.KUTAYAPTI, stol.state);
        tashla(1, 7, 7);
        assertNotNull(stol.array[9][9]);
    }
}
