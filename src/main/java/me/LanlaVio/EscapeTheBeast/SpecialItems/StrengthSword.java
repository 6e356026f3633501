package me.LanlaVio.EscapeTheBeast.SpecialItems;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StrengthSword {

	public static void getSword(Player p) {
		ItemStack st = new ItemStack(Material.GOLD_SWORD);
		ItemMeta stm = st.getItemMeta();
		stm.setDisplayName("§4StrengthSword");
		// The meta is set first: setItemMeta would replace the enchantment added before it.
		st.setItemMeta(stm);
		// addEnchantment checks the level against the enchantment's limit, and 3 is the highest it
		// accepts.
		st.addEnchantment(Enchantment.DURABILITY, 3);
		p.getInventory().addItem(st);
	}
}
