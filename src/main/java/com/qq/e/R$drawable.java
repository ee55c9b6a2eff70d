/*
 * Holds constant integer resource IDs for two drawables, pause and play.
 */
package com.qq.e;

final class drawable {
	public static final int gdt_ic_express_pause = 2131230985;
	public static final int gdt_ic_express_play = 2131230986;
}
