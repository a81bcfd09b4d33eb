/*
 * Runs a two-scene scrolling shooter in Swing. The first construction shows an intro window; its
 * button clears the static intro flag and builds a second instance that owns the game window, the
 * caches and the actors. A shared static Swing timer then ticks every 15 ms: moved rebuilds the
 * world when a scene switch is pending and requests a repaint, and paintComponent scrolls the
 * background, advances and prunes actors, tests collisions and draws everything. Scene state lives
 * in static flags shared by every instance, and keys reach the player only while movePlayer is
 * true.
 */
package altetia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.Timer;

public class StarWars extends JPanel implements Stage, KeyListener {

    /**
     * Shared by all instances and created with no listener; only the game instance attaches one. A
     * 15 ms delay gives roughly 66 ticks per second.
     */
    static Timer timer = new Timer(15, null);
    /**
     * Milliseconds spent in the last game paint, read by paintFps.
     */
    private long usedTime;
    private ImageCache imageCache;
    private SoundCache soundCache; 
    private ArrayList actors;
    private Player player;
    private Stage stage;
    private BufferedImage background;
    private BufferedImage backgroundTile; //hilfsbild
    /**
     * Top row of the window cut from the tall background image; counts down by one per frame in
     * the second scene.
     */
    private int backgroundY;
    /**
     * Chooses the second scene's tile via setBackGround; static, so it applies to whichever
     * instance builds that scene.
     */
    private static int backgroundSecondLevel = 0;
    private static final int backgroundAll=0;
    private static final int backgroundSnow=1;
    /**
     * These flags are static so the intro instance and the game instance see the same values,
     * letting the button switch modes before building the game.
     */
    private static boolean playerPlain = false;
    private static boolean movePlayer = true;
    private static boolean intro = true;
    private static boolean introCheck = true;
    private static boolean firstSzeneEnded = false;
    private static boolean startSecondSzene = false;
    private boolean gameEnded = false;
    /**
     * Frame counter capped at 130; paintStatus compares it with 120 to end the intro text.
     */
    private long counter = 0;
    private JFrame screen;
    private JFrame screen2; 
    private JLabel label;    
  
