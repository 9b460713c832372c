/*
 * Task that builds and shows a Prefs window with no panel attached.
 */
package classes;

final class PrefsLauncher implements Runnable
{
    public final void run()
    {
        new Prefs().setVisible(true);
    }
}
