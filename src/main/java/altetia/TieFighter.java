/*
 * Enemy fighter that drops straight down at vY pixels per tick, fires at random, and replaces
 * itself when it leaves the play area or is shot. A static counter alternates its image between
 * two sprites. The static firing_frequency is shared by all fighters and changed by the difficulty
 * menu.
 */
package altetia;

public class TieFighter extends Actor {

    protected int vY;
    protected static double firing_frequency = 0.005;//wahrscheinlichket des schiessen
    protected static int switchPlain = 0;

    public TieFighter( Stage stage ) {
        //TIE Fighter
        super( stage );
        // Counts every construction in the run: odd counts get the bomber image and even counts
        // the fighter, so the first one built is a bomber.
        switchPlain++;//abwechselnd TieFighter und TieBomber
        if (switchPlain % 2 == 0) {
           setImageNames( new String[] {"TiefighterDown.gif"} ); 
        } else {
           setImageNames( new String[] {"tiebomberDN.png"} );
        }
        
    }

    public void act() {
        super.act();
        y += vY;
        // Once the bottom edge passes PLAY_HEIGHT, the fighter is removed and a replacement
        // spawned, keeping the count steady.
        if (y > Stage.PLAY_HEIGHT-getHeight()) {
            remove();
            spawn();
        }
         // An independent chance each tick, e.g. 0.005 is about one shot per 200 ticks.
         if ( Math.random() < firing_frequency ) fire();
    }

    public int getVy(){
        return vY;
    }

    public void setVy(int vY) {
        this.vY = vY;
    }

    public void collision(Actor actor) {
        // Ramming the player destroys the fighter without spawning a replacement, so the enemy
        // count drops by one.
        if ( actor instanceof Player) {
            remove();
            final Explosion explosion1 = new Explosion( stage );
            explosion1.setX(getX());
            explosion1.setY(getY());
            explosion1.setVy(10);
            stage.addActor( explosion1 );
        }
        // A rebel laser or rocket destroys it, spawns a replacement and awards 20 points.
        if ( actor instanceof LaserRebel|| actor instanceof RocketRebel) {
            remove();
            final Explosion explosion1 = new Explosion( stage );
            explosion1.setX(getX());
            explosion1.setY(getY());      
            explosion1.setVy(10);
            stage.addActor( explosion1 );
            spawn();
            stage.getPlayer().addScore(20);
        }
    }

    /**
     * The new fighter starts five heights above the top edge with vY 1..4, so it always comes down.
     */
    public void spawn() {
        //Erzeugt immer wieder neuen TieFighter und positioniert ihn
        final TieFighter tie = new TieFighter( stage );
        tie.setX((int)(Math.random() * Stage.WIDTH));
        tie.setY( - (tie.getHeight() * 5) );
        tie.setVy(1 + (int) (Math.random() * 4));
        stage.addActor( tie );
    }

    public void fire() {
       final LaserEmpire newLaserEmpire = new LaserEmpire( stage );
       // The laser starts at the horizontal centre of the fighter's bottom edge.
       newLaserEmpire.setX( x + getWidth() / 2 );
       newLaserEmpire.setY( y + getHeight() );
       stage.addActor( newLaserEmpire );
    }
}
