/*
 * One coloured cell of a piece: it runs a small timed state machine and draws itself as a centred
 * square whose size depends on the state. The trigger methods set a state and reset stateTime.
 * update advances only the animated states, and once the duration is passed it moves to the
 * matching resting state (USHLANGAN, PASTDA, TASHLANGAN or ULDI). render reads state and stateTime
 * to pick the square's side. Narsa also writes pos, state and stateTime directly to keep its cells
 * in step with the piece.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Katak {
	/**
	 * Scales every drawn side, so a cell at full size (TASHLANGAN) is 0.95 units wide rather than
	 * 1, which leaves a gap between neighbours.
	 */
	private static final float ALFA = 0.95f; // rangli katakchanining ekran bo`ylab necha birlik o`lchami
	private static final float USHLANGANDA_ALFA = 0.9f;
	/**
	 * At rest the side is 0.7*0.95 = 0.665 units; Narsa also uses 0.7 as the spacing between cells
	 * while a piece sits at the screen edge.
	 */
	public static final float PASTDA_ALFA = 0.7f; // pastda turganda necha birlik ekanligi
	
	/**
	 * Holds one of the int constants below; stateTime counts seconds spent in it.
	 */
	int state; // her bir katakchaning holati
	float stateTime;
	
	public static final float ULISH_VAQTI = 0.2f;
	public static final float KATTARISH_VAQTI = 0.07f;
	public static final float EKRANGA_TUSHISH_VAQTI = 0.14f;
	public static final int PASTDA = 0;
	public static final int USHLANAYAPTI = 1;
	public static final int USHLANGAN = 2;
	public static final int ORQAGA_QAYTAYAPTI = 3;
	public static final int TASHLAYAPTI = 4;
	public static final int TASHLANGAN = 5;
	public static final int ULAYAPTI = 6;
	public static final int ULDI = 7;
	
	public Vector2 pos;
	public Color rang;
	
	public Katak(Vector2 pos_, Color rang_) {
		// Narsa ichida bo`ladi
		pos = pos_;
		rang = rang_;
		state = PASTDA;
		stateTime = 0;
	}

	public void ushlanayapti() {
		state = USHLANAYAPTI;
		stateTime = 0;
	}

	public void orqaga_qaytayapti() {
		state = ORQAGA_QAYTAYAPTI;
		stateTime = 0;
	}

	public void tashlanayapti() {
		state = TASHLAYAPTI;
		stateTime = 0;
	}

	/**
	 * A negative start delays the shrink: with offset 0.1, update needs 0.1 s just to reach 0,
	 * render clamps that wait to full size, and ULDI comes after 0.1+0.2 = 0.3 s.
	 */
	public void ulayapti(float offset) {
		state = ULAYAPTI;
		stateTime = -offset;
	}

	/**
	 * Resting states do not accumulate time; a timed state ends on the first frame where stateTime
	 * goes strictly past its duration, and the clock restarts at 0.
	 */
	public void update(float deltaTime) {
		if (state == PASTDA || state == USHLANGAN || state == TASHLANGAN || state == ULDI) {
			// do nothing
		} else
		if (state == USHLANAYAPTI) {
			stateTime += deltaTime;
			if (stateTime > KATTARISH_VAQTI) {
				state = USHLANGAN;
				stateTime = 0;
			}
		} else
		if (state == ORQAGA_QAYTAYAPTI) {
			stateTime += deltaTime;
			if (stateTime > KATTARISH_VAQTI) {
				state = PASTDA;
				stateTime = 0;
			}
		} else
		if (state == TASHLAYAPTI) {
			stateTime += deltaTime;
			if (stateTime > EKRANGA_TUSHISH_VAQTI) {
				state = TASHLANGAN;
				stateTime = 0;
			}
		} else
		if (state == ULAYAPTI) {
			stateTime += deltaTime;
			if (stateTime > ULISH_VAQTI) {
				state = ULDI;
				stateTime = 0;
			}
		}
	}
	
	/**
	 * pos is the lower-left corner of a 1x1 slot; a square of side s is drawn at pos+0.5-s/2, so
	 * it grows and shrinks about the slot's centre. ULDI draws nothing.
	 */
	public void render(SpriteBatch batch) {
		if (state != ULDI) {
			batch.setColor(rang);
			TextureRegion turt = Assets.turt;
			if (state == PASTDA) {
				batch.draw(turt, pos.x + 0.5f - PASTDA_ALFA*ALFA/2f, pos.y + 0.5f - PASTDA_ALFA*ALFA/2f, 
						PASTDA_ALFA*ALFA, PASTDA_ALFA*ALFA);
			} else
			if (state == USHLANAYAPTI) {
				// Grows linearly from 0.7 to 0.9 over KATTARISH_VAQTI; at stateTime 0.035 the
				// factor is 0.8 and the side is 0.76.
				float infaktorAlfa = PASTDA_ALFA + (USHLANGANDA_ALFA - PASTDA_ALFA) * stateTime/KATTARISH_VAQTI;
				batch.draw(turt, pos.x + 0.5f - infaktorAlfa*ALFA/2f, pos.y + 0.5f - infaktorAlfa*ALFA/2f, 
						infaktorAlfa*ALFA, infaktorAlfa*ALFA);
			} else
			if (state == USHLANGAN) {
				batch.draw(turt, pos.x + 0.5f - USHLANGANDA_ALFA*ALFA/2f, pos.y + 0.5f - USHLANGANDA_ALFA*ALFA/2f, 
						USHLANGANDA_ALFA*ALFA, USHLANGANDA_ALFA*ALFA);
			} else
			if (state == ORQAGA_QAYTAYAPTI) {
				// The same ramp reversed, 0.9 down to 0.7.
				float infaktorAlfa = USHLANGANDA_ALFA + (PASTDA_ALFA - USHLANGANDA_ALFA) * stateTime/KATTARISH_VAQTI;
				batch.draw(turt, pos.x + 0.5f - infaktorAlfa*ALFA/2f, pos.y + 0.5f - infaktorAlfa*ALFA/2f, 
						infaktorAlfa*ALFA, infaktorAlfa*ALFA);
			} else
			if (state == TASHLAYAPTI) {
				// From 0.9 to 1 over 0.14 s; at 0.07 s the factor is 0.95, giving a side of about
				// 0.90.
				float infaktorAlfa = USHLANGANDA_ALFA + (1f - USHLANGANDA_ALFA) * stateTime/EKRANGA_TUSHISH_VAQTI;
				batch.draw(turt, pos.x + 0.5f - infaktorAlfa*ALFA/2f, pos.y + 0.5f - infaktorAlfa*ALFA/2f, 
						infaktorAlfa*ALFA, infaktorAlfa*ALFA);
			} else
			if (state == TASHLANGAN) {
				batch.draw(turt, pos.x + 0.5f - ALFA/2f, pos.y + 0.5f - ALFA/2f, 
						ALFA, ALFA);
			} else
			if (state == ULAYAPTI) {
				// Clamp the delay set by ulayapti so the square stays at full size instead of
				// growing past 1.
				float stateTime_ = stateTime;
				if (stateTime < 0)
					stateTime_ = 0;
				// Shrinks from 1 to 0 over 0.2 s; at 0.1 s the side is 0.475.
				float infaktorAlfa = 1f - stateTime_/ULISH_VAQTI;
				batch.draw(turt, pos.x + 0.5f - infaktorAlfa*ALFA/2f, pos.y + 0.5f - infaktorAlfa*ALFA/2f, 
						infaktorAlfa*ALFA, infaktorAlfa*ALFA);
			}
			// Restore a white tint so later draws on the same batch are not coloured.
			batch.setColor(1, 1, 1, 1);
		}
	}
}
