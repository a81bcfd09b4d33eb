/*
 * An animated explosion actor that cycles through twelve frames at frame speed 5 and drifts
 * vertically by vY each tick, removing itself once it passes the bottom of the play area.
 */
package altetia;

public class Explosion extends Actor {

	protected int vY;
	
	public Explosion(Stage stage)
	{
		super(stage);
		String[] imageNames = new String[12];
		imageNames[0] = "explosion1.gif";
		imageNames[1] = "explosion2.gif";
		imageNames[2] = "explosion3.gif";
		imageNames[3] = "explosion4.gif";
		imageNames[4] = "explosion5.gif";
		imageNames[5] = "explosion6.gif";
		imageNames[6] = "explosion7.gif";
		imageNames[7] = "explosion8.gif";
		imageNames[8] = "explosion9.gif";
		imageNames[9] = "explosion10.gif";
		imageNames[10] = "explosion11.gif";
		imageNames[11] = "explosion12.gif";
		setImageNames(imageNames);
		setFrameSpeed(5);
	}

	@Override
	public void act() {
		super.act();
		y += vY;
		// Removal compares against the play height minus getHeight(), so the explosion goes as
		// soon as its bottom edge crosses 840.
		if(y > Stage.PLAY_HEIGHT - getHeight()) remove();
	}

	public int getVy()
	{
		return vY;
	}

	public void setVy(int vY)
	{
		this.vY = vY;
	}

	public int getX()
	{
		return x;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int y)
	{
		this.y = y;
	}
	
}
