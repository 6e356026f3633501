package me.LanlaVio.EscapeTheBeast.SpecialItems;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ExplosiveBow {

	@SuppressWarnings("deprecation")
	public static void getBow(Player p) {
		
		
		ItemStack i = new ItemStack(Material.BOW);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName("§4Bombastico");
		i.setDurability((short)374);
		// The true flag allows this level regardless of the enchantment's normal limits.
		im.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
		i.setItemMeta(im);
		ItemStack c = new ItemStack(Material.ARROW, 10);
		p.getInventory().addItem(i, c);
	}
	
	
}
