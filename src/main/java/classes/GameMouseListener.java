/*
 * Forwards mouse presses and releases on the board to the matching handlers of the CheckersPanel
 * it was built with; other mouse events are ignored.
 */
package classes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GameMouseListener extends MouseAdapter {
	private CheckersPanel game;
	GameMouseListener(CheckersPanel game) {this.game = game;}
	@Override
	public final void mousePressed(final MouseEvent evt) {this.game.boardMousePressed(evt);}
	@Override
	public final void mouseReleased(final MouseEvent evt) {this.game.boardMouseReleased(evt);}
}
