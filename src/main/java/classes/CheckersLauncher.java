/*
 * Task that opens a new Checkers window when it is run.
 */
package classes;

final class CheckersLauncher implements Runnable
{
    public final void run()
    {
        new Checkers().setVisible(true);
    }
}
