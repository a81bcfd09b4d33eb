/*
 * The contract actors use to reach their game: shared caches, adding actors, scene and background
 * switches, the player's plain choice, game over, and the fixed sizes that bound movement.
 */
package altetia;

import java.awt.image.ImageObserver;

public interface Stage extends ImageObserver {

	public final int INTROWIDTH = 300;
	public final int INTROHEIGHT = 200;

	public final int WIDTH = 544;
	public final int HEIGHT = 920;
	public final int PLAY_HEIGHT = 840;
	
	public final int SPEED = 10;
	
	public ImageCache getImageCache();
	public SoundCache getSoundCache();
	public void addActor( Actor actor );
	
	public void setFirstSzeneEnded();
	public int setBackGround( int target );
	
	public void setPlayerPlain();
	public boolean getPlayerPlain();
	public Player getPlayer();
	public void gameOver();

}
