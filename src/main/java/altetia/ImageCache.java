/*
 * Loads images from the classpath through the inherited name-keyed cache and hands out copies
 * drawn onto screen-compatible bitmask images. getImage fetches the cached decoded image, creates
 * a compatible image of the same size and draws the original into it, so each call returns a fresh
 * copy while the decoded source stays cached.
 */
package altetia;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.net.URL;

import javax.imageio.ImageIO;

public class ImageCache extends ResourceCache implements ImageObserver{

	@Override
	protected Object loadResource(URL url) {
		try {
			return ImageIO.read(url);
		} catch (Exception e) {
			System.out.println("Ein Bild wurde auf folgender Adresse nicht gefunden : " + url); 
			System.out.println("Ein Fehler ist aufgetreten : " + e.getClass().getName() + " " +e.getMessage()); 
			// Any exception while reading ends the whole process here.
			System.exit(0);
		}
		return null;
	}
	
	public BufferedImage createCompatible(int width, int height, int transparency) {
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice device = environment.getDefaultScreenDevice();
		GraphicsConfiguration configuration =   device.getDefaultConfiguration();
		return configuration.createCompatibleImage(width, height, transparency);
	}
		
	public BufferedImage getImage( String name ) {
		BufferedImage image =  (BufferedImage) getResource( name );
		BufferedImage bufferedImage = createCompatible( image.getWidth(), image.getHeight(), java.awt.Transparency.BITMASK);
		bufferedImage.getGraphics().drawImage( image, 0, 0, this );
		return bufferedImage;
	}
	
	@Override
	public boolean imageUpdate(Image image, int infoflags, int x, int y, int width,
			int height) {
        // Returns false once the image is fully drawn or aborted, which tells AWT to stop sending
        // updates.
        return (infoflags & (ALLBITS | ABORT)) == 0;
	}

}
