/*
 * The player's ship or on-foot figure. Key presses and releases set four direction flags,
 * updateSpeed turns them into a velocity, and act applies it while clamping the position inside
 * the play area. Space fires two lasers and X fires a rocket from a limited stock; collisions
 * change score and shields and end the game once shields drop below zero.
 */
package altetia;

import java.awt.event.KeyEvent;

/**
 * Ein Spielerraumschiff
 */
public class Player extends Actor {
	public static final int max_shields = 200;
	public static final int max_bombs = 5;
	
	protected static int player_speed = 8;
	protected int vX;
	protected int vY;
	private boolean up;
	private boolean down;
	private boolean left;
	private boolean right;
	private boolean gameBreak;
	private int Bombs;
	private int score;
	private int shields;
	/**
	 * Static, so it is shared by every Player instance; the constructor sets it false whenever a
	 * ship image is chosen.
	 */
	private static boolean onFoot = true;
	
	public Player(Stage stage, boolean showQuestion)
	{
		super(stage);
		// The question screen shows the on-foot figure; otherwise the stage's plain flag picks
		// between the two ship images.
		if(showQuestion)
			setImageNames( new String[] { "LukeUp.gif" } );
		else
			if(!stage.getPlayerPlain()){
				setImageNames( new String[] { "xwingUP.gif" } );
				onFoot = false;
			}
			else if(stage.getPlayerPlain()){
				setImageNames( new String[] { "snowFighterU.gif" } );
				onFoot = false;
			}
		Bombs = max_bombs; 
		shields = max_shields;
		score = 0;
	}
	@Override
	public void act(){
		super.act();
		x += vX;
		y += vY;
		if(x < 0) x = 0;
		if(x > Stage.WIDTH - getWidth()) x = Stage.WIDTH - getWidth();
		if(y < 0) y = 0;
		if(y > Stage.PLAY_HEIGHT - getHeight()) y = Stage.PLAY_HEIGHT - getHeight();
	}
	
	protected void updateSpeed() 
	{ 
		// Later flags win: with up and down both held vY is -8, and with left and right both held
		// vX is 8.
		vX = 0; vY = 0; 
		if(down) vY = player_speed; 
		if(up) vY = -player_speed; 
		if(left) vX = -player_speed; 
		if(right) vX = player_speed; 
	}
	
	 public void keyReleased(KeyEvent ke) {
			switch (ke.getKeyCode()) {
			case KeyEvent.VK_LEFT:
				left = false;
				break;
			case KeyEvent.VK_RIGHT:
				right = false;
				break;
			case KeyEvent.VK_UP:
				up = false;
				break;
			case KeyEvent.VK_DOWN:
				down = false;
				break;
			}
			updateSpeed();
		}

		 public void keyPressed(KeyEvent ke) {
			switch (ke.getKeyCode()) {
			case KeyEvent.VK_LEFT:
				left = true;
				if(onFoot)
					moveDirection(left);
				break;
			case KeyEvent.VK_RIGHT:
				right = true;
				if(onFoot)
					moveDirection(right);
				break;
			case KeyEvent.VK_UP:
				up = true;
				if(onFoot)
					moveDirection(up);
				break;
			case KeyEvent.VK_DOWN:
				down = true;
				if(onFoot)
					moveDirection(down);
				break;
			case KeyEvent.VK_SPACE:
				fireLaser();
				break;
			case KeyEvent.VK_X:
				fireRocket();
				break;
			}
			
			updateSpeed();
			
						
		}
	     
	     /**
	      * Picks the sprite from the held flags in the order up, left, right, down, so holding up
	      * and then pressing left keeps LukeUp.gif.
	      */
	     public void moveDirection(boolean move){
	    	 String moveTo = "";
				if(up)
					moveTo = "LukeUp.gif"; 
				else if(left)
						moveTo = "LukeLeft.gif"; 
				else if(right)
						moveTo = "LukeRight.gif"; 
				else if(down)
						moveTo = "LukeDown.gif"; 
				setImageNames( new String[] {moveTo } );
	     }

	public void fireLaser() 
	{
		LaserRebel laserR = new LaserRebel(stage);
		laserR.setX(x + getWidth() - 17);	
		laserR.setY(y - laserR.getHeight());
		LaserRebel laserL = new LaserRebel(stage);
		laserL.setX(x);	
		laserL.setY(y - laserL.getHeight());
		stage.addActor(laserR);
		stage.addActor(laserL);
	}
	public void fireRocket() 
	{
		if(Bombs <= 0) return; // no rockets left
		RocketRebel rocket = new RocketRebel(stage);
		rocket.setX(x + getWidth() / 2);	
		rocket.setY(y - rocket.getHeight());
		// The count drops only after a rocket is created, so the starting stock of 5 allows
		// exactly five rockets.
		Bombs--;
		stage.addActor(rocket);
	}
	public int getBombs() {
		return Bombs;
	}
	public void setBombs(int bombs) {
		Bombs = bombs;
	}
	@Override
    public void collision(Actor actor) { 
        if (actor instanceof TieFighter)
        {
            remove();
            addScore(40);
            addShields(-40);
        }  
        if (actor instanceof LaserEmpire)
        {
        	actor.remove();
        	addShields(-10);
        }
        if (actor instanceof Interior)
        {
        	setVx(0);
			setVy(0);
        }
        // Checked after each collision; from 200 shields, five rams bring it to exactly 0 without
        // ending the game, and the next hit of 10 does.
        if (getShields() < 0) {
        	stage.gameOver();
        }
    }
	public int getVx() {
		return vX;
	}
	public void setVx(int vX) {
		this.vX = vX;
	}
	public int getVy() {
		return vY;
	}
	public void setVy(int vY) {
		this.vY = vY;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void addScore(int points) {
		this.score = this.score + points;
	}
	public int getShields() {
		return shields;
	}
	public void setShields(int shields) {
		this.shields = shields;
	}
	public void addShields(int amountOfShield) {
		this.shields = this.shields + amountOfShield;
		// Only the upper bound is clamped; damage can push shields below zero.
		if(shields > max_shields)
			shields = max_shields;
		
	}
	
}
