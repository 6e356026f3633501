package me.LanlaVio.EscapeTheBeast.Klassen;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Archer {

	/**
	 * Set when the class is first used, so ETB.getInstance() must already return the plugin
	 * instance by then.
	 */
	static ETB etb = ETB.getInstance();
	
	/**
	 * Equips the Archer kit, but only for players in etb.archer, the list that choosing Archer in
	 * the Überlebender menu fills.
	 */
	public static void archer(Player p) {
		
		
		if(etb.archer.contains(p)) {
			
			//Helm erstellen
			ItemStack helm = new ItemStack(Material.CHAINMAIL_HELMET);
			ItemMeta helmm = helm.getItemMeta();
			// The third argument true lets the level go past the enchantment's normal maximum;
			// every piece below uses the same pattern.
			helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			helm.setItemMeta(helmm);
			
			//Brustplatte erstellen
			ItemStack brustplatte = new ItemStack(Material.IRON_CHESTPLATE);
			ItemMeta brustplattem = brustplatte.getItemMeta();
			brustplattem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			brustplatte.setItemMeta(brustplattem);
			
			//Hose erstellen
			ItemStack hose = new ItemStack(Material.CHAINMAIL_LEGGINGS);
			ItemMeta hosem = hose.getItemMeta();
			hosem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			hose.setItemMeta(hosem);
			
			//Schuhe erstellen
			ItemStack schuhe = new ItemStack(Material.CHAINMAIL_BOOTS);
			ItemMeta schuhem = schuhe.getItemMeta();
			schuhem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			schuhe.setItemMeta(schuhem);
			
			//Bogen erstellen
			ItemStack bogen = new ItemStack(Material.BOW);
			ItemMeta bogenm = bogen.getItemMeta();
			bogenm.setDisplayName("§bBogen der Macht");
			bogenm.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
			bogen.setItemMeta(bogenm);
			
			//Waffe erstellen
			ItemStack waffe = new ItemStack(Material.STONE_SWORD);
			ItemMeta waffem = waffe.getItemMeta();
			waffem.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
			waffe.setItemMeta(waffem);
			
			//Pfeile erstellen
			ItemStack arrow = new ItemStack(Material.ARROW, 64);
			
			// Clearing first makes the kit replace whatever the player carried instead of mixing
			// with it.
			p.getInventory().clear();
			
			p.getInventory().setItem(0, bogen);
			p.getInventory().setItem(1, waffe);
			// Slots 2 and 3 get the same 64-arrow stack, so the player starts with two full stacks
			// of arrows.
			p.getInventory().setItem(2, arrow);
			p.getInventory().setItem(3, arrow);
			p.getInventory().setChestplate(brustplatte);
			p.getInventory().setHelmet(helm);
			p.getInventory().setLeggings(hose);
			p.getInventory().setBoots(schuhe);
			
			// Duration is in ticks: 100000 / 20 = 5000 seconds, about 83 minutes. Amplifier 1 is
			// Speed II, because amplifier 0 is level I.
			PotionEffect effect = new PotionEffect(PotionEffectType.SPEED, 100000, 1);
			
			p.addPotionEffect(effect);
			
		}
		
	}
	
}
