/*
 * Caches loaded resources by name, loading each one from the classpath under images/ on first
 * request. A load that yields null is stored as null, so it is retried on the next request.
 */
package altetia;

import java.net.URL;
import java.util.HashMap;

public abstract class ResourceCache {

	protected HashMap resources = new HashMap();

	protected abstract Object loadResource(URL url);
	
	protected Object loadResource(String address) {
		URL url = this.getClass().getClassLoader().getResource( address );
		return loadResource( url );
	}

	protected Object getResource(String address) {
		Object resource = resources.get( address );
		if (resource == null) {
			resource = loadResource( "images/" + address );
			resources.put( address, resource );
		}
		return resource;
	}

}
