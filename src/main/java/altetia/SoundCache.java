/*
 * Plays sound clips, each on a new thread. getAudioClip calls loadResource directly, so it
 * bypasses the inherited cache and builds a new clip from the name each time.
 */
package altetia;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

public class SoundCache extends ResourceCache{

	@Override
	protected AudioClip loadResource(URL url) {
		return Applet.newAudioClip(url);
	}
	
	public AudioClip getAudioClip( String soundFileName ) {
		return (AudioClip) loadResource( soundFileName );
	}
	
	public void playSound( final String name ) {
		new Thread( new Runnable() {
			public void run() {
				getAudioClip( name ).play() ;
			}
		}).start();
	}
	
	public void loopSound( final String name ) {
		new Thread( new Runnable() {
			public void run() {
				getAudioClip( name ).loop() ;
			}
		}).start();
	}

}
