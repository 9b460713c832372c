/*
 * Opens a URL through the desktop browse action where the platform supports it, and otherwise by
 * running xdg-open; any failure, including a malformed URI, only prints a message to standard
 * error.
 */
package classes;

import java.awt.Desktop;
import java.net.URI;

/* Hands a web address to the user's browser */
final class BrowserLauncher
{
    static void openURL(String url)
    {
        try
        {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
                Desktop.getDesktop().browse(new URI(url));
            else
                new ProcessBuilder("xdg-open", url).start();
        }
        catch (Exception e)
        {
            System.err.println("Could not open " + url);
        }
    }
}
