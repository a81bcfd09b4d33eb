/*
 * A parked snow fighter that, once the player touches it, marks the player as flying a plain and
 * starts moving left 4 pixels per tick.
 */
package altetia;

public class SnowFighter extends Actor {

	protected int vY;
	protected int vX;

	public SnowFighter(Stage stage, boolean frontSide)
	{
		super(stage);
		if(frontSide)
			setImageNames(new String[] { "snowFighterD.gif"});
		else{
			setImageNames(new String[] { "snowFighterL.gif"});
		}
	
		
	}

	@Override
	public void act() {
		super.act();
		x -= vX;
		// Leaving the left edge removes it, ends the first scene and switches the stage to
		// background 1.
		if (x < 0)
		{
			remove();
			stage.setFirstSzeneEnded();
			stage.setBackGround(1);
		}
	
	}
	
	@Override
    public void collision(Actor actor) { 
        if (actor instanceof Player)
        {
            stage.setPlayerPlain();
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
