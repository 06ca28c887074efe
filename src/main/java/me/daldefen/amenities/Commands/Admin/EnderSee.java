package me.daldefen.amenities.Commands.Admin;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Opens the named player's ender chest to the sender, as InvSee opens the inventory.
 */
public class EnderSee extends InvSee {
	public EnderSee() { Permission = "Amenities.EnderSee.Use"; InventoryName = "ender chest"; }

	@Override protected Inventory Of(Player Target) { return Target.getEnderChest(); }
}
