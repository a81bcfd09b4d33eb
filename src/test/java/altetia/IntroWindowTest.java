/*
 * Checks the window main opens: title, a 300 by 200 size, the menus Spiel, Einstellungen and Hilfe
 * in that order, and an icon on content-pane component 1, the button openGameWindow clicks.
 */
package altetia;

import static altetia.GameDriver.*;
import static org.junit.Assert.*;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Test;

public class IntroWindowTest {

    @Test
    public void mainOpensIntroWindowWithMenuAndLogoButton() throws Exception {
        final JFrame intro = introWindow();
        assertEquals("StarWars", intro.getTitle());
        assertEquals(300, intro.getWidth());
        assertEquals(200, intro.getHeight());
        assertTrue(intro.isShowing());
        assertEquals("Spiel", intro.getJMenuBar().getMenu(0).getText());
        assertEquals("Einstellungen", intro.getJMenuBar().getMenu(1).getText());
        assertEquals("Hilfe", intro.getJMenuBar().getMenu(2).getText());
        assertNotNull(((JButton) intro.getContentPane().getComponent(1)).getIcon());
    }
}
