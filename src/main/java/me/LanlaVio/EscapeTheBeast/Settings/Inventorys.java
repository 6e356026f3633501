/*
 * Builds three menus and opens them for a given player. The first is a one-row class menu holding
 * a single bow. The second is a two-row survivor menu with Tank, Archer and Builder kit items and
 * a TNT entry. The third is a three-row menu of three special items whose lore lists a kill cost.
 * Each call creates a new inventory with no holder, carrying only a title and named items.
 */
package me.LanlaVio.EscapeTheBeast.Settings;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventorys {

	//KlassenInventory for Humans

	public static void klassenInventory(Player p) {
		// Inventory sizes must be multiples of 9; 9 is one row.
		Inventory inv = p.getServer().createInventory(null, 9, "§7Klassen");

		ItemStack kit2 = new ItemStack(Material.BOW);
		// getItemMeta hands back a copy, so the name only takes effect once setItemMeta writes it
		// back.
		ItemMeta kit2m = kit2.getItemMeta();
		kit2m.setDisplayName("§4Überlebender Klassen");
		kit2.setItemMeta(kit2m);


		// Slot 4 is the centre of the nine-slot row.
		inv.setItem(4, kit2);

		p.openInventory(inv);
	}

	//KlassenInventory for Survivors

	public static void überlebenderInventory(Player p) {
		// 18 slots make two rows.
		Inventory inv = p.getServer().createInventory(null, 18, "§4Überlebender");

		//SpecialItems

		ItemStack tnt = new ItemStack(Material.TNT);
		ItemMeta tntm = tnt.getItemMeta();
		tntm.setDisplayName("§6Special Items");
		tnt.setItemMeta(tntm);

		//TankItem

		ItemStack tank = new ItemStack(Material.IRON_CHESTPLATE);
		ItemMeta tankm = tank.getItemMeta();
		tankm.setDisplayName("§fTank");
		// Each string becomes one lore line, shown in list order under the name.
		List<String> loreTank = new ArrayList<String>();
		loreTank.add("§eDiamant Helm [Protection 1]");
		loreTank.add("§eGold Brustplatte [Protection 3]");
		loreTank.add("§eDiamant Hose [Protection 1]");
		loreTank.add("§eDiamant Schuhe [Protection 1]");
		loreTank.add("§eDiamant Axt [Sharpness 1]");
		loreTank.add("§eDieses Kit ist langsam");
		loreTank.add("§eaber dafür sehr startk!");
		tankm.setLore(loreTank);
		tank.setItemMeta(tankm);

		//ArcherItem

		ItemStack archer = new ItemStack(Material.BOW);
		ItemMeta archerm = archer.getItemMeta();
		archerm.setDisplayName("§6Archer");
		List<String> loreArcher = new ArrayList<String>();
		loreArcher.add("§eKetten Helm [Protection 1]");
		loreArcher.add("§eEisen Brustplatte [Protection 1]");
		loreArcher.add("§eKetten Hose [Protection 1]");
		loreArcher.add("§eKetten Schuhe [Protection 1]");
		loreArcher.add("§eBow [Power 2]");
		loreArcher.add("§eStein Schwert [Sharpness 2]");
		loreArcher.add("§eDieses Kit ist dafür gedacht,");
		loreArcher.add("§eum das Beast fern zuhalten. Und");
		loreArcher.add("§eun um das Beast sichtbar zu machen.");
		archerm.setLore(loreArcher);
		archer.setItemMeta(archerm);


		//BuilderItem

		ItemStack builder = new ItemStack(Material.BRICK);
		ItemMeta builderm = builder.getItemMeta();
		builderm.setDisplayName("§5Builder");
		List<String> loreBuilder = new ArrayList<String>();
		loreBuilder.add("§eEisen Helm [Protection 1]");
		loreBuilder.add("§eEisen Brustplatte [Protection 2]");
		loreBuilder.add("§eEisen Hose [Protection 1]");
		loreBuilder.add("§eEisen Schuhe [Protection 1]");
		loreBuilder.add("§e2x 64 Steine");
		loreBuilder.add("§eDiamant Axt [Sharpness 2]");
		loreBuilder.add("§eDieses Kit ist um das Beast");
		loreBuilder.add("§eein bisschen aufzuhalten.");
		builderm.setLore(loreBuilder);
		builder.setItemMeta(builderm);

		// The kits sit at the left, centre and right of the first row (slots 0, 4 and 8). Slot 13
		// is the centre of the second row, since 9 + 4 = 13.
		inv.setItem(0, tank);
		inv.setItem(4, archer);
		inv.setItem(8, builder);
		inv.setItem(13, tnt);

		p.openInventory(inv);
	}

	public static void specialItems(Player p) {
		// 27 slots make three rows.
		Inventory inv = p.getServer().createInventory(null, 27,"§6Special Items");

		ItemStack bow = new ItemStack(Material.BOW);
		ItemMeta bowm = bow.getItemMeta();
		bowm.setDisplayName("§4Bombastico");
		List<String> bowList = new ArrayList<String>();
		bowList.add("§eBogen mit Explosiven Pfeilen!");
		// The cost is only lore text; nothing in this method checks or deducts kills.
		bowList.add("§eKosten: §b200 Kills");
		bowm.setLore(bowList);
		// Infinity at level 1; the true argument lets the enchant ignore the usual level
		// restriction.
		bowm.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		bow.setItemMeta(bowm);

		ItemStack sword = new ItemStack(Material.IRON_SWORD);
		ItemMeta swordm = sword.getItemMeta();
		swordm.setDisplayName("§4StrengthSword");
		List<String> swordList = new ArrayList<String>();
		swordList.add("§eDieses Item gibt dir für");
		swordList.add("§e10sekunden Stärke I");
		swordList.add("§eKosten: §b250 Kills");
		swordm.setLore(swordList);
		// Sharpness at level 1 on the sword, added the same way.
		swordm.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		sword.setItemMeta(swordm);

		ItemStack boot = new ItemStack(Material.GOLD_BOOTS);
		ItemMeta bootm = boot.getItemMeta();
		bootm.setDisplayName("§eSpeed Boots");
		List<String> bootList = new ArrayList<String>();
		bootList.add("§eDieses Item moved dich");
		bootList.add("§e4 Blöcke nach vorne!");
		bootList.add("§eKosten: §b150 Kills");
		bootm.setLore(bootList);
		boot.setItemMeta(bootm);

		// Placed as sword, bow and boots in slots 0 to 2, not in the order they are built.
		inv.setItem(0, sword);
		inv.setItem(1, bow);
		inv.setItem(2, boot);

		p.openInventory(inv);
	}
}
