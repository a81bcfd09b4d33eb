package altetia;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Basis aller Figuren: Position, Groesse, Bilder und Lebensdauer.
 */
public class Actor {

	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected Stage stage;
	private BufferedImage[] images;
	private int currentFrame;
	private int frameSpeed = 1;
	private int ticks;
	private boolean markedForRemoval;

	public Actor(Stage stage) {
		this.stage = stage;
	}

	/**
	 * Loads the frames; the size grows to the largest frame, so a size set before the call
	 * (Interior) is kept where it is larger.
	 */
	public void setImageNames(String[] names) {
		images = new BufferedImage[names.length];
		for (int i = 0; i < names.length; i++) {
			images[i] = stage.getImageCache().getImage(names[i]);
			width = Math.max(width, images[i].getWidth());
			height = Math.max(height, images[i].getHeight());
		}
	}

	/**
	 * The frame advances every frameSpeed calls of act.
	 */
	public void setFrameSpeed(int frameSpeed) {
		this.frameSpeed = frameSpeed;
	}

	public void act() {
		ticks++;
		if (ticks % frameSpeed == 0) {
			currentFrame = (currentFrame + 1) % images.length;
		}
	}

	public void paint(Graphics2D g) {
		g.drawImage(images[currentFrame], x, y, stage);
	}

	public void remove() {
		markedForRemoval = true;
	}

	public boolean isMarkedForRemoval() {
		return markedForRemoval;
	}

	public void collision(Actor actor) {}

	public Rectangle getBounds() {
		return new Rectangle(x, y, width, height);
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
