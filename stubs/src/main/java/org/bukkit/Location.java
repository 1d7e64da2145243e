// Stand-in for the server API.
package org.bukkit;

public class Location {
	public final double x;
	public final double z;

	public Location(double x, double z) {
		this.x = x;
		this.z = z;
	}
}
