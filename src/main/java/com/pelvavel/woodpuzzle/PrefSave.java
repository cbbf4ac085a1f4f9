/*
 * Holds a saved game (10x10 board codes, three piece codes, score and a back flag) in static
 * fields and stores it in a libGDX Preferences file. load runs at start. On the first run ever, it
 * clears the "birinchi" flag and tries to import a text snapshot from the other preferences file's
 * "stol_string" key. On later runs it reads the stored keys via loadAll. save writes every field
 * and sets back true; saveYutqazganda clears only that flag.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;

public class PrefSave {
	public static int[][] orqaStol = new int[10][10];
	public static int[] orqaElementlar = new int[3];
	public static int orqaOchko;
	/**
	 * True when a snapshot exists that can be restored.
	 */
	public static boolean back;
	public static Preferences pref = Gdx.app.getPreferences("org.example.unun1010Save");
	
	public static void load() {
		// Birinchi marta o`yin yuklanish
		boolean birinchiMarta = pref.getBoolean("birinchi", true);
		// The flag is flushed before importing, so a failing import is not retried on the next
		// start.
		if (birinchiMarta) {
			pref.putBoolean("birinchi", false);
			pref.flush();

			// Only text starting with ":ELEMENT" is imported; otherwise the arrays keep their zero
			// defaults. Imported values stay in memory until save writes them.
			String eskiString = Prefs.pref.getString("stol_string", "");
			if (eskiString.startsWith(":ELEMENT")) {
				load(eskiString);
				back = true; // back saqlangan edi demak
			}
			else {
				back = false; // yangi boshladi
			}
		}
		else { // birinchi marta emas, endi normal yuklashda
			loadAll();
		}
	}

	private static void loadAll() {
		back = pref.getBoolean("back", false);
		for (int i=0; i<10; i++) {
			for (int j=0; j<10; j++) {
				// With i=3 and j=7 the key is "orqaStol37"; both indexes are single digits, so
				// each cell gets a distinct key. Missing keys read as 0.
				orqaStol[i][j] = pref.getInteger("orqaStol" + i + j, 0);
			}
		}

		for (int i=0; i<3; i++) {
			orqaElementlar[i] = pref.getInteger("orqaEl" + i, 0);
		}
		
		orqaOchko = pref.getInteger("orqaOchko", 0);
	}

	public static void save() {
		pref.putBoolean("back", true);
		
		for (int i=0; i<10; i++) {
			for (int j=0; j<10; j++) {
				pref.putInteger("orqaStol" + i + j, orqaStol[i][j]);
			}
		}
		
		for (int i=0; i<3; i++) {
			pref.putInteger("orqaEl" + i, orqaElementlar[i]);
		}
		pref.putInteger("orqaOchko", orqaOchko);
		pref.flush();
	}

	public static void saveYutqazganda() {
		// Only the flag is cleared; the stored board stays on disk but loadAll will report back
		// false.
		pref.putBoolean("back", false); // bekorqilish uchun
		pref.flush();
	}

	private static void load(String backString) {
		// obnovit
		for (int i=0; i<3; i++) {
			orqaElementlar[i] = 0;
		}
		for (int i=0; i<10; i++) {
			for (int j=0; j<10; j++) {
				orqaStol[i][j] = 0;
			}
		}
		
		// Sections split on ':', and anything before the first ':' is skipped. In
		// ":ELEMENT%I2%K1%#X0/Y0#X1/Y0:OCHKO40", the piece is 2 by 1 with cells (0,0) and (1,0),
		// and the score is 40.
		String[] subs = backString.split(":");
		for (int i=1; i<subs.length; i++) {
			String sub = subs[i];
			if (sub.startsWith("ELEMENT")) {
				int narsaX = 0;
				int narsaY = 0;
				int[][] array = new int[5][5];
				String sub1 = sub.substring("ELEMENT".length());
				String[] subs1 = sub1.split("%");
				for (int j=1; j<subs1.length; j++) {
					String sub2 = subs1[j];
					if (sub2.startsWith("X")) {
						Float.parseFloat(sub2.substring(1));
					} else
					if (sub2.startsWith("Y")) {
						Float.parseFloat(sub2.substring(1));
					} else
					if (sub2.startsWith("I")) {
						narsaX = Integer.parseInt(sub2.substring(1));
					} else
					if (sub2.startsWith("K")) {
						narsaY = Integer.parseInt(sub2.substring(1));
					} else
					if (sub2.startsWith("R")) {
						NarsaFab.rangBer(Integer.parseInt(sub2.substring(1)));
					} else
					if (sub2.startsWith("#")) {
						String[] subs2 = sub2.split("#");
						for (int k=1; k<subs2.length; k++) {
							String sub3 = subs2[k];
							int x = -10;
							int y = -10;
							String[] subs3 = sub3.split("/");
							for (int g=0; g<subs3.length; g++) {
								String sub4 = subs3[g];
								if (sub4.startsWith("X")) {
									x = Integer.parseInt(sub4.substring(1));
								} else
								if (sub4.startsWith("Y")) {
									y = Integer.parseInt(sub4.substring(1));
								}
							}
							// Each cell entry needs both X and Y; the -10 starting values lie
							// outside the 5x5 array.
							array[x][y] = 1;
						}
					}
				}
				// ELEMENT sections are expected as sections 1 to 3, filling slots 0 to 2.
				orqaElementlar[i-1] = NarsaFab.top(narsaX, narsaY, array);
			}
			else
			if (sub.startsWith("KATAK")) {
				Color rang = null;
				int x = -10;
				int y = -10;
				
				String sub1 = sub.substring("KATAK".length());
				// Fields follow '/', so "KATAK/X3/Y4/R2" stores at orqaStol[3][4] the code
				// rangiNechchi gives for colour index 2.
				String[] subs1 = sub1.split("/");
				for (int j=1; j<subs1.length; j++) {
					String sub2 = subs1[j];
					if (sub2.startsWith("X")) {
						x = Integer.parseInt(sub2.substring(1));
					} else
					if (sub2.startsWith("Y")) {
						y = Integer.parseInt(sub2.substring(1));
					} else
					if (sub2.startsWith("R")) {
						rang = NarsaFab.rangBer(Integer.parseInt(sub2.substring(1)));
					}
				}
				orqaStol[x][y] = NarsaFab.rangiNechchi(rang);
			}
			else
			if (sub.startsWith("OCHKO")) {
				// The digits after OCHKO become the score, so "OCHKO120" gives 120.
				orqaOchko = Integer.parseInt(sub.substring("OCHKO".length()));
			}
		}
	}
}
