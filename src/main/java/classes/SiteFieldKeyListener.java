/*
 * Enter clicks the exportPDN dialog's exportButton, Escape hides that dialog, and every other key
 * is ignored.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SiteFieldKeyListener extends KeyAdapter {
	private exportPDN pdn;
	SiteFieldKeyListener(exportPDN pdn) {this.pdn = pdn;}
	@Override
	public final void keyPressed(final KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_ENTER: pdn.exportButton.doClick(); break;
		case KeyEvent.VK_ESCAPE: pdn.setVisible(false);
		}
	}
}
