/*
 * Passes every key press to the key method of the exportPDN instance supplied when this listener
 * was built.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ExportDialogKeyListener extends KeyAdapter
{
	private exportPDN pdn;

	ExportDialogKeyListener(exportPDN pdn)
	{
		this.pdn = pdn;
	}

	@Override
	public final void keyPressed(KeyEvent k)
	{
		pdn.key(k);
	}
}
