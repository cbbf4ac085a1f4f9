/*
 * Checks NarsaFab both ways: piece numbers to shapes and colours, masks back to numbers, and
 * colours back to their index. ber builds a piece at zero positions and niqob reduces it to a 5x5
 * occupancy mask, so two pieces compare by shape alone.
 */
package com.pelvavel.woodpuzzle;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import org.junit.jupiter.api.Test;

/** Piece numbers, masks and colours. */
class NarsaFabTest {
    static Narsa ber(int x) {
        return NarsaFab.ber(x, new Vector2(), new Vector2());
    }

    static int[][] niqob(Narsa narsa) {
        int[][] niqob = new int[5][5];
        // Only the x by y part of the piece is read and the rest stays 0, so pieces of any size
        // compare as 5x5 grids.
        for (int i = 0; i < narsa.x; i++) for (int j = 0; j < narsa.y; j++) niqob[i][j] = narsa.array[i][j] == null ? 0 : 1;
        return niqob;
    }

    @Test
    void berMapsEachNumberToItsShape() {
        // Numbers 0 to 18 give shapes 1 to 19 and later numbers repeat them; number 27 gives shape
        // 4, with the mask and colour of number 3.
        int[] shakl = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                1, 2, 3, 4, 5, 6, 7, 8, 4, 5, 12, 13, 14, 15};
        for (int x = 0; x < 33; x++) {
            Narsa narsa = ber(x), asl = ber(shakl[x] - 1);
            assertEquals(shakl[x], narsa.nechanchi, "number " + x);
            assertSame(NarsaFab.ranglar[shakl[x]], narsa.rangi);
            assertArrayEquals(niqob(asl), niqob(narsa));
        }
        assertThrows(RuntimeException.class, () -> ber(33));
    }

    @Test
    void topGivesBackTheNumberOfEachMask() {
        for (int n = 1; n <= 19; n++) {
            Narsa narsa = ber(n - 1);
            assertEquals(n, NarsaFab.top(narsa.x, narsa.y, niqob(narsa)));
        }
        assertEquals(0, NarsaFab.top(2, 2, new int[][]{{1, 0}, {0, 1}}));
        assertEquals(0, NarsaFab.top(4, 4, new int[5][5]));
    }

    @Test
    void rangiNechchiFindsAColourByIdentityOnly() {
        assertEquals(3, NarsaFab.rangiNechchi(NarsaFab.ranglar[3]));
        assertEquals(2, NarsaFab.rangiNechchi(NarsaFab.ranglar[2]));
        // An equal copy gives 0, as null does, because the lookup matches by identity.
        assertEquals(0, NarsaFab.rangiNechchi(new Color(NarsaFab.ranglar[3])));
        assertEquals(0, NarsaFab.rangiNechchi(null));
    }
}
