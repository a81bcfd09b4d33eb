/*
 * An enemy laser bolt that falls 3 pixels per tick and removes itself below the play area or when
 * it hits the player.
 */
package altetia;

/**
 * Ein Laser Schoss
 */
public class LaserEmpire extends Actor {

    protected static final int laser_speed = 3;

    public LaserEmpire(Stage stage) {
        super(stage);
        setImageNames(new String[] { "laserEmpire.png" });
    }

    @Override
    public void act() {
        super.act();
        y += laser_speed;
        if (y > Stage.PLAY_HEIGHT)
            remove();
    }
    
    @Override
    public void collision(Actor actor) {
        if (actor instanceof Player)
        {
            remove();
        }
            
            
    }
}
