/*
 * Whenever the startup window moves, moves the game's frame to the same screen position, so the
 * frame appears in that spot once it is revealed.
 */
package classes;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

final class StartupDialogMoveListener extends ComponentAdapter
{
	private startupDialog dialog;

	StartupDialogMoveListener(startupDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void componentMoved(ComponentEvent c)
	{
		if(dialog.parentFrame == null)
			dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
		dialog.parentFrame.setLocation(dialog.getX(),dialog.getY());
	}
}
