package me.LanlaVio.EscapeTheBeast.SpecialItems;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpeedBoots {

	public static void getBoots(Player p) {
		ItemStack b = new ItemStack(Material.GOLD_BOOTS);
		ItemMeta bm = b.getItemMeta();
		// EVENT_Click launches whoever right clicks with an item of this name.
		bm.setDisplayName("§eSpeed Boots");
		b.setItemMeta(bm);
		p.getInventory().addItem(b);
	}
}
