/*
 * A Runnable that creates a new Rules window and shows it.
 */
package classes;

final class RulesLauncher implements Runnable
{
	public final void run()
	{
		new Rules().setVisible(true);
	}
}
