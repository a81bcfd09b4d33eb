/*
 * Drives one game through its first scene: arrow-key movement and sprites, the edge of the play
 * area, pushing a base piece, pause and resume, the difficulty menu and the about dialog. All
 * tests share the game started once in start, and every read or write of its state runs on the
 * event thread through GameDriver. Tests that depend on where Luke stands first put him at a fixed
 * spot with placeLuke, since any test may run after any other.
 */
package altetia;

import static altetia.GameDriver.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class FirstSceneTest {

    private static StarWars game;
    private static JFrame window;

    @BeforeClass
    public static void start() throws Exception {
        introWindow();
        game = startGame();
        window = frameHolding(StarWars.class);
    }

    /**
     * Both coordinates are set in one event-thread task, so no frame runs between the two writes.
     */
    private static void placeLuke(int x, int y) throws Exception {
        onEdt(() -> {
            game.getPlayer().setX(x);
            game.getPlayer().setY(y);
        });
    }

    @Test
    public void arrowKeysMoveLukeEightPixelsATickWithMatchingSprite() throws Exception {
        // Keys and sprite names pair by index. Each distance moved must be a multiple of eight, so
        // three ticks give 24, and the colour at the centre of Luke's painted frame must match the
        // image file's top-left pixel.
        final int[] keys = { KeyEvent.VK_UP, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN };
        final String[] sprites = { "LukeUp.gif", "LukeLeft.gif", "LukeRight.gif", "LukeDown.gif" };
        for (int k = 0; k < keys.length; k++) {
            placeLuke(300, 700);
            walk(game, keys[k], p -> p.getX() != 300 || p.getY() != 700);
            final Player luke = game.getPlayer();
            final int moved = read(() -> Math.abs(luke.getX() - 300) + Math.abs(luke.getY() - 700));
            assertEquals(0, moved % 8);
            assertEquals(colourOf(sprites[k]), (int) read(() -> colourOf(luke)));
        }
    }

    @Test
    public void lukeStaysInsidePlayArea() throws Exception {
        // From (484, 673), eight-pixel steps right reach 492 then 500 and steps down reach 785
        // then 793, so the exact 494 and 790 after a 100 ms pause show Luke is held at those
        // limits.
        placeLuke(484, 673);
        walk(game, KeyEvent.VK_RIGHT, p -> p.getX() >= 494);
        walk(game, KeyEvent.VK_DOWN, p -> p.getY() >= 790);
        Thread.sleep(100);
        assertEquals(494, (int) read(game.getPlayer()::getX));
        assertEquals(790, (int) read(game.getPlayer()::getY));
    }

    @Test
    public void walkingIntoBasePieceStopsLukeAndSlidesPieceLeft() throws Exception {
        placeLuke(484, 673);
        final List<Interior> pieces = read(() -> actors(game, Interior.class));
        assertEquals(9, pieces.size());
        // Holding up from the start meets this piece; once it is below x 519, a further move left
        // with Luke's y unchanged shows he stands still while the piece slides.
        final Interior counter = pieces.get(Interior.thekeR);
        key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
        waitFor(() -> counter.getX() < 519);
        final int y = read(game.getPlayer()::getY), x = read(counter::getX);
        waitFor(() -> counter.getX() < x);
        assertEquals(y, (int) read(game.getPlayer()::getY));
        // The key is released so it stays held in no other test sharing this game.
        key(game, KeyEvent.KEY_RELEASED, KeyEvent.VK_UP);
    }

    @Test
    public void pauseStopsGameAndIgnoresKeysUntilWeiter() throws Exception {
        placeLuke(300, 700);
        onEdt(() -> menuItem(window, "Pause").doClick());
        assertFalse(StarWars.timer.isRunning());
        onEdt(() -> game.paintImmediately(game.getBounds())); // the closing menu repaints the window
        key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
        Thread.sleep(100);
        // A left press while paused must leave the horizontal speed at zero.
        assertEquals(0, (int) read(game.getPlayer()::getVx));

        onEdt(() -> menuItem(window, "Weiter").doClick());
        assertTrue(StarWars.timer.isRunning());
        walk(game, KeyEvent.VK_LEFT, p -> p.getX() < 300);
    }

    @Test
    public void difficultySetsHowOftenTieFightersFire() throws Exception {
        final String[] items = { "einfach", "mittel", "terror" };
        final double[] frequencies = { 0.001, 0.005, 0.01 };
        for (int i = 0; i < items.length; i++) {
            final JMenuItem item = menuItem(window, items[i]);
            onEdt(() -> item.doClick());
            // A delta of zero demands the exact value; the last click leaves the static at 0.01.
            assertEquals(frequencies[i], TieFighter.firing_frequency, 0);
        }
    }

    @Test
    public void aboutDialogFromEitherWindowPausesGameUntilOk() throws Exception {
        for (JFrame from : new JFrame[] { window, frameHolding(JButton.class) }) {
            // invokeLater is used because the modal dialog would keep invokeAndWait from returning
            // until it closed.
            javax.swing.SwingUtilities.invokeLater(() -> menuItem(from, "Ueber das Programm").doClick());
            final JDialog about = shownDialog();
            assertFalse(read(StarWars.timer::isRunning));
            // Setting the option pane's value to OK closes the dialog as if OK had been pressed,
            // after which the timer must run again.
            onEdt(() -> ((JOptionPane) about.getContentPane().getComponent(0)).setValue(JOptionPane.OK_OPTION));
            waitFor(StarWars.timer::isRunning);
        }
    }
}
