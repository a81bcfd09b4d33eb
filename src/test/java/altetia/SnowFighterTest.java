/*
 * Walks Luke left into the lower SnowFighter and checks the switch: the first-scene flag is set,
 * the player paints in the colour of snowFighterU.gif and the background's corner matches
 * Snow.gif.
 */
package altetia;

import static altetia.GameDriver.*;
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class SnowFighterTest {

    @Test
    public void walkingIntoSnowFighterStartsBattleOnSnowInSnowFighter() throws Exception {
        introWindow();
        final StarWars game = startGame();
        takeSnowFighter(game);
        assertTrue(game.getFirstSzeneEnded());
        assertEquals(colourOf("snowFighterU.gif"), (int) read(() -> colourOf(game.getPlayer())));
        assertEquals(colourOf("Snow.gif"), ((BufferedImage) field(game, "background")).getRGB(0, 0));
    }
}
