/*
 * Runs the board of a block-placing puzzle: a 10 by 10 grid of cells, three pieces waiting in
 * bottom slots, and a hidden buffer of the next three. A touch goes through ushlandi (pick a piece
 * from a slot), yurayapti (drag it) and quyvordi (release it). On release, tushishgaTekshir either
 * accepts the drop or the piece is sent back with orqagaQaytar. update advances the timed phases
 * held in state. When a landing finishes, it places the cells, clears full lines and scores them,
 * deals a new hand if the slots are empty, and tests for game over, in that order. saveNew and
 * loadNew copy the board, slots and score to and from PrefSave.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Stol {
    /**
     * Values held in state; update branches on each of them, and only yutqazishgaTekshir sets
     * GAME_OVER.
     */
    public static final int GAME_OVER = 5;
    public static final int KUTAYAPTI = 0;
    public static final int USHLANDI = 1;
    public static final int QAYTAYAPTI = 2;
    public static final int STOLGA_TUSHAYAPTI = 3;
    /**
     * Number of piece kinds; MathUtils.random(NARSALAR_SONI - 1) includes both ends, so it yields
     * factory indices 0 to 32.
     */
    public static final int NARSALAR_SONI = 33;
    /**
     * Grid indexed [x][y], where null means an empty cell; placed cells get pos equal to their
     * indices.
     */
    Katak[][] array = new Katak[10][10];
    /**
     * Pieces on offer in the three bottom slots; a slot becomes null while its piece is held or
     * once it is placed.
     */
    Narsa[] elementlar = new Narsa[3];
    /**
     * Next hand, built ahead of time so yangiElement can move it into the slots; it stays null
     * until the first yangiElement call.
     */
    Narsa[] bufElement = null;
    Narsa ushlangan;
    /**
     * Slot the held piece came from; update returns the piece to this slot, and the field is set
     * to -1 once nothing is held.
     */
    int ushlanganSon;
    /**
     * Touch areas of the slots, each 4 units square, with left edges at x = -1, 3 and 7.
     */
    public Rectangle[] rectlar = new Rectangle[3];
    float stateTime;
    boolean ulayapti = false;
    /**
     * Cells taken out of the grid by a line clear, kept here so they can finish animating;
     * ulayapti stays true until the list empties.
     */
    ArrayList<Katak> ulayotganlari = new ArrayList<Katak>();
    public int state;
    /**
     * True while a new hand rises into place; ushlandi ignores touches during that time.
     */
    public boolean pastdanChiqayapti;
    float pastdanTime;
    boolean birinchiKirish = true;
    float pastgiNuqta = -4.5f;
    public int ochko;

    Color fon = new Color(0.84313726f, 0.84313726f, 0.84313726f, 1f);
    Color fon2 = new Color(0.26666668f, 0.26666668f, 0.26666668f, 1f);

    /**
     * Builds the slot rectangles first, because ushlandi needs them. It then either restores a
     * saved snapshot or deals a fresh hand with a zero score.
     */
    public Stol(float pastgiJoyi) {
        pastgiNuqta = pastgiJoyi;
        for (int i = 0; i < rectlar.length; i++) {
            rectlar[i] = new Rectangle(i * 4.0f - 1.0f, pastgiNuqta, 4.0f, 4.0f);
        }
        // bufElement is still null here, so loadNew skips its buffer step, and the first
        // yangiElement after a restore builds a new buffer.
        if (PrefSave.back) {
            loadNew();
        } else {
            yangiElement();
            ochko = 0;
        }
        state = KUTAYAPTI;
    }

    /**
     * Stores each grid cell as NarsaFab.rangiNechchi of its colour, or 0 when empty, and each slot
     * as its piece's nechanchi, or 0 when empty.
     */
    public void saveNew() {
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (array[i][j] == null) {
                    PrefSave.orqaStol[i][j] = 0;
                } else {
                    PrefSave.orqaStol[i][j] = NarsaFab.rangiNechchi(array[i][j].rang);
                }
            }
        }
        for (int i = 0; i < elementlar.length; i++) {
            if (elementlar[i] == null) {
                // quyvordi calls this after a drop is accepted but before stolgaTushir runs. The
                // held piece is therefore written back into its slot, and the snapshot shows the
                // board as it was before the move.
                if (i == ushlanganSon && ushlangan != null) {
                    PrefSave.orqaElementlar[i] = ushlangan.nechanchi;
                } else {
                    PrefSave.orqaElementlar[i] = 0;
                }
            } else {
                PrefSave.orqaElementlar[i] = elementlar[i].nechanchi;
            }
        }
        PrefSave.orqaOchko = ochko;
        PrefSave.back = true;
    }

    public void loadNew() {
        if (bufElement != null) {
            boolean nullyo = false;
            for (int i = 0; i < elementlar.length; i++) {
                if (elementlar[i] == null) {
                    nullyo = true;
                    break;
                }
            }
            // Only when all three slots are full is the current hand pushed back into the buffer.
            // It replaces the pieces prepared there and restarts their rise from 7 units below the
            // slots.
            if (!nullyo) {
                for (int i = 0; i < elementlar.length; i++) {
                    bufElement[i] = elementlar[i];
                    bufElement[i].pos.y = pastgiNuqta - 7.0f;
                    bufElement[i].statePos.set(bufElement[i].pos);
                    bufElement[i].state = Narsa.PASTDAN_CHIQAYAPTI;
                    bufElement[i].stateTime = 0;
                    bufElement[i].update(0.0f);
                }
            }
        }
        // The grid is rebuilt with new cell objects in state TASHLANGAN; their colours come from
        // the stored codes.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (PrefSave.orqaStol[i][j] == 0) {
                    array[i][j] = null;
                } else {
                    array[i][j] = new Katak(new Vector2(), null);
                    array[i][j].rang = NarsaFab.rangBer(PrefSave.orqaStol[i][j]);
                    array[i][j].pos.x = i;
                    array[i][j].pos.y = j;
                    array[i][j].state = Katak.TASHLANGAN;
                }
            }
        }
        for (int i = 0; i < elementlar.length; i++) {
            if (PrefSave.orqaElementlar[i] == 0) {
                elementlar[i] = null;
            } else {
                Vector2 joyi = new Vector2(i * 4.0f - 1.0f, pastgiNuqta);
                Vector2 posi = new Vector2(i * 4.0f - 1.0f, pastgiNuqta);
                // The stored value minus one is passed to NarsaFab.ber, since 0 is reserved for an
                // empty slot.
                elementlar[i] = NarsaFab.ber(PrefSave.orqaElementlar[i] - 1, joyi, posi);
                elementlar[i].state = Narsa.PASTDA;
                // Restored pieces sit at rest (PASTDA) in their slots, with no rise animation.
                elementlar[i].pos.set(elementlar[i].pastdagiPos);
            }
        }
        ochko = PrefSave.orqaOchko;
        // Clearing back lets a snapshot be restored only once, until saveNew sets it again.
        PrefSave.back = false;
        ushlangan = null;
        state = KUTAYAPTI;
    }

    /**
     * Moves the buffer into the slots and fills the buffer with three new random pieces. Each
     * piece targets (i*4 - 1, pastgiNuqta) and starts 7 units lower; for slot 1 that is a target x
     * of 3. update then moves the pieces up while pastdanChiqayapti is true.
     */
    private void yangiElement() {
        if (bufElement == null) {
            bufElement = new Narsa[3];
            for (int i = 0; i < bufElement.length; i++) {
                int nima = MathUtils.random(NARSALAR_SONI - 1);
                Vector2 joyi = new Vector2(i * 4.0f - 1.0f, pastgiNuqta);
                Vector2 posi = new Vector2(i * 4.0f - 1.0f, pastgiNuqta - 7.0f);
                bufElement[i] = NarsaFab.ber(nima, joyi, posi);
            }
        }
        for (int i = 0; i < bufElement.length; i++) {
            elementlar[i] = bufElement[i];
            bufElement[i] = null;
        }
        for (int i = 0; i < bufElement.length; i++) {
            int nima = MathUtils.random(NARSALAR_SONI - 1);
            Vector2 joyi = new Vector2(i * 4.0f - 1.0f, pastgiNuqta);
            Vector2 posi = new Vector2(i * 4.0f - 1.0f, pastgiNuqta - 7.0f);
            bufElement[i] = NarsaFab.ber(nima, joyi, posi);
        }
        // The sound is skipped for the very first hand.
        if (!birinchiKirish) {
            Assets.playSound(Assets.past);
        }
        pastdanChiqayapti = true;
        pastdanTime = 0.0f;
        birinchiKirish = false;
    }

    public void ushlandi(float x, float y) {
        if (state != KUTAYAPTI || pastdanChiqayapti) {
            return;
        }
        for (int i = 0; i < rectlar.length; i++) {
            Rectangle rect = rectlar[i];
            if (rect.contains(x, y) && elementlar[i] != null) {
                ushlangan = elementlar[i];
                ushlanganSon = i;
                elementlar[i] = null;
                // Puts the piece's left edge half its width left of the touch and raises it 1.5
                // units. For a 3-wide piece touched at x=5, ushX is 3.5.
                float ushX = x - ushlangan.x / 2.0f;
                ushlangan.ushlandi(ushX, y + 1.5f);
                state = USHLANDI;
                stateTime = 0.0f;
                return;
            }
        }
    }

    public void yurayapti(float x, float y) {
        if (state == USHLANDI) {
            float ushX = x - ushlangan.x / 2.0f;
            ushlangan.yurayapti(ushX, y + 1.5f);
        }
    }

    public void quyvordi(float x, float y) {
        if (state == USHLANDI) {
            float ushX = x - ushlangan.x / 2.0f;
            float ushY = y + 1.5f;
            // The check is needed because tushishgaTekshir rounds with (int)(v + 0.5), which
            // truncates toward zero. Without it, ushX = -0.8 would give (int)(-0.3) = 0 and snap
            // onto column 0.
            if (ushX < -0.4f || ushY < -0.4f) {
                orqagaQaytar();
                Assets.playSound(Assets.cant);
                return;
            } else {
                ushlangan.yurayapti(ushX, ushY);
            }
            // On success this sets state to STOLGA_TUSHAYAPTI; otherwise state is still USHLANDI
            // and the piece goes back.
            tushishgaTekshir();
            if (state != STOLGA_TUSHAYAPTI) {
                orqagaQaytar();
                Assets.playSound(Assets.cant);
            } else {
                saveNew();
                stateTime = 0.0f;
            }
        }
    }

    /**
     * update puts the piece back into slot ushlanganSon once its return time has passed.
     */
    public void orqagaQaytar() {
        state = QAYTAYAPTI;
        stateTime = 0.0f;
        ushlangan.orqagaQaytayapti();
    }

    private void tushishgaTekshir() {
        if (state != USHLANDI) {
            return;
        }
        // Rounds to the nearest cell; for example, pos (2.6, 4.3) gives cell (3, 4).
        int x = (int) (ushlangan.pos.x + 0.5f);
        int y = (int) (ushlangan.pos.y + 0.5f);
        // The whole bounding box, ushlangan.x wide and ushlangan.y tall, must lie inside the 10 by
        // 10 grid.
        if (x < 0 || x + ushlangan.x > 10 || y < 0 || y + ushlangan.y > 10) {
            return;
        }
        boolean nullYoq = true;
        for (int i = 0; i < ushlangan.x; i++) {
            for (int j = 0; j < ushlangan.y; j++) {
                // Only the piece's non-null cells are tested, so gaps in its shape may cover
                // occupied cells.
                if (ushlangan.array[i][j] != null && array[i + x][j + y] != null) {
                    nullYoq = false;
                    break;
                }
            }
            if (!nullYoq) {
                break;
            }
        }
        if (nullYoq) {
            ushlangan.tushayapti(x, y);
            state = STOLGA_TUSHAYAPTI;
            stateTime = 0.0f;
            Assets.playSound(Assets.quy);
        }
    }

    public void update(float deltaTime) {
        if (pastdanChiqayapti) {
            pastdanTime += deltaTime;
            // Every slot is filled by yangiElement just before pastdanChiqayapti is set, so these
            // calls see no null slot.
            for (int i = 0; i < elementlar.length; i++) {
                elementlar[i].update(deltaTime);
            }
            if (pastdanTime > Narsa.PASTDAN_CHIQISH_VAQTI) {
                pastdanChiqayapti = false;
                pastdanTime = 0.0f;
            }
        }
        if (ulayapti) {
            for (int i = 0; i < ulayotganlari.size(); i++) {
                Katak katak = ulayotganlari.get(i);
                katak.update(deltaTime);
                if (katak.state == Katak.ULDI) {
                    // After a removal, the index is stepped back so the element that shifted into
                    // position i is not skipped.
                    ulayotganlari.remove(katak);
                    i--;
                }
            }
            if (ulayotganlari.size() == 0) {
                ulayapti = false;
            }
        }
        if (state == KUTAYAPTI) {
            return;
        } else if (state == USHLANDI) {
            ushlangan.update(deltaTime);
        } else if (state == QAYTAYAPTI) {
            stateTime += deltaTime;
            ushlangan.update(deltaTime);
            // Length of the return animation; after it the piece is back in its slot and nothing
            // is held.
            if (stateTime > 0.10333334f) {
                state = KUTAYAPTI;
                stateTime = 0.0f;
                elementlar[ushlanganSon] = ushlangan;
                ushlangan = null;
                ushlanganSon = -1;
            }
        } else if (state == STOLGA_TUSHAYAPTI) {
            stateTime += deltaTime;
            ushlangan.update(deltaTime);
            if (stateTime > 0.17333333f) {
                // The order matters. ulishgaTekshir needs the new cells already in the grid and
                // still reads ushlangan, which it then clears. pastdaBorliginiTekshir may deal a
                // new hand, and that must happen before yutqazishgaTekshir tests the slots.
                stolgaTushir();
                ulishgaTekshir();
                pastdaBorliginiTekshir();
                yutqazishgaTekshir();
                if (state != GAME_OVER) {
                    state = KUTAYAPTI;
                    stateTime = 0.0f;
                }
            }
        }
    }

    /**
     * Tries every grid origin for every slot piece and returns as soon as one fits; only when no
     * piece fits anywhere does it set GAME_OVER. It runs after pastdaBorliginiTekshir, so at least
     * one slot is filled.
     */
    private void yutqazishgaTekshir() {
        for (int i = 0; i < elementlar.length; i++) {
            Narsa narsa = elementlar[i];
            if (narsa == null) {
                continue;
            }
            for (int startX = 0; startX < 10; startX++) {
                outloop:
                for (int startY = 0; startY < 10; startY++) {
                    boolean nullYoq = true;
                    // Skips origins where the piece would stick out past column 9.
                    if (startX + narsa.x > 10) {
                        continue;
                    }
                    for (int j = 0; j < narsa.x; j++) {
                        for (int h = 0; h < narsa.y; h++) {
                            // Once the piece overflows the top, every higher startY overflows too,
                            // so this leaves the startY loop and moves on to the next startX.
                            if (startY + h >= 10) {
                                break outloop;
                            }
                            if (narsa.array[j][h] != null && array[startX + j][startY + h] != null) {
                                nullYoq = false;
                                break;
                            }
                        }
                        if (!nullYoq) {
                            break;
                        }
                    }
                    if (nullYoq) {
                        return;
                    }
                }
            }
        }
        //yutqazdi xech qayerga tushib bo'lmaydi
        state = GAME_OVER;
    }

    /**
     * Only the columns and rows that the placed piece spans can have become full, so only those
     * are checked. Each cell in a full line gets a delay of 0.02 for each step it lies outside the
     * piece's span, so the clear spreads outward. For y=3 and height 2, j=0 waits 0.06, j=2 waits
     * 0.02, j=3 and j=4 wait 0, j=5 waits 0.02 and j=9 waits 0.1.
     */
    private void ulishgaTekshir() {
        int x = (int) ushlangan.pos.x;
        int y = (int) ushlangan.pos.y;
        for (int i = x; i < x + ushlangan.x; i++) {
            boolean nullYoq = true;
            for (int j = 0; j < 10; j++) {
                if (array[i][j] == null) {
                    nullYoq = false;
                    break;
                }
            }
            if (nullYoq) {
                ulayapti = true;
                stateTime = 0.0f;
                for (int j = 0; j < 10; j++) {
                    Katak katak = array[i][j];
                    float delay = 0.0f;
                    if (j < y) {
                        delay = 0.02f * (y - j);
                    } else if (j >= y + ushlangan.y) {
                        delay = 0.02f * (j - (y + ushlangan.y) + 1);
                    }
                    katak.ulayapti(delay);
                    ochko++;
                }
            }
        }
        for (int j = y; j < y + ushlangan.y; j++) {
            boolean nullYoq = true;
            for (int i = 0; i < 10; i++) {
                if (array[i][j] == null) {
                    nullYoq = false;
                    break;
                }
            }
            if (nullYoq) {
                ulayapti = true;
                stateTime = 0.0f;
                for (int i = 0; i < 10; i++) {
                    Katak katak = array[i][j];
                    float delay = 0.0f;
                    if (i < x) {
                        delay = 0.02f * (x - i);
                    } else if (i >= x + ushlangan.x) {
                        delay = 0.02f * (i - (x + ushlangan.x) + 1);
                    }
                    // A cell that its column has already cleared is not scored again.
                    if (katak.state != Katak.ULAYAPTI) {
                        ochko++;
                    }
                    katak.ulayapti(delay);
                }
            }
        }
        // Cells marked for clearing leave the grid and join ulayotganlari. A cell in both a full
        // row and a full column is added only once, because its grid slot is nulled the first time
        // it is seen.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (array[i][j] != null) {
                    Katak katak = array[i][j];
                    if (katak.state == Katak.ULAYAPTI) {
                        ulayotganlari.add(katak);
                        array[i][j] = null;
                    }
                }
            }
        }
        if (ulayapti) {
            Assets.playSound(Assets.move);
        }
        ushlangan = null;
        ushlanganSon = -1;
    }

    /**
     * Deals a new hand only when all three slots are empty.
     */
    private void pastdaBorliginiTekshir() {
        for (int i = 0; i < elementlar.length; i++) {
            if (elementlar[i] != null) {
                return;
            }
        }
        this.yangiElement();
    }

    /**
     * Copies the piece's non-null cells into the grid at tushishJoyi and scores one point per
     * cell, so a 4-cell piece adds 4.
     */
    private void stolgaTushir() {
        int x = (int) ushlangan.tushishJoyi.x;
        int y = (int) ushlangan.tushishJoyi.y;
        for (int i = 0; i < ushlangan.x; i++) {
            for (int j = 0; j < ushlangan.y; j++) {
                if (ushlangan.array[i][j] != null) { //array ni null yoki nullmasligini tekshirishni hojati yo'q chunki yuqorida tekshirib bo'lingan
                    Katak katak = ushlangan.array[i][j];
                    array[i + x][j + y] = katak;
                    katak.pos.set(i + x, j + y);
                    katak.state = Katak.TASHLANGAN;
                    ochko++;
                }
            }
        }
    }

    /**
     * Draws the back tiles inset by 0.025 at size 0.95, which leaves gaps between them. It then
     * draws the grid, the clearing cells (no longer in the grid), the slot pieces if taginiKursat
     * is set, and the held piece last so it appears on top.
     */
    public void render(SpriteBatch batch, boolean taginiKursat) {
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                batch.draw(Assets.turt_fon, i + 0.025f, j + 0.025f, 0.95f,0.95f);
            }
        }
        batch.setColor(1,1,1,1);
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (array[i][j] != null) {
                    array[i][j].render(batch);
                }
            }
        }


        for (int i = 0; i < ulayotganlari.size(); i++) {
            ulayotganlari.get(i).render(batch);
        }

        if (taginiKursat) {
            for (int i = 0; i < 3; i++) {
                if (elementlar[i] != null) {
                    elementlar[i].render(batch);
                }
            }
        }
        if (ushlangan != null) {
            ushlangan.render(batch);
        }
    }




}
