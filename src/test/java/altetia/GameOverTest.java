/*
 * Brings the game to the snow fighter scene with automatic TieFighter fire off, then lets one
 * fighter aimed 100 pixels above the craft fire twice at 10 shields: at 0 the timer keeps running,
 * at -10 it stops and gameEnded is set.
 */
package altetia;

import static altetia.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class GameOverTest {

    @Test
    public void gameGoesOnAtZeroShieldsAndStopsBelowZero() throws Exception {
        TieFighter.firing_frequency = 0;
        introWindow();
        final StarWars game = startGame();
        takeSnowFighter(game);
        final Player craft = game.getPlayer();
        final TieFighter tie = aim(game, 0, 100);
        onEdt(() -> craft.setShields(10));

        onEdt(tie::fire);
        waitFor(() -> actors(game, LaserEmpire.class).isEmpty());
        assertEquals(0, (int) read(craft::getShields));
        Thread.sleep(100);
        assertTrue(StarWars.timer.isRunning());

        onEdt(tie::fire);
        waitFor(() -> !StarWars.timer.isRunning());
        assertEquals(-10, craft.getShields());
        assertTrue((Boolean) field(game, "gameEnded"));
    }
}
