/*
 * Hands each key press to the key method of its exportPDN instance and does nothing else.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ExportKeyListener extends KeyAdapter
{
	private exportPDN pdn;

	ExportKeyListener(exportPDN pdn)
	{
		this.pdn = pdn;
	}

	@Override
	public final void keyPressed(KeyEvent k)
	{
		pdn.key(k);
	}
}
