/*
 * Keeps three fixed tables of packed RGB colors, pastel with 12 entries, material with 6 and flat
 * with 10, and returns a random entry from one of them. The static initializer fills the tables
 * once, when the class loads. Each random method draws an index in [0, length) from a new Random
 * and reads that slot through a private accessor, so callers never handle an index themselves.
 */
package com.seltarex.ntsmcqs.extras;

import android.graphics.Color;

import java.util.Random;

/**
 * The colors class contains set of different colors, like::
 * (i). Default Pastel colors set
 */

public class ColorPalette {
	private static int[] pastelColors, materialColors, flatColors;

	/* Static initializer block */
	static {
		// The arrays must be filled here before any random method runs, because each method takes
		// its bound from its array's length.
		initPastelColors();
		initMaterialColors();
		initFlatColors();
	}

	private static int pastelAt(int index) {
		return pastelColors[index];
	}

	/**
	 * Returns a random pastel color.
	 */
	public static int randomPastel() {
		// nextInt(12) yields 0 to 11, so the index always falls inside the array. A draw of 7, for
		// example, returns the color in slot 7.
		return pastelAt(new Random().nextInt(pastelColors.length));
	}

	public static int randomMaterial() {
		return materialAt(new Random().nextInt(materialColors.length));
	}

	private static int materialAt(int index) {
		return materialColors[index];
	}

	public static int randomFlat() {
		return flatAt(new Random().nextInt(flatColors.length));
	}

	private static int flatAt(int index) {
		return flatColors[index];
	}

	private static void initPastelColors() {
		// The array size must match the number of slots filled below. A slot left unset would stay
		// 0, a transparent black, and could still be picked.
		pastelColors = new int[12];
		// Color.rgb packs an alpha of 255 with the three channels into one int. For example (248,
		// 187, 208) gives 0xFFF8BBD0.
		pastelColors[0] = Color.rgb(248, 187, 208);
		pastelColors[1] = Color.rgb(255, 205, 210);
		pastelColors[2] = Color.rgb(225, 190, 231);
		pastelColors[3] = Color.rgb(209, 196, 233);
		pastelColors[4] = Color.rgb(255, 249, 196);
		pastelColors[5] = Color.rgb(255, 204, 188);
		pastelColors[6] = Color.rgb(129, 199, 132);
		pastelColors[7] = Color.rgb(77, 208, 225);
		pastelColors[8] = Color.rgb(129, 199, 132);
		pastelColors[9] = Color.rgb(220, 231, 117);
		pastelColors[10] = Color.rgb(159, 168, 218);
		pastelColors[11] = Color.rgb(186, 104, 200);
	}

	private static void initMaterialColors() {
		materialColors = new int[6];
		materialColors[0] = Color.rgb(244, 67, 54);
		materialColors[1] = Color.rgb(233, 30, 99);
		materialColors[2] = Color.rgb(156, 39, 176);
		materialColors[3] = Color.rgb(103, 58, 183);
		materialColors[4] = Color.rgb(255, 193, 7);
		materialColors[5] = Color.rgb(255, 87, 34);
	}

	private static void initFlatColors() {
		flatColors = new int[10];
		flatColors[0] = Color.rgb(26, 188, 156);
		flatColors[1] = Color.rgb(46, 204, 113);
		flatColors[2] = Color.rgb(52, 152, 219);
		flatColors[3] = Color.rgb(52, 73, 94);
		flatColors[4] = Color.rgb(22, 160, 133);
		flatColors[5] = Color.rgb(39, 174, 96);
		flatColors[6] = Color.rgb(241, 196, 15);
		flatColors[7] = Color.rgb(230, 126, 34);
		flatColors[8] = Color.rgb(231, 76, 60);
		flatColors[9] = Color.rgb(243, 156, 18);
	}

}
