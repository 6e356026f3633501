// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta extends ItemMeta {
	private String title, author;
	private List<String> pages = new ArrayList<>();

	public boolean setTitle(String title) { this.title = title; return true; }
	public void setAuthor(String author) { this.author = author; }
	public List<String> getPages() { return new ArrayList<>(pages); }
	public void addPage(String... add) { pages.addAll(Arrays.asList(add)); }

	@Override
	public BookMeta clone() {
		BookMeta m = (BookMeta) super.clone();
		m.pages = new ArrayList<>(pages);
		return m;
	}
}
