/*
 * A fixed piece of scenery chosen by one of nine constants, each setting a hard-coded position,
 * image and, for most, a size. Once the player touches it, it gets a speed of 4 and slides left by
 * that much on every act.
 */
package altetia;

public class Interior extends Actor {

	protected int vX;
	
	public final static int stuhl1 = 0;
	public final static int stuhl2 = 1;
	public final static int theke = 2;
	public final static int thekeR = 3;
	public final static int eingangTL = 4;
	public final static int schlafenU = 5;
	public final static int schlafenO = 6;
	public final static int eingangSU = 7;
	public final static int eingangSD = 8;
	
	public Interior(Stage stage, int selected)
	{
		super(stage);
		String imageName = "";
		switch(selected)
		{
		case stuhl1:  x = 417; y = 344; width = 79; height = 51;imageName = "stuhl1.gif";  break;
		case stuhl2:  x = 415; y = 418; width = 80; height = 52;imageName = "stuhl2.gif";  break;
		case theke:   x = 262; y = 321; width = 130; height = 179;imageName = "theke.gif";  break;
		case thekeR:  x = 519; y = 294; width = 26; height = 206;imageName = "thekeR.gif";  break;
		case schlafenU:  x = 196; y = 434; width = 73; height = 65;imageName = "schlafenU.gif";  break;
		case schlafenO:  x = 196; y = 294; width = 147; height = 37;imageName = "schlafenO.gif";  break;
		// The three eingang cases set only position and image, not width or height.
		case eingangSU: x = 196; y = 328; imageName = "eingangSU.gif";  break;
		case eingangSD:  x = 195; y = 420; imageName = "eingangSD.gif"; break;
		case eingangTL:	 x = 391; y = 492; imageName = "eingangTL.gif"; break;
	}
	
		setImageNames( new String[] { imageName });
	}

	@Override
	public void act() {
		super.act();
		x -= vX;

	}
	
	@Override
    public void collision(Actor actor) {
		if (actor instanceof Player)
        {
			setVx(4);
			// Calling act here adds one extra step on top of the regular tick, so each contact
			// shifts the piece another 4 pixels at once.
			act();
		
        }
		
    }
	
	public int getVx() {
		return vX;
	}

	public void setVx(int vX) {
		this.vX = vX;
	}
	
}
