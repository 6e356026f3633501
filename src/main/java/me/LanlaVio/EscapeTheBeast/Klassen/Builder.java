package me.LanlaVio.EscapeTheBeast.Klassen;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Builder {

	/**
	 * Set when the class is first used, so the plugin instance must exist by then.
	 */
	static ETB etb = ETB.getInstance();
	
	/**
	 * The inventory is not cleared here. Only hotbar slots 0 to 3 and the four armour slots are
	 * overwritten, so every other slot keeps what the player held.
	 */
	public static void builder(Player p) {
		
		if(etb.builder.contains(p)) {
			
			//Helm erstellen
			ItemStack helm = new ItemStack(Material.IRON_HELMET);
			ItemMeta helmm = helm.getItemMeta();
			helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			helm.setItemMeta(helmm);
			
			//Brustplatte erstellen
			ItemStack brustplatte = new ItemStack(Material.IRON_CHESTPLATE);
			ItemMeta brustplattem = brustplatte.getItemMeta();
			// The chestplate gets level 3 while the other pieces stay at level 1, so most of the
			// kit's protection sits on this one piece.
			brustplattem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
			brustplatte.setItemMeta(brustplattem);
			
			//Hose erstellen
			ItemStack hose = new ItemStack(Material.IRON_LEGGINGS);
			ItemMeta hosem = hose.getItemMeta();
			hosem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			hose.setItemMeta(hosem);
			
			//Schuhe erstellen
			ItemStack schuhe = new ItemStack(Material.IRON_BOOTS);
			ItemMeta schuhem = schuhe.getItemMeta();
			schuhem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
			schuhe.setItemMeta(schuhem);
			
			
			//Block
			ItemStack block = new ItemStack(Material.STONE, 64);
			ItemStack block2 = new ItemStack(Material.STONE, 64);
			ItemStack block3 = new ItemStack(Material.WEB, 64);
			
			//Waffe erstellen
			ItemStack waffe = new ItemStack(Material.DIAMOND_AXE);
			ItemMeta waffem = waffe.getItemMeta();
			waffem.setDisplayName("§4Axt der Vernichtung");
			waffem.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
			waffe.setItemMeta(waffem);
			
			
			p.getInventory().setItem(0, waffe);
			
			p.getInventory().setItem(1, block);
			p.getInventory().setItem(2, block2);
			p.getInventory().setItem(3, block3);
			
			p.getInventory().setHelmet(helm);
			p.getInventory().setChestplate(brustplatte);
			p.getInventory().setLeggings(hose);
			p.getInventory().setBoots(schuhe);
			
		}
		
	}
	
}
