/*
 * Holds one checkers move as a start square, an end square and the squares jumped on the way, so a
 * multi-jump move grows one capture at a time.
 */
package classes;

import java.io.Serializable;

public final class Move implements Serializable {
	int from, to;
	int[] jumps;
	int lastFrom = 128, lastTo = 128;
	/**
	 * Copies m's start and jumps, appends jump and lands on newTo, leaving m as it was.
	 */
	Move(final Move m, final int jump, final int newTo) {
		this.from = m.from;
		this.to = newTo;
		int n = m.jumps.length;
		this.jumps = new int[n + 1];
		for (int k = 0; k < n; k++) {this.jumps[k] = m.jumps[k];}
		this.jumps[n] = jump;
	}
	Move(final int newFrom, final int newTo) {this.from = newFrom; this.to = newTo; this.jumps = new int[0];}
}
