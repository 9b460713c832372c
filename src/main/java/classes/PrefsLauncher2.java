/*
 * A Runnable that opens a new Prefs window when run.
 */
package classes;

final class PrefsLauncher2 implements Runnable {
	@Override
	public final void run() {new Prefs().setVisible(true);}
}
