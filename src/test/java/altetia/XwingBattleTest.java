/*
 * Takes one shared game into the Xwing scene with automatic TieFighter fire off and checks that
 * scene: sprite and background, ten fighters replaced as they leave the bottom, scrolling, lasers,
 * rockets and enemy fire. Before a test shoots, aim parks all fighters but one at y -100 with no
 * speed and places the last one relative to the craft. The fighter count and the slowest starting
 * speed are read once in start, before any test changes the fighters.
 */
package altetia;

import static altetia.GameDriver.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class XwingBattleTest {

    private static StarWars game;
    private static int fightersAtStart, slowestAtStart;

    @BeforeClass
    public static void start() throws Exception {
        TieFighter.firing_frequency = 0;
        introWindow();
        game = startGame();
        takeXwing(game);
        fightersAtStart = fighters();
        // Takes the minimum over the live fighters' vertical speeds; getAsInt throws if none are
        // left.
        slowestAtStart = read(() -> actors(game, TieFighter.class).stream().mapToInt(TieFighter::getVy).min().getAsInt());
    }

    private static int fighters() throws Exception {
        return read(() -> actors(game, TieFighter.class).size());
    }

    /**
     * Press and release run as two event-thread tasks, so frames may pass between them.
     */
    private static void tap(int key) throws Exception {
        key(game, KeyEvent.KEY_PRESSED, key);
        key(game, KeyEvent.KEY_RELEASED, key);
    }

    @Test
    public void walkingIntoXwingStartsBattleOnPlainBackgroundInXwing() throws Exception {
        assertEquals(colourOf("xwingUP.gif"), (int) read(() -> colourOf(game.getPlayer())));
        assertEquals(colourOf("backgroundAll.gif"), ((BufferedImage) field(game, "background")).getRGB(0, 0));
    }

    @Test
    public void tenFightersAndEachPassingBottomIsReplacedAboveAlternatingImages() throws Exception {
        assertEquals(10, fightersAtStart);
        assertTrue(slowestAtStart > 0);
        // After aim every fighter has zero speed, so only the two sent down below are moving.
        aim(game, 0, 300);
        final int before = fighters();
        final List<TieFighter> old = read(() -> actors(game, TieFighter.class));
        onEdt(() -> {
            for (int i = 0; i < 2; i++) {
                old.get(i).setY(800);
                old.get(i).setVy(1);
            }
        });
        waitFor(() -> old.get(0).isMarkedForRemoval() && old.get(1).isMarkedForRemoval());
        onEdt(() -> {
            final List<TieFighter> now = actors(game, TieFighter.class);
            assertEquals(before, now.size());
            // The replacements are the last two in the list: a must start above the window with a
            // speed from 1 to 4, and the two must paint in different colours.
            final TieFighter a = now.get(now.size() - 2), b = now.get(now.size() - 1);
            assertTrue(a.getY() < 0);
            assertTrue(a.getVy() > 0 && a.getVy() < 5);
            assertNotEquals(colourOf(a), colourOf(b));
            // The last 50 live fighters are taken as the ones spawned here, marked for removal,
            // and each must move downward.
            for (int i = 0; i < 50; i++) a.spawn();
            final List<TieFighter> all = actors(game, TieFighter.class), spawned = all.subList(all.size() - 50, all.size());
            spawned.forEach(TieFighter::remove);
            assertTrue(spawned.stream().allMatch(tie -> tie.getVy() > 0));
        });
    }

    @Test
    public void backgroundScrollsFromFrameToFrame() throws Exception {
        // Any change of backgroundY while the timer runs shows the background scrolling.
        final int offset = read(() -> (Integer) field(game, "backgroundY"));
        waitFor(() -> (Integer) field(game, "backgroundY") != offset);
    }

    @Test
    public void laserHitRemovesFighterLeavesFallingExplosionSpawnsNewOneScores20() throws Exception {
        final TieFighter target = aim(game, 0, 200);
        final Player craft = game.getPlayer();
        final int score = craft.getScore(), before = fighters();
        key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
        onEdt(() -> {
            final List<LaserRebel> lasers = actors(game, LaserRebel.class);
            // Right after the press two lasers exist, one at the craft's right edge minus 17 and
            // one at its left edge: 133 and 100 for a craft at x 100 that is 50 wide.
            assertEquals(2, lasers.size());
            assertEquals(craft.getX() + craft.getWidth() - 17, lasers.get(0).getX());
            assertEquals(craft.getX(), lasers.get(1).getX());
        });
        key(game, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
        waitFor(target::isMarkedForRemoval);
        onEdt(() -> {
            assertEquals(score + 20, craft.getScore());
            // A fighter hit by a laser is replaced, so the count is unchanged, and its explosion
            // falls at speed 10.
            assertEquals(before, actors(game, TieFighter.class).size());
            assertEquals(10, actors(game, Explosion.class).get(0).getVy());
        });
    }

    @Test
    public void rocketRisesAnimatedFromCentreUsesOneBombAndHits() throws Exception {
        final TieFighter target = aim(game, 15, 400);
        final Player craft = game.getPlayer();
        final int score = craft.getScore(), bombs = craft.getBombs();
        tap(KeyEvent.VK_X);
        final RocketRebel rocket = read(() -> actors(game, RocketRebel.class).get(0));
        // The rocket starts at the craft's centre x, 125 for x 100 and width 50, and costs one
        // bomb.
        assertEquals(craft.getX() + craft.getWidth() / 2, rocket.getX());
        assertEquals(bombs - 1, craft.getBombs());
        final int secondFrame = colourOf("rocketUp2.png");
        waitFor(() -> colourOf(rocket) == secondFrame);
        waitFor(target::isMarkedForRemoval);
        assertEquals(score + 20, (int) read(craft::getScore));

        while (read(craft::getBombs) > 0) tap(KeyEvent.VK_X);
        // With no bombs left, one more X press must neither add a rocket nor change the count;
        // waiting until all rockets are gone keeps them out of later tests.
        onEdt(() -> {
            final int rockets = actors(game, RocketRebel.class).size();
            game.keyPressed(keyEvent(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_X));
            assertEquals(0, craft.getBombs());
            assertEquals(rockets, actors(game, RocketRebel.class).size());
        });
        waitFor(() -> actors(game, RocketRebel.class).isEmpty());
    }

    @Test
    public void empireLaserCostsTenShieldsRammingFortyAndScores40() throws Exception {
        final TieFighter target = aim(game, 0, 100);
        final Player craft = game.getPlayer();
        final int shields = craft.getShields(), score = craft.getScore();
        // An enemy laser hit costs 10 shields.
        onEdt(target::fire);
        waitFor(() -> craft.getShields() == shields - 10);
        waitFor(() -> actors(game, LaserEmpire.class).isEmpty());

        final int before = fighters();
        // Moving the fighter onto the craft's row rams it: 40 more shields are lost, so 50 below
        // the start in total (100 to 90 to 50), 40 points are scored and the fighter is not
        // replaced.
        onEdt(() -> target.setY(craft.getY()));
        waitFor(target::isMarkedForRemoval);
        onEdt(() -> {
            assertEquals(shields - 50, craft.getShields());
            assertEquals(score + 40, craft.getScore());
            assertEquals(before - 1, actors(game, TieFighter.class).size());
            assertFalse(actors(game, Explosion.class).isEmpty());
        });
    }
}