    /**
     * The first construction only builds the intro window; caches and world exist only in the
     * instance created after the button press, which hands the shared timer its frames.
     */
    public StarWars() {
        if (intro == true) {    
            setScreen();
        } else if (intro == false) {
            // The caches must exist before setScreen, because setCursor builds its image through
            // imageCache.
            imageCache = new ImageCache();
            soundCache = new SoundCache();
            setScreen();
            initWorld();
            timer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                moved();
                // The cap keeps the counter from growing forever; after about 120 ticks (roughly
                // 1.8 s) the intro text disappears and keys are enabled.
                if(counter < 130) counter++;
                }      
            });
            timer.start();
        }
    }

    public void setScreen() {
        // Each instance opens its own frame, so the intro frame and the game frame are separate
        // windows.
        screen = new JFrame ("StarWars"); //Screen
        // The menu is built for both windows; the timer is static, so its actions in either window
        // pause and resume the one game.
        setJMenu();
        if (intro == true) {
            setBounds(0,0,Stage.INTROWIDTH,Stage.INTROHEIGHT);   
            setPreferredSize( new Dimension(Stage.INTROWIDTH,Stage.INTROHEIGHT) );
            setLayout( null );
            screen.setBounds(0,0,Stage.INTROWIDTH,Stage.INTROHEIGHT);
            label = new JLabel("Spiel starten"); //Bild einfügen - starten des spiels      
            final URL imageSrc = StarWars.class.getResource("/images/RebelLogo.gif"); //Rebellen Bild mit Animation.
            final ImageIcon icon = new ImageIcon(imageSrc);
            final JButton button = new JButton(icon);
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // The flag must change before construction, since the constructor and
                        // setScreen choose their branch by it.
                        intro = false;
                        new StarWars().game();
                    }
                } );
            screen.add(label, BorderLayout.NORTH);
            screen.add(button);
        } else if (intro == false) {
            setBounds(0,0,Stage.WIDTH,Stage.HEIGHT);   
            setPreferredSize( new Dimension(Stage.WIDTH,Stage.HEIGHT) );
            setLayout( null );//Fenster Eigenschaften
            // Only the game instance puts itself into its frame, so only it is painted and
            // receives keys.
            screen.add( this );  //this wird gebrauch
            screen.setBounds(0,0,Stage.WIDTH,Stage.HEIGHT);
            // Relies on imageCache, which the constructor creates before calling setScreen.
            setCursor();
        }
        screen.setVisible( true );//anzeigen von dem Fenster
        screen.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);//Wenn das Fenster geschlossen wird, endet das Programm.
        screen.setResizable(false); //größe einstellbar -nein
        // Key events reach this panel only while it holds the focus.
        requestFocus();
        addKeyListener( this ); //tasten auslesen
        // System paint requests are ignored; drawing is driven by the timer's repaint calls.
        setIgnoreRepaint( true );
    }

    public void setJMenu() {
        final JMenuBar menuBar = new JMenuBar(); // Menü erstellen
        JSeparator separator = new JSeparator(); //Trennelement
        JMenu menuSpiel = new JMenu("Spiel");
        Action nPause = new AbstractAction() {
            {
                putValue(Action.NAME, "Pause");
            }
            public void actionPerformed(ActionEvent event){
                // Stopping the shared timer freezes updates, and clearing movePlayer makes key
                // presses ignored until Weiter.
                timer.stop();
                movePlayer = false;   
            }   
        };

        menuSpiel.add ( nPause );
        Action nWeiter = new AbstractAction() {
            {
                putValue(Action.NAME, "Weiter");
            }
            public void actionPerformed(ActionEvent event){
                timer.start();
                movePlayer = true;
            }   
        };
        menuSpiel.add ( nWeiter );
        menuSpiel.add(separator);
        Action nBeenden = new AbstractAction() {
          {
              putValue(Action.NAME, "Beenden");
          } 
          public void actionPerformed(ActionEvent event){  
              // The dialog is modal, so the program exits only after it is dismissed.
              JOptionPane.showMessageDialog(screen, "Das Spiel wird nun Beendet!", "Beenden", JOptionPane.ERROR_MESSAGE);
               System.exit(0);
              }  
        };  

        menuSpiel.add (nBeenden); 
        menuBar.add(menuSpiel); // Menüelemente hinzufügen
        JMenu menuEinstellungen = new JMenu("Einstellungen");
        Action nEinfach = new AbstractAction() {
            {
                putValue(Action.NAME, "einfach");
            } 
            public void actionPerformed(ActionEvent e) {
                // The value is a per-tick firing chance for every TieFighter: 0.001 means about
                // one shot per 1000 ticks, about 15 s per fighter at 15 ms.
                TieFighter.firing_frequency = 0.001; // einfaches spiel
            }
        };

        menuEinstellungen.add( nEinfach );
        
        Action nmittel = new AbstractAction() {
            {
                putValue(Action.NAME, "mittel");
            }
            public void actionPerformed(ActionEvent e) {
                TieFighter.firing_frequency = 0.005; //mittleres spiel
            }
        };
        
        menuEinstellungen.add( nmittel );
        
        Action nExtrem = new AbstractAction() {
            {
                putValue(Action.NAME, "terror");
            }
            public void actionPerformed(ActionEvent e) {
                TieFighter.firing_frequency = 0.01; //schweres spiel
            }
        };

        menuEinstellungen.add( nExtrem );
        menuBar.add(menuEinstellungen); // Menüelemente hinzufügen
        JMenu menuHilfe = new JMenu("Hilfe");
        Action nAbout = new AbstractAction() {
            {
                putValue(Action.NAME, "Ueber das Programm");
            } 
            public void actionPerformed(ActionEvent e) {
                // The game is held while the modal dialog is open and resumes when it closes.
                timer.stop();
                JOptionPane.showMessageDialog (screen, "Entwicklung : Jan Beispiel"+ "\n" 
                        + "Wähle dein Fahrzeug und erledige so viele Gegner wie möglich!"+ "\n" +
                          "Pfeiltasten zum navigieren" + "\n" 
                        +"Space zum schiessen und" + "\n" +"x für Rakteten", "Beenden", JOptionPane.ERROR_MESSAGE); // Hilfe 
                timer.start();
            }
        };
        menuHilfe.add( nAbout );
        menuBar.add(menuHilfe); // Menüelemente hinzufügen      
        screen.setJMenuBar (menuBar);
    }

    public void setCursor() {
        final BufferedImage cur = imageCache.createCompatible( 10,10, Transparency.BITMASK ); //unsichtbarer Mauszeiger
        // The hotspot (5,5) sits at the centre of the 10×10 image.
        setCursor( Toolkit.getDefaultToolkit().createCustomCursor(cur, new Point(5,5), "null") );    
    }

    public void paintComponent( Graphics g ) {
       super.paintComponents( g );
       if(intro == false) {
        final long startTime = System.currentTimeMillis();
        final Graphics2D g2 = (Graphics2D) g;
        // Scrolling runs only in the second scene. The background is taller than the window by one
        // tile, so after wrapping to the tile height the view shows identical rows. For example,
        // with a 200 px tile, y runs 200 down to 0 and jumps back to 200 seamlessly.
        if(firstSzeneEnded == true) {
            backgroundY--;//hintergrund scrollt
            if ( backgroundY < 0 ) backgroundY = backgroundTile.getHeight();//immer wieder von anfang
        }        
        // The order matters: move actors, then resolve collisions on the new positions, then draw
        // the result.
        updateWorld();
        checkCollision();  //prüft ob objekte miteinander kollidieren
        paintWorld( g2 );
        if (gameEnded) {
            paintGameOver(g2);
            // Stopping the timer freezes the game on the frame that shows the game-over text.
            timer.stop();
        }
        // Only update and paint work is timed, not the wait between ticks, so a 4 ms frame is
        // reported as 250 fps.
        usedTime = System.currentTimeMillis() - startTime;
       }
    }

    public void moved() {
        // Changing the scene here, between frames, replaces the actor list outside updateWorld's
        // loop, where Xwing.act raises the flag.
        if (startSecondSzene == true) {
            initWorld();
            startSecondSzene = false;
        }
        repaint();

    }  

    public void initBackground() {
        if (firstSzeneEnded == false) {
            backgroundTile = imageCache.getImage("planet_Hooth2.gif");
            // The image is one tile taller than the window, so any backgroundY from 0 to the tile
            // height yields a full window of pixels.
            background = imageCache.createCompatible(Stage.WIDTH, Stage.HEIGHT + backgroundTile.getHeight(),Transparency.OPAQUE);
            final Graphics2D g2 = (Graphics2D) background.getGraphics();
            g2.setPaint( new TexturePaint(backgroundTile, new Rectangle(0,0, backgroundTile.getWidth(), backgroundTile.getHeight())));
            g2.fillRect(0,0, background.getWidth(), background.getHeight());
            // The view starts one tile down and moves upward as backgroundY decreases.
            backgroundY = backgroundTile.getHeight();
            
        } else if (firstSzeneEnded == true){ 
            // Values other than the two constants leave the previous background in place.
            switch (backgroundSecondLevel) {
                case backgroundAll:
                    backgroundTile = imageCache.getImage("backgroundAll.gif");
                    background = imageCache.createCompatible(Stage.WIDTH, Stage.HEIGHT + backgroundTile.getHeight(),Transparency.OPAQUE);
                    final Graphics2D g2 = (Graphics2D) background.getGraphics();
                    g2.setPaint( new TexturePaint(backgroundTile, new Rectangle(0,0, backgroundTile.getWidth(), backgroundTile.getHeight())));
                    g2.fillRect(0,0, background.getWidth(), background.getHeight());
                    backgroundY = backgroundTile.getHeight();
                    break;
                case backgroundSnow:
                    backgroundTile = imageCache.getImage("Snow.gif");
                    background = imageCache.createCompatible(Stage.WIDTH, Stage.HEIGHT + backgroundTile.getHeight(),Transparency.OPAQUE);
                    final Graphics2D g2Snow = (Graphics2D) background.getGraphics();
                    g2Snow.setPaint( new TexturePaint(backgroundTile, new Rectangle(0,0, backgroundTile.getWidth(), backgroundTile.getHeight())));
                    g2Snow.fillRect(0,0, background.getWidth(), background.getHeight());
                    backgroundY = backgroundTile.getHeight();
                break;
            }
        }
    }

    /**
     * Rebuilds the background, the actors and player for the current scene; the theme music is
     * started with the first scene, once per game.
     */
    public void initWorld() {
        initBackground();
        if (firstSzeneEnded == false) {
           soundCache.loopSound("Star_Wars_Main_Theme__ver-1.mid");
           actors = new ArrayList();

           final SnowFighter SnowFighter0 = new SnowFighter(this, true);
            SnowFighter0.setX(14);
            SnowFighter0.setY(585);
            SnowFighter0.setVx(0);
            SnowFighter0.setVy(0);
            actors.add(SnowFighter0);

           final SnowFighter SnowFighter1 = new SnowFighter(this, false);
            SnowFighter1.setX(66);
            SnowFighter1.setY(708);
            SnowFighter1.setVx(0);
            SnowFighter1.setVy(0);
            actors.add(SnowFighter1);

           // The X-wing stays still until the player touches it; once it leaves the right edge it
           // ends the first scene.
           final Xwing XWing = new Xwing(this);
            XWing.setX(325);
            XWing.setY(55);
            XWing.setVx(0);
            XWing.setVy(0);
            actors.add(XWing);

            // Adds one Interior per constant from stuhl1 through eingangSD inclusive, so those
            // constants must be consecutive ints.
            for (int piece = Interior.stuhl1; piece <= Interior.eingangSD; piece++) {
                actors.add(new Interior(this, piece));
            }
      
            player = new Player(this, true);
            player.setX(484);
            player.setY(673);            
        } else if (firstSzeneEnded == true) {//Zweite Szene

            // The first scene's actors are discarded; the second scene starts with a fresh list.
            actors = new ArrayList();
            // Ten fighters start ten heights above the top edge with vY 1..4.
            for(int i = 0; i < 10; i++) {
                final TieFighter tie = new TieFighter(this);
                // Random x from 0 to WIDTH-1.
                tie.setX((int)(Math.random() * Stage.WIDTH));
                tie.setY( - (tie.getHeight() * 10) );
                tie.setVy(1 + (int) (Math.random() * 4));
                actors.add( tie );
            }
            player = new Player(this, false);
            player.setX( 136 * 2 );
            // The player starts at x 272, two player heights above the bottom edge.
            player.setY(Stage.HEIGHT - (player.getHeight() * 2));
        }
    }

    /**
     * Actors added during updateWorld are also acted on in the same pass, because that loop
     * re-reads the list size.
     */
    public void addActor( Actor actor ) {  
        actors.add(actor);
        
    }

    public Player getPlayer() {
        return player;
    }
    
    public void updateWorld() { 
        int i = 0;
        // The index advances only when nothing is removed, so the element shifted into slot i is
        // not skipped. Actors marked during this pass are dropped on the next frame.
        while ( i < actors.size() ) { 
            final Actor actor = (Actor) actors.get( i );
            if ( actor.isMarkedForRemoval() ) {
                actors.remove(i);
            } else {
                actor.act();
                i++;
            }
        }
        // The player is not in the list, so it acts separately, after all other actors.
        player.act();
    }

    public void checkCollision() {
        final Rectangle playerBounds = player.getBounds();
        // Each actor is checked against the player and then against every later actor. Each
        // unordered pair is tested once, and both sides are notified.
        for ( int i = 0; i < actors.size(); i++) {
            final Actor actor = (Actor) actors.get( i );
            final Rectangle actorBounds = actor.getBounds();
            if ( actorBounds.intersects( playerBounds ) ) {
                player.collision(actor);
                actor.collision(player);
            }
            for ( int i2 = i + 1; i2 < actors.size(); i2++) {
                final Actor actor2 = (Actor) actors.get( i2 );
                if ( actorBounds.intersects( actor2.getBounds() ) ) {
                    actor.collision(actor2);
                    actor2.collision(actor);
                }
            }
        }
    }

    public void paintText( Graphics2D g ) {
        g.setPaint(Color.black);
        // A black box at (260,548), 220×78, sits behind the text lines drawn at y 560 through 620.
        g.fillRect(260,274 * 2, 110 * 2, 39 * 2);
        g.setFont( new Font( "Arial", Font.BOLD, 10 ) );
        g.setPaint(Color.yellow);

        g.drawString("Luke, retten du musst die Jedis!", 265,560);
        g.drawString("Besiegen du musst die dunkle Seite,",265,570);
        g.drawString("wähle dein Gefährt!",265,580); //Anfang
        g.drawString("Den SnowFighter um die Bodentruppen",265,590);
        g.drawString("zu retten!",265,600);
        g.drawString("Den XWing um den Planet vor der Invasion",265,610);
        g.drawString("aus der Luft zu schützen!",265,620);
    }

    public void paintShields( Graphics2D g) {
            g.setPaint(Color.red);
            //Rechteck wird das Rote für Shields
            g.fillRect(140*2, Stage.PLAY_HEIGHT, 100*2,15*2);
            g.setPaint(Color.blue);
            //shields oben drauf
           g.fillRect((140*2) + 100*2 - player.getShields(), Stage.PLAY_HEIGHT, player.getShields(), 15*2);
           g.setFont( new Font( "Arial", Font.BOLD, 20 ) );
           g.setPaint(Color.green);
           g.drawString("Shields",85*2,430*2);
    }

    public void paintScore( Graphics2D g) {
        g.setFont( new Font( "Arial", Font.BOLD, 20 ) );
        g.setPaint(Color.green);
        g.drawString("Score:",10*2, 430*2);
        g.setPaint(Color.red);
        // Concatenating with an empty string turns the int score into text.
        g.drawString(player.getScore()+"",50*2, 430*2);
    }  

    public void paintAmmo(Graphics2D g) {
        int x = 245 * 2; 
            // Draws one rocket icon per remaining bomb, side by side from x 490, each offset by
            // the image width.
            for (int i=0; i<player.getBombs(); i++) {
                final BufferedImage image = imageCache.getImage ("rocketUp1.png");
                g.drawImage( image, x+i*image.getWidth(),Stage.PLAY_HEIGHT, this);
            }
    }

    public void paintFps( Graphics2D g) {
        g.setFont( new Font( "Arial", Font.BOLD, 12 ) );
        // The text colour is picked to contrast with the chosen second-scene background.
        switch (backgroundSecondLevel) {
            case backgroundAll: g.setColor(Color.white); break;
            case backgroundSnow: g.setColor(Color.black); break;
        }
        // The guard avoids dividing by zero when a frame took under one millisecond.
        if(usedTime > 0) {
            g.drawString(String.valueOf(1000 / usedTime) + " fps",247 * 2,Stage.PLAY_HEIGHT);
        } else {
            g.drawString("--- fps",247 * 2,Stage.PLAY_HEIGHT);
        }
    }

    public void paintStatus( Graphics2D g ) {
         if(firstSzeneEnded == true) {
            paintScore( g );
            paintShields( g );
            paintAmmo( g );
         }
         // At exactly 120 neither branch runs and movePlayer keeps its last value; a repaint
         // while paused (the closing menu) leaves keys ignored.
         if( counter < 120) {
             movePlayer = false;
             paintText(g);
         } else if(counter > 120 && timer.isRunning()) {
             movePlayer = true;
         }
         paintFps( g );
    }

    public void paintGameOver( Graphics2D g ) {
        switch (backgroundSecondLevel) {
            case backgroundAll: g.setColor(Color.white); break;
            case backgroundSnow: g.setColor(Color.black); break;
        }
        g.setFont( new Font( "Arial", Font.BOLD, 20 ) );
        g.drawString("GAME OVER",111*2,230*2);
    }

    public void paintWorld( Graphics2D g ) {
        // Copies rows backgroundY through backgroundY+HEIGHT of the tall image onto the whole
        // panel.
        g.drawImage(background,0,0, Stage.WIDTH, Stage.HEIGHT, 0,backgroundY, Stage.WIDTH,backgroundY+Stage.HEIGHT,this);
        for (int i = 0; i < actors.size(); i++) {
            final Actor actor = (Actor) actors.get( i );
            actor.paint( g );
        }
        // The player is painted over the actors, and the status overlay over both.
        player.paint( g );
        paintStatus( g );
    }

    public ImageCache getImageCache(){
        return imageCache;
    }
    public SoundCache getSoundCache() {
        return soundCache;
    }
    public void keyPressed( KeyEvent evt ) {
        // While movePlayer is false (intro text, pause), key presses and releases never reach the
        // player.
        if (movePlayer == true) {
            player.keyPressed(evt);
        }
    }

    public void keyReleased( KeyEvent evt ) {
        if (movePlayer == true) {
            player.keyReleased(evt);
        }
    }

    public void keyTyped( KeyEvent evt ) {}

    public void gameOver() {
        gameEnded = true;
    }

    public boolean getFirstSzeneEnded(){

        return firstSzeneEnded;
    }

    /**
     * startSecondSzene is consumed by the next moved call, which rebuilds the world for the second
     * scene.
     */
    public void setFirstSzeneEnded(){
        firstSzeneEnded = true;
        startSecondSzene = true;
    }

    public void game() {}

    /**
     * 1 selects snow and 2 selects the other tile. Any other value changes nothing and returns 0,
     * the same value as backgroundAll.
     */
    public int setBackGround(int target) {
        if (target == 1) {
            backgroundSecondLevel = backgroundSnow;
            return backgroundSnow;
        } else if (target == 2) {
            backgroundSecondLevel = backgroundAll;
            return backgroundAll;
        }
        return 0;
    }

    public boolean getPlayerPlain() {
        return playerPlain;
    }

    public void setPlayerPlain() {
        // Only ever set to true in the shown code, and static, so it stays set for the rest of the
        // run.
        playerPlain = true;
    }

    public static void main( String[] args ) {
        // The first construction sees intro true and so only opens the intro window.
        new StarWars().game();
    }
}
