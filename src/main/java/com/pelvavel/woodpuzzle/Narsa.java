/*
 * A piece of up to 5x5 Katak cells in one colour, moving between a resting spot at the screen edge
 * (pastdagiPos), the finger and a board position. The constructor starts it sliding from the given
 * pos to pastdagiPos; quy must then fill the cells. The input methods switch state and pass the
 * matching trigger to each cell. update moves pos by linear interpolation over stateTime and lays
 * the cells out, scaling their spacing between 0.7 (at the edge) and 1 (held or on the board).
 * When an animation ends, it snaps the cells into their final place and state.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Narsa {
	/**
	 * Used width and height of array, set by quy; every loop visits only [0,x) by [0,y).
	 */
	int x, y;
	
	Katak[][] array = new Katak[5][5];
	Vector2 pastdagiPos = new Vector2(); // ekran chegarasida turgandagi joyi
	Vector2 pos = new Vector2(); // hozirgi joyi
	float stateTime = 0;
	Color rangi;
	/**
	 * Start point of the current move; while being grabbed it holds the finger position as the
	 * target instead.
	 */
	Vector2 statePos = new Vector2();
	Vector2 tushishJoyi;
	int nechanchi;
	// state va shunga qarab stateTime bu Katakchalarga ham. Ya`ni, Narsa ko`tarilgan bo`lsa, unga tegishli hamma Katakchalar ham ko`tarilgan bo`ladi.
	int state;
	public static final int PASTDA = 0;
	public static final int USHLANAYAPTI = 1; // barmoq bilan ushlanmoqda
	public static final int USHLANGAN = 2; // ushlangan, barmoq bilan yurgiziladi
	public static final int ORQAGA_QAYTAYAPTI = 3; // qo`yib yuborilib, asl holatiga qaytmoqda
	public static final int TASHLAYAPTI = 4; // stolga tushmoqda
	public static final int STOLDA = 5; // stolga tushgan
	public static final int PASTDAN_CHIQAYAPTI = 6; // ekran chegarasidan chiqishda
	
	public static final float PASTDAN_CHIQISH_VAQTI = 0.3f;
	
	public Narsa(Color rang, Vector2 pastagiPos, Vector2 pos, int nechchi) {
		nechanchi = nechchi;
		rangi = rang;
		pastdagiPos.set(pastagiPos);
		this.pos.set(pos);
		statePos.set(pos);
		
		// berilgan joydan pastdagi joyiga siljiy boshlaydi
		state = PASTDAN_CHIQAYAPTI;
		stateTime = 0;
	}

	/**
	 * Nonzero entries of narsalar become cells offset from pos by 0.7 per step. narsalar must
	 * cover x by y, and x and y may not exceed 5. Slots outside x by y keep their old contents but
	 * are never visited.
	 */
	public void quy(int[][] narsalar, int x_, int y_) {
		x = x_;
		y = y_;
		for (int i=0; i<x; i++) {
			for (int j=0; j<y; j++) {
				if (narsalar[i][j] == 0)
					array[i][j] = null;
				else
					array[i][j] = new Katak(new Vector2(pos.x + i*Katak.PASTDA_ALFA, pos.y + j*Katak.PASTDA_ALFA), rangi);
			}
		}
	}

	/**
	 * Accepted only from PASTDA, so touches during the slide-in or any other state are ignored.
	 */
	public void ushlandi(float x1, float y1) {
		// ekran chegarasida bo`lishi kerak, endi u qo`lga ushlanmoqda
		if (state == PASTDA) {
			state = USHLANAYAPTI;
			stateTime = 0;
			statePos.set(x1, y1);
			
			for (int i=0; i<x; i++) {
				for (int j=0; j<y; j++) {
					if (array[i][j] != null) {
						Katak katak = array[i][j];
						katak.ushlanayapti();
					}
				}
			}
		}
	}

	/**
	 * Moves only once the grow animation has finished; cells are spaced one unit apart, matching
	 * the full-size layout.
	 */
	public void yurayapti(float x1, float y1) {
		// endi qo`lga ushlangan, berilgan x, y joyga siljiydi.
		if (state == USHLANGAN) {
			pos.set(x1, y1);
			
			for (int i=0; i<x; i++) {
				for (int j=0; j<y; j++) {
					if (array[i][j] != null) {
						Katak katak = array[i][j];
						katak.pos.set(i + x1, j + y1);
					}
				}
			}
		}
	}

	/**
	 * Works only while held or being grabbed; the current pos becomes the start of the way back.
	 */
	public void orqagaQaytayapti() {
		if (state != USHLANGAN && state != USHLANAYAPTI)
			return;
		statePos.set(pos);
		state = ORQAGA_QAYTAYAPTI;
		stateTime = 0;
		
		for (int i=0; i<x; i++) {
			for (int j=0; j<y; j++) {
				if (array[i][j] != null) {
					Katak katak = array[i][j];
					katak.orqaga_qaytayapti();
				}
			}
		}
	}

	/**
	 * No state check here: each call restarts the drop from wherever pos is now.
	 */
	public void tushayapti(float tx, float ty) {
		// stolga tushayapti
		statePos.set(pos);
		tushishJoyi = new Vector2(tx, ty);
		
		state = TASHLAYAPTI;
		stateTime = 0;
		for (int i=0; i<x; i++) {
			for (int j=0; j<y; j++) {
				if (array[i][j] != null) {
					Katak katak = array[i][j];
					katak.tashlanayapti();
				}
			}
		}
	}

	public void update(float deltaTime) {
		if (state == PASTDA || state == USHLANGAN || state == STOLDA)
			return;
		// Reached only by the animated states; the resting ones return above without advancing
		// time.
		stateTime += deltaTime;
		
		if (state == USHLANAYAPTI) {
			if (stateTime < Katak.KATTARISH_VAQTI) {
				// At stateTime 0.035, superAlfa is 0.5: pos is halfway from the edge to the
				// finger, and the spacing is 0.7+0.3*0.5 = 0.85, ending at 1.
				float superAlfa = stateTime/Katak.KATTARISH_VAQTI;
				pos.set(pastdagiPos.x + (statePos.x - pastdagiPos.x) * superAlfa,
						pastdagiPos.y + (statePos.y - pastdagiPos.y) * superAlfa);
				float alfa = Katak.PASTDA_ALFA + 0.3f * superAlfa;

				for (int i=0; i<x; i++) {
					for (int j=0; j<y; j++) {
						if (array[i][j] != null) {
							Katak katak = array[i][j];
							katak.pos.set(pos.x + i*alfa, pos.y + j*alfa);
							// Advances the cell's own clock with the same delta so its size ramp
							// matches the piece.
							katak.update(deltaTime);
						}
					}
				}
			}
			else {
				pos.set(statePos);
				for (int i=0; i<x; i++) {
					for (int j=0; j<y; j++) {
						if (array[i][j] != null) {
							Katak katak = array[i][j];
							katak.pos.set(pos.x + i, pos.y + j);
							// Set directly rather than through update, so no cell lags behind the
							// piece when their clocks sit on the boundary.
							katak.state = Katak.USHLANGAN;
							katak.stateTime = 0;
						}
					}
				}
				state = USHLANGAN;
				stateTime = 0;
			}
		} else
		if (state == ORQAGA_QAYTAYAPTI) {
			if (stateTime <= Katak.KATTARISH_VAQTI) {
				float superAlfa = stateTime/Katak.KATTARISH_VAQTI;
				pos.set(statePos.x + (pastdagiPos.x - statePos.x) * superAlfa,
						statePos.y + (pastdagiPos.y - statePos.y) * superAlfa);
				// Spacing shrinks from 1 to 0.7 as the piece returns to the edge.
				float alfa = 1f + (Katak.PASTDA_ALFA - 1f) * superAlfa;

				for (int i=0; i<x; i++) {
					for (int j=0; j<y; j++) {
						if (array[i][j] != null) {
							Katak katak = array[i][j];
							katak.pos.set(pos.x + i*alfa, pos.y + j*alfa);
							katak.update(deltaTime);
						}
					}
				}
			}
			else {
				pos.set(pastdagiPos);
				for (int i=0; i<x; i++) {
					for (int j=0; j<y; j++) {
						if (array[i][j] != null) {
							Katak katak = array[i][j];
							katak.pos.set(pos.x + i*Katak.PASTDA_ALFA, pos.y + j*Katak.PASTDA_ALFA);
							katak.state = Katak.PASTDA;
							katak.update(0);
						}
					}
				}
				state = PASTDA;
				stateTime = 0;
			}
		} else
		if (state == PASTDAN_CHIQAYAPTI) {
			if (stateTime <= PASTDAN_CHIQISH_VAQTI) {
				float superAlfa = stateTime/PASTDAN_CHIQISH_VAQTI;
				pos.set(statePos.x + (pastdagiPos.x - statePos.x) * superAlfa,
						statePos.y + (pastdagiPos.y - statePos.y) * superAlfa);
				// Spacing stays at the resting 0.7 while sliding in; the cells are still in PASTDA
				// from their constructor.
				float alfa = Katak.PASTDA_ALFA;

				for (int i=0; i<x; i++) {
					for (int j=0; j<y; j++) {
						if (array[i][j] != null) {
							Katak katak = array[i][j];
							katak.pos.set(pos.x + i*alfa, pos.y + j*alfa);
							katak.update(deltaTime);
						}
					}
				}
			}
			else {
				pos.set(pastdagiPos);
				for (int i=0; i<x; i++) {
					for (int j=0; j<y; j++) {
						if (array[i][j] != null) {
							Katak katak = array[i][j];
							katak.pos.set(pos.x + i*Katak.PASTDA_ALFA, pos.y + j*Katak.PASTDA_ALFA);
							katak.state = Katak.PASTDA;
							katak.update(0);
						}
					}
				}
				state = PASTDA;
				stateTime = 0;
			}
		} else
		if (state == TASHLAYAPTI) {
			if (stateTime <= Katak.EKRANGA_TUSHISH_VAQTI) {
				float superAlfa = stateTime/Katak.EKRANGA_TUSHISH_VAQTI;
				pos.set(statePos.x + (tushishJoyi.x - statePos.x) * superAlfa,
						statePos.y + (tushishJoyi.y - statePos.y) * superAlfa);

				for (int i=0; i<x; i++) {
					for (int j=0; j<y; j++) {
						if (array[i][j] != null) {
							Katak katak = array[i][j];
							// One-unit spacing during the drop, while each cell grows to full
							// size.
							katak.pos.set(pos.x + i, pos.y + j);
							katak.update(deltaTime);
						}
					}
				}
			}
			else {
				pos.set(tushishJoyi);
				for (int i=0; i<x; i++) {
					for (int j=0; j<y; j++) {
						if (array[i][j] != null) {
							Katak katak = array[i][j];
							katak.pos.set(pos.x + i, pos.y + j);
							katak.state = Katak.TASHLANGAN;
							katak.stateTime = 0;
						}
					}
				}
				// STOLDA is final: update returns at once from here on.
				state = STOLDA;
				stateTime = 0;
			}
		}
	}

	public void render(SpriteBatch batch) {
		for (int i=0; i<x; i++) {
			for (int j=0; j<y; j++) {
				if (array[i][j] != null) {
					Katak katak = array[i][j];
					katak.render(batch);
				}
			}
		}
	}
}
