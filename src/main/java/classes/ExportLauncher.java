/*
 * A Runnable that builds a new exportPDN window and makes it visible.
 */
package classes;

final class ExportLauncher implements Runnable
{
	public final void run() 
	{
		new exportPDN().setVisible(true);
	}
}
