/*
 * Handles clicks on the plugin's named items and menus, telling them apart only by display name,
 * colour codes included, compared without case. Hotbar clicks join the beast draw, open the class
 * menu, or fire the StrengthSword and Speed Boots abilities, whose cooldowns are counted down by
 * repeating scheduler tasks. Menu clicks record kit choices in the ETB lists that Archer, Builder
 * and Tank check. They also buy or select a special item, comparing the player's kill count from
 * SQLStats with the item's price.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;
import me.LanlaVio.EscapeTheBeast.GetListes;
import me.LanlaVio.EscapeTheBeast.MySQL.SQLStats;
import me.LanlaVio.EscapeTheBeast.Settings.Inventorys;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EVENT_Click implements Listener {

	/**
	 * Cooldown state lives on the listener instance, so one countdown is shared by all players.
	 * swordCooldown and bootsCooldown hold the seconds left for the sword and the boots.
	 */
	int sched;
	int swordCooldown = 30;
	/**
	 * Stays true from activation until the countdown task finishes; while it is true, a click only
	 * reports the seconds left.
	 */
	boolean swordCharging = false;
	boolean bootsCharging = false;
	int bootsCooldown = 45;
	/**
	 * Task id of the boots countdown, kept so the running task can cancel itself.
	 */
	int sched2;
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		
		final Player p = e.getPlayer();
		
		if(e.getItem() != null) {
			
			if(e.getItem().hasItemMeta()) {
				
				if(e.getItem().getItemMeta().hasDisplayName()) {
					
					// Any click with the beast item counts, left or right, in the air or on a
					// block. Cancelling keeps the item from being used normally.
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Rechts Klick um das Beast zu werden.") && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK
							|| e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK)) {
						
						ETB.beast.add(p);
						p.sendMessage(ETB.getInstance().pr + "Du bist nun in der Random Beast Liste!");
						p.sendMessage(ETB.getInstance().pr + "Warte bis zur 40 sekunde, dann wird das Beast Random ausgewählt.");
						e.setCancelled(true);
						
					}
					
				}
				
			}
			
		}

		if(e.getItem() != null) {
			
			if(e.getItem().hasItemMeta()) {
				
				if(e.getItem().getItemMeta().hasDisplayName()) {
					
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Klassen") && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_AIR
							|| e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
						
						// ETB.openKits gates the class menu. A player not in it only gets a
						// waiting message, and the click is not cancelled.
						if(ETB.openKits.contains(p)) {
							
							Inventorys.klassenInventory(p);
							e.setCancelled(true);
							
						}else {
							
							p.sendMessage(ETB.getInstance().pr + "Du musst warten bis ein Beast ausgewählt wurde.");
							
						}
						
						
					}
					
					// The sword and boots checks sit inside the hasDisplayName block of the
					// Klassen check, so they run for any named item, not only after a Klassen
					// click.
					if(e.getItem() != null) {
						
						if(e.getItem().hasItemMeta()) {
							
							if(e.getItem().getItemMeta().hasDisplayName()) {
								
								if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4StrengthSword") && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
									
									if(!swordCharging) {
										
										// 200 ticks give Strength II for 10 seconds. The 30-second
										// cooldown starts at the same click.
										p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
										swordCharging = true;
										
										//Abklingzeit jede Sekunde herunterzählen
										sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(ETB.getInstance(), new Runnable() {
											
											@Override
											public void run() {
												
												// The task runs once right away and then every 20
												// ticks. Trace: the first run takes 30 to 29, the
												// run at 29 s reaches 0, and the run at 30 s sees 0,
												// announces readiness, cancels itself and restores
												// 30.
												if(swordCooldown == 0) {
													
													p.sendMessage(ETB.getInstance().pr + "Das Schwert ist nun wieder bereit!");
													// cancelTask needs the id stored in sched; without
													// it the countdown would keep decrementing past
													// zero.
													Bukkit.getScheduler().cancelTask(sched);
													swordCharging = false;
													swordCooldown = 30;
													return;
													
												}
												
												swordCooldown--;
												
											}
											
										}, 0L, 20L);
										
										p.sendMessage(ETB.getInstance().pr + "Stärke Effect bekommen!");
										
									}else {
										
										p.sendMessage(ETB.getInstance().pr + "Das Schwert ist noch nicht aufgeladen. §b" + swordCooldown);
										
									}
									
								}
								
								if(e.getItem() != null) {
								
									if(e.getItem().hasItemMeta()) {
										
										if(e.getItem().getItemMeta().hasDisplayName()) {
	
											// Unlike the sword, the boots react only to
											// right-clicks in the air.
											if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eSpeed Boots") && e.getAction() == Action.RIGHT_CLICK_AIR) {
												
												if(!bootsCharging) {
													
													// The velocity is set to four times the unit look
													// direction, which launches the player the way they
													// face. Strength II for 10 seconds comes with the
													// launch.
													p.setVelocity(p.getLocation().getDirection().multiply(4));
													p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
													bootsCharging = true;
													
													//Abklingzeit jede Sekunde herunterzählen
													sched2 = Bukkit.getScheduler().scheduleSyncRepeatingTask(ETB.getInstance(), new Runnable() {
														
														@Override
														public void run() {
															
															// Same countdown pattern as the sword, over 45
															// seconds: readiness is announced on the run at 45
															// s, and the value goes back to 45.
															if(bootsCooldown == 0) {
																
																p.sendMessage(ETB.getInstance().pr + "Die Schuhe sind bereit!");
																Bukkit.getScheduler().cancelTask(sched2);
																bootsCharging = false;
																bootsCooldown = 45;
																return;
																
															}
															
															bootsCooldown--;
															
														}
														
													}, 0L, 20L);
													
													p.sendMessage(ETB.getInstance().pr + "Speed!");
													
												}else {
													
													p.sendMessage(ETB.getInstance().pr + "Die Schuhe sind noch nicht aufgeladen. §b" + bootsCooldown);
													
												}
												
											}
											
										}
										
									}
									
								}
								
								
								
							}
							
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	@EventHandler
	public void onClick(final InventoryClickEvent e) {
		
		final Player p = (Player) e.getWhoClicked();
		
		if(ETB.inLobby.contains(p)) {
			
			// These returns end the whole handler for lobby players. A click on an empty slot or
			// an unnamed item therefore also skips the kit, special-item and MySQL handling below.
			if(e.getCurrentItem() == null) {
				return;
			}
			
			if(!e.getCurrentItem().hasItemMeta()) {
				
				return;
				
			}
			
			if(!e.getCurrentItem().getItemMeta().hasDisplayName()) {
				
				return;
				
			}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Überlebender Klassen")) {
				
				if(!ETB.isBeast.contains(p)) {
					
					Inventorys.überlebenderInventory(p);
					e.setCancelled(true);
					
				}else {
					
					p.sendMessage(ETB.getInstance().pr + "Du bist das Beast!");
					
				}
				
			}
			
			// Every lobby click that reaches this line is cancelled, so items can't be moved or
			// taken out in the lobby.
			e.setCancelled(true);
			
		}
		
		// A click outside the window has no clicked inventory.
		if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§4Überlebender")) {
			
			// Each kit entry leaves the player in exactly one of tank, archer and builder, the
			// lists that the kit classes check.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fTank")) {
				
				ETB.getInstance().archer.remove(p);
				ETB.getInstance().builder.remove(p);
				ETB.getInstance().tank.add(p);
				// The collection from GetListes.getTank() receives "Tank" on each pick, repeated
				// picks of the same kit included.
				GetListes.getTank().add("Tank");
				
				p.sendMessage(ETB.getInstance().pr + "Du hast das Kit Tank erfolgreich ausgewählt.");
				
			}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Archer")) {
				
				ETB.getInstance().archer.add(p);
				ETB.getInstance().builder.remove(p);
				ETB.getInstance().tank.remove(p);
				GetListes.getArcher().add("Archer");
				
				p.sendMessage(ETB.getInstance().pr + "Du hast das Kit Archer erfolgreich ausgewählt.");
				
			}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Builder")) {
				
				ETB.getInstance().archer.remove(p);
				ETB.getInstance().builder.add(p);
				ETB.getInstance().tank.remove(p);
				GetListes.getBuilder().add("Builder");
				
				p.sendMessage(ETB.getInstance().pr + "Du hast das Kit Builder erfolgreich ausgewählt.");
				
			}
			
			// This entry only opens the Special Items menu; buying and selecting happen in the
			// isMySQL branch when that menu is clicked.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Special Items")) {
				
				Inventorys.specialItems(p);
				
			}
			
			// Cancelled for every click in this menu, whether or not an entry matched, so the menu
			// items stay in place.
			e.setCancelled(true);
			
		}
		
		if(ETB.getInstance().isMySQL) {
			
			if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§6Special Items")) {
				
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Bombastico")) {
					
					
					// The lifetime sets hold the UUIDs of players who bought an item. A player who
					// is already in the set skips the kill check and simply selects the item
					// again.
					if(!ETB.bowLifetime.contains(p.getUniqueId())) {

						// The bow needs 200 kills, the sword 250 and the boots 150, and the kill
						// count is only compared, never reduced. Example: a player with 180 kills
						// can buy the boots but gets "not enough kills" for the bow and the sword.
						if(SQLStats.getKills(p.getUniqueId().toString()) >= 200) {
							
							// Selection is exclusive: each branch adds the player to one of
							// bowItem, swordItem and boostItem and removes them from the other
							// two.
							ETB.boostItem.remove(p);
							ETB.bowItem.add(p);
							ETB.swordItem.remove(p);
							
							ETB.bowLifetime.add(p.getUniqueId());
							p.sendMessage(ETB.getInstance().pr + "Du hast das Item: Explosive Bow gekauft!");
							
						}else {
							
							p.sendMessage(ETB.getInstance().pr + "Du hast nicht genug Kills.");
							
						}
						
					}else {
						
						p.sendMessage(ETB.getInstance().pr + "Du hast das Item: Explosive Bow ausgewählt!");
						ETB.boostItem.remove(p);
						ETB.bowItem.add(p);
						ETB.swordItem.remove(p);
						
					}
					
				}
				
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4StrengthSword")) {
					
					if(!ETB.swordLifetime.contains(p.getUniqueId())) {

						if(SQLStats.getKills(p.getUniqueId().toString()) >= 250) {
							
							ETB.boostItem.remove(p);
							ETB.bowItem.remove(p);
							ETB.swordItem.add(p);
							
							ETB.swordLifetime.add(p.getUniqueId());
							p.sendMessage(ETB.getInstance().pr + "Du hast das Item: StrengthSword gekauft!");
							
						}else {
							
							p.sendMessage(ETB.getInstance().pr + "Du hast nicht genug Kills.");
							
						}
						
					}else {
						
						ETB.boostItem.remove(p);
						ETB.bowItem.remove(p);
						ETB.swordItem.add(p);
						p.sendMessage(ETB.getInstance().pr + "Du hast das Item: StrengthSword ausgewählt!");
						
					}
					
				}
				
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eSpeed Boots")) {	
					
					if(!ETB.bootsLifetime.contains(p.getUniqueId())) {

						if(SQLStats.getKills(p.getUniqueId().toString()) >= 150) {
							
							ETB.boostItem.add(p);
							ETB.bowItem.remove(p);
							ETB.swordItem.remove(p);
							
							ETB.bootsLifetime.add(p.getUniqueId());
							p.sendMessage(ETB.getInstance().pr + "Du hast das Item: Speed Boots gekauft!");
							
						}else {
							
							p.sendMessage(ETB.getInstance().pr + "Du hast nicht genug Kills.");
							
						}
						
					}else {
						
						ETB.boostItem.add(p);
						ETB.bowItem.remove(p);
						ETB.swordItem.remove(p);
						p.sendMessage(ETB.getInstance().pr + "Du hast das Item: Speed Boots gekauft!");
						
					}
					
				}
		
			}
			
		}else {
			
			// With MySQL off, the clicker gets this message on every inventory click that reaches
			// this point, not only in the Special Items menu.
			p.sendMessage("§cMySQL ist nicht aktiviert!");
			
		}
		
	}
	
}
