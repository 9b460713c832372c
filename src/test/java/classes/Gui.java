package classes;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives the program as a user would: answers its dialogs, clicks, drags and presses keys. */
final class Gui {
    /** Button texts (or "input:TEXT") for the next dialogs; when empty the trial notice gets
     *  "Not Yet, I want to Play!" and any other dialog "OK". */
    static final Queue<String> answers = new ConcurrentLinkedQueue<>();
    /** "title: message" of every dialog answered. */
    static final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    private static final Set<JOptionPane> handled = Collections.synchronizedSet(new java.util.HashSet<>());

    static {
        // a fresh trial: the preferences folder is emptied before anything reads it
        File root = new File(System.getProperty("java.util.prefs.systemRoot"), ".systemPrefs");
        deleteTree(root);
        root.mkdirs();
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(50);
                    SwingUtilities.invokeAndWait(Gui::answerDialogs);
                } catch (Exception e) {
                    // keep answering
                }
            }
        }, "dialog answerer");
        t.setDaemon(true);
        t.start();
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                deleteTree(c);
        f.delete();
    }

    private static void answerDialogs() {
        for (Window w : Window.getWindows()) {
            if (!(w instanceof JDialog) || !w.isShowing())
                continue;
            List<JOptionPane> panes = all((JDialog) w, JOptionPane.class);
            if (panes.isEmpty() || !handled.add(panes.get(0)))
                continue;
            shown.add(((JDialog) w).getTitle() + ": " + panes.get(0).getMessage());
            String answer = answers.poll();
            if (answer == null)
                answer = button(w, "Not Yet, I want to Play!") != null ? "Not Yet, I want to Play!" : "OK";
            if (answer.startsWith("input:")) {
                all(w, JTextField.class).get(0).setText(answer.substring(6));
                answer = "OK";
            }
            AbstractButton b = button(w, answer);
            SwingUtilities.invokeLater(b::doClick);
        }
    }

    static boolean wasShown(String text) {
        synchronized (shown) {
            return shown.stream().anyMatch(s -> s.contains(text));
        }
    }

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container) c, type));
        }
        return found;
    }

    /** The button or menu item with this text, searched through the menus too. */
    static AbstractButton button(Container root, String text) {
        for (AbstractButton b : all(root, AbstractButton.class))
            if (text.equals(b.getText()))
                return b;
        return null;
    }

    static void edt(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void click(String text, Container root) {
        AbstractButton b = button(root, text);
        if (b == null)
            fail("no button " + text);
        edt(b::doClick);
    }

    /** Runs the action while the file chooser it opens is answered with this file. */
    static void choosing(JFileChooser chooser, File file, Runnable action) {
        edt(() -> {
            SwingUtilities.invokeLater(() -> {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            });
            action.run();
        });
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            final boolean[] ok = new boolean[1];
            edt(() -> ok[0] = condition.getAsBoolean());
            if (ok[0])
                return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the program as its main does and waits until the startup window has hidden it. */
    static Checkers start() {
        Checkers[] c = new Checkers[1];
        edt(() -> {
            c[0] = new Checkers();
            c[0].setVisible(true);
        });
        waitFor("the main window hidden", () -> !c[0].isVisible() && c[0].board.startup.isVisible());
        return c[0];
    }

    /** Starts the program and a game between two people. */
    static Checkers play() {
        Checkers c = start();
        edt(c.board.startup.startButton::doClick);
        return c;
    }

    static void mouse(Component c, int id, int square) {
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0,
                50 * (square % 10) + 25, 50 * (square / 10) + 25, 1, false, MouseEvent.BUTTON1)));
    }

    /** Clicks a square of the board, as a press and a release. */
    static void square(CheckersPanel panel, int... squares) {
        for (int s : squares) {
            mouse(panel, MouseEvent.MOUSE_PRESSED, s);
            mouse(panel, MouseEvent.MOUSE_RELEASED, s);
        }
    }

    /** Gives the game 29 moves and presses the move list's down arrow. */
    static void scrollDownALongGame(CheckersPanel p) {
        Move[] moves = new Move[29];
        Arrays.fill(moves, new Move(56, 45));
        p.board.history = moves;
        edt(() -> p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                550, 380, 1, false, MouseEvent.BUTTON1)));
        if (p.scrollOffset == 0)
            fail("the move list did not scroll");
    }

    /** Paints the board and its side panel, as a repaint does; a failure is thrown here. */
    static BufferedImage paint(CheckersPanel p) {
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        edt(() -> {
            p.setSize(600, 400);
            p.paint(image.getGraphics());
        });
        return image;
    }

    static void press(Component c, int code) {
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners())
            l.keyPressed(e);
    }

    static void key(Component c, int code) {
        edt(() -> press(c, code));
    }

    static <T extends Window> T window(Class<T> type) {
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isShowing())
                return type.cast(w);
        return null;
    }

    /** Waits until the test browser (src/test/browser.sh) has been handed this address. */
    static void waitForBrowser(String url) {
        File log = new File(System.getenv("BROWSER_LOG"));
        waitFor("the browser at " + url, () -> {
            try {
                return log.exists() && Files.readString(log.toPath()).contains(url);
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    static void closeAll() {
        edt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
        answers.clear();
        shown.clear();
    }
}
