/*
 * Opens the game window without waiting for the intro text and checks the window size, the custom
 * cursor, Luke's start at (484, 673), two SnowFighters and one Xwing, then that keys move Luke
 * only after the intro has ended.
 */
package altetia;

import static altetia.GameDriver.*;
import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

import org.junit.Test;

public class StartGameTest {

    @Test
    public void logoButtonOpensGameWindowAndIgnoresKeysDuringIntroText() throws Exception {
        introWindow();
        final StarWars game = openGameWindow();
        final JFrame window = frameHolding(StarWars.class);
        assertEquals(544, window.getWidth());
        assertEquals(920, window.getHeight());
        assertEquals(Cursor.CUSTOM_CURSOR, game.getCursor().getType());
        onEdt(() -> {
            assertEquals(484, game.getPlayer().getX());
            assertEquals(673, game.getPlayer().getY());
            assertEquals(2, actors(game, SnowFighter.class).size());
            assertEquals(1, actors(game, Xwing.class).size());
        });

        // Once counter reaches 2 the timer is ticking, yet a left key held for 300 ms must leave x
        // at 484.
        waitFor(() -> (Long) field(game, "counter") >= 2);
        key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
        Thread.sleep(300);
        assertEquals(484, (int) read(game.getPlayer()::getX));
        key(game, KeyEvent.KEY_RELEASED, KeyEvent.VK_LEFT);

        waitForIntroEnd(game);
        walk(game, KeyEvent.VK_LEFT, p -> p.getX() < 484);
    }
}
