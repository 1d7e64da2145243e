// Stand-in for the island plug-in's API.
package com.wasteofplastic.askyblock;

import java.util.*;

public class Island {
	private List<UUID> members = new ArrayList<>();

	public List<UUID> getMembers() {
		return members;
	}
}
