package altetia;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import static org.junit.Assert.fail;

/**
 * Plays the game as main joins it: the intro window's logo button opens the game window, keys go
 * through the StarWars panel, frames come from its own timer. State is read on the event thread,
 * between frames.
 */
final class GameDriver {

    private GameDriver() {}

    static JFrame introWindow() throws Exception {
        StarWars.main(new String[0]);
        return frameHolding(JButton.class);
    }

    /** Presses the logo button and waits until the intro text is gone and keys reach Luke. */
    static StarWars startGame() throws Exception {
        final StarWars game = openGameWindow();
        waitForIntroEnd(game);
        return game;
    }

    /** counter stops at 130, so at least one frame after the intro text has freed the keys. */
    static void waitForIntroEnd(StarWars game) throws Exception {
        waitFor(() -> (Long) field(game, "counter") >= 130);
    }

    static StarWars openGameWindow() throws Exception {
        final JButton button = (JButton) frameHolding(JButton.class).getContentPane().getComponent(1);
        onEdt(() -> button.doClick());
        return (StarWars) frameHolding(StarWars.class).getContentPane().getComponent(0);
    }

    static JFrame frameHolding(Class<?> type) throws Exception {
        return read(() -> {
            for (Frame frame : Frame.getFrames()) {
                for (java.awt.Component c : ((JFrame) frame).getContentPane().getComponents()) {
                    if (type.isInstance(c)) return (JFrame) frame;
                }
            }
            return null;
        });
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static <T> T read(Callable<T> c) throws Exception {
        final AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    /** Polls between frames; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) throws Exception {
        final long end = System.currentTimeMillis() + 10000;
        while (!read(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(1);
        }
    }

    static KeyEvent keyEvent(StarWars game, int id, int code) {
        return new KeyEvent(game, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
    }

    static void key(StarWars game, int id, int code) throws Exception {
        onEdt(() -> {
            if (id == KeyEvent.KEY_PRESSED) game.keyPressed(keyEvent(game, id, code)); else game.keyReleased(keyEvent(game, id, code));
        });
    }

    /** Holds the key until the condition holds for the player, then lets it go in the same gap between frames. */
    static void walk(StarWars game, int code, Predicate<Player> until) throws Exception {
        key(game, KeyEvent.KEY_PRESSED, code);
        waitFor(() -> {
            if (!until.test(game.getPlayer())) return false;
            game.keyReleased(keyEvent(game, KeyEvent.KEY_RELEASED, code));
            return true;
        });
    }

    /** Walks Luke left into the lower SnowFighter and waits for the second scene. */
    static void takeSnowFighter(StarWars game) throws Exception {
        final Player luke = game.getPlayer();
        walk(game, KeyEvent.VK_LEFT, p -> p != luke);
    }

    /** Walks Luke round the base and the SnowFighters, right into the Xwing, and waits for the second scene. */
    static void takeXwing(StarWars game) throws Exception {
        final Player luke = game.getPlayer();
        walk(game, KeyEvent.VK_UP, p -> p.getY() < 535);
        walk(game, KeyEvent.VK_LEFT, p -> p.getX() == 0);
        walk(game, KeyEvent.VK_UP, p -> p.getY() <= 100);
        walk(game, KeyEvent.VK_RIGHT, p -> p != luke);
    }

    /** Holds every TieFighter still above the window but one, which waits dy above the craft, dx right of its left edge. */
    static TieFighter aim(StarWars game, int dx, int dy) throws Exception {
        return read(() -> {
            final List<TieFighter> ties = actors(game, TieFighter.class);
            for (TieFighter tie : ties) {
                tie.setVy(0);
                tie.setY(-100);
            }
            final TieFighter target = ties.get(0);
            target.setX(game.getPlayer().getX() + dx);
            target.setY(game.getPlayer().getY() - dy);
            return target;
        });
    }

    static Object field(StarWars game, String name) {
        try {
            final Field f = StarWars.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> actors(StarWars game, Class<T> type) {
        final List<T> found = new ArrayList<>();
        for (Object a : (List<Object>) field(game, "actors")) {
            if (type.isInstance(a) && !((Actor) a).isMarkedForRemoval()) found.add((T) a);
        }
        return found;
    }

    /** The colour of the actor's current frame, as it paints it. */
    static int colourOf(Actor actor) {
        final BufferedImage canvas = new BufferedImage(actor.getWidth(), actor.getHeight(), BufferedImage.TYPE_INT_RGB);
        final java.awt.Graphics2D g = canvas.createGraphics();
        g.translate(-actor.getX(), -actor.getY());
        actor.paint(g);
        return canvas.getRGB(actor.getWidth() / 2, actor.getHeight() / 2);
    }

    static int colourOf(String imageName) throws Exception {
        return ImageIO.read(StarWars.class.getResource("/images/" + imageName)).getRGB(0, 0);
    }

    static JMenuItem menuItem(JFrame frame, String text) {
        for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
            final JMenu menu = frame.getJMenuBar().getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++) {
                if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText())) return menu.getItem(i);
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    static JDialog shownDialog() throws Exception {
        final AtomicReference<JDialog> dialog = new AtomicReference<>();
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) dialog.set((JDialog) w);
            }
            return dialog.get() != null;
        });
        return dialog.get();
    }
}
