/*
 * X-wing that sits still until the player touches it, then moves right; crossing the right edge
 * removes it and signals the stage that the first scene has ended.
 */
package altetia;

public class Xwing extends Actor {

    protected int vX;
    protected int vY;

    public Xwing(Stage stage) {
        //XWing instanztieren
        super(stage);
        setImageNames(new String[]{"xwingBasisRechts.gif"});
    }

    public void act() {
        super.act();
        x += vX;
        // remove marks it, so updateWorld drops it before another act and the scene end is
        // signalled only once.
        if (x > Stage.WIDTH) {
            remove();
            stage.setFirstSzeneEnded();
        }
    }

    public void collision(Actor actor) {
        if (actor instanceof Player) {
            // Each contact frame sets vX to 4 and acts at once, adding 4 px on top of the regular
            // act. The speed stays 4 after contact ends.
            setVx(4);
            act();
        }             
    }
    
    public int getVy() {
        return vY;
    }

    public void setVy(int vY) {
        this.vY = vY;
    }

    public int getVx() {
        return vX;
    }

    public void setVx(int vX) {
        this.vX = vX;
    }
}
