/*
 * Returns ETB's own lastTank, lastBuilder and lastArcher lists, not copies, so changes made
 * through them affect the shared state.
 */
package me.LanlaVio.EscapeTheBeast;

import java.util.List;

public class GetListes {
	
	public static List<String> getTank(){
		return ETB.lastTank;
	}
	public static List<String> getBuilder(){
		return ETB.lastBuilder;
	}
	public static List<String> getArcher(){
		return ETB.lastArcher;
	}

}
