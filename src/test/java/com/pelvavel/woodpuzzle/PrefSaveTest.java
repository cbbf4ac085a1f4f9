/*
 * Checks two saving cases: a piece lifted at close is saved back in its slot, and the old
 * stol_string save is read only on a first start.
 */
package com.pelvavel.woodpuzzle;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** What the saved game keeps beyond the jobs' own paths. */
class PrefSaveTest extends OyinSinovi {
    @Test
    void aPieceHeldWhileSavingIsKeptInItsSlot() {
        saqlangan(new int[]{6, 11, 1}, 0);
        boshla();
        screen.touchDown(sx(5), sy(-2.5f), 0, 0);
        kadr(1);
        assertNull(stol.elementlar[1]);
        yopibOch();
        assertEquals(11, stol.elementlar[1].nechanchi);
    }

    @Test
    void oldSaveIsReadOnlyOnceAndOnlyWhenItIsOne() {
        // A bare OCHKO42, without the ':'-separated sections, is not taken as a save.
        Prefs.pref.putString("stol_string", "OCHKO42");
        boshla();
        assertEquals(0, stol.ochko);

        tozala();
        Prefs.pref.putString("stol_string", ":ELEMENT%I1%K1%#X0/Y0:OCHKO42");
        Prefs.pref.flush();
        boshla();
        assertEquals(42, stol.ochko);
        // A restart with the same settings shows the old string is not read a second time.
        qaytaIshga();
        boshla();
        assertEquals(0, stol.ochko);
    }
}
