/*
 * The player's laser bolt rises 10 pixels per tick and removes itself above the top edge or on
 * hitting a TieFighter.
 */
package altetia;

/**
 * Ein Laser Schoss
 */
public class LaserRebel extends Actor {

	protected static final int laser_speed = 10;

	public LaserRebel(Stage stage) {
		super(stage);
		setImageNames(new String[] { "laserRed.gif" });
	}

	@Override
	public void act() {
		super.act();
		y -= laser_speed;
		if (y < 0)
			remove();
	}

	@Override
	public void collision(Actor actor) {
		if (actor instanceof TieFighter)
		{
			remove();
		}

	}

}
