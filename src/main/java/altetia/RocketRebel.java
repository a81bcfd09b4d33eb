/*
 * A player rocket animated over five frames at frame speed 15; it rises 8 pixels per tick and
 * removes itself above the top or on hitting a TieFighter.
 */
package altetia;

/**
 * Eine Rakete
 */
public class RocketRebel extends Actor {

	protected static final int rocket_speed = 8;

	public RocketRebel(Stage stage) {
		super(stage);
		setImageNames(new String[] { "rocketUp1.png", "rocketUp2.png", "rocketUp3.png", "rocketUp4.png", "rocketUp5.png" });
		setFrameSpeed(15);	
	}

	@Override
	public void act() {
		super.act();
		y -= rocket_speed;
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
