package classes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GameMouseListener extends MouseAdapter {
	private CheckersPanel game;
	GameMouseListener(CheckersPanel game) {this.game = game;}
	@Override
	public final void mousePressed(final MouseEvent evt) {this.game.mousePressed(evt);}
	@Override
	public final void mouseReleased(final MouseEvent evt) {this.game.mouseReleased(evt);}
}
