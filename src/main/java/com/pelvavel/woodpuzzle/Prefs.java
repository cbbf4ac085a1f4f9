/*
 * Keeps the user settings (best score, sound, vibration and the kun flag) in static fields,
 * mirrored to a libGDX Preferences file. load applies defaults for missing keys.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefs {
	public static int record;
	public static boolean sound = true;
	public static boolean vibr = false;
	public static boolean kun;
	public static Preferences pref = Gdx.app.getPreferences("org.example.unun1010");

	public static void load() {
		record = pref.getInteger("record", 0);
		sound = pref.getBoolean("sound", true);
		vibr = pref.getBoolean("vibr", false);
		kun = pref.getBoolean("kun", true);
	}

	public static void save() {
		pref.putBoolean("vibr", vibr);
		pref.putBoolean("sound", sound);
		pref.putInteger("record", record);
		pref.putBoolean("kun", kun);
		pref.flush();
	}

	/**
	 * Writes only the record, leaving the other stored settings untouched.
	 */
	public static void save_rec() {
		pref.putInteger("record", record);
		pref.flush();
	}
}
