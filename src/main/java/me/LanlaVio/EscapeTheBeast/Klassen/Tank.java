package me.LanlaVio.EscapeTheBeast.Klassen;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Tank {

	static ETB etb = ETB.getInstance();
	
	/**
	 * Like Builder, this leaves the inventory uncleared and writes only hotbar slot 0 and the
	 * armour slots.
	 */
	public static void tank(Player p) {
		
		
		if(etb.tank.contains(p)) {
			
			//Helm erstellen
			ItemStack helm = new ItemStack(Material.DIAMOND_HELMET);
			ItemMeta helmm = helm.getItemMeta();
			helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			helm.setItemMeta(helmm);
			
			//Brustplatte erstellen
			ItemStack brustplatte = new ItemStack(Material.GOLD_CHESTPLATE);
			ItemMeta brustplattem = brustplatte.getItemMeta();
			brustplattem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
			brustplatte.setItemMeta(brustplattem);
			
			//Hose erstellen
			ItemStack hose = new ItemStack(Material.DIAMOND_LEGGINGS);
			ItemMeta hosem = hose.getItemMeta();
			hosem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			hose.setItemMeta(hosem);
			
			//Schuhe erstellen
			ItemStack schuhe = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta schuhem = schuhe.getItemMeta();
			schuhem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			schuhe.setItemMeta(schuhem);
			
			//Waffe erstellen
			ItemStack waffe = new ItemStack(Material.DIAMOND_AXE);
			ItemMeta waffem = waffe.getItemMeta();
			// This is the same display name as the Builder axe, so both axes look alike in game,
			// although their Sharpness levels differ.
			waffem.setDisplayName("§4Axt der Vernichtung");
			waffem.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
			waffe.setItemMeta(waffem);
			
			
			p.getInventory().setItem(0, waffe);
			
			p.getInventory().setHelmet(helm);
			p.getInventory().setChestplate(brustplatte);
			p.getInventory().setLeggings(hose);
			p.getInventory().setBoots(schuhe);
			
			// 1000000 ticks is 50000 seconds, close to 14 hours, and amplifier 5 is Slowness VI.
			PotionEffect effect = new PotionEffect(PotionEffectType.SLOW, 1000000, 5);
			
			p.addPotionEffect(effect);
			
		}
		
	}
	
}
