// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return items.length; }
	public String getTitle() { return title; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack[] getContents() { return items.clone(); }

	/** Puts each item into the first empty slot; what finds none is handed back. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		next: for (int a = 0; a < add.length; a++) {
			for (int i = 0; i < items.length; i++)
				if (items[i] == null) {
					items[i] = add[a];
					continue next;
				}
			left.put(a, add[a]);
		}
		return left;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
